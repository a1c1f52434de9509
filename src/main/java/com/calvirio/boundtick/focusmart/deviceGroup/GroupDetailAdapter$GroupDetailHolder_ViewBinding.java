/*
 * Fills the six view fields of a GroupDetailAdapter.GroupDetailHolder from one inflated row view,
 * looked up by id and cast to the declared widget types. A lookup fails at once if the row layout
 * lacks any of these ids. unbind nulls the same fields and may run only once per binding.
 */
package com.calvirio.boundtick.focusmart.deviceGroup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvirio.boundtick.R;

public class GroupDetailAdapter$GroupDetailHolder_ViewBinding implements Unbinder {
  private GroupDetailAdapter.GroupDetailHolder target;

  @UiThread
  public GroupDetailAdapter$GroupDetailHolder_ViewBinding(GroupDetailAdapter.GroupDetailHolder target,
      View source) {
    // Kept so unbind can reach the holder; it becomes null after the first unbind.
    this.target = target;

    // Each lookup checks both that the id exists and that the view is of the given class, so
    // changing a widget type in the row layout requires changing the holder field too.
    target.mItemGroupDetailDel = Utils.findRequiredViewAsType(source, R.id.item_group_detail_del, "field 'mItemGroupDetailDel'", TextView.class);
    target.mItemGroupDetailId = Utils.findRequiredViewAsType(source, R.id.item_group_detail_Id, "field 'mItemGroupDetailId'", TextView.class);
    target.mItemGroupDetailSize = Utils.findRequiredViewAsType(source, R.id.item_group_detail_size, "field 'mItemGroupDetailSize'", TextView.class);
    target.mItemGroupDetailPosition = Utils.findRequiredViewAsType(source, R.id.item_group_detail_position, "field 'mItemGroupDetailPosition'", TextView.class);
    target.mLayoutLeft = Utils.findRequiredViewAsType(source, R.id.layout_left, "field 'mLayoutLeft'", RelativeLayout.class);
    // The id here is R.id.right, not a name built from the field, so renaming the layout id must
    // be mirrored in this line and in the holder annotation.
    target.mLlRight = Utils.findRequiredViewAsType(source, R.id.right, "field 'mLlRight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupDetailAdapter.GroupDetailHolder target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemGroupDetailDel = null;
    target.mItemGroupDetailId = null;
    target.mItemGroupDetailSize = null;
    target.mItemGroupDetailPosition = null;
    target.mLayoutLeft = null;
    target.mLlRight = null;
  }
}
