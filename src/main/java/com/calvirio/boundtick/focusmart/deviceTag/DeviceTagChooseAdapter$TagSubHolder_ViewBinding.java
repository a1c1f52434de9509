/*
 * Ties a tag row's name label, check box and radio button to the holder's fields, and releases
 * them again. The constructor resolves each view by id under the row view, with a type check.
 * unbind nulls the same three fields and the stored holder, so calling unbind a second time throws
 * IllegalStateException instead of clearing again.
 */
package com.calvirio.boundtick.focusmart.deviceTag;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvirio.boundtick.R;

public class DeviceTagChooseAdapter$TagSubHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; the null check there is what rejects a repeated call.
   */
  private DeviceTagChooseAdapter.TagSubHolder holder;

  @UiThread
  public DeviceTagChooseAdapter$TagSubHolder_ViewBinding(DeviceTagChooseAdapter.TagSubHolder target,
      View source) {
    this.holder = target;

    target.mTvItemDeviceTagChooseSubName = Utils.findRequiredViewAsType(source, R.id.tv_item_device_tag_choose_sub_name, "field 'mTvItemDeviceTagChooseSubName'", TextView.class);
    target.mCbItemDeviceTagChooseSub = Utils.findRequiredViewAsType(source, R.id.cb_item_device_tag_choose_sub, "field 'mCbItemDeviceTagChooseSub'", CheckBox.class);
    target.mRbItemDeviceTagChooseSub = Utils.findRequiredViewAsType(source, R.id.rb_item_device_tag_choose_sub, "field 'mRbItemDeviceTagChooseSub'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceTagChooseAdapter.TagSubHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mTvItemDeviceTagChooseSubName = null;
    holder.mCbItemDeviceTagChooseSub = null;
    holder.mRbItemDeviceTagChooseSub = null;
  }
}
