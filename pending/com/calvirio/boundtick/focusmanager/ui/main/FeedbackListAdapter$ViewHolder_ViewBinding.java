/*
 * Binds the four views of a feedback row to the holder's fields, and clears them again. The
 * constructor looks up each view by id and type. It fails if a view is missing or has another
 * type. unbind then nulls the same fields. It can run only once per binding, because a second call
 * finds the stored holder already null and throws.
 */
package com.calvirio.boundtick.focusmanager.ui.main;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvirio.boundtick.R;

public final class FeedbackListAdapter$ViewHolder_ViewBinding implements Unbinder {

    private FeedbackListAdapter.ViewHolder viewHolder;

    @UiThread
    public FeedbackListAdapter$ViewHolder_ViewBinding(FeedbackListAdapter.ViewHolder viewHolder, View view) {
        this.viewHolder = viewHolder;
        // The quoted string names the field in the error raised when the view is absent or of the
        // wrong type.
        viewHolder.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_ack_timestamp, "field 'tvTime'", TextView.class);
        viewHolder.tvType = Utils.findRequiredViewAsType(view, R.id.tv_ack_type, "field 'tvType'", TextView.class);
        viewHolder.tvStatus = Utils.findRequiredViewAsType(view, R.id.tv_ack_status, "field 'tvStatus'", TextView.class);
        viewHolder.etMessage = Utils.findRequiredViewAsType(view, R.id.et_feedback_message, "field 'etMessage'", EditText.class);
    }

    @Override
    public void unbind() {
        FeedbackListAdapter.ViewHolder viewHolder = this.viewHolder;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.viewHolder = null;
            viewHolder.tvTime = null;
            viewHolder.tvType = null;
            viewHolder.tvStatus = null;
            viewHolder.etMessage = null;
        }
    }
}
