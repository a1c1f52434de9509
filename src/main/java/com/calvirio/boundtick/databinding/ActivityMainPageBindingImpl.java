/*
 * Builds the concrete binding for activity_main_page by mapping the inflated views into a
 * three-slot array and handing the container and navigation views to the abstract parent. It holds
 * no layout variables or observables, so its whole state is one dirty bit. The constructor sets
 * that bit through invalidateAll, which requests a rebind, and executeBindings only clears it.
 * hasPendingBindings reads the same flag under the same lock.
 */
package com.calvirio.boundtick.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;

public class ActivityMainPageBindingImpl extends ActivityMainPageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll runs.
   */
  private long dirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers index the array filled by mapBindings; slot 0 is kept for the root, so the
    // container takes 1 and the navigation view takes 2.
    sViewsWithIds.put(R.id.mainContainer, 1);
    sViewsWithIds.put(R.id.mainBottom, 2);
  }

  public ActivityMainPageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots are needed: the root plus the two views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityMainPageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2]
        , (android.widget.FrameLayout) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clearing the root's layout marker tag and then calling setRootTag leaves the root pointing
    // at this binding, so later lookups on the root find this instance.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 stands for a full rebind; it is written under the lock so it cannot interleave
        // with the clear in executeBindings.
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
    // No observable fields are tracked (the parent was given a count of 0), so a field change
    // never triggers a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With no variables to push into views, clearing the flag is all a rebind does; after it,
      // hasPendingBindings returns false.
      this.dirtyFlags = 0;
    }
  }
}
