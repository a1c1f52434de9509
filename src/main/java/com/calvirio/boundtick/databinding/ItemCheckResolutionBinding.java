/*
 * Declares the binding type for the resolution list item, exposing its one TextView as tvItem.
 * Every static factory resolves to a ViewDataBinding call keyed by R.layout.item_check_resolution.
 * The inflate overloads build a new view tree, while bind attaches to a view that is already
 * inflated. The overloads without a component argument pass DataBindingUtil.getDefaultComponent()
 * to the ones that take it.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;

/**
 * Binding for item_check_resolution, one selectable screen resolution.
 */
public abstract class ItemCheckResolutionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvItem;

  /**
   * Subclasses supply the TextView already found in the inflated tree; the local field count tells
   * the base class how many observable fields to track.
   */
  protected ItemCheckResolutionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItem = tvItem;
  }

  @NonNull
  public static ItemCheckResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCheckResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCheckResolutionBinding>inflateInternal(inflater, R.layout.item_check_resolution, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCheckResolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCheckResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the new tree detached, and no parent layout
    // params are applied to it.
    return ViewDataBinding.<ItemCheckResolutionBinding>inflateInternal(inflater, R.layout.item_check_resolution, null, false, component);
  }

  public static ItemCheckResolutionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCheckResolutionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCheckResolutionBinding)bind(component, view, R.layout.item_check_resolution);
  }
}
