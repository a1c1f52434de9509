/*
 * Binds the template-search screen layout. A static table maps view ids to fixed slots, and the
 * constructor unpacks those slots into the base class fields. The included title layout is
 * registered as a contained child binding. Rebinding is tracked by a dirty-bit mask guarded by
 * `synchronized(this)`: `invalidateAll` and child change callbacks set bits, `hasPendingBindings`
 * reads them together with the child's state, and `executeBindings` clears them and forwards the
 * work to the child.
 */
package com.calvirio.boundtick.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityTemplateSearchBindingImpl extends ActivityTemplateSearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: the root at 0, the included title binding at 1 and the thirteen id-mapped
        // views at 2 to 14.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // Registers the layout_title include under the root (index 0), so `mapBindings` stores its
        // binding object in slot 1 rather than a plain view.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {com.calvirio.boundtick.R.layout.layout_title});
        // Each slot here must match the index the private constructor casts. For example,
        // `et_search` goes to slot 3, which feeds the `EditText` argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calvirio.boundtick.R.id.rlSearchContainer, 2);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.et_search, 3);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.ivOldPasswordClear, 4);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.tab_layout, 5);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.divider, 6);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.vp_fragment, 7);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.llBottomLayout, 8);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.btn_select_goods_device, 9);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.btn_select_device, 10);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.searchContainer, 11);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.tvHistory, 12);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.ivDelete, 13);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.wordWrapView, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityTemplateSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // `mapBindings` walks `root` once and returns a 15-element array filled from the two
        // static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityTemplateSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local observed-field count; the included title binding is watched as field
        // 0. Arguments follow the base constructor's order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.view.View) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (com.calvirio.boundtick.databinding.LayoutTitleBinding) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            , (com.calvirio.boundtick.view.WordWrapView) bindings[14]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the title binding to this parent, so its rebinding and change notifications go
        // through this binding.
        setContainedBinding(this.layoutContentTitle);
        setRootTag(root);
        // Runs last, after every field it touches has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only the full-invalidate bit 0x2 remains. During
                // construction this replaces the field initializer's all-ones value.
                mDirtyFlags = 0x2L;
        }
        layoutContentTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title binding counts as pending here even when this mask is zero.
        if (layoutContentTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; every `variableId` is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutContentTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included title binding; any other id returns false and
                // marks nothing dirty.
                return onChangeLayoutContentTitle((com.calvirio.boundtick.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutContentTitle(com.calvirio.boundtick.databinding.LayoutTitleBinding LayoutContentTitle, int fieldId) {
        // field id 0: the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs in 0x1, so a pending full-invalidate bit 0x2 is kept.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the child is rebound, so bits set by a change during the pass are not
            // wiped afterwards.
            mDirtyFlags = 0;
        }
        // There are no variable expressions, so the only binding work is the title binding's
        // pending bindings.
        executeBindingsOn(layoutContentTitle);
    }
    // dirty flag: bit 0 (0x1L) title layout changed, bit 1 (0x2L) invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
