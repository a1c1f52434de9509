/*
 * Builds the binding for item_offline_template from a view tree mapped into seven slots. Unlike a
 * private root field, the root at slot 0 is passed to the superclass as layoutRoot, together with
 * the six id-mapped views. A single dirty bit marks a pending rebind. No layout variables exist,
 * so a rebind changes no view.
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

import com.calvirio.boundtick.R;

public class ItemOfflineTemplateBindingImpl extends ItemOfflineTemplateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots here are read back by the private constructor: iv_template_img maps to 1 and
        // becomes ivTemplateImg, while slot 2 is iv_template_check, which is passed first as
        // ivTemplateCheck.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_template_img, 1);
        sViewsWithIds.put(R.id.iv_template_check, 2);
        sViewsWithIds.put(R.id.tv_template_state, 3);
        sViewsWithIds.put(R.id.tv_template_name, 4);
        sViewsWithIds.put(R.id.ll_introduce, 5);
        sViewsWithIds.put(R.id.tv_introduce, 6);
    }

    public ItemOfflineTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, which are the root plus the six ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemOfflineTemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // layoutRoot was assigned by the superclass constructor from bindings[0], so the root's
        // tag can be cleared here before setRootTag stores this binding on it.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; requestRebind then schedules the pass that calls
                // executeBindings.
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
        // Nothing is stored for any id, and true is returned for every call.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag completes the rebind; hasPendingBindings stays false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
