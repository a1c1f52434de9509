/*
 * Connects DeviceListActivity's five annotated views to its layout. The constructor finds each
 * view by id under the given root and casts it, and unbind sets them back to null. With one
 * argument the root is the window's decor view, which holds these views only after setContentView,
 * as onCreate does before ButterKnife.bind.
 */
package com.calvirio.boundtick.focusmanager;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calvirio.boundtick.R;

public class DeviceListActivity_ViewBinding implements Unbinder {
  private DeviceListActivity activity;

  @UiThread
  public DeviceListActivity_ViewBinding(DeviceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceListActivity_ViewBinding(DeviceListActivity target, View source) {
    this.activity = target;

    // A missing id or a view of another type throws an exception naming the field, so the layout
    // must keep these ids and types.
    target.lvDeviceList = Utils.findRequiredViewAsType(source, R.id.lv_device_list, "field 'lvDeviceList'", ListView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab_device_list, "field 'fab'", FloatingActionButton.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnRefresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceListActivity target = this.activity;
    // A second unbind call fails here because the stored activity was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.lvDeviceList = null;
    target.fab = null;
    target.tvBack = null;
    target.tvTitle = null;
    target.btnRefresh = null;
  }
}
