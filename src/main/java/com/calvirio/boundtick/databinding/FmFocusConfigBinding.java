/*
 * Supplies inflate and bind entry points for fm_focus_config through the same ViewDataBinding
 * calls as the other bindings, and holds no view fields.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;

/**
 * Binding for fm_focus_config. The layout has no views that code reads, so the binding holds only
 * its root.
 */
public abstract class FmFocusConfigBinding extends ViewDataBinding {
  /**
   * With no view fields, the constructor only forwards the component, root and local field count
   * to the base class.
   */
  protected FmFocusConfigBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FmFocusConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies whatever default component DataBindingUtil holds, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmFocusConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<FmFocusConfigBinding>inflateInternal(inflater, R.layout.fm_focus_config, root, attachToRoot, component);
  }

  @NonNull
  public static FmFocusConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmFocusConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the layout attributes on the XML root unresolved.
    return ViewDataBinding.<FmFocusConfigBinding>inflateInternal(inflater, R.layout.fm_focus_config, null, false, component);
  }

  public static FmFocusConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmFocusConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fm_focus_config; the base result is cast to this
    // type.
    return (FmFocusConfigBinding)bind(component, view, R.layout.fm_focus_config);
  }
}
