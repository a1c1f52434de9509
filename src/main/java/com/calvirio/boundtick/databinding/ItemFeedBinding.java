/*
 * Gives typed access to four views of the item_feed layout, a LinearLayout and three TextViews,
 * together with static factories that either inflate that layout or bind to a view inflated
 * earlier. Every path ends in ViewDataBinding.inflateInternal or bind with R.layout.item_feed, and
 * the short overloads supply DataBindingUtil.getDefaultComponent() as the component.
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

public abstract class ItemFeedBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout deviceInfo;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView deviceState;

  @NonNull
  public final TextView type;

  /**
   * The subclass passes each view in a fixed order, and each is stored in a final field, so
   * callers can read the fields as soon as a factory returns.
   */
  protected ItemFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDeviceInfo, TextView tvDate, TextView tvDeviceState, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceInfo = llDeviceInfo;
    this.date = tvDate;
    this.deviceState = tvDeviceState;
    this.type = tvType;
  }

  @NonNull
  public static ItemFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // later; with true, the new view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFeedBinding>inflateInternal(inflater, R.layout.item_feed, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemFeedBinding>inflateInternal(inflater, R.layout.item_feed, null, false, component);
  }

  public static ItemFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFeedBinding)bind(component, view, R.layout.item_feed);
  }
}
