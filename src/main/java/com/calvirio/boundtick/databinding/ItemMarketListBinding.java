/*
 * Gives typed access to the seven views of the item_market_list layout. These are a RelativeLayout
 * preview container, a placeholder ImageView, a MarketingPreview and four TextViews for name,
 * priority, status and time. Instances come from the static bind and inflate methods. The
 * overloads without a component fill in DataBindingUtil's default one and delegate to the
 * deprecated overloads, which invoke the base class helpers with R.layout.item_market_list and
 * cast the result. A concrete subclass resolves the views and hands them to the protected
 * constructor.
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

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.view.MarketingPreview;

public abstract class ItemMarketListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout previewContainer;

  @NonNull
  public final ImageView placeholderImage;

  @NonNull
  public final MarketingPreview marketingPreview;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView priorityView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView timeView;

  /**
   * Parameters map one to one onto the final fields; priorityView, statusView and timeView share
   * the TextView type, so their order is the only thing that keeps them apart.
   */
  protected ItemMarketListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout previewContainer, ImageView placeholderImage, MarketingPreview marketingPreview,
      TextView nameView, TextView priorityView, TextView statusView, TextView timeView) {
    // Runs first so the base class is set up before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.previewContainer = previewContainer;
    this.placeholderImage = placeholderImage;
    this.marketingPreview = marketingPreview;
    this.nameView = nameView;
    this.priorityView = priorityView;
    this.statusView = statusView;
    this.timeView = timeView;
  }

  /**
   * Binds to a root already inflated from item_market_list rather than creating new views.
   */
  public static ItemMarketListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMarketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMarketListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMarketListBinding)bind(component, view, R.layout.item_market_list);
  }

  @Deprecated
  @NonNull
  public static ItemMarketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the new layout to root and still returns the binding for it.
    return (ItemMarketListBinding)inflateInternal(inflater, R.layout.item_market_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMarketListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest form: default component, no parent, not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMarketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemMarketListBinding)inflateInternal(inflater, R.layout.item_market_list, null, false, component);
  }
}
