/*
 * Creates the device_sound binding by collecting the root and eight views into a nine-slot array
 * and passing them in the parent constructor's order. With no variables or observed fields, its
 * state is one dirty flag. The constructor sets the flag through invalidateAll, which requests a
 * rebind, and executeBindings clears it. hasPendingBindings reads the flag under the same lock.
 */
package com.calvirio.boundtick.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;

public class DeviceSoundBindingImpl extends DeviceSoundBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These slot numbers are the indexes the constructor casts from, so an added or reordered id
    // must be matched there; slot 0 belongs to the root.
    sViewsWithIds.put(R.id.clTitle, 1);
    sViewsWithIds.put(R.id.ivClose, 2);
    sViewsWithIds.put(R.id.clSound, 3);
    sViewsWithIds.put(R.id.tvCurrentSound, 4);
    sViewsWithIds.put(R.id.llSoundOpt, 5);
    sViewsWithIds.put(R.id.volumeSeekBar, 6);
    sViewsWithIds.put(R.id.llSubmit, 7);
    sViewsWithIds.put(R.id.tvRePush, 8);
  }

  public DeviceSoundBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: the root plus eight views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private DeviceSoundBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // For example, volumeSeekBar is mapped to slot 6 yet is the last argument, while clSound, in
    // slot 3, is the first.
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.SeekBar) bindings[6]
        );
    // Slot 0 is the root ConstraintLayout; clearing its tag and calling setRootTag lets a lookup
    // on the root view find this binding.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // The flag is read under the lock, so a value set by invalidateAll on another thread is seen.
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable was registered, so this never marks the binding dirty.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to push into the views; the reset alone ends the pending state.
      this.dirtyFlags = 0;
    }
  }
}
