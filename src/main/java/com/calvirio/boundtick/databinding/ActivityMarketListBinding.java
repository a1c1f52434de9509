/*
 * Exposes the views of the market list screen as typed public fields and offers static helpers
 * that either inflate that layout or attach to a view tree that is already inflated. Each helper
 * ends in the data binding base class, keyed by the activity_market_list layout resource, and the
 * concrete subclass fills the fields from an array of mapped views. The title and search includes
 * appear as their own binding objects rather than as plain views, so their children are reached
 * through those nested bindings.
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

public abstract class ActivityMarketListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout emptyContainer;

  @NonNull
  public final ImageView emptyImage;

  /**
   * Binding for the included search layout; the search views sit on it, not on this class.
   */
  @NonNull
  public final LayoutSearchBinding searchLayout;

  @NonNull
  public final LayoutTitleBinding titleLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView marketList;

  @NonNull
  public final TextView allText;

  @NonNull
  public final TextView notStartedText;

  @NonNull
  public final TextView progressText;

  /**
   * Receives views the subclass has already looked up and stores each one once, so the fields
   * never change for the life of the binding; the local field count tells the base class how many
   * observable slots to track.
   */
  protected ActivityMarketListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout emptyContainer, ImageView emptyImage, LayoutSearchBinding searchLayout,
      LayoutTitleBinding titleLayout, SwipeRefreshLayout refreshLayout, RecyclerView marketList,
      TextView allText, TextView notStartedText, TextView progressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyContainer = emptyContainer;
    this.emptyImage = emptyImage;
    this.searchLayout = searchLayout;
    this.titleLayout = titleLayout;
    this.refreshLayout = refreshLayout;
    this.marketList = marketList;
    this.allText = allText;
    this.notStartedText = notStartedText;
    this.progressText = progressText;
  }

  /**
   * Uses the default binding component; the view must be the root of an inflated
   * activity_market_list layout.
   */
  public static ActivityMarketListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMarketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because the lookup is keyed by this screen's own layout id.
   */
  @Deprecated
  public static ActivityMarketListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityMarketListBinding)bind(bindingComponent, view, R.layout.activity_market_list);
  }

  @Deprecated
  @NonNull
  public static ActivityMarketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityMarketListBinding)inflateInternal(inflater, R.layout.activity_market_list, root, attachToRoot, bindingComponent);
  }

  /**
   * Passes no parent and does not attach, so no parent layout params are applied to the root.
   */
  @NonNull
  public static ActivityMarketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMarketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityMarketListBinding)inflateInternal(inflater, R.layout.activity_market_list, null, false, bindingComponent);
  }
}
