/*
 * Gives typed access to the five views of the item_template_skin_mine layout: two ImageViews and
 * three TextViews, held in final fields of an abstract ViewDataBinding whose subclass supplies
 * them. A caller gets an instance in one of two ways. The static inflate methods build the view
 * tree from the layout resource, while bind wraps a tree that is already inflated. Both paths end
 * in ViewDataBinding, which maps the layout id to a concrete binding. Each overload without a
 * component argument forwards DataBindingUtil's default component to the overload that takes one.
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

public abstract class ItemTemplateSkinMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final ImageView skinMaterialImage;

  @NonNull
  public final TextView previewText;

  @NonNull
  public final TextView resolutionText;

  @NonNull
  public final TextView skinMaterialText;

  /**
   * The views are only stored, not looked up. A subclass must therefore pass them in parameter
   * order, since two views of the same type in swapped positions would silently land in the wrong
   * fields.
   */
  protected ItemTemplateSkinMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCheck, ImageView imgSkinMaterial, TextView tvPreview, TextView tvResolution,
      TextView tvSkinMaterial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkImage = imgCheck;
    this.skinMaterialImage = imgSkinMaterial;
    this.previewText = tvPreview;
    this.resolutionText = tvResolution;
    this.skinMaterialText = tvSkinMaterial;
  }

  @NonNull
  public static ItemTemplateSkinMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTemplateSkinMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments go through with the same meaning they have for
    // LayoutInflater.inflate.
    return ViewDataBinding.<ItemTemplateSkinMineBinding>inflateInternal(inflater, R.layout.item_template_skin_mine, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTemplateSkinMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTemplateSkinMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree, so the caller must add
    // getRoot() to a parent itself.
    return ViewDataBinding.<ItemTemplateSkinMineBinding>inflateInternal(inflater, R.layout.item_template_skin_mine, null, false, component);
  }

  public static ItemTemplateSkinMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTemplateSkinMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an item_template_skin_mine tree, because
    // ViewDataBinding picks the binding class by the layout id passed here.
    return (ItemTemplateSkinMineBinding)bind(component, view, R.layout.item_template_skin_mine);
  }
}
