/*
 * Exposes typed references to four views of the item_goods_video_show layout: a check image, a
 * square goods image and two text labels. Static factories inflate the layout or bind an already
 * inflated view. Overloads without a component argument fetch DataBindingUtil's default component
 * and call the deprecated variants. Those variants pass the item_goods_video_show layout id to
 * ViewDataBinding's bind or inflateInternal and cast the result. A subclass supplies the views
 * through the protected constructor, the only place the fields are set. The root view stays
 * reachable only through ViewDataBinding.getRoot.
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
import com.calvirio.boundtick.view.SquareImageView;

public abstract class ItemGoodsVideoShowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final SquareImageView goodsImage;

  @NonNull
  public final TextView imageResolutionText;

  @NonNull
  public final TextView materialNameText;

  /**
   * Parameters match the field order: check image, goods image, resolution label, then name label.
   */
  protected ItemGoodsVideoShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGoodsCheck, SquareImageView ivGoodsImg, TextView tvGoodsImgResolution,
      TextView tvGoodsMaterialName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkImage = ivGoodsCheck;
    this.goodsImage = ivGoodsImg;
    this.imageResolutionText = tvGoodsImgResolution;
    this.materialNameText = tvGoodsMaterialName;
  }

  public static ItemGoodsVideoShowBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, which is null when none has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGoodsVideoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shares the default component with bind so both factory paths behave alike.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodsVideoShowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_goods_video_show; the returned binding is cast to this type.
    return (ItemGoodsVideoShowBinding)bind(component, view, R.layout.item_goods_video_show);
  }

  @Deprecated
  @NonNull
  public static ItemGoodsVideoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout params and the tree is returned
    // detached.
    return (ItemGoodsVideoShowBinding)inflateInternal(inflater, R.layout.item_goods_video_show, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoodsVideoShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload below, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGoodsVideoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached root without container layout params.
    return (ItemGoodsVideoShowBinding)inflateInternal(inflater, R.layout.item_goods_video_show, null, false, component);
  }
}
