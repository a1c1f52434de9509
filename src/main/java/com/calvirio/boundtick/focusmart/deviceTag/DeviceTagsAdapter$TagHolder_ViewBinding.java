/*
 * Binds a group card's title, its single or multiple choice label, and the flexbox that holds the
 * tag chips to the holder's fields. unbind clears them again. A binding can be released once only:
 * the second unbind finds the holder reference already null and throws IllegalStateException.
 */
package com.calvirio.boundtick.focusmart.deviceTag;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.calvirio.boundtick.R;

public class DeviceTagsAdapter$TagHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; the null check there is what rejects a repeated call.
   */
  private DeviceTagsAdapter.TagHolder holder;

  @UiThread
  public DeviceTagsAdapter$TagHolder_ViewBinding(DeviceTagsAdapter.TagHolder target, View source) {
    this.holder = target;

    target.mTvItemGroupTag = Utils.findRequiredViewAsType(source, R.id.tv_item_group_tag, "field 'mTvItemGroupTag'", TextView.class);
    target.mTvItemGroupTagRadio = Utils.findRequiredViewAsType(source, R.id.tv_item_group_tag_radio, "field 'mTvItemGroupTagRadio'", TextView.class);
    target.mFlexItemGroupTag = Utils.findRequiredViewAsType(source, R.id.flex_item_group_tag, "field 'mFlexItemGroupTag'", FlexboxLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceTagsAdapter.TagHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mTvItemGroupTag = null;
    holder.mTvItemGroupTagRadio = null;
    holder.mFlexItemGroupTag = null;
  }
}
