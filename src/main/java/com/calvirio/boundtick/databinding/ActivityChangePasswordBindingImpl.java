/*
 * Builds the binding for activity_change_password by mapping the inflated tree into a ten-slot
 * array once, then reading each view from its fixed slot. Pending work is kept as bits in
 * dirtyFlags. invalidateAll sets 0x2, and a full change in the included layoutTitle sets 0x1.
 * executeBindings clears the bits and then runs the included binding, and every read or write of
 * the flags is done under a lock on this.
 */
package com.calvirio.boundtick.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calvirio.boundtick.R;

public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ten slots: the root in 0, the included title in 1, and the eight id-mapped views in 2
    // through 9.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // The include is declared inside the view in slot 0, and its binding is stored in slot 1.
    sIncludes.setIncludes(0, 
    new String[] {"layout_title"},
    new int[] {1},
    new int[] {R.layout.layout_title});
    // Each id gets a fixed slot; for example, et_psw_old goes to 3 and the constructor reads slot
    // 3 as etPswOld.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.inputContainer, 2);
    sViewsWithIds.put(R.id.et_psw_old, 3);
    sViewsWithIds.put(R.id.ivOldPasswordClear, 4);
    sViewsWithIds.put(R.id.et_psw_new, 5);
    sViewsWithIds.put(R.id.ivNewPasswordClear, 6);
    sViewsWithIds.put(R.id.et_psw_confirm, 7);
    sViewsWithIds.put(R.id.ivConfirmPasswordClear, 8);
    sViewsWithIds.put(R.id.tv_save, 9);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts with all bits set, and invalidateAll in the constructor then narrows this to 0x2.
   */
  private long dirtyFlags = -1L;

  public ActivityChangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks root a single time and returns the array that the private constructor
    // reads by index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (EditText) bindings[7]
        , (EditText) bindings[5]
        , (EditText) bindings[3]
        , (LinearLayout) bindings[2]
        , (ImageView) bindings[8]
        , (ImageView) bindings[6]
        , (ImageView) bindings[4]
        , (LayoutTitleBinding) bindings[1]
        , (TextView) bindings[9]
        );
    // Makes layoutTitle local field 0, so its change notices come back through onFieldChange.
    setContainedBinding(this.layoutTitle);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root layout's tag, then stores this binding on root so it can be looked up from
    // the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the invalidate-all bit, then also invalidates the included binding so both
        // sides rebind.
        dirtyFlags = 0x2L;
    }
    layoutTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (layoutTitle.hasPendingBindings()) {
        // Pending work counts if either this object's flags or the included binding report any.
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing and returns true for any id and value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the included binding the same owner, so both observe under one lifecycle.
    layoutTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutTitle((LayoutTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutTitle(LayoutTitleBinding LayoutTitle, int fieldId) {
    // field id 0 means every field of the included binding changed
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x1 marks the included title binding as changed; executeBindings clears it.
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared under the lock before the included binding runs, so a change reported
      // during that run sets new bits.
      this.dirtyFlags = 0;
    }
    executeBindingsOn(layoutTitle);
  }
}
