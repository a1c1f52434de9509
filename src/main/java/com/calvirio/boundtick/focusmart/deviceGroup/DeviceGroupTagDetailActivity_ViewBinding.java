/*
 * Binds the DeviceGroupTagDetailActivity's views to its fields and sends taps on the back icon and
 * the title text to the activity's onClick. The constructor looks up each view by id and fails if
 * a required view is missing. It keeps the two clickable views so that unbind can detach their
 * listeners later. After unbind clears the activity fields and listeners, the activity no longer
 * refers to these views, and a second call is rejected.
 */
package com.calvirio.boundtick.focusmart.deviceGroup;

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

public class DeviceGroupTagDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here is how a repeated unbind is detected.
   */
  private DeviceGroupTagDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View viewTitleBack;

  private View viewTitle;

  @UiThread
  public DeviceGroupTagDetailActivity_ViewBinding(DeviceGroupTagDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceGroupTagDetailActivity_ViewBinding(final DeviceGroupTagDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.iv_title_back, "field 'mBack'", ImageView.class);
    viewTitleBack = view;
    // The debouncing listener swallows a tap that arrives while the previous one is still being
    // handled, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same onClick, so the activity must tell them apart by view
        // id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'mNewtitle' and method 'onClick'");
    target.mNewtitle = Utils.castView(view, R.id.tv_title, "field 'mNewtitle'", TextView.class);
    viewTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views get no listener; they are bound only by id and cast to the given type.
    target.mTitlelayout = Utils.findRequiredViewAsType(source, R.id.rl_layout_title, "field 'mTitlelayout'", RelativeLayout.class);
    target.mTvGroupTagDetailName = Utils.findRequiredViewAsType(source, R.id.tv_group_tag_detail_name, "field 'mTvGroupTagDetailName'", TextView.class);
    target.mTvGroupTagDetailNull = Utils.findRequiredViewAsType(source, R.id.tv_group_tag_detail_null, "field 'mTvGroupTagDetailNull'", TextView.class);
    target.mRvGroupTagDetail = Utils.findRequiredViewAsType(source, R.id.rv_group_tag_detail, "field 'mRvGroupTagDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceGroupTagDetailActivity target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mNewtitle = null;
    target.mTitlelayout = null;
    target.mTvGroupTagDetailName = null;
    target.mTvGroupTagDetailNull = null;
    target.mRvGroupTagDetail = null;

    // Removing the listeners matters because the anonymous listeners capture the activity.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTitle.setOnClickListener(null);
    viewTitle = null;
  }
}
