/*
 * Declares the typed handle for the render-template screen and the static ways to inflate
 * activity_render_template or to find its binding on a view. Without a component, each call passes
 * DataBindingUtil's default on to a deprecated overload. That overload reaches inflateInternal or
 * the base bind with this layout.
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
 * Binding for activity_render_template. The layout has no views that code reads, so the binding
 * holds only its root.
 */
public abstract class ActivityRenderTemplateBinding extends ViewDataBinding {
  /**
   * There are no view arguments, only the component, root and local field count.
   */
  protected ActivityRenderTemplateBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityRenderTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and goes on to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRenderTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRenderTemplateBinding>inflateInternal(inflater, R.layout.activity_render_template, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRenderTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRenderTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller places the root.
    return ViewDataBinding.<ActivityRenderTemplateBinding>inflateInternal(inflater, R.layout.activity_render_template, null, false, component);
  }

  public static ActivityRenderTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRenderTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view from activity_render_template.
    return (ActivityRenderTemplateBinding)bind(component, view, R.layout.activity_render_template);
  }
}
