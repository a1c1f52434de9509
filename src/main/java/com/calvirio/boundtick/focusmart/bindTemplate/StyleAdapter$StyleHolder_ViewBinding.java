/*
 * Binds the four views of a StyleAdapter.StyleHolder from its row view and releases them again.
 * The constructor looks each view up by id, casts it to the declared type and fails if it is
 * missing. unbind nulls the same four fields, and a second call is rejected.
 */
package com.calvirio.boundtick.focusmart.bindTemplate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvirio.boundtick.R;

public class StyleAdapter$StyleHolder_ViewBinding implements Unbinder {
  private StyleAdapter.StyleHolder holder;

  @UiThread
  public StyleAdapter$StyleHolder_ViewBinding(StyleAdapter.StyleHolder target, View source) {
    this.holder = target;

    target.mTvItemStyleName = Utils.findRequiredViewAsType(source, R.id.tv_item_style_name, "field 'mTvItemStyleName'", TextView.class);
    target.mTvItemStyleTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_item_style_time_start, "field 'mTvItemStyleTimeStart'", TextView.class);
    target.mTvItemStyleTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_item_style_time_end, "field 'mTvItemStyleTimeEnd'", TextView.class);
    target.mLlItemStyle = Utils.findRequiredViewAsType(source, R.id.ll_item_style, "field 'mLlItemStyle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StyleAdapter.StyleHolder holder = this.holder;
    // The stored holder reference doubles as the "still bound" flag, which is why a repeated
    // unbind can be detected here.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropped before the fields are nulled, so this binding no longer points at the holder once
    // unbind returns.
    this.holder = null;

    holder.mTvItemStyleName = null;
    holder.mTvItemStyleTimeStart = null;
    holder.mTvItemStyleTimeEnd = null;
    holder.mLlItemStyle = null;
  }
}
