/*
 * Looks up the seven views of one device-tag list row inside the row's root view and stores each
 * in the matching field of a DeviceTagHolder. unbind later sets those fields back to null. The
 * constructor must run before the holder's fields are read, and unbind may run only once per
 * binding.
 */
package com.calvirio.boundtick.focusmart.deviceTag;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvirio.boundtick.R;

public class DeviceTagAdapter$DeviceTagHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can find the holder whose fields it must clear. It becomes null after the
   * first unbind, which is how a repeated call is detected.
   */
  private DeviceTagAdapter.DeviceTagHolder target;

  @UiThread
  public DeviceTagAdapter$DeviceTagHolder_ViewBinding(DeviceTagAdapter.DeviceTagHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the given source view for the resource id and casts the result to the
    // stated class. The quoted text names the field in the error raised when the view is missing
    // or has another type.
    target.mTvItemDeviceTagId = Utils.findRequiredViewAsType(source, R.id.tv_item_device_tag_id, "field 'mTvItemDeviceTagId'", TextView.class);
    target.mTvItemDeviceTagResolution = Utils.findRequiredViewAsType(source, R.id.tv_item_device_tag_resolution, "field 'mTvItemDeviceTagResolution'", TextView.class);
    target.mTvItemDeviceTagTag = Utils.findRequiredViewAsType(source, R.id.tv_item_device_tag_tag, "field 'mTvItemDeviceTagTag'", TextView.class);
    target.mLlItemDeviceTag = Utils.findRequiredViewAsType(source, R.id.ll_item_device_tag, "field 'mLlItemDeviceTag'", LinearLayout.class);
    target.mTvItemDeviceTagUnbind = Utils.findRequiredViewAsType(source, R.id.tv_item_device_tag_unbind, "field 'mTvItemDeviceTagUnbind'", TextView.class);
    target.mTvItemDeviceTagRemove = Utils.findRequiredViewAsType(source, R.id.tv_item_device_tag_remove, "field 'mTvItemDeviceTagRemove'", TextView.class);
    target.mLlItemDeviceTagRight = Utils.findRequiredViewAsType(source, R.id.ll_item_device_tag_right, "field 'mLlItemDeviceTagRight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceTagAdapter.DeviceTagHolder target = this.target;
    // A second call fails here instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the holder's references to the row's views.
    target.mTvItemDeviceTagId = null;
    target.mTvItemDeviceTagResolution = null;
    target.mTvItemDeviceTagTag = null;
    target.mLlItemDeviceTag = null;
    target.mTvItemDeviceTagUnbind = null;
    target.mTvItemDeviceTagRemove = null;
    target.mLlItemDeviceTagRight = null;
  }
}
