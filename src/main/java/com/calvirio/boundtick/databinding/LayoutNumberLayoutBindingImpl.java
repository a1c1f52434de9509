/*
 * Finds the number layout's views, ten by id plus the RelativeLayout root, and passes all eleven
 * to LayoutNumberLayoutBinding. No root field is kept here; the root reaches the parent as its
 * first view argument. Slots 1 to 10 run through the rlPrefix, rlValue and rlSuffix groups, each
 * holder followed in the table by the text views after it. Rebind state is one dirty-flag long
 * under the instance lock, set by invalidateAll, tested by hasPendingBindings and cleared by
 * executeBindings; no variables exist, so nothing is written.
 */
package com.calvirio.boundtick.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;

public class LayoutNumberLayoutBindingImpl extends LayoutNumberLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the bound views follow in layout order.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlPrefix, 1);
        sViewsWithIds.put(R.id.tvPrefix, 2);
        sViewsWithIds.put(R.id.rlValue, 3);
        sViewsWithIds.put(R.id.tvIntValue, 4);
        sViewsWithIds.put(R.id.tvSeparator0, 5);
        sViewsWithIds.put(R.id.tvSeparator, 6);
        sViewsWithIds.put(R.id.tvSeparator2, 7);
        sViewsWithIds.put(R.id.tvDecimal, 8);
        sViewsWithIds.put(R.id.rlSuffix, 9);
        sViewsWithIds.put(R.id.tvSuffix, 10);
    }

    public LayoutNumberLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus ten ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutNumberLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: the root first, then the
        // holders for prefix (1), suffix (9) and value (3), then the text views. Slot 6 is cast to
        // NumberTextView while slots 5 and 7 are plain TextViews.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.calvirio.boundtick.focusmanager.render.NumberTextView) bindings[8]
            , (com.calvirio.boundtick.focusmanager.render.NumberTextView) bindings[4]
            , (com.calvirio.boundtick.focusmanager.render.NumberTextView) bindings[2]
            , (com.calvirio.boundtick.focusmanager.render.NumberTextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.calvirio.boundtick.focusmanager.render.NumberTextView) bindings[10]
            );
        // Clears the plain tag of rootLayout, a field of the parent, before setRootTag records
        // this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones start value to flag 0 alone.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable fields exist, so true is returned for any id and nothing is kept.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock; the snapshot is unused because
            // nothing is bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
