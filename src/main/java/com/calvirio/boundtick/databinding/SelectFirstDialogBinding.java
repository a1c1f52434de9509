/*
 * Abstract binding that holds the close image, the first-level label list and the title text of a
 * selection dialog; a concrete subclass supplies them from the layout's mapped views. Each static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with this layout's
 * resource id. When no component is given, DataBindingUtil's default component is used.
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
import androidx.recyclerview.widget.RecyclerView;

import com.calvirio.boundtick.R;

/**
 * Binding for select_first_dialog, the dialog that lists first-level labels to choose from.
 */
public abstract class SelectFirstDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RecyclerView tag1List;

  @NonNull
  public final TextView titleText;

  protected SelectFirstDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImage, RecyclerView tag1List, TextView titleText) {
    // _localFieldCount tells the base class how many observable fields to track; the
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.tag1List = tag1List;
    this.titleText = titleText;
  }

  @NonNull
  public static SelectFirstDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was set through DataBindingUtil.setDefaultComponent, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectFirstDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout params and does not get the dialog
    // view as a child.
    return ViewDataBinding.<SelectFirstDialogBinding>inflateInternal(inflater, R.layout.select_first_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SelectFirstDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectFirstDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the dialog's root gets no layout params from a container, which suits a
    // view handed straight to a dialog.
    return ViewDataBinding.<SelectFirstDialogBinding>inflateInternal(inflater, R.layout.select_first_dialog, null, false, component);
  }

  public static SelectFirstDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectFirstDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from select_first_dialog; the cast
    // assumes the view came from that layout.
    return (SelectFirstDialogBinding)bind(component, view, R.layout.select_first_dialog);
  }
}
