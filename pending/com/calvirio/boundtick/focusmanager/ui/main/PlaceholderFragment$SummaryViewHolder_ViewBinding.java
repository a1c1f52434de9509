/*
 * Connects a SummaryViewHolder to the summary page's layout. The constructor finds eight EditText
 * views by id, covering screen size, rotation, certificate hash and version fields, and stores
 * each in the holder. unbind clears the same eight fields and its own holder reference.
 */
package com.calvirio.boundtick.focusmanager.ui.main;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvirio.boundtick.R;

public final class PlaceholderFragment$SummaryViewHolder_ViewBinding implements Unbinder {
  private PlaceholderFragment.SummaryViewHolder target;

  @UiThread
  public PlaceholderFragment$SummaryViewHolder_ViewBinding(PlaceholderFragment.SummaryViewHolder target,
      View source) {
    this.target = target;

    // These lookups throw if any id is missing from source or names something other than an
    // EditText, so the summary layout must define all eight.
    target.etScreenWidth = Utils.findRequiredViewAsType(source, R.id.et_screen_width, "field 'etScreenWidth'", EditText.class);
    target.etScreenHeight = Utils.findRequiredViewAsType(source, R.id.et_screen_height, "field 'etScreenHeight'", EditText.class);
    target.etRotation = Utils.findRequiredViewAsType(source, R.id.et_rotation, "field 'etRotation'", EditText.class);
    target.etCACertMD5 = Utils.findRequiredViewAsType(source, R.id.et_ca_md5, "field 'etCACertMD5'", EditText.class);
    target.etFocusVersion = Utils.findRequiredViewAsType(source, R.id.et_focus_version, "field 'etFocusVersion'", EditText.class);
    target.etFocusVersionCode = Utils.findRequiredViewAsType(source, R.id.et_focus_version_code, "field 'etFocusVersionCode'", EditText.class);
    target.etPlayerVersion = Utils.findRequiredViewAsType(source, R.id.et_player_version, "field 'etPlayerVersion'", EditText.class);
    target.etPlayerVersionCode = Utils.findRequiredViewAsType(source, R.id.et_player_version_code, "field 'etPlayerVersionCode'", EditText.class);
  }

  @Override
  public void unbind() {
    PlaceholderFragment.SummaryViewHolder target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the holder from keeping the inflated views reachable.
    target.etScreenWidth = null;
    target.etScreenHeight = null;
    target.etRotation = null;
    target.etCACertMD5 = null;
    target.etFocusVersion = null;
    target.etFocusVersionCode = null;
    target.etPlayerVersion = null;
    target.etPlayerVersionCode = null;
  }
}
