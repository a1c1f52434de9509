/*
 * Binds and releases the three views of a GroupTagAdapter.TagHolder. The constructor looks each
 * view up by id in the row view and assigns it to the holder's fields; unbind sets those fields to
 * null so the holder drops its references to the row's views.
 */
package com.calvirio.boundtick.focusmart.deviceGroup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.calvirio.boundtick.R;

public class GroupTagAdapter$TagHolder_ViewBinding implements Unbinder {
    private GroupTagAdapter.TagHolder holder;

    @UiThread
    public GroupTagAdapter$TagHolder_ViewBinding(GroupTagAdapter.TagHolder target, View source) {
        this.holder = target;

        // findRequiredViewAsType throws if an id is missing from the inflated layout or its view
        // has another type, so item_group_tag must contain all three ids.
        target.mTvItemGroupTag = Utils.findRequiredViewAsType(source, R.id.tv_item_group_tag, "field 'mTvItemGroupTag'", TextView.class);
        target.mTvItemGroupTagRadio = Utils.findRequiredViewAsType(source, R.id.tv_item_group_tag_radio, "field 'mTvItemGroupTagRadio'", TextView.class);
        target.mFlexItemGroupTag = Utils.findRequiredViewAsType(source, R.id.flex_item_group_tag, "field 'mFlexItemGroupTag'", FlexboxLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupTagAdapter.TagHolder holder = this.holder;
        if (holder == null) {
            // unbind may run only once; a second call finds the holder already cleared and throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.mTvItemGroupTag = null;
        holder.mTvItemGroupTagRadio = null;
        holder.mFlexItemGroupTag = null;
    }
}
