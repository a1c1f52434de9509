/*
 * Binds the marketing detail screen by mapping its inflated view tree into twenty numbered slots
 * and passing them to the parent class's fields. Slot 0 is the root LinearLayout, slot 1 an inner
 * LinearLayout that declares the title include, slot 2 that include's binding, and slots 3 through
 * 19 views found by id. A long of dirty bits, guarded by this object's lock, tracks pending work:
 * invalidateAll and title change callbacks set bits, and executeBindings clears them and rebinds
 * the title include. No variables are bound on the screen itself, so each pass only forwards work
 * to the include.
 */
package com.calvirio.boundtick.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;

public class ActivityMarketingDetailBindingImpl extends ActivityMarketingDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty slots in all, matching the count passed to mapBindings; the include is declared
        // on the view in slot 1, not on the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"layout_title"},
            new int[] {2},
            new int[] {R.layout.layout_title});
        // Maps resource ids to slots; a view is captured only if its id is listed here or it
        // carries a layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPlanName, 3);
        sViewsWithIds.put(R.id.tvMarketingName, 4);
        sViewsWithIds.put(R.id.tvCreateTime, 5);
        sViewsWithIds.put(R.id.tvPutOriginality, 6);
        sViewsWithIds.put(R.id.rvOriginality, 7);
        sViewsWithIds.put(R.id.tvStore, 8);
        sViewsWithIds.put(R.id.wordWrapView, 9);
        sViewsWithIds.put(R.id.tvPutTime, 10);
        sViewsWithIds.put(R.id.ll_tips, 11);
        sViewsWithIds.put(R.id.tv_priority, 12);
        sViewsWithIds.put(R.id.llPutDevices, 13);
        sViewsWithIds.put(R.id.tvPutType, 14);
        sViewsWithIds.put(R.id.tvPutDevice, 15);
        sViewsWithIds.put(R.id.wordWrapViewDevice, 16);
        sViewsWithIds.put(R.id.llSchedulerOpt, 17);
        sViewsWithIds.put(R.id.tvCancelPlan, 18);
        sViewsWithIds.put(R.id.tvChangePlan, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout containerLayout;

    public ActivityMarketingDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills twenty entries by slot number, with the include returned as its
        // binding object.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityMarketingDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, id 0 for titleLayout. Arguments follow the parent
        // constructor's order, not slot order; for example cancelPlanText takes slot 18
        // (tvCancelPlan) and planNameText takes slot 3 (tvPlanName).
        super(bindingComponent, root, 1
            , (com.calvirio.boundtick.databinding.LayoutTitleBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (com.calvirio.boundtick.view.WordWrapView) bindings[9]
            , (com.calvirio.boundtick.view.WordWrapView) bindings[16]
            );
        // Marks the include as contained by this binding, so a rebind it requests is scheduled
        // through this one.
        setContainedBinding(this.titleLayout);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The container holds a layout tag because the include is declared on it, so its tag is
        // cleared like the root's.
        this.containerLayout = (android.widget.LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the first dirty bit and invalidates the include, so the first frame binds
        // everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with only bit 1 (0x2), the bit marked null in the flag map
                // below.
                mDirtyFlags = 0x2L;
        }
        // The include keeps its own dirty state, so it is invalidated on its own.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the include counts even when this binding's own flags are zero.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the include so it follows the screen's lifecycle.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the title include, is tracked; any other id returns false, meaning no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.calvirio.boundtick.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.calvirio.boundtick.databinding.LayoutTitleBinding TitleLayout, int fieldId) {
        // Only field id 0 marks the include as changed; starting from 0x2, a title change gives
        // 0x3.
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
            // Flags are cleared before the include is rebound, so a change that arrives during the
            // pass sets fresh bits and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
