/*
 * Binds the item_goods_content_resolution layout's LinearLayout and TextView to two final fields.
 * It also provides static factories that inflate the layout or bind to a view already inflated
 * from it. Each factory reaches ViewDataBinding.inflateInternal or bind with
 * R.layout.item_goods_content_resolution, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemGoodsContentResolutionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView goodsResolution;

  /**
   * Both references are stored once, and later changes to the view hierarchy do not update them.
   */
  protected ItemGoodsContentResolutionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootView, TextView tvGoodsResolution) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.goodsResolution = tvGoodsResolution;
  }

  @NonNull
  public static ItemGoodsContentResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets inflation use its layout parameters, and attachToRoot decides whether
    // the new view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGoodsContentResolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsContentResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGoodsContentResolutionBinding>inflateInternal(inflater, R.layout.item_goods_content_resolution, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemGoodsContentResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGoodsContentResolutionBinding>inflateInternal(inflater, R.layout.item_goods_content_resolution, null, false, component);
  }

  public static ItemGoodsContentResolutionBinding bind(@NonNull View view) {
    // Reuses the views of an existing hierarchy rather than inflating new ones, with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodsContentResolutionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGoodsContentResolutionBinding)bind(component, view, R.layout.item_goods_content_resolution);
  }
}
