/*
 * Holds typed references to the views of the activity_system_monitor layout and offers static
 * entry points that either inflate that layout or attach to an already inflated root view. Every
 * inflate and bind path passes the layout id to the ViewDataBinding library helpers, which build
 * the concrete subclass and fill the fields through the protected constructor. The fields are
 * final, so the references are fixed once the binding exists, and callers read them directly
 * instead of searching the view tree.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirio.boundtick.R;

public abstract class ActivitySystemMonitorBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAbutment;

  @NonNull
  public final ConstraintLayout clPriceTag;

  @NonNull
  public final ImageView imageToTop;

  /**
   * Not a view but the nested binding of the included title layout; its own views are reached
   * through this object, and the subclass keeps it in step with this binding.
   */
  @NonNull
  public final LayoutTitleBinding layoutContentTitle;

  @NonNull
  public final LinearLayout llChangePriceError;

  @NonNull
  public final LinearLayout llDevice;

  @NonNull
  public final LinearLayout llDockingMode;

  @NonNull
  public final LinearLayout llHandle;

  @NonNull
  public final LinearLayout llHandleExplain;

  @NonNull
  public final LinearLayout llLastTime;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView offlineDescription;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TextView tvAbutment;

  @NonNull
  public final TextView tvCurrentRefreshTime;

  @NonNull
  public final TextView tvDeviceCount;

  @NonNull
  public final TextView tvDeviceState;

  @NonNull
  public final TextView tvDockHandleType;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvGoodsUpdateErrorCount;

  @NonNull
  public final TextView tvInterfaceType;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvOfflineCount;

  @NonNull
  public final TextView tvOnlineCount;

  @NonNull
  public final TextView tvPriceTag;

  @NonNull
  public final TextView tvProposal;

  @NonNull
  public final TextView tvScreenCount;

  /**
   * The argument order is a contract with the subclass, which passes each view cast from a fixed
   * slot of its bindings array. Swapping two parameters of the same type, such as two TextViews,
   * would compile but wire the wrong view to a field. _localFieldCount goes to the base class,
   * which sizes its storage for observed fields from it.
   */
  protected ActivitySystemMonitorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAbutment, ConstraintLayout clPriceTag, ImageView imageToTop,
      LayoutTitleBinding layoutContentTitle, LinearLayout llChangePriceError, LinearLayout llDevice,
      LinearLayout llDockingMode, LinearLayout llHandle, LinearLayout llHandleExplain,
      LinearLayout llLastTime, NestedScrollView nestedScrollView, TextView offlineDescription,
      RecyclerView rvGoods, TextView tvAbutment, TextView tvCurrentRefreshTime,
      TextView tvDeviceCount, TextView tvDeviceState, TextView tvDockHandleType, TextView tvEmpty,
      TextView tvGoodsUpdateErrorCount, TextView tvInterfaceType, TextView tvLastTime,
      TextView tvOfflineCount, TextView tvOnlineCount, TextView tvPriceTag, TextView tvProposal,
      TextView tvScreenCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAbutment = clAbutment;
    this.clPriceTag = clPriceTag;
    this.imageToTop = imageToTop;
    this.layoutContentTitle = layoutContentTitle;
    this.llChangePriceError = llChangePriceError;
    this.llDevice = llDevice;
    this.llDockingMode = llDockingMode;
    this.llHandle = llHandle;
    this.llHandleExplain = llHandleExplain;
    this.llLastTime = llLastTime;
    this.nestedScrollView = nestedScrollView;
    this.offlineDescription = offlineDescription;
    this.rvGoods = rvGoods;
    this.tvAbutment = tvAbutment;
    this.tvCurrentRefreshTime = tvCurrentRefreshTime;
    this.tvDeviceCount = tvDeviceCount;
    this.tvDeviceState = tvDeviceState;
    this.tvDockHandleType = tvDockHandleType;
    this.tvEmpty = tvEmpty;
    this.tvGoodsUpdateErrorCount = tvGoodsUpdateErrorCount;
    this.tvInterfaceType = tvInterfaceType;
    this.tvLastTime = tvLastTime;
    this.tvOfflineCount = tvOfflineCount;
    this.tvOnlineCount = tvOnlineCount;
    this.tvPriceTag = tvPriceTag;
    this.tvProposal = tvProposal;
    this.tvScreenCount = tvScreenCount;
  }

  /**
   * Uses the default binding component; when attachToRoot is true the new views are added to root,
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivitySystemMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place getRoot() into a window or
   * container itself.
   */
  @NonNull
  public static ActivitySystemMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate paths end here or in the two-argument variant below; inflateInternal inflates
   * R.layout.activity_system_monitor and returns the binding the library created for that layout
   * id.
   */
  @NonNull
  @Deprecated
  public static ActivitySystemMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySystemMonitorBinding>inflateInternal(inflater, R.layout.activity_system_monitor, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySystemMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySystemMonitorBinding>inflateInternal(inflater, R.layout.activity_system_monitor, null, false, component);
  }

  /**
   * The view must be the root of activity_system_monitor, because the library chooses the binding
   * class from the layout id passed below.
   */
  public static ActivitySystemMonitorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySystemMonitorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for this layout id.
    return (ActivitySystemMonitorBinding)bind(component, view, R.layout.activity_system_monitor);
  }
}
