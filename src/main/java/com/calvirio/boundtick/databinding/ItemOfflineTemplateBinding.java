/*
 * Gives typed access to the seven views of the item_offline_template layout, including layoutRoot,
 * a ConstraintLayout. A concrete subclass collects the views and passes them to the constructor,
 * which stores each one in a public final field. The inflate and bind overloads that take no
 * component use the default component from DataBindingUtil. They forward it to the overloads that
 * call inflateInternal or ViewDataBinding.bind with this layout's id. A caller either inflates a
 * new tree or wraps an existing one; in both cases the fields are filled before the object is
 * returned.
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

public abstract class ItemOfflineTemplateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTemplateCheck;

  @NonNull
  public final ImageView ivTemplateImg;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayout llIntroduce;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvTemplateName;

  @NonNull
  public final TextView tvTemplateState;

  /**
   * The view parameters follow the order of the fields, and the subclass's casts must match that
   * order or a ClassCastException is thrown at construction.
   */
  protected ItemOfflineTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTemplateCheck, ImageView ivTemplateImg, ConstraintLayout layoutRoot,
      LinearLayout llIntroduce, TextView tvIntroduce, TextView tvTemplateName,
      TextView tvTemplateState) {
    // The superclass constructor runs first, so none of these fields can be read while it is
    // running.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTemplateCheck = ivTemplateCheck;
    this.ivTemplateImg = ivTemplateImg;
    this.layoutRoot = layoutRoot;
    this.llIntroduce = llIntroduce;
    this.tvIntroduce = tvIntroduce;
    this.tvTemplateName = tvTemplateName;
    this.tvTemplateState = tvTemplateState;
  }

  @NonNull
  public static ItemOfflineTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOfflineTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOfflineTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOfflineTemplateBinding>inflateInternal(inflater, R.layout.item_offline_template, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemOfflineTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent, if given, supplies layout params for the root; with attachToRoot true the root
    // is also added to that parent.
    return ViewDataBinding.<ItemOfflineTemplateBinding>inflateInternal(inflater, R.layout.item_offline_template, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout by using the default component.
   */
  public static ItemOfflineTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfflineTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is matched by this layout's id, and its result is cast to this type.
    return (ItemOfflineTemplateBinding)bind(component, view, R.layout.item_offline_template);
  }
}
