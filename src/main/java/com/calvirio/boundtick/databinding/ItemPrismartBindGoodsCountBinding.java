/*
 * Gives typed access to the one TextView of the item_prismart_bind_goods_count layout, stored in
 * the field tv, and creates or attaches bindings for that layout. A subclass supplies the view to
 * the constructor, which stores it once. The overloads without a component fetch DataBindingUtil's
 * default component and forward it to the overloads that call inflateInternal or
 * ViewDataBinding.bind with this layout's id.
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

public abstract class ItemPrismartBindGoodsCountBinding extends ViewDataBinding {
  @NonNull
  public final TextView tv;

  /**
   * The superclass keeps the root and observed-field count; tv is set only after it returns.
   */
  protected ItemPrismartBindGoodsCountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv = tv;
  }

  @NonNull
  public static ItemPrismartBindGoodsCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPrismartBindGoodsCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPrismartBindGoodsCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPrismartBindGoodsCountBinding>inflateInternal(inflater, R.layout.item_prismart_bind_goods_count, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemPrismartBindGoodsCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root during inflation.
    return ViewDataBinding.<ItemPrismartBindGoodsCountBinding>inflateInternal(inflater, R.layout.item_prismart_bind_goods_count, root, attachToRoot, component);
  }

  /**
   * For a view that was already inflated from this layout, using the default component.
   */
  public static ItemPrismartBindGoodsCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPrismartBindGoodsCountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets ViewDataBinding.bind build the matching binding, which is then cast to
    // this type.
    return (ItemPrismartBindGoodsCountBinding)bind(component, view, R.layout.item_prismart_bind_goods_count);
  }
}
