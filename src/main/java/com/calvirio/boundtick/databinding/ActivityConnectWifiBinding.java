/*
 * Exposes the views of the activity_connect_wifi layout as public final fields: an image, a
 * progress LinearLayout, a next-step TextView, and the included title layout's binding. Static
 * bind and inflate methods return instances. The overloads without a component add the default
 * component, and the overloads with one pass R.layout.activity_connect_wifi to the base helpers
 * and cast the result.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;

public abstract class ActivityConnectWifiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llConfigProgress;

  @NonNull
  public final TextView tvNext;

  /**
   * The Impl subclass calls this with 1 for _localFieldCount, which covers the observed included
   * title binding, and with views it found in the inflated tree.
   */
  protected ActivityConnectWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImg, LayoutTitleBinding layoutTitle, LinearLayout llConfigProgress,
      TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.layoutTitle = layoutTitle;
    this.llConfigProgress = llConfigProgress;
    this.tvNext = tvNext;
  }

  public static ActivityConnectWifiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityConnectWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConnectWifiBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding type the base class builds, and the cast narrows it to this
    // class.
    return (ActivityConnectWifiBinding)bind(component, view, R.layout.activity_connect_wifi);
  }

  @Deprecated
  @NonNull
  public static ActivityConnectWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityConnectWifiBinding)inflateInternal(inflater, R.layout.activity_connect_wifi, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConnectWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConnectWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root still needs a container.
    return (ActivityConnectWifiBinding)inflateInternal(inflater, R.layout.activity_connect_wifi, null, false, component);
  }
}
