/*
 * Describes a row that shows a ShowListBean. It holds the bean as its only bound variable and
 * exposes no views. The bean is set through setBean, which the subclass implements to store it and
 * schedule a rebind; getBean returns whatever was last stored. inflate builds the tree from
 * R.layout.layout_show_goods and bind wraps an existing one, both through ViewDataBinding.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.focusmart.goodsDetail.ShowListBean;

/**
 * Binding for layout_show_goods, one key and value row of a goods item, bound to the bean
 * variable.
 */
public abstract class LayoutShowGoodsBinding extends ViewDataBinding {
  @Bindable
  protected ShowListBean bean;

  /**
   * Passes no views, because this layout's text views stay private to the subclass. A row is
   * filled only by binding a bean.
   */
  protected LayoutShowGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBean(@Nullable ShowListBean bean);

  @Nullable
  public ShowListBean getBean() {
    return bean;
  }

  @NonNull
  public static LayoutShowGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShowGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutShowGoodsBinding>inflateInternal(inflater, R.layout.layout_show_goods, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShowGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShowGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutShowGoodsBinding>inflateInternal(inflater, R.layout.layout_show_goods, null, false, component);
  }

  public static LayoutShowGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShowGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutShowGoodsBinding)bind(component, view, R.layout.layout_show_goods);
  }
}
