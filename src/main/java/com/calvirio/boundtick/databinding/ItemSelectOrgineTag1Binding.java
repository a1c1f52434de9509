/*
 * Exposes the single name TextView of a first-level tag row and provides static inflate and bind
 * entry points for R.layout.item_select_orgine_tag1. Each non-deprecated overload fills in
 * DataBindingUtil's default component and forwards to a deprecated overload, which calls
 * ViewDataBinding with the layout id. A subclass supplies tvName through the protected
 * constructor.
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
 * Binding for item_select_orgine_tag1, one first-level tag in the two-level tag dialog.
 */
public abstract class ItemSelectOrgineTag1Binding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  protected ItemSelectOrgineTag1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static ItemSelectOrgineTag1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the caller's parent and attach choice unchanged; only the component is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectOrgineTag1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectOrgineTag1Binding>inflateInternal(inflater, R.layout.item_select_orgine_tag1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectOrgineTag1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectOrgineTag1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root is not attached anywhere.
    return ViewDataBinding.<ItemSelectOrgineTag1Binding>inflateInternal(inflater, R.layout.item_select_orgine_tag1, null, false, component);
  }

  public static ItemSelectOrgineTag1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectOrgineTag1Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding built for the view, and the result is cast to this type.
    return (ItemSelectOrgineTag1Binding)bind(component, view, R.layout.item_select_orgine_tag1);
  }
}
