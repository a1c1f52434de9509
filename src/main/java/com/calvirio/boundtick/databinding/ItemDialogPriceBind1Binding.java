/*
 * Declares the binding type for item_dialog_price_bind1, exposing four TextViews as tvEan,
 * tvGoodsName, tvGoodsPrice1 and tvSku. The constructor stores each view a subclass passes in a
 * public final field, in alphabetical order of field name. All static factories resolve to
 * ViewDataBinding calls keyed by R.layout.item_dialog_price_bind1. The overloads without a
 * component use DataBindingUtil.getDefaultComponent().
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
 * Binding for item_dialog_price_bind1, one goods row in the goods picker dialog.
 */
public abstract class ItemDialogPriceBind1Binding extends ViewDataBinding {
  @NonNull
  public final TextView tvEan;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice1;

  @NonNull
  public final TextView tvSku;

  /**
   * The four parameters share one type, so a subclass that swaps two arguments still compiles but
   * fills the wrong fields.
   */
  protected ItemDialogPriceBind1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvEan, TextView tvGoodsName, TextView tvGoodsPrice1, TextView tvSku) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEan = tvEan;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice1 = tvGoodsPrice1;
    this.tvSku = tvSku;
  }

  @NonNull
  public static ItemDialogPriceBind1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDialogPriceBind1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDialogPriceBind1Binding>inflateInternal(inflater, R.layout.item_dialog_price_bind1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDialogPriceBind1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDialogPriceBind1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree; the null parent means no parent layout params are applied.
    return ViewDataBinding.<ItemDialogPriceBind1Binding>inflateInternal(inflater, R.layout.item_dialog_price_bind1, null, false, component);
  }

  public static ItemDialogPriceBind1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDialogPriceBind1Binding bind(@NonNull View view, @Nullable Object component) {
    // bind works on a view already inflated from this layout instead of creating a new one.
    return (ItemDialogPriceBind1Binding)bind(component, view, R.layout.item_dialog_price_bind1);
  }
}
