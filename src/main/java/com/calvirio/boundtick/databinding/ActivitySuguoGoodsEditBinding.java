/*
 * Gives typed access to the views of the activity_suguo_goods_edit layout: two editable promotion
 * fields, a title include, ten item_goods_price includes and two text views. The static inflate
 * and bind methods all end in ViewDataBinding.inflateInternal or bind with this layout id, and the
 * methods without a component argument pass DataBindingUtil.getDefaultComponent(). The concrete
 * subclass builds the included bindings and views and passes them to the protected constructor,
 * which stores them in public final fields. Callers read these fields after inflation; this class
 * holds no binding state of its own.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;

public abstract class ActivitySuguoGoodsEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText promoEnd;

  @NonNull
  public final EditText promoStart;

  @NonNull
  public final LayoutTitleBinding contentTitle;

  /**
   * The ten ItemGoodsPriceBinding fields all come from the same item_goods_price layout but are
   * separate binding instances. Each reaches its own row only through its own field.
   */
  @NonNull
  public final ItemGoodsPriceBinding goodsCode;

  @NonNull
  public final ItemGoodsPriceBinding goodsEan;

  @NonNull
  public final ItemGoodsPriceBinding goodsName;

  @NonNull
  public final ItemGoodsPriceBinding goodsOrigin;

  @NonNull
  public final ItemGoodsPriceBinding goodsPrice;

  @NonNull
  public final ItemGoodsPriceBinding goodsShelfCode;

  @NonNull
  public final ItemGoodsPriceBinding goodsShelfColumn;

  @NonNull
  public final ItemGoodsPriceBinding goodsShelfTier;

  @NonNull
  public final ItemGoodsPriceBinding goodsSpecification;

  @NonNull
  public final ItemGoodsPriceBinding goodsUnit;

  @NonNull
  public final TextView detailSave;

  @NonNull
  public final TextView goodsSku;

  /**
   * The subclass must pass the arguments in exactly this order, because each field is taken from
   * its position. _localFieldCount is the number of observable local fields;
   * ActivitySuguoGoodsEditBindingImpl passes 11, one for each included binding.
   */
  protected ActivitySuguoGoodsEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etGoodsPromoEnd, EditText etGoodsPromoStart, LayoutTitleBinding layoutContentTitle,
      ItemGoodsPriceBinding layoutGoodsCode, ItemGoodsPriceBinding layoutGoodsEan,
      ItemGoodsPriceBinding layoutGoodsName, ItemGoodsPriceBinding layoutGoodsOrigin,
      ItemGoodsPriceBinding layoutGoodsPrice, ItemGoodsPriceBinding layoutGoodsShelfCode,
      ItemGoodsPriceBinding layoutGoodsShelfColumn, ItemGoodsPriceBinding layoutGoodsShelfTier,
      ItemGoodsPriceBinding layoutGoodsSpecification, ItemGoodsPriceBinding layoutGoodsUnit,
      TextView tvGoodsDetailSave, TextView tvGoodsSku) {
    super(_bindingComponent, _root, _localFieldCount);
    this.promoEnd = etGoodsPromoEnd;
    this.promoStart = etGoodsPromoStart;
    this.contentTitle = layoutContentTitle;
    this.goodsCode = layoutGoodsCode;
    this.goodsEan = layoutGoodsEan;
    this.goodsName = layoutGoodsName;
    this.goodsOrigin = layoutGoodsOrigin;
    this.goodsPrice = layoutGoodsPrice;
    this.goodsShelfCode = layoutGoodsShelfCode;
    this.goodsShelfColumn = layoutGoodsShelfColumn;
    this.goodsShelfTier = layoutGoodsShelfTier;
    this.goodsSpecification = layoutGoodsSpecification;
    this.goodsUnit = layoutGoodsUnit;
    this.detailSave = tvGoodsDetailSave;
    this.goodsSku = tvGoodsSku;
  }

  /**
   * Delegates to the (inflater, component) overload with the default component. The result has no
   * parent and is not attached.
   */
  @NonNull
  public static ActivitySuguoGoodsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument overload, using the default binding component. With attachToRoot
   * true, the inflated layout is added to root.
   */
  @NonNull
  public static ActivitySuguoGoodsEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The other inflate overloads end here or in the overload below. inflateInternal inflates
   * R.layout.activity_suguo_goods_edit and returns its binding, cast to this type by the type
   * argument.
   */
  @Deprecated
  @NonNull
  public static ActivitySuguoGoodsEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySuguoGoodsEditBinding>inflateInternal(inflater, R.layout.activity_suguo_goods_edit, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySuguoGoodsEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is passed as null and attach as false, so the caller is responsible for placing the
    // returned root view.
    return ViewDataBinding.<ActivitySuguoGoodsEditBinding>inflateInternal(inflater, R.layout.activity_suguo_goods_edit, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated instead of inflating a new one. It uses the
   * default component.
   */
  public static ActivitySuguoGoodsEditBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySuguoGoodsEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns a plain ViewDataBinding for the given
    // layout id.
    return (ActivitySuguoGoodsEditBinding)bind(component, view, R.layout.activity_suguo_goods_edit);
  }
}
