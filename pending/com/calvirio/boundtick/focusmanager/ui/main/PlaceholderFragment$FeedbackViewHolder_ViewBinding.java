/*
 * Wires a FeedbackViewHolder to the feedback page's layout. The constructor finds the required
 * ListView by id and stores it in the holder's field. unbind later clears that field and this
 * object's link to the holder, so neither keeps the view alive.
 */
package com.calvirio.boundtick.focusmanager.ui.main;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvirio.boundtick.R;

public final class PlaceholderFragment$FeedbackViewHolder_ViewBinding implements Unbinder {
  private PlaceholderFragment.FeedbackViewHolder target;

  @UiThread
  public PlaceholderFragment$FeedbackViewHolder_ViewBinding(PlaceholderFragment.FeedbackViewHolder target,
      View source) {
    this.target = target;

    target.lvFeedback = Utils.findRequiredViewAsType(source, R.id.lv_device_feedback, "field 'lvFeedback'", ListView.class);
  }

  @Override
  public void unbind() {
    PlaceholderFragment.FeedbackViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvFeedback = null;
  }
}
