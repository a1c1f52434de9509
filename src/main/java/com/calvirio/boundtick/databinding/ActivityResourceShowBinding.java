/*
 * Declares typed access to the four views of activity_resource_show and the static ways to obtain
 * it. Each inflate overload ends in ViewDataBinding.inflateInternal with this layout's id. The
 * bind overloads wrap a view tree that already exists. A concrete subclass fills the final fields
 * once, through the protected constructor, so callers read them directly after inflation.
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
import com.calvirio.boundtick.view.BaseJzVideo;

/**
 * Binding for activity_resource_show, which shows one material as an image or a video with close
 * and confirm actions.
 */
public abstract class ActivityResourceShowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final BaseJzVideo videoView;

  /**
   * The views arrive already located in the inflated tree. The local field count goes to the base
   * class, which sizes its observer slots from it.
   */
  protected ActivityResourceShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgClose, ImageView imgView, TextView tvClose, BaseJzVideo videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.imgView = imgView;
    this.tvClose = tvClose;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityResourceShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies whatever default component DataBindingUtil holds, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResourceShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned root view is
    // left without a parent.
    return ViewDataBinding.<ActivityResourceShowBinding>inflateInternal(inflater, R.layout.activity_resource_show, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResourceShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component forwarding as the three-argument overload, but without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResourceShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout attributes on the XML root are not resolved against any
    // container.
    return ViewDataBinding.<ActivityResourceShowBinding>inflateInternal(inflater, R.layout.activity_resource_show, null, false, component);
  }

  public static ActivityResourceShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResourceShowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_resource_show. The base call returns a
    // plain ViewDataBinding, which is cast here.
    return (ActivityResourceShowBinding)bind(component, view, R.layout.activity_resource_show);
  }
}
