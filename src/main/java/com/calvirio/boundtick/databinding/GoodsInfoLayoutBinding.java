/*
 * Exposes five views of the goods_info_layout layout, one of them a CollapsibleTextView, as public
 * final fields and offers static factories to inflate or bind that layout. Overloads without a
 * component pass DataBindingUtil's default component to the forms that take one. Those forms call
 * inflateInternal or bind with R.layout.goods_info_layout. GoodsInfoLayoutBindingImpl supplies the
 * located views through the protected constructor.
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
import com.calvirio.boundtick.view.CollapsibleTextView;

public abstract class GoodsInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llExplain;

  @NonNull
  public final TextView tvEan;

  @NonNull
  public final CollapsibleTextView tvExplain;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvSku;

  /**
   * Keeps the views passed in as final fields, and _localFieldCount goes to the base class for its
   * tracking of observed fields.
   */
  protected GoodsInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llExplain, TextView tvEan, CollapsibleTextView tvExplain, TextView tvGoodsName,
      TextView tvSku) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llExplain = llExplain;
    this.tvEan = tvEan;
    this.tvExplain = tvExplain;
    this.tvGoodsName = tvGoodsName;
    this.tvSku = tvSku;
  }

  @NonNull
  public static GoodsInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters, and the caller adds the
   * returned root itself.
   */
  @NonNull
  public static GoodsInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GoodsInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GoodsInfoLayoutBinding>inflateInternal(inflater, R.layout.goods_info_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GoodsInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root keeps no layout parameters from a
    // parent.
    return ViewDataBinding.<GoodsInfoLayoutBinding>inflateInternal(inflater, R.layout.goods_info_layout, null, false, component);
  }

  public static GoodsInfoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoodsInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (GoodsInfoLayoutBinding)bind(component, view, R.layout.goods_info_layout);
  }
}
