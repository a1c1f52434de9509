/*
 * Connects the three views of a group-header row to their fields on the holder and later detaches
 * them. The constructor looks up each view by id under the row view and checks its type. unbind
 * nulls the same three fields and the stored holder. A binding can be released only once: a second
 * unbind finds the holder reference already null and throws IllegalStateException.
 */
package com.calvirio.boundtick.focusmart.deviceTag;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvirio.boundtick.R;

public class DeviceTagChooseAdapter$TagParentHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings have already been
   * released.
   */
  private DeviceTagChooseAdapter.TagParentHolder holder;

  @UiThread
  public DeviceTagChooseAdapter$TagParentHolder_ViewBinding(DeviceTagChooseAdapter.TagParentHolder target,
      View source) {
    this.holder = target;

    target.mTvItemDeviceTagChooseParentName = Utils.findRequiredViewAsType(source, R.id.tv_item_device_tag_choose_parent_name, "field 'mTvItemDeviceTagChooseParentName'", TextView.class);
    target.mTvItemDeviceTagChooseParentNumber = Utils.findRequiredViewAsType(source, R.id.tv_item_device_tag_choose_parent_number, "field 'mTvItemDeviceTagChooseParentNumber'", TextView.class);
    target.mIvItemDeviceTagChooseParent = Utils.findRequiredViewAsType(source, R.id.iv_item_device_tag_choose_parent, "field 'mIvItemDeviceTagChooseParent'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceTagChooseAdapter.TagParentHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mTvItemDeviceTagChooseParentName = null;
    holder.mTvItemDeviceTagChooseParentNumber = null;
    holder.mIvItemDeviceTagChooseParent = null;
  }
}
