/*
 * Exposes the views of the wifi_select layout as typed final fields: a main container with a close
 * icon, an intro text and a Wi-Fi list, an empty-state container with an icon and text, and a
 * bottom container with a system-settings text. Instances come from the inflate overloads or from
 * bind, and all of them resolve to the same layout resource. The subclass passes the views it has
 * already found through the protected constructor.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirio.boundtick.R;

public abstract class WifiSelectBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout emptyContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ConstraintLayout okContainer;

  @NonNull
  public final RecyclerView rvWifi;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvSystemSetWifi;

  /**
   * The subclass relies on this fixed argument order: containers, images, okContainer, the list,
   * then the three texts. Swapping two views of the same type would still compile but wire up the
   * wrong view.
   */
  protected WifiSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ConstraintLayout emptyContainer, ImageView ivClose,
      ImageView ivEmpty, ConstraintLayout okContainer, RecyclerView rvWifi, TextView tvEmpty,
      TextView tvIntroduce, TextView tvSystemSetWifi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.emptyContainer = emptyContainer;
    this.ivClose = ivClose;
    this.ivEmpty = ivEmpty;
    this.okContainer = okContainer;
    this.rvWifi = rvWifi;
    this.tvEmpty = tvEmpty;
    this.tvIntroduce = tvIntroduce;
    this.tvSystemSetWifi = tvSystemSetWifi;
  }

  @NonNull
  public static WifiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; this no-root path inflates a detached tree, so the
    // caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WifiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WifiSelectBinding>inflateInternal(inflater, R.layout.wifi_select, null, false, component);
  }

  @NonNull
  public static WifiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WifiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated tree is added to that parent; with
    // a null root, no parent layout params apply.
    return ViewDataBinding.<WifiSelectBinding>inflateInternal(inflater, R.layout.wifi_select, root, attachToRoot, component);
  }

  public static WifiSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WifiSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from wifi_select.
    return (WifiSelectBinding)bind(component, view, R.layout.wifi_select);
  }
}
