/*
 * Binds the tag-choose screen's five views into the activity's fields by resource id. Clicks on
 * the back button and the confirm button are sent to the activity's onClick. The two clickable
 * views are kept so that unbind can detach their listeners along with clearing the fields. The
 * one-argument constructor searches the window's decor view, so it needs the activity's content
 * view to be set already.
 */
package com.calvirio.boundtick.focusmart.deviceTag;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvirio.boundtick.R;

public class DeviceTagChooseActivity_ViewBinding implements Unbinder {
  private DeviceTagChooseActivity target;

  /**
   * Kept only so unbind can remove the click listener. The same holds for confirmView.
   */
  private View backView;

  private View confirmView;

  @UiThread
  public DeviceTagChooseActivity_ViewBinding(DeviceTagChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceTagChooseActivity_ViewBinding(final DeviceTagChooseActivity target,
      View source) {
    this.target = target;

    View view;
    // The view is looked up and cast in separate steps because the untyped view is also needed for
    // the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'mIvTitleBack' and method 'onClick'");
    target.mIvTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'mIvTitleBack'", ImageView.class);
    backView = view;
    // ButterKnife's debouncing listener drops a click that arrives too soon after the previous
    // one. Rapid taps therefore reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlLayoutTitle = Utils.findRequiredViewAsType(source, R.id.rl_layout_title, "field 'mRlLayoutTitle'", RelativeLayout.class);
    target.mRvDeviceTagChoose = Utils.findRequiredViewAsType(source, R.id.rv_device_tag_choose, "field 'mRvDeviceTagChoose'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_device_tag_choose_confirm, "field 'mTvDeviceTagChooseConfirm' and method 'onClick'");
    target.mTvDeviceTagChooseConfirm = Utils.castView(view, R.id.tv_device_tag_choose_confirm, "field 'mTvDeviceTagChooseConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceTagChooseActivity target = this.target;
    // A second call fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitleBack = null;
    target.mTvTitle = null;
    target.mRlLayoutTitle = null;
    target.mRvDeviceTagChoose = null;
    target.mTvDeviceTagChooseConfirm = null;

    // The anonymous listeners hold the activity, so removing them keeps the views from holding on
    // to it after unbind.
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
