/*
 * Concrete binding for the attribute-select dialog. It has no includes and no observed fields, so
 * its only state is a one-bit dirty mask guarded by `synchronized(this)`. `invalidateAll` sets the
 * bit and `executeBindings` clears it without any binding work. The constructor maps four
 * id-tagged views plus the root into slots, casts them into the base class fields and schedules
 * the first rebind.
 */
package com.calvirio.boundtick.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AttributeSelectDialogBindingImpl extends AttributeSelectDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so `mapBindings` fills slots from the id table alone.
        sIncludes = null;
        // Ids map to slots 1 to 4, for example `imgClose` to slot 4, which is the first view
        // argument below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calvirio.boundtick.R.id.tv_alert_name, 1);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.tv_alert_desc, 2);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.rvItem, 3);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.imgClose, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AttributeSelectDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AttributeSelectDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why `onFieldChange` always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.calvirio.boundtick.view.MaxHeightRecycleView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last so the initial all-ones mask is replaced by bit 0x1 and a rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no child binding, pending means only a nonzero mask.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the whole pass; no view receives a value from here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag: bit 0 (0x1L) invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
