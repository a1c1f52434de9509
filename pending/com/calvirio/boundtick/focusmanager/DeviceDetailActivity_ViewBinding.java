/*
 * Connects DeviceDetailActivity's six annotated fields to the views in its layout. The constructor
 * looks each view up by id under the given root and casts it to the field's type, and unbind
 * clears the fields again. The one-argument constructor uses the window's decor view as root, so
 * setContentView must run first, as onCreate does before ButterKnife.bind.
 */
package com.calvirio.boundtick.focusmanager;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.calvirio.boundtick.R;

public class DeviceDetailActivity_ViewBinding implements Unbinder {
  private DeviceDetailActivity activity;

  @UiThread
  public DeviceDetailActivity_ViewBinding(DeviceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceDetailActivity_ViewBinding(DeviceDetailActivity target, View source) {
    this.activity = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has a
    // different type, so the layout must keep these ids and types.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_device_detail, "field 'viewPager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs_device_detail, "field 'tabs'", TabLayout.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab_device_detail, "field 'fab'", FloatingActionButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_device_detail_title, "field 'tvTitle'", TextView.class);
    target.ibSendConfig = Utils.findRequiredViewAsType(source, R.id.ib_send_config, "field 'ibSendConfig'", ImageButton.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_device_status, "field 'ivStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceDetailActivity target = this.activity;
    // Bindings can be cleared only once: the stored activity is nulled before the fields, so a
    // second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.viewPager = null;
    target.tabs = null;
    target.fab = null;
    target.tvTitle = null;
    target.ibSendConfig = null;
    target.ivStatus = null;
  }
}
