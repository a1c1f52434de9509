/*
 * Declares the abstract binding for the fragment_select_wifi layout. It holds sixteen public final
 * view references, which the protected constructor sets once, and static factories that either
 * inflate that layout or bind to a view already inflated from it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload ends in ViewDataBinding.bind. When the
 * caller gives no component, DataBindingUtil's default component is supplied.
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

public abstract class FragmentSelectWifiBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ConstraintLayout clExplanation;

  @NonNull
  public final ConstraintLayout clWifiInfo;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llConfigProgress;

  @NonNull
  public final LinearLayout llConnectWifiStatus;

  @NonNull
  public final LinearLayout llSelectWifiExplain;

  @NonNull
  public final TextView tvConnectWifi;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvSelectTemplate;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvToSettingWifi;

  @NonNull
  public final TextView tvWifiStatus;

  /**
   * Views arrive in the same order the fields are declared. Several parameters share a type, so an
   * argument placed one slot off still compiles and silently stores the wrong view.
   * _localFieldCount goes to ViewDataBinding, which sizes its observable-field tracking with it.
   */
  protected FragmentSelectWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, ConstraintLayout clExplanation, ConstraintLayout clWifiInfo,
      View divider, View divider1, ImageView ivImg, LinearLayout llConfigProgress,
      LinearLayout llConnectWifiStatus, LinearLayout llSelectWifiExplain, TextView tvConnectWifi,
      TextView tvExplain, TextView tvPre, TextView tvSelectTemplate, TextView tvSetting,
      TextView tvToSettingWifi, TextView tvWifiStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.clExplanation = clExplanation;
    this.clWifiInfo = clWifiInfo;
    this.divider = divider;
    this.divider1 = divider1;
    this.ivImg = ivImg;
    this.llConfigProgress = llConfigProgress;
    this.llConnectWifiStatus = llConnectWifiStatus;
    this.llSelectWifiExplain = llSelectWifiExplain;
    this.tvConnectWifi = tvConnectWifi;
    this.tvExplain = tvExplain;
    this.tvPre = tvPre;
    this.tvSelectTemplate = tvSelectTemplate;
    this.tvSetting = tvSetting;
    this.tvToSettingWifi = tvToSettingWifi;
    this.tvWifiStatus = tvWifiStatus;
  }

  @NonNull
  public static FragmentSelectWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated two-argument overload, which inflates with a null parent and
    // attachToRoot false, so the layout params on the XML root are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSelectWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the returned root view, and
    // the caller must add that view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, and the generic
    // return type supplies the cast to this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_wifi, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSelectWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_wifi, null, false, component);
  }

  public static FragmentSelectWifiBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectWifiBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected ViewDataBinding.bind returns a general ViewDataBinding, so the cast narrows it
    // to this type.
    return (FragmentSelectWifiBinding)bind(component, view, R.layout.fragment_select_wifi);
  }
}
