/*
 * Binds activity_connect_wifi by mapping the inflated tree into a five-slot array once and reading
 * each view from its fixed slot. Pending work is tracked as bits in dirtyFlags, with 0x2 set by
 * invalidateAll and 0x1 set when the included title binding reports a full change. executeBindings
 * clears the flags and then runs the included binding. Each read or write of the flags locks on
 * this.
 */
package com.calvirio.boundtick.databinding;

import android.util.SparseIntArray;
import android.view.View;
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

public class ActivityConnectWifiBindingImpl extends ActivityConnectWifiBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Five slots: the root in 0, the included title in 1, and ivImg, llConfigProgress and tvNext
    // in 2 through 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // The include lives inside the view in slot 0, and its binding is stored in slot 1.
    sIncludes.setIncludes(0, 
    new String[] {"layout_title"},
    new int[] {1},
    new int[] {R.layout.layout_title});
    // Fixed slots per id; for example, tvNext is put in 4, and the constructor reads slot 4 as the
    // TextView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivImg, 2);
    sViewsWithIds.put(R.id.llConfigProgress, 3);
    sViewsWithIds.put(R.id.tvNext, 4);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  public ActivityConnectWifiBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityConnectWifiBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (ImageView) bindings[2]
        , (LayoutTitleBinding) bindings[1]
        , (LinearLayout) bindings[3]
        , (TextView) bindings[4]
        );
    // Registers layoutTitle as local field 0, so its change notices reach onFieldChange.
    setContainedBinding(this.layoutTitle);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the invalidate-all bit; the included binding is invalidated separately on the
        // next line.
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
    // Pending work counts if either this object's flags or the included binding report any.
    if (layoutTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing and reports true for every id and value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the included binding the same lifecycle owner as this one.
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
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the included binding runs, so a change it reports during the run
      // sets fresh bits.
      this.dirtyFlags = 0;
    }
    executeBindingsOn(layoutTitle);
  }
}
