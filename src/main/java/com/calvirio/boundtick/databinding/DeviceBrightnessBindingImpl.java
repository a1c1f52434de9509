/*
 * Creates the device_brightness binding by collecting the tagged views into an eleven-slot array
 * and passing them in the parent's parameter order. It binds no variables and observes no fields,
 * so its only state is one dirty flag. The constructor sets that flag through invalidateAll, which
 * also requests a rebind, and executeBindings clears it. hasPendingBindings reads the flag under
 * the same lock.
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

public class DeviceBrightnessBindingImpl extends DeviceBrightnessBinding {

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
    // Each id maps to a slot in the mapBindings array, slots 1 to 10, with slot 0 reserved for the
    // root; the casts in the constructor depend on these numbers, so the two must change together.
    sViewsWithIds.put(R.id.clTitle, 1);
    sViewsWithIds.put(R.id.ivClose, 2);
    sViewsWithIds.put(R.id.clLow, 3);
    sViewsWithIds.put(R.id.imgLow, 4);
    sViewsWithIds.put(R.id.clMiddling, 5);
    sViewsWithIds.put(R.id.imgMiddling, 6);
    sViewsWithIds.put(R.id.clHigh, 7);
    sViewsWithIds.put(R.id.imgHigh, 8);
    sViewsWithIds.put(R.id.llSubmit, 9);
    sViewsWithIds.put(R.id.tvRePush, 10);
  }

  public DeviceBrightnessBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eleven slots are needed: the root plus the ten views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private DeviceBrightnessBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are reordered to match the parent constructor: for example, clHigh sits in slot 7 but
    // is the first view argument, while clTitle in slot 1 is the fourth.
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[10]
        );
    // Slot 0 holds the root ConstraintLayout, which has no entry in sViewsWithIds.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty at once, so a rebind is scheduled as soon as the binding exists.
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
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every field; with no observables registered, no change can make the
    // binding dirty.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flag; the views keep whatever the layout and callers have set on them.
      this.dirtyFlags = 0;
    }
  }
}
