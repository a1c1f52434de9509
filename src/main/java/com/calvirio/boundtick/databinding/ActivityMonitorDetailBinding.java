/*
 * Gives typed field access to the views of the activity_monitor_detail layout. These include the
 * device info and remarks containers, a state image inside its container, rows for device state,
 * goods list, last heartbeat, remarks info and state update time, a LuminaMonitorPreview, a set of
 * text views and the included title layout. Instances come only through the static inflate and
 * bind methods, which call into the library so it constructs the concrete subclass and passes the
 * located views in. Each field is final and assigned once, so a binding is fixed to the view tree
 * it was built from.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.view.LuminaMonitorPreview;

public abstract class ActivityMonitorDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout deviceInfoContainer;

  @NonNull
  public final ConstraintLayout remarksContainer;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final ImageView stateImage;

  /**
   * Holds the binding of the included title layout, not a view; the title's own views are reached
   * through it.
   */
  @NonNull
  public final LayoutTitleBinding contentTitle;

  @NonNull
  public final LinearLayout deviceStateLayout;

  @NonNull
  public final LinearLayout goodsListLayout;

  @NonNull
  public final LinearLayout lastHeartbeatLayout;

  @NonNull
  public final LinearLayout remarksInfoLayout;

  @NonNull
  public final LinearLayout stateUpdateTimeLayout;

  /**
   * Declared with the custom preview type, so callers can use that class's own methods without a
   * cast.
   */
  @NonNull
  public final LuminaMonitorPreview monitorPreview;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final TextView currentPageText;

  @NonNull
  public final TextView deviceIdText;

  @NonNull
  public final TextView deviceInfoText;

  @NonNull
  public final TextView goodsInfoText;

  @NonNull
  public final TextView goodsNotYetText;

  @NonNull
  public final TextView lastHeartbeatTimeText;

  @NonNull
  public final TextView onlineStateText;

  @NonNull
  public final TextView rePushText;

  @NonNull
  public final TextView remarksText;

  @NonNull
  public final TextView remarksInfoText;

  @NonNull
  public final TextView remarksNotYetText;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView stateUpdateTimeText;

  /**
   * Arguments are stored under the field names in declaration order, for example
   * containerDeviceInfo becomes deviceInfoContainer, imgState becomes stateImage and
   * luminaMonitorPreview becomes monitorPreview.
   */
  protected ActivityMonitorDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout containerDeviceInfo,
      ConstraintLayout containerRemarks, RelativeLayout imgContainer, ImageView imgState,
      LayoutTitleBinding layoutContentTitle, LinearLayout llDeviceState, LinearLayout llGoodsList,
      LinearLayout llLastHeartbeat, LinearLayout llRemarksInfo, LinearLayout llStateUpdateTime,
      LuminaMonitorPreview luminaMonitorPreview, TextView tvCopy, TextView tvCurrentPage,
      TextView tvDeviceId, TextView tvDeviceInfo, TextView tvGoodsInfo, TextView tvGoodsNotYet,
      TextView tvLastHeartbeatTime, TextView tvOnlineState, TextView tvRePush, TextView tvRemarks,
      TextView tvRemarksInfo, TextView tvRemarksNotYet, TextView tvState,
      TextView tvStateUpdateTime) {
    // _localFieldCount tells the base class how many observed slots the concrete subclass needs.
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceInfoContainer = containerDeviceInfo;
    this.remarksContainer = containerRemarks;
    this.imageContainer = imgContainer;
    this.stateImage = imgState;
    this.contentTitle = layoutContentTitle;
    this.deviceStateLayout = llDeviceState;
    this.goodsListLayout = llGoodsList;
    this.lastHeartbeatLayout = llLastHeartbeat;
    this.remarksInfoLayout = llRemarksInfo;
    this.stateUpdateTimeLayout = llStateUpdateTime;
    this.monitorPreview = luminaMonitorPreview;
    this.copyText = tvCopy;
    this.currentPageText = tvCurrentPage;
    this.deviceIdText = tvDeviceId;
    this.deviceInfoText = tvDeviceInfo;
    this.goodsInfoText = tvGoodsInfo;
    this.goodsNotYetText = tvGoodsNotYet;
    this.lastHeartbeatTimeText = tvLastHeartbeatTime;
    this.onlineStateText = tvOnlineState;
    this.rePushText = tvRePush;
    this.remarksText = tvRemarks;
    this.remarksInfoText = tvRemarksInfo;
    this.remarksNotYetText = tvRemarksNotYet;
    this.stateText = tvState;
    this.stateUpdateTimeText = tvStateUpdateTime;
  }

  @NonNull
  public static ActivityMonitorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component; otherwise it is the same as the deprecated overload
    // below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMonitorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so no container supplies layout params for the
    // top view.
    return ViewDataBinding.<ActivityMonitorDetailBinding>inflateInternal(inflater, R.layout.activity_monitor_detail, null, false, component);
  }

  @NonNull
  public static ActivityMonitorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Here root supplies layout params for the top view, and when attachToRoot is true the new
    // tree is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMonitorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take an explicit binding component; the non-deprecated ones pass
    // the default component.
    return ViewDataBinding.<ActivityMonitorDetailBinding>inflateInternal(inflater, R.layout.activity_monitor_detail, root, attachToRoot, component);
  }

  public static ActivityMonitorDetailBinding bind(@NonNull View view) {
    // Wraps a view tree inflated elsewhere; if that view already carries a binding, the library
    // returns the existing instance.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMonitorDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects this class's concrete subclass.
    return (ActivityMonitorDetailBinding)bind(component, view, R.layout.activity_monitor_detail);
  }
}
