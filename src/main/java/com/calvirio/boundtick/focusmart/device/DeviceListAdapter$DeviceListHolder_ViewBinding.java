/*
 * Binds the four views of a device row to DeviceListHolder's fields and clears them again in
 * unbind. If an id is missing or a view has the wrong type, the constructor throws with the
 * field's name in the message.
 */
package com.calvirio.boundtick.focusmart.device;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvirio.boundtick.R;

public class DeviceListAdapter$DeviceListHolder_ViewBinding implements Unbinder {
  private DeviceListAdapter.DeviceListHolder target;

  @UiThread
  public DeviceListAdapter$DeviceListHolder_ViewBinding(DeviceListAdapter.DeviceListHolder target, View source) {
    this.target = target;

    target.mTvTemplateDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_template_device_id, "field 'mTvTemplateDeviceId'", TextView.class);
    target.mTvTemplateDeviceStatus = Utils.findRequiredViewAsType(source, R.id.tv_template_device_status, "field 'mTvTemplateDeviceStatus'", TextView.class);
    target.mTvTemplateDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_template_device_name, "field 'mTvTemplateDeviceName'", TextView.class);
    target.mLlTemplateDeviceTag = Utils.findRequiredViewAsType(source, R.id.ll_template_device_tag, "field 'mLlTemplateDeviceTag'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceListAdapter.DeviceListHolder target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTemplateDeviceId = null;
    target.mTvTemplateDeviceStatus = null;
    target.mTvTemplateDeviceName = null;
    target.mLlTemplateDeviceTag = null;
  }
}
