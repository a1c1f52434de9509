/*
 * Holds the two views of one selection-list row and offers static ways to obtain them, either by
 * inflating R.layout.item_select_label or by attaching to a view already inflated from it. The
 * non-deprecated overloads pass DataBindingUtil's default component to their deprecated twins,
 * which make the single call into ViewDataBinding. Subclasses supply the views through the
 * protected constructor.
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

/**
 * Binding for item_select_label, one label in a selection list with its selected mark.
 */
public abstract class ItemSelectLabelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelectIcon;

  @NonNull
  public final TextView tvName;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the views arrive already found, so this
   * constructor only stores them.
   */
  protected ItemSelectLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelectIcon, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelectIcon = ivSelectIcon;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemSelectLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice unchanged; only the default component is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectLabelBinding>inflateInternal(inflater, R.layout.item_select_label, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view comes back detached.
    return ViewDataBinding.<ItemSelectLabelBinding>inflateInternal(inflater, R.layout.item_select_label, null, false, component);
  }

  public static ItemSelectLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the binding for item_select_label is built for the view; the result
    // is then cast to this type.
    return (ItemSelectLabelBinding)bind(component, view, R.layout.item_select_label);
  }
}
