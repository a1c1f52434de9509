/*
 * Binds DeviceTagActivity's views by id from a root view into the activity's fields, using
 * ButterKnife's Utils lookups, which fail when a required view is missing or has the wrong type.
 * Five of them, the back, scan, tag list, cancel and confirm views, also get a
 * DebouncingOnClickListener that forwards clicks to the activity's onClick. Those five are kept in
 * fields so that unbind can detach their listeners. unbind nulls every bound field and clears
 * those listeners, and it may be called only once.
 */
package com.calvirio.boundtick.focusmart.deviceTag;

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

public class DeviceTagActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private DeviceTagActivity target;

  private View viewTitleBack;

  private View viewScan;

  private View viewTagList;

  private View viewCancel;

  private View viewConfirm;

  @UiThread
  public DeviceTagActivity_ViewBinding(DeviceTagActivity target) {
    // With no root given, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceTagActivity_ViewBinding(final DeviceTagActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and it appears in the error if the view
    // is missing. castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'mIvTitleBack' and method 'onClick'");
    target.mIvTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'mIvTitleBack'", ImageView.class);
    viewTitleBack = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks before calling the
    // activity's onClick.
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
    viewScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvSelectTagName = Utils.findRequiredViewAsType(source, R.id.tv_select_tag_name, "field 'mTvSelectTagName'", TextView.class);
    // mIv7 is bound as a field only; no click listener is attached.
    target.mIv7 = Utils.findRequiredViewAsType(source, R.id.iv_7, "field 'mIv7'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_tag_list, "field 'mRlTagList' and method 'onClick'");
    target.mRlTagList = Utils.castView(view, R.id.rl_tag_list, "field 'mRlTagList'", RelativeLayout.class);
    viewTagList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvDeviceTag = Utils.findRequiredViewAsType(source, R.id.rv_device_tag, "field 'mRvDeviceTag'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_device_tag_cancel, "field 'mTvDeviceTagCancel' and method 'onClick'");
    target.mTvDeviceTagCancel = Utils.castView(view, R.id.tv_device_tag_cancel, "field 'mTvDeviceTagCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_device_tag_confirm, "field 'mTvDeviceTagConfirm' and method 'onClick'");
    target.mTvDeviceTagConfirm = Utils.castView(view, R.id.tv_device_tag_confirm, "field 'mTvDeviceTagConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlTagEnter = Utils.findRequiredViewAsType(source, R.id.ll_tag_enter, "field 'mLlTagEnter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceTagActivity target = this.target;
    // Guards against a second unbind after the target has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitleBack = null;
    target.mTvTitle = null;
    target.mRlLayoutTitle = null;
    target.mEtSearch = null;
    target.mIvScan = null;
    target.mTvSelectTagName = null;
    target.mIv7 = null;
    target.mRlTagList = null;
    target.mRvDeviceTag = null;
    target.mTvDeviceTagCancel = null;
    target.mTvDeviceTagConfirm = null;
    target.mLlTagEnter = null;

    // Listeners are detached so these views no longer call into the activity after unbinding.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewScan.setOnClickListener(null);
    viewScan = null;
    viewTagList.setOnClickListener(null);
    viewTagList = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
