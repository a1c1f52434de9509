/*
 * Typed holder for item_check_device, exposing an ImageView and a TextView. Each inflate and bind
 * overload ends in a call that passes R.layout.item_check_device to a ViewDataBinding helper. That
 * helper creates the concrete binding registered for that layout id. Overloads without a component
 * fill in DataBindingUtil.getDefaultComponent(), and the constructor sets both final fields once.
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

public abstract class ItemCheckDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView itemText;

  /**
   * The concrete binding passes the views it found in this order, with the ImageView first and the
   * TextView second.
   */
  protected ItemCheckDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deleteIcon, TextView itemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteIcon = deleteIcon;
    this.itemText = itemText;
  }

  /**
   * With attachToRoot false, root only supplies layout params, and the caller adds the returned
   * root view to a parent itself.
   */
  @NonNull
  public static ItemCheckDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCheckDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCheckDeviceBinding>inflateInternal(inflater, R.layout.item_check_device, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root has default layout params until it is added to a container.
   */
  @NonNull
  public static ItemCheckDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCheckDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCheckDeviceBinding>inflateInternal(inflater, R.layout.item_check_device, null, false, component);
  }

  /**
   * view must be the root inflated from item_check_device, because that layout id selects the
   * binding.
   */
  public static ItemCheckDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because the helper picks the binding class by the layout id passed here.
   */
  @Deprecated
  public static ItemCheckDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCheckDeviceBinding)bind(component, view, R.layout.item_check_device);
  }
}
