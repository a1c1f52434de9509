/*
 * Concrete binding for fragment_select_wifi. It resolves the root and the sixteen id-bearing views
 * from the inflated tree and hands them to the abstract parent. Construction maps ids to array
 * slots, stores the root ConstraintLayout, tags the root with this binding and marks the binding
 * dirty. The layout has no variables, observable fields or expressions, so the dirty-flag methods
 * only set, test and clear a single bit under the object's monitor.
 */
package com.calvirio.boundtick.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;

public class FragmentSelectWifiBindingImpl extends FragmentSelectWifiBinding {

  /**
   * Null because this layout declares no included layouts to bind as nested bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view resource id to its slot in the array that mapBindings fills. Slots run from 1
    // to 16, and slot 0 is left for the root, which needs no entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivImg, 1);
    sViewsWithIds.put(R.id.llConfigProgress, 2);
    sViewsWithIds.put(R.id.clExplanation, 3);
    sViewsWithIds.put(R.id.tvExplain, 4);
    sViewsWithIds.put(R.id.divider, 5);
    sViewsWithIds.put(R.id.clWifiInfo, 6);
    sViewsWithIds.put(R.id.tvConnectWifi, 7);
    sViewsWithIds.put(R.id.tvSetting, 8);
    sViewsWithIds.put(R.id.divider1, 9);
    sViewsWithIds.put(R.id.llSelectWifiExplain, 10);
    sViewsWithIds.put(R.id.llConnectWifiStatus, 11);
    sViewsWithIds.put(R.id.tvWifiStatus, 12);
    sViewsWithIds.put(R.id.tvToSettingWifi, 13);
    sViewsWithIds.put(R.id.bottomLayout, 14);
    sViewsWithIds.put(R.id.tvPre, 15);
    sViewsWithIds.put(R.id.tvSelectTemplate, 16);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public FragmentSelectWifiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree and returns 17 slots, one for the root plus one per id
    // above. A slot whose view is not found stays null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private FragmentSelectWifiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast index must match the slot given in sViewsWithIds, e.g. bottomLayout was put at 14,
    // so it comes from bindings[14]. The 0 passed as the local field count means no observable
    // fields are tracked.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[9]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[12]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag once mapBindings has finished reading the tree.
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so it can be looked up again from that view.
    setRootTag(root);
    // Starts dirty so that a first binding pass gets scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag and stands for the root. Setting it before requestRebind keeps
        // hasPendingBindings true until executeBindings runs.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // This layout declares no variables, so nothing is stored, and true comes back for every id.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Never reports a change, so no observed field can trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // With no expressions to evaluate, a binding pass only clears the flags, after which
        // hasPendingBindings returns false.
        dirtyFlags = 0;
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): root
    flag mapping end*/
}
