/*
 * Builds the device_opt_select binding by gathering the root and twelve views into a thirteen-slot
 * array and passing them to the parent in its parameter order. No variables or observables are
 * bound, so the only state is the dirty flag. The constructor sets it through invalidateAll, which
 * requests a rebind, and executeBindings clears it. hasPendingBindings reads the flag under the
 * same lock.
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

public class DeviceOptSelectBindingImpl extends DeviceOptSelectBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Initialised with all bits set, so the binding reports pending work until executeBindings has
   * run.
   */
  private long dirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 12 pair each container with its image in the next slot (clRePush 3, imageRePush
    // 4, and so on); slot 0 stays free for the root.
    sViewsWithIds.put(R.id.clTitle, 1);
    sViewsWithIds.put(R.id.ivClose, 2);
    sViewsWithIds.put(R.id.clRePush, 3);
    sViewsWithIds.put(R.id.imageRePush, 4);
    sViewsWithIds.put(R.id.clTurnOffScreen, 5);
    sViewsWithIds.put(R.id.imageTurnOffScreen, 6);
    sViewsWithIds.put(R.id.clTurnOnScreen, 7);
    sViewsWithIds.put(R.id.imageTurnOnScreen, 8);
    sViewsWithIds.put(R.id.clSound, 9);
    sViewsWithIds.put(R.id.imageSound, 10);
    sViewsWithIds.put(R.id.clBrightness, 11);
    sViewsWithIds.put(R.id.imageBrightness, 12);
  }

  public DeviceOptSelectBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Thirteen slots: the root plus twelve views with ids; the count must exceed the largest slot
    // number, which is 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private DeviceOptSelectBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts pick slots out of order to match the parent: clBrightness from slot 11 is the
    // first view argument, its image in slot 12 is the seventh, and ivClose in slot 2 comes last.
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[2]
        );
    // Slot 0 is the root ConstraintLayout; its tag is cleared and then replaced by setRootTag, so
    // the root refers back to this binding.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough because the binding has nothing to do except a full rebind.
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
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is pushed into the views; resetting the flag alone ends the pending state.
      this.dirtyFlags = 0;
    }
  }
}
