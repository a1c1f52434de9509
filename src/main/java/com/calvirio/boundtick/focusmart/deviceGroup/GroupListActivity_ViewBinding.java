/*
 * Binds the group list activity's layout views into its fields by id and routes taps on four of
 * them (back, bind, mask, scan) to the activity's onClick. Views that take clicks are also kept in
 * fields, so unbind can detach their listeners after nulling the activity's view fields. A second
 * unbind throws.
 */
package com.calvirio.boundtick.focusmart.deviceGroup;

import android.view.View;
import android.widget.EditText;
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

public class GroupListActivity_ViewBinding implements Unbinder {
  private GroupListActivity target;

  /**
   * These four views hold click listeners, so they are kept for unbind to clear.
   */
  private View viewTitleBack;

  private View viewGroupListBinding;

  private View viewGroupListMask;

  private View viewScan;

  @UiThread
  public GroupListActivity_ViewBinding(GroupListActivity target) {
    // With no root given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupListActivity_ViewBinding(final GroupListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field and method when the layout lacks the
    // id.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.iv_title_back, "field 'mBack'", ImageView.class);
    viewTitleBack = view;
    // The debouncing listener lets a rapid double tap run onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are looked up and cast in one step.
    target.mNewtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mNewtitle'", TextView.class);
    target.mTitlelayout = Utils.findRequiredViewAsType(source, R.id.rl_layout_title, "field 'mTitlelayout'", RelativeLayout.class);
    target.mEtGroupListSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtGroupListSearch'", EditText.class);
    target.mRvGroupList = Utils.findRequiredViewAsType(source, R.id.rv_group_list, "field 'mRvGroupList'", RecyclerView.class);
    target.mRlGroupListNull = Utils.findRequiredViewAsType(source, R.id.rl_group_list_null, "field 'mRlGroupListNull'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_group_list_binding, "field 'mTvGroupListBinding' and method 'onClick'");
    target.mTvGroupListBinding = Utils.castView(view, R.id.tv_group_list_binding, "field 'mTvGroupListBinding'", TextView.class);
    viewGroupListBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_group_list_mask, "field 'mRlGroupListMask' and method 'onClick'");
    target.mRlGroupListMask = Utils.castView(view, R.id.rl_group_list_mask, "field 'mRlGroupListMask'", RelativeLayout.class);
    viewGroupListMask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvGroupListMask = Utils.findRequiredViewAsType(source, R.id.iv_group_list_mask, "field 'mIvGroupListMask'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'onClick'");
    target.mIvScan = Utils.castView(view, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
    viewScan = view;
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
    GroupListActivity target = this.target;
    // A null target means unbind already ran, so a second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mNewtitle = null;
    target.mTitlelayout = null;
    target.mEtGroupListSearch = null;
    target.mRvGroupList = null;
    target.mRlGroupListNull = null;
    target.mTvGroupListBinding = null;
    target.mRlGroupListMask = null;
    target.mIvGroupListMask = null;
    target.mIvScan = null;

    // Detaching listeners stops the views from keeping the activity reachable through the click
    // callbacks.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewGroupListBinding.setOnClickListener(null);
    viewGroupListBinding = null;
    viewGroupListMask.setOnClickListener(null);
    viewGroupListMask = null;
    viewScan.setOnClickListener(null);
    viewScan = null;
  }
}
