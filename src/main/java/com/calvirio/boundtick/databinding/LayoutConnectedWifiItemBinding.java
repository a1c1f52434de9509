/*
 * Exposes the two views of layout_connected_wifi_item, an ImageView and a TextView, as final
 * fields of an abstract ViewDataBinding. An instance comes from the static inflate methods, which
 * build the tree from the layout resource, or from bind, which wraps a tree that already exists.
 * Each overload without a component argument uses DataBindingUtil's default component. The
 * subclass constructor sets both fields once, and they do not change afterwards.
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

public abstract class LayoutConnectedWifiItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView selectFlagImage;

  @NonNull
  public final TextView connectedWifiText;

  /**
   * The ImageView must come before the TextView. Parameter order is the only thing that ties each
   * view to its field.
   */
  protected LayoutConnectedWifiItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivSelectFlag, TextView tvConnectedWifi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectFlagImage = ivSelectFlag;
    this.connectedWifiText = tvConnectedWifi;
  }

  @NonNull
  public static LayoutConnectedWifiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutConnectedWifiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments behave as in LayoutInflater.inflate, and the component
    // is handed on unchanged.
    return ViewDataBinding.<LayoutConnectedWifiItemBinding>inflateInternal(inflater, R.layout.layout_connected_wifi_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutConnectedWifiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutConnectedWifiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is created without a parent, so attaching getRoot() to a container is up to the
    // caller.
    return ViewDataBinding.<LayoutConnectedWifiItemBinding>inflateInternal(inflater, R.layout.layout_connected_wifi_item, null, false, component);
  }

  public static LayoutConnectedWifiItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutConnectedWifiItemBinding bind(@NonNull View view, @Nullable Object component) {
    // This succeeds only for a view at the root of a layout_connected_wifi_item tree, because the
    // layout id chooses the binding class.
    return (LayoutConnectedWifiItemBinding)bind(component, view, R.layout.layout_connected_wifi_item);
  }
}
