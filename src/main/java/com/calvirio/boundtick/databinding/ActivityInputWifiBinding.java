/*
 * Exposes the views of activity_input_wifi through final public fields: ten plain widgets and the
 * nested layout_title binding, each set once by the constructor. Callers get an instance either by
 * inflating the layout or by binding a view already inflated from it. The overloads without a
 * component fall through to the deprecated ones with DataBindingUtil's default component, which
 * pass the layout id to ViewDataBinding.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;

/**
 * Binding for activity_input_wifi, where the Wi-Fi name, password and connection type for an LCD
 * screen are entered.
 */
public abstract class ActivityInputWifiBinding extends ViewDataBinding {
  @NonNull
  public final TextView configWifiTips;

  @NonNull
  public final EditText etWifiPsw;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivPasswordClear;

  /**
   * A binding rather than a view: the title's own views are reached through it, and its lifecycle
   * owner and rebinds are driven by the subclass.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView selectWifi;

  @NonNull
  public final EditText ssidInput;

  @NonNull
  public final TextView ssl;

  @NonNull
  public final ImageView switchPswType;

  @NonNull
  public final TextView tcp;

  /**
   * Arguments arrive in field-name order, not layout order, so a subclass must match each view to
   * the right parameter.
   */
  protected ActivityInputWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView configWifiTips, EditText etWifiPsw, ImageView image, ImageView ivPasswordClear,
      LayoutTitleBinding layoutTitle, TextView next, TextView selectWifi, EditText ssidInput,
      TextView ssl, ImageView switchPswType, TextView tcp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.configWifiTips = configWifiTips;
    this.etWifiPsw = etWifiPsw;
    this.image = image;
    this.ivPasswordClear = ivPasswordClear;
    this.layoutTitle = layoutTitle;
    this.next = next;
    this.selectWifi = selectWifi;
    this.ssidInput = ssidInput;
    this.ssl = ssl;
    this.switchPswType = switchPswType;
    this.tcp = tcp;
  }

  /**
   * Inflates using root's layout params; with attachToRoot true the tree is also added to root.
   */
  @NonNull
  public static ActivityInputWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInputWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInputWifiBinding>inflateInternal(inflater, R.layout.activity_input_wifi, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInputWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInputWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the returned tree is not attached to anything.
    return ViewDataBinding.<ActivityInputWifiBinding>inflateInternal(inflater, R.layout.activity_input_wifi, null, false, component);
  }

  public static ActivityInputWifiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInputWifiBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the layout id, so the view must be the root of an activity_input_wifi
    // tree.
    return (ActivityInputWifiBinding)bind(component, view, R.layout.activity_input_wifi);
  }
}
