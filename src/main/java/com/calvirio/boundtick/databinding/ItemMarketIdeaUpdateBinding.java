/*
 * Declares the views of the item_market_idea_update layout: a preview container, a
 * MarketingPreview and TextViews for duration, name and tips. Static factory methods produce
 * instances of this type. bind wraps an existing view. inflate builds the layout from a
 * LayoutInflater, optionally under a parent. Each non-deprecated overload supplies
 * DataBindingUtil's default component and forwards to a deprecated overload, which passes
 * R.layout.item_market_idea_update to the base class and casts the binding it returns.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.view.MarketingPreview;

public abstract class ItemMarketIdeaUpdateBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout previewContainer;

  @NonNull
  public final MarketingPreview marketingPreview;

  @NonNull
  public final TextView durationView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView tipsView;

  /**
   * The five views must be passed in this order, matching how the concrete subclass reads them
   * from its view array.
   */
  protected ItemMarketIdeaUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout previewContainer, MarketingPreview marketingPreview, TextView durationView,
      TextView nameView, TextView tipsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewContainer = previewContainer;
    this.marketingPreview = marketingPreview;
    this.durationView = durationView;
    this.nameView = nameView;
    this.tipsView = tipsView;
  }

  /**
   * For a view already inflated from item_market_idea_update, such as a recycled list row.
   */
  public static ItemMarketIdeaUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMarketIdeaUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMarketIdeaUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMarketIdeaUpdateBinding)bind(component, view, R.layout.item_market_idea_update);
  }

  @Deprecated
  @NonNull
  public static ItemMarketIdeaUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type, which relies on the layout resource being
    // item_market_idea_update.
    return (ItemMarketIdeaUpdateBinding)inflateInternal(inflater, R.layout.item_market_idea_update, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMarketIdeaUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMarketIdeaUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemMarketIdeaUpdateBinding)inflateInternal(inflater, R.layout.item_market_idea_update, null, false, component);
  }
}
