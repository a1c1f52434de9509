/*
 * Holds typed references to the edit field, container and label of the item_goods_price layout.
 * Callers obtain an instance through static factories that inflate the layout or bind an existing
 * view from it. The overloads without a component argument supply DataBindingUtil's default
 * component and call the deprecated ones. Those use the item_goods_price layout id with
 * ViewDataBinding's bind or inflateInternal, and cast the result. The three fields are filled only
 * by the protected constructor.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.view.EnableEditText;

public abstract class ItemGoodsPriceBinding extends ViewDataBinding {
  @NonNull
  public final EnableEditText priceValueEdit;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView priceNameText;

  /**
   * Views arrive in the same order as the fields they fill: edit field, linear container, then
   * label.
   */
  protected ItemGoodsPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EnableEditText etGoodsPriceValue, LinearLayout llGoodsPrice, TextView tvGoodsPriceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceValueEdit = etGoodsPriceValue;
    this.priceLayout = llGoodsPrice;
    this.priceNameText = tvGoodsPriceName;
  }

  public static ItemGoodsPriceBinding bind(@NonNull View view) {
    // Delegates with the default component, which is null when none has been registered with
    // DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGoodsPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodsPriceBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from item_goods_price; the result is cast to this type.
    return (ItemGoodsPriceBinding)bind(component, view, R.layout.item_goods_price);
  }

  @Deprecated
  @NonNull
  public static ItemGoodsPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is also added to root; either way the
    // returned binding's root is the layout's top view.
    return (ItemGoodsPriceBinding)inflateInternal(inflater, R.layout.item_goods_price, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoodsPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGoodsPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false inflates a detached tree without parent layout params.
    return (ItemGoodsPriceBinding)inflateInternal(inflater, R.layout.item_goods_price, null, false, component);
  }
}
