/*
 * Abstract binding for the attribute_select_dialog layout. It keeps final references to a close
 * image, a `MaxHeightRecycleView` list and two text views. Static `inflate` and `bind` factories
 * tie this type to that layout's resource id. The overloads without a component pass
 * `DataBindingUtil`'s default component to the deprecated overloads, which do the work.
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
import com.calvirio.boundtick.view.MaxHeightRecycleView;

public abstract class AttributeSelectDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final MaxHeightRecycleView rvItem;

  @NonNull
  public final TextView tvAlertDesc;

  @NonNull
  public final TextView tvAlertName;

  /**
   * The subclass passes the views it found in the inflated tree; the base class is set up before
   * the fields are assigned.
   */
  protected AttributeSelectDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgClose, MaxHeightRecycleView rvItem, TextView tvAlertDesc,
      TextView tvAlertName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.rvItem = rvItem;
    this.tvAlertDesc = tvAlertDesc;
    this.tvAlertName = tvAlertName;
  }

  @NonNull
  public static AttributeSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // `attachToRoot` decides whether the inflated tree is added to `root` or only takes its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AttributeSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AttributeSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AttributeSelectDialogBinding>inflateInternal(inflater, R.layout.attribute_select_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AttributeSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root view returned by the binding.
    return ViewDataBinding.<AttributeSelectDialogBinding>inflateInternal(inflater, R.layout.attribute_select_dialog, null, false, component);
  }

  public static AttributeSelectDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttributeSelectDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result to this type, so `view` should be the root of an
    // attribute_select_dialog layout.
    return (AttributeSelectDialogBinding)bind(component, view, R.layout.attribute_select_dialog);
  }
}
