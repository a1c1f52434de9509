/*
 * Concrete binding for activity_system_monitor. Static tables tell the library where each view and
 * the title include sit, and the constructor maps the inflated tree into an array, hands each slot
 * to the parent's fields, and then asks for a first binding pass. The layout declares no
 * variables, so the only state is a long of dirty bits: 0x1 when the title binding reports a
 * change and 0x2 from invalidateAll. Each pending check, binding pass and lifecycle owner is
 * passed on to the included title binding.
 */
package com.calvirio.boundtick.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvirio.boundtick.R;

public class ActivitySystemMonitorBindingImpl extends ActivitySystemMonitorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 28 slots: 0 is the root, 1 is the included title binding, and 2 to 27 are the
        // views with the ids below; mapBindings in the constructor must be given the same count.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        // The include sits inside the view at slot 0, its binding fills slot 1, and it is inflated
        // from R.layout.layout_title.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {com.calvirio.boundtick.R.layout.layout_title});
        // Maps each id to its slot; for example, R.id.clAbutment maps to 14, and the constructor
        // passes bindings[14] as the clAbutment argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 2);
        sViewsWithIds.put(R.id.tvCurrentRefreshTime, 3);
        sViewsWithIds.put(R.id.tvPriceTag, 4);
        sViewsWithIds.put(R.id.clPriceTag, 5);
        sViewsWithIds.put(R.id.llDevice, 6);
        sViewsWithIds.put(R.id.tvOnlineCount, 7);
        sViewsWithIds.put(R.id.tvOfflineCount, 8);
        sViewsWithIds.put(R.id.tvDeviceCount, 9);
        sViewsWithIds.put(R.id.tvScreenCount, 10);
        sViewsWithIds.put(R.id.llHandle, 11);
        sViewsWithIds.put(R.id.offlineDescription, 12);
        sViewsWithIds.put(R.id.tvAbutment, 13);
        sViewsWithIds.put(R.id.clAbutment, 14);
        sViewsWithIds.put(R.id.tvDeviceState, 15);
        sViewsWithIds.put(R.id.llHandleExplain, 16);
        sViewsWithIds.put(R.id.tvProposal, 17);
        sViewsWithIds.put(R.id.llDockingMode, 18);
        sViewsWithIds.put(R.id.tvInterfaceType, 19);
        sViewsWithIds.put(R.id.llLastTime, 20);
        sViewsWithIds.put(R.id.tvLastTime, 21);
        sViewsWithIds.put(R.id.tvDockHandleType, 22);
        sViewsWithIds.put(R.id.llChangePriceError, 23);
        sViewsWithIds.put(R.id.tvGoodsUpdateErrorCount, 24);
        sViewsWithIds.put(R.id.rvGoods, 25);
        sViewsWithIds.put(R.id.tvEmpty, 26);
        sViewsWithIds.put(R.id.imageToTop, 27);
    }
    // dirty flags; -1 marks every binding as pending
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivitySystemMonitorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivitySystemMonitorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot and the parent's parameter order. The 1
        // counts the observed local fields, which is only the title binding, known as local field
        // id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[27]
            , (com.calvirio.boundtick.databinding.LayoutTitleBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            );
        
        // Routes the child's rebinds through this binding; it comes before invalidateAll, which
        // calls into layoutContentTitle.
        setContainedBinding(this.layoutContentTitle);
        
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so a later bind on the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, so an earlier 0x1 bit is overwritten;
                // any nonzero value counts as pending.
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
        if (layoutContentTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and every id returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLayoutContentTitleChanged((com.calvirio.boundtick.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onLayoutContentTitleChanged(com.calvirio.boundtick.databinding.LayoutTitleBinding LayoutContentTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only fieldId 0 sets bit 0x1. Returning true makes the library schedule a
                        // rebind, while other ids return false and leave the flags alone.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the title binding observes with the same lifecycle as this one.
        layoutContentTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the bits before the work, so a change during the pass sets a new bit. With no
            // expressions here, the only work is the title binding's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutContentTitle);
    }
}
