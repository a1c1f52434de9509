/*
 * Provides typed references to six views of the item_goods_video layout: a check image, a square
 * goods image, an image container and three text labels. Static factories either inflate that
 * layout or bind a view already inflated from it. The overloads without a component argument fetch
 * DataBindingUtil's default component and delegate to the deprecated ones. Those pass the
 * item_goods_video layout id to ViewDataBinding's bind or inflateInternal and cast the result. The
 * protected constructor is the only writer of the fields.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.view.SquareImageView;

public abstract class ItemGoodsVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final SquareImageView goodsImage;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final TextView imageResolutionText;

  @NonNull
  public final TextView materialNameText;

  @NonNull
  public final TextView previewText;

  /**
   * Parameters follow the field order, so a subclass passes the check image first and the preview
   * label last.
   */
  protected ItemGoodsVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGoodsCheck, SquareImageView ivGoodsImg, ConstraintLayout layoutImg,
      TextView tvGoodsImgResolution, TextView tvGoodsMaterialName, TextView tvPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkImage = ivGoodsCheck;
    this.goodsImage = ivGoodsImg;
    this.imageLayout = layoutImg;
    this.imageResolutionText = tvGoodsImgResolution;
    this.materialNameText = tvGoodsMaterialName;
    this.previewText = tvPreview;
  }

  public static ItemGoodsVideoBinding bind(@NonNull View view) {
    // Delegates with the default component, null unless one was set on DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGoodsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the same default component as bind, so inflated and bound instances share it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodsVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_goods_video, or the cast of the returned binding fails.
    return (ItemGoodsVideoBinding)bind(component, view, R.layout.item_goods_video);
  }

  @Deprecated
  @NonNull
  public static ItemGoodsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only takes root's layout
    // params.
    return (ItemGoodsVideoBinding)inflateInternal(inflater, R.layout.item_goods_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoodsVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGoodsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params and is returned detached.
    return (ItemGoodsVideoBinding)inflateInternal(inflater, R.layout.item_goods_video, null, false, component);
  }
}
