/*
 * Gives typed access to the views of the item_market_material_update layout, and creates or
 * attaches bindings for it. Its four public view fields are set once in the constructor, and a
 * concrete subclass fills them from the inflated view tree. Each inflate overload that takes no
 * component fetches the default component from DataBindingUtil and passes it to an overload that
 * takes one. Those overloads call inflateInternal with this layout's id. The bind methods follow
 * the same pattern for a view that already exists.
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

public abstract class ItemMarketMaterialUpdateBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout containerPreview;

  @NonNull
  public final ImageView marketingPreview;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  /**
   * Passes the component, the root view and the count of observed local fields to ViewDataBinding,
   * then stores each view so callers can reach it without findViewById lookups.
   */
  protected ItemMarketMaterialUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout containerPreview, ImageView marketingPreview,
      TextView tvDuration, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerPreview = containerPreview;
    this.marketingPreview = marketingPreview;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemMarketMaterialUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMarketMaterialUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMarketMaterialUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means layout params from a container are not applied to the root during
    // inflation.
    return ViewDataBinding.<ItemMarketMaterialUpdateBinding>inflateInternal(inflater, R.layout.item_market_material_update, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemMarketMaterialUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMarketMaterialUpdateBinding>inflateInternal(inflater, R.layout.item_market_material_update, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated from this layout; the result of ViewDataBinding.bind is
   * cast to this type for the layout id.
   */
  public static ItemMarketMaterialUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMarketMaterialUpdateBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemMarketMaterialUpdateBinding)bind(component, view, R.layout.item_market_material_update);
  }
}
