/*
 * Typed holder for item_change_price_error_goods, exposing four TextViews, one LinearLayout and
 * two plain View fields. All inflate and bind overloads end in a call that passes
 * R.layout.item_change_price_error_goods to a ViewDataBinding helper. That helper builds the
 * concrete binding registered for that id. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(), and the constructor sets every field once.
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

public abstract class ItemChangePriceErrorGoodsBinding extends ViewDataBinding {
  /**
   * Typed only as View, so callers get View methods such as visibility without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View secondDivider;

  /**
   * Typed as LinearLayout, so callers can add or remove children without a cast.
   */
  @NonNull
  public final LinearLayout goodsContainer;

  @NonNull
  public final TextView contentEnd;

  @NonNull
  public final TextView deviceId;

  @NonNull
  public final TextView failedType;

  @NonNull
  public final TextView processMethod;

  /**
   * Seven views arrive in a fixed order: the two View arguments come first and the four TextView
   * arguments last. A swap within either group still compiles but wires the wrong view.
   */
  protected ItemChangePriceErrorGoodsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, View secondDivider, LinearLayout goodsContainer,
      TextView contentEnd, TextView deviceId, TextView failedType, TextView processMethod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.secondDivider = secondDivider;
    this.goodsContainer = goodsContainer;
    this.contentEnd = contentEnd;
    this.deviceId = deviceId;
    this.failedType = failedType;
    this.processMethod = processMethod;
  }

  @NonNull
  public static ItemChangePriceErrorGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChangePriceErrorGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChangePriceErrorGoodsBinding>inflateInternal(inflater, R.layout.item_change_price_error_goods, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root gets default layout params until it is added to a container.
   */
  @NonNull
  public static ItemChangePriceErrorGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChangePriceErrorGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChangePriceErrorGoodsBinding>inflateInternal(inflater, R.layout.item_change_price_error_goods, null, false, component);
  }

  /**
   * view must be the root inflated from item_change_price_error_goods, because the binding is
   * found by that layout id.
   */
  public static ItemChangePriceErrorGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChangePriceErrorGoodsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemChangePriceErrorGoodsBinding)bind(component, view, R.layout.item_change_price_error_goods);
  }
}
