/*
 * Builds the put-confirm binding by walking the inflated tree once and collecting each view that
 * has an id, plus the included title binding, into a fixed array. It then hands the array entries
 * to the parent's fields. The layout binds no expressions of its own, so the dirty flags track
 * only a full invalidation and changes reported by the title binding. executeBindings clears those
 * flags and forwards to the title binding, and invalidation, pending checks and the lifecycle
 * owner are also passed on to it.
 */
package com.calvirio.boundtick.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMarketingPutConfirmBindingImpl extends ActivityMarketingPutConfirmBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 is the size of the bindings array: index 0 is the root, index 1 is the title binding,
        // and indexes 2 to 12 are the views mapped below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // The title include sits inside the view at index 0 (the root), and its binding is stored
        // at index 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {com.calvirio.boundtick.R.layout.layout_title});
        // Maps each view id to its slot; for example, the view with id tv_store_name lands in
        // bindings[2], which the private constructor casts to TextView and passes on as
        // storeNameText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calvirio.boundtick.R.id.tv_store_name, 2);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.llSelectTime, 3);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.tvTime, 4);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.llPriority, 5);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.ll_tips, 6);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.tv_priority_low, 7);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.tv_priority_middling, 8);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.tv_priority_high, 9);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.marketingPutTypeLayout, 10);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.tv_up_step, 11);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.tv_confirm, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityMarketingPutConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the object is built, so the located views reach the second
        // constructor as an array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityMarketingPutConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single local field slot; slot 0 is the only case onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.calvirio.boundtick.databinding.LayoutTitleBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (com.calvirio.boundtick.view.MarketingPutTypeLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            );
        // Registers this binding as the parent of the title binding, so the title binding's rebind
        // requests are routed through this one.
        setContainedBinding(this.layoutTitle);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings read to locate the root.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so a later bind on that view returns this
        // instance.
        setRootTag(root);
        // Schedules the first pass; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: a full pass covers any pending single bit.
                mDirtyFlags = 0x2L;
        }
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock; the title binding is asked afterwards, outside
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitle((com.calvirio.boundtick.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitle(com.calvirio.boundtick.databinding.LayoutTitleBinding LayoutTitle, int fieldId) {
        // Field id 0 stands for the binding as a whole. It sets bit 0x1 and returns true, which
        // asks for a rebind. Other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the work, so a change raised during the pass sets a fresh
            // bit and leads to another pass.
            mDirtyFlags = 0;
        }
        // Runs the title binding's pending work now rather than in a separate pass of its own.
        executeBindingsOn(layoutTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTitle
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
