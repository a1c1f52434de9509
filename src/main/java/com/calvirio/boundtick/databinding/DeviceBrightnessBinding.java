/*
 * Exposes the views of the device_brightness layout as typed final fields: a title container with
 * a close image, three option containers (low, middling and high) each with an image, a submit
 * container and a re-push text. Its static inflate and bind overloads either build that layout or
 * attach to one already inflated. The short forms supply DataBindingUtil's default component and
 * forward to the forms taking an explicit component, which call into ViewDataBinding. A concrete
 * subclass resolves the views and passes them through the protected constructor.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;

public abstract class DeviceBrightnessBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout highLayout;

  @NonNull
  public final ConstraintLayout lowLayout;

  @NonNull
  public final ConstraintLayout middlingLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ImageView highImage;

  @NonNull
  public final ImageView lowImage;

  @NonNull
  public final ImageView middlingImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout submitLayout;

  @NonNull
  public final TextView rePushText;

  /**
   * The subclass passes the views by position, so each argument must land on the field of the same
   * role; swapping two same-typed parameters, such as the three option images, would still compile
   * but wire the wrong view.
   */
  protected DeviceBrightnessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHigh, ConstraintLayout clLow, ConstraintLayout clMiddling,
      ConstraintLayout clTitle, ImageView imgHigh, ImageView imgLow, ImageView imgMiddling,
      ImageView ivClose, LinearLayout llSubmit, TextView tvRePush) {
    super(_bindingComponent, _root, _localFieldCount);
    this.highLayout = clHigh;
    this.lowLayout = clLow;
    this.middlingLayout = clMiddling;
    this.titleLayout = clTitle;
    this.highImage = imgHigh;
    this.lowImage = imgLow;
    this.middlingImage = imgMiddling;
    this.closeImage = ivClose;
    this.submitLayout = llSubmit;
    this.rePushText = tvRePush;
  }

  @NonNull
  public static DeviceBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers without a custom DataBindingComponent get
    // the same result as the explicit overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceBrightnessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached and the caller must
    // add it to a hierarchy itself.
    return ViewDataBinding.<DeviceBrightnessBinding>inflateInternal(inflater, R.layout.device_brightness, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DeviceBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; the binding is returned in
    // either case.
    return ViewDataBinding.<DeviceBrightnessBinding>inflateInternal(inflater, R.layout.device_brightness, root, attachToRoot, component);
  }

  public static DeviceBrightnessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceBrightnessBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id identifies device_brightness to the binding lookup, so the cast holds only for
    // a view inflated from that layout.
    return (DeviceBrightnessBinding)bind(component, view, R.layout.device_brightness);
  }
}
