/*
 * Gives typed access to the back and next image views of the activity_supper layout. The static
 * inflate and bind methods load or wrap that layout, and the methods without a component argument
 * use DataBindingUtil.getDefaultComponent().
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;

public abstract class ActivitySupperBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgNext;

  /**
   * Only the two image views are kept. _localFieldCount is passed through unchanged to
   * ViewDataBinding.
   */
  protected ActivitySupperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, ImageView imgNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgNext = imgNext;
  }

  /**
   * Delegates to the component overload with the default component, without a parent or
   * attachment.
   */
  @NonNull
  public static ActivitySupperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySupperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate paths end in inflateInternal with R.layout.activity_supper, which returns the
   * binding as this type.
   */
  @Deprecated
  @NonNull
  public static ActivitySupperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySupperBinding>inflateInternal(inflater, R.layout.activity_supper, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySupperBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySupperBinding>inflateInternal(inflater, R.layout.activity_supper, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated, using the default component.
   */
  public static ActivitySupperBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySupperBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the plain ViewDataBinding that the inherited bind returns for this layout
    // id.
    return (ActivitySupperBinding)bind(component, view, R.layout.activity_supper);
  }
}
