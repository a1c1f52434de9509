/*
 * Holds typed references to the six views of the item_goods_material_bottom layout, with static
 * factories that either inflate that layout or bind to a view already inflated from it. The
 * factories without a component argument fetch DataBindingUtil's default component and pass it to
 * the deprecated overloads. Those overloads hand the layout id to ViewDataBinding's bind or
 * inflateInternal and cast the result to this type. A subclass must locate the views and pass them
 * to the protected constructor, which is the only place the fields are set.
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

public abstract class ItemGoodsMaterialBottomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView resolutionText;

  /**
   * The parameter order (image, imgDelete, imgPreview, itemContainer, name, tvResolution) differs
   * from the field order, so a subclass must pass views in exactly this sequence or, for example,
   * deleteImage and imageView would swap.
   */
  protected ItemGoodsMaterialBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ImageView imgDelete, ImageView imgPreview, ConstraintLayout itemContainer,
      TextView name, TextView tvResolution) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = image;
    this.deleteImage = imgDelete;
    this.previewImage = imgPreview;
    this.itemContainer = itemContainer;
    this.nameText = name;
    this.resolutionText = tvResolution;
  }

  public static ItemGoodsMaterialBottomBinding bind(@NonNull View view) {
    // Uses whatever default component DataBindingUtil holds, which is null when none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGoodsMaterialBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodsMaterialBottomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, so the view must come
    // from item_goods_material_bottom for the cast to succeed.
    return (ItemGoodsMaterialBottomBinding)bind(component, view, R.layout.item_goods_material_bottom);
  }

  @Deprecated
  @NonNull
  public static ItemGoodsMaterialBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemGoodsMaterialBottomBinding)inflateInternal(inflater, R.layout.item_goods_material_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoodsMaterialBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGoodsMaterialBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and receives no
    // layout params from a container.
    return (ItemGoodsMaterialBottomBinding)inflateInternal(inflater, R.layout.item_goods_material_bottom, null, false, component);
  }
}
