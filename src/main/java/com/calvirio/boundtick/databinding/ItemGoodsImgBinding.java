/*
 * Declares the binding for the item_goods_img layout: four final view fields plus two @Bindable
 * string properties, url and resolution. A subclass implements their setters, and the getters
 * return the stored values. Static factories inflate R.layout.item_goods_img or attach to an
 * existing view of it through ViewDataBinding, using DataBindingUtil.getDefaultComponent() as the
 * default component. Each write to a property goes through the subclass setter, which decides
 * whether views are refreshed.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.view.SquareImageView;

public abstract class ItemGoodsImgBinding extends ViewDataBinding {
  @Bindable
  protected String url;

  @Bindable
  protected String resolution;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView goodsCheck;

  @NonNull
  public final SquareImageView goodsImage;

  @NonNull
  public final TextView goodsImgResolution;

  protected ItemGoodsImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomView, ImageView ivGoodsCheck, SquareImageView ivGoodsImg,
      TextView tvGoodsImgResolution) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.goodsCheck = ivGoodsCheck;
    this.goodsImage = ivGoodsImg;
    this.goodsImgResolution = tvGoodsImgResolution;
  }

  /**
   * The subclass implements this, and there a change can be flagged for the next rebind. getUrl
   * only reads the field and triggers nothing.
   */
  public abstract void setUrl(@Nullable String url);

  @Nullable
  public String getUrl() {
    return url;
  }

  /**
   * As with url, the getter below only returns the field, so any view update has to come from the
   * subclass setter.
   */
  public abstract void setResolution(@Nullable String resolution);

  @Nullable
  public String getResolution() {
    return resolution;
  }

  @NonNull
  public static ItemGoodsImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, which is marked @Deprecated, and adds the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGoodsImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGoodsImgBinding>inflateInternal(inflater, R.layout.item_goods_img, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemGoodsImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGoodsImgBinding>inflateInternal(inflater, R.layout.item_goods_img, null, false, component);
  }

  public static ItemGoodsImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodsImgBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGoodsImgBinding)bind(component, view, R.layout.item_goods_img);
  }
}
