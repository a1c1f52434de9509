/*
 * Exposes the five views of the fragment_template layout as public final fields and offers static
 * factories that inflate or bind that layout. Each overload without a component fills in
 * DataBindingUtil's default component and delegates to the form that takes one. That form calls
 * inflateInternal with R.layout.fragment_template, and bind works the same way through the
 * library's bind lookup. FragmentTemplateBindingImpl supplies the located views through the
 * protected constructor.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvirio.boundtick.R;

public abstract class FragmentTemplateBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout flEmpty;

  @NonNull
  public final ImageView imageEmpty;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvTemplate;

  @NonNull
  public final TextView tvEmptyMsg;

  /**
   * Stores views already found in the inflated tree. _localFieldCount goes to the base class so it
   * can size its tracking of observed fields.
   */
  protected FragmentTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout flEmpty, ImageView imageEmpty, SwipeRefreshLayout refreshLayout,
      RecyclerView rvTemplate, TextView tvEmptyMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flEmpty = flEmpty;
    this.imageEmpty = imageEmpty;
    this.refreshLayout = refreshLayout;
    this.rvTemplate = rvTemplate;
    this.tvEmptyMsg = tvEmptyMsg;
  }

  @NonNull
  public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the inflated view is not
   * added to it.
   */
  @NonNull
  public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTemplateBinding>inflateInternal(inflater, R.layout.fragment_template, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is returned detached, with no parent to
    // take layout parameters from.
    return ViewDataBinding.<FragmentTemplateBinding>inflateInternal(inflater, R.layout.fragment_template, null, false, component);
  }

  public static FragmentTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTemplateBinding)bind(component, view, R.layout.fragment_template);
  }
}
