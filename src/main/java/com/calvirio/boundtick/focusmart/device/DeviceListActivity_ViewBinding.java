/*
 * Connects DeviceListActivity's annotated view fields and its onClick method to views in the
 * layout, and undoes that connection in unbind. The one-argument constructor searches from the
 * window's decor view. Each required lookup throws, naming the field, if the id is missing or the
 * view has the wrong type.
 */
package com.calvirio.boundtick.focusmart.device;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvirio.boundtick.R;

public class DeviceListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the binding as released.
   */
  private DeviceListActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View viewTitleBack;

  private View viewScan;

  @UiThread
  public DeviceListActivity_ViewBinding(DeviceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceListActivity_ViewBinding(final DeviceListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'mIvTitleBack' and method 'onClick'");
    target.mIvTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'mIvTitleBack'", ImageView.class);
    this.viewTitleBack = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // then forwards the click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlLayoutTitle = Utils.findRequiredViewAsType(source, R.id.rl_layout_title, "field 'mRlLayoutTitle'", RelativeLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'onClick'");
    target.mIvScan = Utils.castView(view, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
    this.viewScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvDeviceList = Utils.findRequiredViewAsType(source, R.id.rv_device_list, "field 'mRvDeviceList'", RecyclerView.class);
    target.mLlDeviceNull = Utils.findRequiredViewAsType(source, R.id.ll_device_null, "field 'mLlDeviceNull'", LinearLayout.class);
    target.mLlTemplate = Utils.findRequiredViewAsType(source, R.id.ll_template, "field 'mLlTemplate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceListActivity target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitleBack = null;
    target.mTvTitle = null;
    target.mRlLayoutTitle = null;
    target.mEtSearch = null;
    target.mIvScan = null;
    target.mRvDeviceList = null;
    target.mLlDeviceNull = null;
    target.mLlTemplate = null;

    // Removing the listeners stops the views from referencing the activity through these
    // callbacks.
    this.viewTitleBack.setOnClickListener(null);
    this.viewTitleBack = null;
    this.viewScan.setOnClickListener(null);
    this.viewScan = null;
  }
}
