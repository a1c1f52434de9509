/*
 * Carries the five TextViews of one goods row (name, SKU, price and the modify and material
 * actions) and gives static entry points that inflate R.layout.item_suguo_goods or attach to a
 * view already inflated from it. Non-deprecated overloads add DataBindingUtil's default component
 * and delegate to deprecated ones, which alone call into ViewDataBinding. Subclasses pass the
 * found views through the protected constructor, which only stores them.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;

/**
 * Binding for item_suguo_goods, one goods row with its edit and material actions.
 */
public abstract class ItemSuguoGoodsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemPrice;

  @NonNull
  public final TextView tvItemSku;

  @NonNull
  public final TextView tvMaterial;

  @NonNull
  public final TextView tvModify;

  /**
   * The views are taken in alphabetical order of field name, not layout order; all five share one
   * type, so a swapped argument still compiles and callers must keep this exact order.
   */
  protected ItemSuguoGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvItemName, TextView tvItemPrice, TextView tvItemSku, TextView tvMaterial,
      TextView tvModify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItemName = tvItemName;
    this.tvItemPrice = tvItemPrice;
    this.tvItemSku = tvItemSku;
    this.tvMaterial = tvMaterial;
    this.tvModify = tvModify;
  }

  @NonNull
  public static ItemSuguoGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSuguoGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSuguoGoodsBinding>inflateInternal(inflater, R.layout.item_suguo_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSuguoGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent and not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSuguoGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSuguoGoodsBinding>inflateInternal(inflater, R.layout.item_suguo_goods, null, false, component);
  }

  public static ItemSuguoGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSuguoGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses which binding is built for the view, and the result is cast to this
    // type.
    return (ItemSuguoGoodsBinding)bind(component, view, R.layout.item_suguo_goods);
  }
}
