/*
 * Exposes the views of the device_sound layout as final fields: a title container with a close
 * image, a sound container, a current-sound text, a sound-option container, a volume SeekBar, a
 * submit container and a re-push text. Its static inflate and bind overloads build the layout or
 * attach to an existing instance of it. The short overloads add DataBindingUtil's default
 * component and forward to the explicit ones, which call into ViewDataBinding. A concrete subclass
 * resolves the eight views and passes them to the protected constructor.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;

public abstract class DeviceSoundBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout soundLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout soundOptLayout;

  @NonNull
  public final LinearLayout submitLayout;

  @NonNull
  public final TextView currentSoundText;

  @NonNull
  public final TextView rePushText;

  @NonNull
  public final SeekBar volumeSeekBar;

  /**
   * Two LinearLayouts and two TextViews are passed by position, so swapping llSoundOpt with
   * llSubmit, or tvCurrentSound with tvRePush, would still compile but bind the wrong views.
   */
  protected DeviceSoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSound, ConstraintLayout clTitle, ImageView ivClose,
      LinearLayout llSoundOpt, LinearLayout llSubmit, TextView tvCurrentSound, TextView tvRePush,
      SeekBar volumeSeekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.soundLayout = clSound;
    this.titleLayout = clTitle;
    this.closeImage = ivClose;
    this.soundOptLayout = llSoundOpt;
    this.submitLayout = llSubmit;
    this.currentSoundText = tvCurrentSound;
    this.rePushText = tvRePush;
    this.volumeSeekBar = volumeSeekBar;
  }

  @NonNull
  public static DeviceSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root.
    return ViewDataBinding.<DeviceSoundBinding>inflateInternal(inflater, R.layout.device_sound, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DeviceSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit component flows into inflateInternal, which inflates device_sound into root
    // when attachToRoot is true.
    return ViewDataBinding.<DeviceSoundBinding>inflateInternal(inflater, R.layout.device_sound, root, attachToRoot, component);
  }

  public static DeviceSoundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSoundBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting is valid only for a view inflated from device_sound, whose layout id the lookup
    // uses.
    return (DeviceSoundBinding)bind(component, view, R.layout.device_sound);
  }
}
