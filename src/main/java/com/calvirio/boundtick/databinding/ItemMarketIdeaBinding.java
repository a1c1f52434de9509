/*
 * Holds typed references to the four views of the item_market_idea layout, a RelativeLayout
 * preview container, a MarketingPreview and two TextViews for duration and name. The static bind
 * and inflate methods are the way in. The convenience overloads supply DataBindingUtil's default
 * component. The deprecated overloads with an explicit component perform the actual bind or
 * inflation against R.layout.item_market_idea and cast the result to this type.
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

public abstract class ItemMarketIdeaBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout previewContainer;

  @NonNull
  public final MarketingPreview marketingPreview;

  @NonNull
  public final TextView durationView;

  @NonNull
  public final TextView nameView;

  /**
   * All four views arrive already resolved, so the fields are final and are set once, right after
   * the base class is initialized.
   */
  protected ItemMarketIdeaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout previewContainer, MarketingPreview marketingPreview, TextView durationView,
      TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewContainer = previewContainer;
    this.marketingPreview = marketingPreview;
    this.durationView = durationView;
    this.nameView = nameView;
  }

  /**
   * Use this on a view already inflated from item_market_idea; the returned binding reads its
   * views from that hierarchy.
   */
  public static ItemMarketIdeaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMarketIdeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMarketIdeaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMarketIdeaBinding)bind(component, view, R.layout.item_market_idea);
  }

  @Deprecated
  @NonNull
  public static ItemMarketIdeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_market_idea and returns the binding object created for it; root may be null
    // when attachToRoot is false.
    return (ItemMarketIdeaBinding)inflateInternal(inflater, R.layout.item_market_idea, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMarketIdeaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMarketIdeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with no parent and no attachment, for callers that add the root view
    // themselves.
    return (ItemMarketIdeaBinding)inflateInternal(inflater, R.layout.item_market_idea, null, false, component);
  }
}
