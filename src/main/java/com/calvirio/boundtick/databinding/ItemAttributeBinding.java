/*
 * Typed holder for the item_attribute layout, exposing a ConstraintLayout container and a
 * TextView. Every inflate and bind overload ends in a call that passes R.layout.item_attribute to
 * a ViewDataBinding helper. That helper creates whichever concrete binding is registered for that
 * layout id. Overloads without a component use DataBindingUtil.getDefaultComponent(), and the
 * constructor sets both final view fields once.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;

public abstract class ItemAttributeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView contentText;

  /**
   * The concrete binding calls this after locating both views, and its casts must follow this
   * container, contentText order.
   */
  protected ItemAttributeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.contentText = contentText;
  }

  /**
   * With attachToRoot true the inflated root is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static ItemAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAttributeBinding>inflateInternal(inflater, R.layout.item_attribute, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAttributeBinding>inflateInternal(inflater, R.layout.item_attribute, null, false, component);
  }

  /**
   * view must be the root inflated from item_attribute, because that layout id selects the
   * binding.
   */
  public static ItemAttributeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAttributeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAttributeBinding)bind(component, view, R.layout.item_attribute);
  }
}
