/*
 * Typed handle on the home_tab layout: two text views, the LinearLayout holding the tab, and a
 * background view. Every inflate and bind overload reduces to a call that passes R.layout.home_tab
 * to a ViewDataBinding helper. That helper builds the concrete binding registered for that id, and
 * the short overloads fill in DataBindingUtil.getDefaultComponent(). The constructor sets each
 * field once, and all fields are final.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;

public abstract class HomeTabBinding extends ViewDataBinding {
  @NonNull
  public final TextView leftText;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final View tabBackground;

  /**
   * Takes views the concrete binding has already found, in this parameter order. Swapping the two
   * TextView arguments would still compile but would wire leftText and rightText to the wrong
   * views.
   */
  protected HomeTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView leftText, LinearLayout tabLayout, TextView rightText, View tabBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftText = leftText;
    this.tabLayout = tabLayout;
    this.rightText = rightText;
    this.tabBackground = tabBackground;
  }

  @NonNull
  public static HomeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeTabBinding>inflateInternal(inflater, R.layout.home_tab, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root gets default layout params until it is added to a container.
   */
  @NonNull
  public static HomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeTabBinding>inflateInternal(inflater, R.layout.home_tab, null, false, component);
  }

  /**
   * view must be the root inflated from home_tab, because the binding is looked up by that layout
   * id.
   */
  public static HomeTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeTabBinding)bind(component, view, R.layout.home_tab);
  }
}
