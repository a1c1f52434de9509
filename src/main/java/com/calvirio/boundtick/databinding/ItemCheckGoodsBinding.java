/*
 * Typed holder for item_check_goods, exposing an ImageView and three TextViews. Every inflate and
 * bind overload ends in a call that passes R.layout.item_check_goods to a ViewDataBinding helper.
 * That helper creates whichever concrete binding is registered for that layout id. Overloads
 * without a component use DataBindingUtil.getDefaultComponent(), and the constructor sets each
 * final view field once.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;

public abstract class ItemCheckGoodsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView ean;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView sku;

  /**
   * The three TextView parameters sit next to each other, so passing ean, goodsName and sku in the
   * wrong order would compile but bind the wrong views.
   */
  protected ItemCheckGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deleteIcon, TextView ean, TextView goodsName, TextView sku) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteIcon = deleteIcon;
    this.ean = ean;
    this.goodsName = goodsName;
    this.sku = sku;
  }

  /**
   * With attachToRoot true the inflated root joins root; with false, root only supplies layout
   * params.
   */
  @NonNull
  public static ItemCheckGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCheckGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCheckGoodsBinding>inflateInternal(inflater, R.layout.item_check_goods, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root gets default layout params until it is added to a container.
   */
  @NonNull
  public static ItemCheckGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCheckGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCheckGoodsBinding>inflateInternal(inflater, R.layout.item_check_goods, null, false, component);
  }

  /**
   * view must be the root inflated from item_check_goods, because the binding is looked up by that
   * layout id.
   */
  public static ItemCheckGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because the helper chooses the binding class by the layout id passed here.
   */
  @Deprecated
  public static ItemCheckGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCheckGoodsBinding)bind(component, view, R.layout.item_check_goods);
  }
}
