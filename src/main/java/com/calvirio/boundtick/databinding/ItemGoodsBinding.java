/*
 * Wraps the item_goods layout with final fields for two plain views and five TextViews, and offers
 * static factories that inflate the layout or attach to an existing view of it. The factories
 * route to ViewDataBinding.inflateInternal or bind with R.layout.item_goods, using
 * DataBindingUtil.getDefaultComponent() when no component is given. The constructor is protected,
 * so only a subclass or this package can supply the views.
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

public abstract class ItemGoodsBinding extends ViewDataBinding {
  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView bindTime;

  @NonNull
  public final TextView changeTime;

  @NonNull
  public final TextView ean;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView sku;

  /**
   * Views arrive in a fixed positional order: two plain Views, then five TextViews. Because the
   * five share a type, passing them in another order would compile but bind the wrong text views.
   */
  protected ItemGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider1, View divider2, TextView tvBindTime, TextView tvChangeTime, TextView tvEan,
      TextView tvGoodsName, TextView tvSku) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topDivider = divider1;
    this.bottomDivider = divider2;
    this.bindTime = tvBindTime;
    this.changeTime = tvChangeTime;
    this.ean = tvEan;
    this.goodsName = tvGoodsName;
    this.sku = tvSku;
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGoodsBinding>inflateInternal(inflater, R.layout.item_goods, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached view whose root layout parameters are
    // not resolved against any parent.
    return ViewDataBinding.<ItemGoodsBinding>inflateInternal(inflater, R.layout.item_goods, null, false, component);
  }

  public static ItemGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGoodsBinding)bind(component, view, R.layout.item_goods);
  }
}
