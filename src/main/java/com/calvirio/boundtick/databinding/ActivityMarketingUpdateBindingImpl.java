/*
 * Builds the update-screen binding by walking the inflated tree once and gathering each view that
 * has an id, the two unnamed layouts and the included title binding into a fixed array. It then
 * passes the array entries to the parent's fields. No expressions are bound here, so the dirty
 * flags record only a full invalidation and changes reported by the title binding. executeBindings
 * clears them and forwards to that binding, which also receives each invalidation, pending check
 * and lifecycle owner.
 */
package com.calvirio.boundtick.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMarketingUpdateBindingImpl extends ActivityMarketingUpdateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 23 array slots: 0 is the root, 1 is the inner content layout, 2 is the title binding,
        // and 3 to 22 are the views mapped below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        // The title include sits inside the view at index 1 (the content layout), not the root,
        // and its binding goes to index 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_title"},
            new int[] {2},
            new int[] {com.calvirio.boundtick.R.layout.layout_title});
        // Maps each view id to its slot; for example, the view with id rvOriginality lands in
        // bindings[10] and reaches the parent as originalityList.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calvirio.boundtick.R.id.tvPosition, 3);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.tvTips, 4);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.containerPreview, 5);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.ivPreView, 6);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.tvName, 7);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.tvPutOriginality, 8);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.tvMaterialTips, 9);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.rvOriginality, 10);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.tvStore, 11);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.wordWrapView, 12);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.tvPutTime, 13);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.llPriority, 14);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.ll_tips, 15);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.tv_priority_low, 16);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.tv_priority_middling, 17);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.tv_priority_high, 18);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.tvPutType, 19);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.marketingPutTypeLayout, 20);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.llSchedulerOpt, 21);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.tvPutPlan, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * The content layout has no public field, so this class keeps the reference privately.
     */
    @NonNull
    private final android.widget.LinearLayout contentLayout;

    public ActivityMarketingUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must run before the object exists, so its array is handed to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityMarketingUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: slot 5 (the preview
        // container) comes first, then slot 6, then the title binding from slot 2. A wrong index
        // here gives a ClassCastException or a view in the wrong field.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.calvirio.boundtick.databinding.LayoutTitleBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[15]
            , (com.calvirio.boundtick.view.MarketingPutTypeLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (com.calvirio.boundtick.view.WordWrapView) bindings[12]
            );
        // Registers this binding as the title binding's parent, so that binding's rebind requests
        // are routed through this one.
        setContainedBinding(this.contentTitle);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Both the root and the content layout lose the marker tags that mapBindings read to find
        // them.
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Stores this binding on the root view, so a later bind on that view returns this
        // instance.
        setRootTag(root);
        // Schedules the first pass; hasPendingBindings stays true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation; assigning it replaces any pending 0x1, since
                // a full pass covers it.
                mDirtyFlags = 0x2L;
        }
        contentTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock covers only this class's flags; the title binding is queried outside it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the title binding, which is cast back to its type before the field
                // check.
                return onChangeContentTitle((com.calvirio.boundtick.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentTitle(com.calvirio.boundtick.databinding.LayoutTitleBinding ContentTitle, int fieldId) {
        // Field id 0 means the whole title binding changed; the method sets bit 0x1 and returns
        // true to request a rebind, and any other id returns false.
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
            // Clearing before the work means a change raised mid-pass sets a new bit and leads to
            // another pass.
            mDirtyFlags = 0;
        }
        // Flushes the title binding's pending work as part of this pass.
        executeBindingsOn(contentTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contentTitle
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
