/*
 * Exposes six views of the item_focus_template layout through final fields, including a
 * ConstraintLayout and a SquareImageView, plus static inflate and bind factories for that layout.
 * The factories go through ViewDataBinding.inflateInternal or bind with
 * R.layout.item_focus_template, and the overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(). ItemFocusTemplateBindingImpl supplies the constructor
 * arguments from the views it finds in the inflated tree.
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

public abstract class ItemFocusTemplateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView templateCheck;

  @NonNull
  public final SquareImageView templateImage;

  /**
   * ItemFocusTemplateBindingImpl fills this from slot 0 of its lookup array.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView preview;

  @NonNull
  public final TextView templateName;

  @NonNull
  public final TextView templateResolution;

  /**
   * Views arrive by position, and three of them share the TextView type, so reordering these
   * parameters would still compile but would store views in the wrong fields.
   */
  protected ItemFocusTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTemplateCheck, SquareImageView ivTemplateImg, ConstraintLayout layoutRoot,
      TextView tvPreview, TextView tvTemplateName, TextView tvTemplateResolution) {
    super(_bindingComponent, _root, _localFieldCount);
    this.templateCheck = ivTemplateCheck;
    this.templateImage = ivTemplateImg;
    this.rootLayout = layoutRoot;
    this.preview = tvPreview;
    this.templateName = tvTemplateName;
    this.templateResolution = tvTemplateResolution;
  }

  @NonNull
  public static ItemFocusTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFocusTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFocusTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_focus_template and returns its binding object, typed
    // as this class by the type argument.
    return ViewDataBinding.<ItemFocusTemplateBinding>inflateInternal(inflater, R.layout.item_focus_template, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFocusTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFocusTemplateBinding>inflateInternal(inflater, R.layout.item_focus_template, null, false, component);
  }

  public static ItemFocusTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFocusTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFocusTemplateBinding)bind(component, view, R.layout.item_focus_template);
  }
}
