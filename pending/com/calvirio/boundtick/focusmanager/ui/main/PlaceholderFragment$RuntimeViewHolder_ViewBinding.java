/*
 * Connects a RuntimeViewHolder to the runtime page's layout. The constructor resolves ten EditText
 * views by id, from the date/time field through the heap statistics, and stores them in the
 * holder. unbind nulls those ten fields and forgets the holder so the views can be collected.
 */
package com.calvirio.boundtick.focusmanager.ui.main;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvirio.boundtick.R;

public final class PlaceholderFragment$RuntimeViewHolder_ViewBinding implements Unbinder {
  private PlaceholderFragment.RuntimeViewHolder target;

  @UiThread
  public PlaceholderFragment$RuntimeViewHolder_ViewBinding(PlaceholderFragment.RuntimeViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view that is not an EditText, makes it throw,
    // so the layout and these ten ids must stay in step.
    target.etDatetime = Utils.findRequiredViewAsType(source, R.id.et_datetime, "field 'etDatetime'", EditText.class);
    target.etRoutine = Utils.findRequiredViewAsType(source, R.id.et_routines, "field 'etRoutine'", EditText.class);
    target.etFreeMem = Utils.findRequiredViewAsType(source, R.id.et_free_mem, "field 'etFreeMem'", EditText.class);
    target.etFreeDisk = Utils.findRequiredViewAsType(source, R.id.et_free_disk, "field 'etFreeDisk'", EditText.class);
    target.etHeapSys = Utils.findRequiredViewAsType(source, R.id.et_heap_sys, "field 'etHeapSys'", EditText.class);
    target.etHeapAlloc = Utils.findRequiredViewAsType(source, R.id.et_heap_alloc, "field 'etHeapAlloc'", EditText.class);
    target.etHeapIdle = Utils.findRequiredViewAsType(source, R.id.et_heap_idle, "field 'etHeapIdle'", EditText.class);
    target.etHeapInuse = Utils.findRequiredViewAsType(source, R.id.et_heap_inuse, "field 'etHeapInuse'", EditText.class);
    target.etHeapReleased = Utils.findRequiredViewAsType(source, R.id.et_heap_released, "field 'etHeapReleased'", EditText.class);
    target.etHeapObjects = Utils.findRequiredViewAsType(source, R.id.et_heap_objects, "field 'etHeapObjects'", EditText.class);
  }

  @Override
  public void unbind() {
    PlaceholderFragment.RuntimeViewHolder target = this.target;
    // Guards against a second unbind; after the first one target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder's fields are nulled too, because the holder itself may outlive this binding.
    target.etDatetime = null;
    target.etRoutine = null;
    target.etFreeMem = null;
    target.etFreeDisk = null;
    target.etHeapSys = null;
    target.etHeapAlloc = null;
    target.etHeapIdle = null;
    target.etHeapInuse = null;
    target.etHeapReleased = null;
    target.etHeapObjects = null;
  }
}
