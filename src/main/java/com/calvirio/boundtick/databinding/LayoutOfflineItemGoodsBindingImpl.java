/*
 * Finds all twenty views of the goods entry form at construction and hands them to
 * LayoutOfflineItemGoodsBinding, keeping only the root LinearLayout here. The static table numbers
 * slots 1 to 20, from tv_goods_count through et_specifications, and the private constructor then
 * reorders them into the parent's parameter order. One dirty-flag word under the instance lock
 * tracks pending rebinds: invalidateAll sets it, hasPendingBindings reads it, executeBindings
 * clears it. With no variables or observed fields, a rebind writes nothing, so input text stays as
 * the user left it.
 */
package com.calvirio.boundtick.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;

public class LayoutOfflineItemGoodsBindingImpl extends LayoutOfflineItemGoodsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the bound views follow in layout order.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_goods_count, 1);
        sViewsWithIds.put(R.id.et_goods_sku, 2);
        sViewsWithIds.put(R.id.cl_search, 3);
        sViewsWithIds.put(R.id.tv_name_title, 4);
        sViewsWithIds.put(R.id.et_goods_name, 5);
        sViewsWithIds.put(R.id.tv_price1_title, 6);
        sViewsWithIds.put(R.id.et_price1, 7);
        sViewsWithIds.put(R.id.tv_price2_title, 8);
        sViewsWithIds.put(R.id.et_price2, 9);
        sViewsWithIds.put(R.id.tv_price3_title, 10);
        sViewsWithIds.put(R.id.et_price3, 11);
        sViewsWithIds.put(R.id.tv_unit_title, 12);
        sViewsWithIds.put(R.id.et_unit, 13);
        sViewsWithIds.put(R.id.tv_catty, 14);
        sViewsWithIds.put(R.id.tv_kilogram, 15);
        sViewsWithIds.put(R.id.tv_expand, 16);
        sViewsWithIds.put(R.id.ll_not_mandatory_layout, 17);
        sViewsWithIds.put(R.id.et_place_of_origin, 18);
        sViewsWithIds.put(R.id.et_grade, 19);
        sViewsWithIds.put(R.id.et_specifications, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutOfflineItemGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root in slot 0 plus twenty ids; a view added to the table needs this count
        // raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private LayoutOfflineItemGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not slot order. For example,
        // clSearch comes from slot 3, etGoodsName from 5 and etGoodsSku from 2, while
        // tv_goods_count, first in the table, is passed fourteenth from slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, so the first rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones start value to flag 0.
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
            // No variable fields exist; true is returned for any id and nothing is kept.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no change marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock means an invalidateAll after this point stays
            // pending for the next pass.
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
