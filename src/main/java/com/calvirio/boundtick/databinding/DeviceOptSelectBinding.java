/*
 * Exposes the views of the device_opt_select layout as final fields: a title container with a
 * close image, and five option containers (brightness, re-push, sound, turn-off-screen and
 * turn-on-screen), each with its own image. Static inflate and bind overloads either build the
 * layout or attach to a view already built from it. The short forms add DataBindingUtil's default
 * component and forward to the forms that take one explicitly, which call ViewDataBinding. A
 * concrete subclass resolves the twelve views and hands them to the protected constructor.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;

public abstract class DeviceOptSelectBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout brightnessLayout;

  @NonNull
  public final ConstraintLayout rePushLayout;

  @NonNull
  public final ConstraintLayout soundLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ConstraintLayout turnOffScreenLayout;

  @NonNull
  public final ConstraintLayout turnOnScreenLayout;

  @NonNull
  public final ImageView brightnessImage;

  @NonNull
  public final ImageView rePushImage;

  @NonNull
  public final ImageView soundImage;

  @NonNull
  public final ImageView turnOffScreenImage;

  @NonNull
  public final ImageView turnOnScreenImage;

  @NonNull
  public final ImageView closeImage;

  /**
   * Twelve views arrive by position, six ConstraintLayouts and then six ImageViews; same-typed
   * parameters can be swapped without a compile error, so the caller's argument order alone ties
   * each field to the right view.
   */
  protected DeviceOptSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBrightness, ConstraintLayout clRePush, ConstraintLayout clSound,
      ConstraintLayout clTitle, ConstraintLayout clTurnOffScreen, ConstraintLayout clTurnOnScreen,
      ImageView imageBrightness, ImageView imageRePush, ImageView imageSound,
      ImageView imageTurnOffScreen, ImageView imageTurnOnScreen, ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brightnessLayout = clBrightness;
    this.rePushLayout = clRePush;
    this.soundLayout = clSound;
    this.titleLayout = clTitle;
    this.turnOffScreenLayout = clTurnOffScreen;
    this.turnOnScreenLayout = clTurnOnScreen;
    this.brightnessImage = imageBrightness;
    this.rePushImage = imageRePush;
    this.soundImage = imageSound;
    this.turnOffScreenImage = imageTurnOffScreen;
    this.turnOnScreenImage = imageTurnOnScreen;
    this.closeImage = ivClose;
  }

  @NonNull
  public static DeviceOptSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; attachToRoot decides whether the new root is added to root
    // or root is only used to build its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceOptSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToRoot false, through the overload that
    // takes a component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceOptSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeviceOptSelectBinding>inflateInternal(inflater, R.layout.device_opt_select, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DeviceOptSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit component reaches inflateInternal, which inflates device_opt_select and returns
    // the binding for its root.
    return ViewDataBinding.<DeviceOptSelectBinding>inflateInternal(inflater, R.layout.device_opt_select, root, attachToRoot, component);
  }

  public static DeviceOptSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceOptSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view was inflated from device_opt_select, since that layout
    // id selects the binding.
    return (DeviceOptSelectBinding)bind(component, view, R.layout.device_opt_select);
  }
}
