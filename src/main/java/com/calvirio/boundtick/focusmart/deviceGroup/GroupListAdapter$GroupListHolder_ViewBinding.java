/*
 * Binds one group row's views, by id, into the fields of a GroupListAdapter.GroupListHolder.
 * unbind nulls the same eight fields and refuses a second call. The holder's constructor is where
 * binding happens; no clicks are wired here, since the adapter sets row and image listeners itself
 * in onBindViewHolder.
 */
package com.calvirio.boundtick.focusmart.deviceGroup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvirio.boundtick.R;

public class GroupListAdapter$GroupListHolder_ViewBinding implements Unbinder {
  private GroupListAdapter.GroupListHolder target;

  /**
   * Every id is required and cast to the field's declared type; a layout missing one fails at
   * binding time.
   */
  @UiThread
  public GroupListAdapter$GroupListHolder_ViewBinding(GroupListAdapter.GroupListHolder target,
      View source) {
    this.target = target;

    target.mIvGroupList = Utils.findRequiredViewAsType(source, R.id.iv_group_list, "field 'mIvGroupList'", ImageView.class);
    target.mTvGroupListName = Utils.findRequiredViewAsType(source, R.id.tv_group_list_name, "field 'mTvGroupListName'", TextView.class);
    target.mTvGroupListUseStatus = Utils.findRequiredViewAsType(source, R.id.tv_group_list_use_status, "field 'mTvGroupListUseStatus'", TextView.class);
    target.mTvGroupListEnableStatus = Utils.findRequiredViewAsType(source, R.id.tv_group_list_enable_status, "field 'mTvGroupListEnableStatus'", TextView.class);
    target.mRlGroupListUse = Utils.findRequiredViewAsType(source, R.id.rl_group_list_use, "field 'mRlGroupListUse'", RelativeLayout.class);
    target.mTvGroupListDisable = Utils.findRequiredViewAsType(source, R.id.tv_group_list_disable, "field 'mTvGroupListDisable'", TextView.class);
    target.mLlGroupListTag = Utils.findRequiredViewAsType(source, R.id.ll_group_list_tag, "field 'mLlGroupListTag'", LinearLayout.class);
    target.mTvGroupListCreate = Utils.findRequiredViewAsType(source, R.id.tv_group_list_create, "field 'mTvGroupListCreate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupListAdapter.GroupListHolder target = this.target;
    // A null target means bindings were already cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvGroupList = null;
    target.mTvGroupListName = null;
    target.mTvGroupListUseStatus = null;
    target.mTvGroupListEnableStatus = null;
    target.mRlGroupListUse = null;
    target.mTvGroupListDisable = null;
    target.mLlGroupListTag = null;
    target.mTvGroupListCreate = null;
  }
}
