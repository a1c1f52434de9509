/*
 * Declares the binding type for a template grid item, exposing eleven views: three ImageViews, one
 * ConstraintLayout, two LinearLayouts and five TextViews. The constructor accepts them in
 * alphabetical order of field name and stores each in a public final field, so callers reach views
 * directly instead of searching by id. The static inflate and bind overloads all resolve to
 * ViewDataBinding calls keyed by R.layout.item_custom_template. The overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;

/**
 * Binding for item_custom_template, one template in the template grid, or the default entry that
 * explains templates.
 */
public abstract class ItemCustomTemplateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivTemplateCheck;

  @NonNull
  public final ImageView ivTemplateImg;

  /**
   * ItemCustomTemplateBindingImpl fills this from slot 0, so it holds the item's root view.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayout llCustomTemp;

  @NonNull
  public final LinearLayout llIntroduce;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvMarketing;

  @NonNull
  public final TextView tvTemplateName;

  @NonNull
  public final TextView tvTemplateState;

  /**
   * Parameter order is alphabetical by field name, not layout order. A subclass must pass each
   * view in this position; because many parameters share a type, a swapped argument still compiles
   * and puts a view in the wrong field.
   */
  protected ItemCustomTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPreview, ImageView ivTemplateCheck, ImageView ivTemplateImg,
      ConstraintLayout layoutRoot, LinearLayout llCustomTemp, LinearLayout llIntroduce,
      TextView tvGoodsCount, TextView tvIntroduce, TextView tvMarketing, TextView tvTemplateName,
      TextView tvTemplateState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPreview = ivPreview;
    this.ivTemplateCheck = ivTemplateCheck;
    this.ivTemplateImg = ivTemplateImg;
    this.layoutRoot = layoutRoot;
    this.llCustomTemp = llCustomTemp;
    this.llIntroduce = llIntroduce;
    this.tvGoodsCount = tvGoodsCount;
    this.tvIntroduce = tvIntroduce;
    this.tvMarketing = tvMarketing;
    this.tvTemplateName = tvTemplateName;
    this.tvTemplateState = tvTemplateState;
  }

  @NonNull
  public static ItemCustomTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCustomTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; the binding is returned in
    // both cases.
    return ViewDataBinding.<ItemCustomTemplateBinding>inflateInternal(inflater, R.layout.item_custom_template, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCustomTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCustomTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCustomTemplateBinding>inflateInternal(inflater, R.layout.item_custom_template, null, false, component);
  }

  public static ItemCustomTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCustomTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCustomTemplateBinding)bind(component, view, R.layout.item_custom_template);
  }
}
