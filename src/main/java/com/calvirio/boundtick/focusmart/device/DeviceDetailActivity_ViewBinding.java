/*
 * Connects the view fields of DeviceDetailActivity to the views found by id under a source view.
 * Clicks on the back arrow, scan icon, Cancel and Save are routed to target.onClick. Those four
 * views are also kept in fields so that unbind can remove their listeners after nulling every
 * bound field of the target. The binding works once: unbind clears target first, and a second call
 * throws IllegalStateException.
 */
package com.calvirio.boundtick.focusmart.device;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.calvirio.boundtick.R;

public class DeviceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value here is how a repeated unbind is
   * detected.
   */
  private DeviceDetailActivity target;

  /**
   * This and the three view fields below are kept only so unbind can remove the click listeners
   * that the constructor installs.
   */
  private View viewIvScan;

  private View viewIvTitleBack;

  private View viewBtBindGoodsUnbind;

  private View viewBtBindGoodsConfirm;

  @UiThread
  public DeviceDetailActivity_ViewBinding(DeviceDetailActivity target) {
    // With no explicit source, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceDetailActivity_ViewBinding(final DeviceDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source, and this description names
    // the field and method in that error. castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'mIvTitleBack' and method 'onClick'");
    target.mIvTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'mIvTitleBack'", ImageView.class);
    viewIvTitleBack = view;
    // DebouncingOnClickListener ignores repeat clicks delivered before the previous click's
    // re-enable has run, so a burst of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click method are looked up and type-checked in one call.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlLayoutTitle = Utils.findRequiredViewAsType(source, R.id.rl_layout_title, "field 'mRlLayoutTitle'", RelativeLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'onClick'");
    target.mIvScan = Utils.castView(view, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
    viewIvScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvDeviceDetailStore = Utils.findRequiredViewAsType(source, R.id.tv_device_detail_store, "field 'mTvDeviceDetailStore'", TextView.class);
    target.mTvDeviceDetailModel = Utils.findRequiredViewAsType(source, R.id.tv_device_detail_model, "field 'mTvDeviceDetailModel'", TextView.class);
    target.mTvDeviceDetailCode = Utils.findRequiredViewAsType(source, R.id.tv_device_detail_code, "field 'mTvDeviceDetailCode'", TextView.class);
    target.mEtDeviceDetailName = Utils.findRequiredViewAsType(source, R.id.et_device_detail_name, "field 'mEtDeviceDetailName'", EditText.class);
    target.mTvDeviceDetailSize = Utils.findRequiredViewAsType(source, R.id.tv_device_detail_size, "field 'mTvDeviceDetailSize'", TextView.class);
    target.mTvDeviceDetailResolution = Utils.findRequiredViewAsType(source, R.id.tv_device_detail_resolution, "field 'mTvDeviceDetailResolution'", TextView.class);
    target.mTvDeviceDetailPhysical = Utils.findRequiredViewAsType(source, R.id.tv_device_detail_physical, "field 'mTvDeviceDetailPhysical'", TextView.class);
    target.mFlDeviceDetailTag = Utils.findRequiredViewAsType(source, R.id.fl_device_detail_tag, "field 'mFlDeviceDetailTag'", FlexboxLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_bind_goods_unbind, "field 'mBtBindGoodsUnbind' and method 'onClick'");
    target.mBtBindGoodsUnbind = Utils.castView(view, R.id.bt_bind_goods_unbind, "field 'mBtBindGoodsUnbind'", Button.class);
    viewBtBindGoodsUnbind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_bind_goods_confirm, "field 'mBtBindGoodsConfirm' and method 'onClick'");
    target.mBtBindGoodsConfirm = Utils.castView(view, R.id.bt_bind_goods_confirm, "field 'mBtBindGoodsConfirm'", Button.class);
    viewBtBindGoodsConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm row container is bound as a field but gets no listener.
    target.mLlBindGoodsConfirm = Utils.findRequiredViewAsType(source, R.id.ll_bind_goods_confirm, "field 'mLlBindGoodsConfirm'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceDetailActivity target = this.target;
    // Checking and clearing target first makes unbind single-use: a second call fails here before
    // touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields removes the activity's references to these views.
    target.mIvTitleBack = null;
    target.mTvTitle = null;
    target.mRlLayoutTitle = null;
    target.mEtSearch = null;
    target.mIvScan = null;
    target.mTvDeviceDetailStore = null;
    target.mTvDeviceDetailModel = null;
    target.mTvDeviceDetailCode = null;
    target.mEtDeviceDetailName = null;
    target.mTvDeviceDetailSize = null;
    target.mTvDeviceDetailResolution = null;
    target.mTvDeviceDetailPhysical = null;
    target.mFlDeviceDetailTag = null;
    target.mBtBindGoodsUnbind = null;
    target.mBtBindGoodsConfirm = null;
    target.mLlBindGoodsConfirm = null;

    // Each listener captures target, so removing the listeners stops the views from holding a
    // reference to the activity.
    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
    viewIvScan.setOnClickListener(null);
    viewIvScan = null;
    viewBtBindGoodsUnbind.setOnClickListener(null);
    viewBtBindGoodsUnbind = null;
    viewBtBindGoodsConfirm.setOnClickListener(null);
    viewBtBindGoodsConfirm = null;
  }
}
