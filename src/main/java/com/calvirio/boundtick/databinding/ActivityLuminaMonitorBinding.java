/*
 * Collects the views of activity_lumina_monitor: seven plain widgets, among them a
 * SwipeRefreshLayout and a RecyclerView, and two nested bindings, one for layout_search and one
 * for layout_title. Each is kept in a final field set once by the constructor. Instances are made
 * by inflating the layout or by binding a view already inflated from it. The overloads without a
 * component supply DataBindingUtil's default component before ViewDataBinding takes the layout id.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvirio.boundtick.R;

/**
 * Binding for activity_lumina_monitor: the search bar, the four result filters and the monitored
 * screen list.
 */
public abstract class ActivityLuminaMonitorBinding extends ViewDataBinding {
  @NonNull
  public final TextView all;

  @NonNull
  public final TextView failed;

  @NonNull
  public final FrameLayout flEmpty;

  /**
   * Like layoutTitle, this is a binding, so the search views are reached through it rather than
   * directly.
   */
  @NonNull
  public final LayoutSearchBinding layoutContentSearch;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final TextView priceChangeSuccess;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView success;

  @NonNull
  public final RecyclerView templateList;

  /**
   * Both nested bindings arrive as already created objects; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ActivityLuminaMonitorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView all, TextView failed, FrameLayout flEmpty, LayoutSearchBinding layoutContentSearch,
      LayoutTitleBinding layoutTitle, TextView priceChangeSuccess, SwipeRefreshLayout refreshLayout,
      TextView success, RecyclerView templateList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.all = all;
    this.failed = failed;
    this.flEmpty = flEmpty;
    this.layoutContentSearch = layoutContentSearch;
    this.layoutTitle = layoutTitle;
    this.priceChangeSuccess = priceChangeSuccess;
    this.refreshLayout = refreshLayout;
    this.success = success;
    this.templateList = templateList;
  }

  @NonNull
  public static ActivityLuminaMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // params for the new root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLuminaMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLuminaMonitorBinding>inflateInternal(inflater, R.layout.activity_lumina_monitor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLuminaMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLuminaMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree; the caller attaches the root, for example with setContentView.
    return ViewDataBinding.<ActivityLuminaMonitorBinding>inflateInternal(inflater, R.layout.activity_lumina_monitor, null, false, component);
  }

  public static ActivityLuminaMonitorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLuminaMonitorBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by layout id, so the view must be the root of an activity_lumina_monitor
    // tree.
    return (ActivityLuminaMonitorBinding)bind(component, view, R.layout.activity_lumina_monitor);
  }
}
