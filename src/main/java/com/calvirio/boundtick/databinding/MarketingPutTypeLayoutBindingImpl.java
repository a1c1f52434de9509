/*
 * Builds the marketing target picker's binding. It walks the inflated tree once into a
 * fourteen-slot array, casts each slot to its view type and passes thirteen of them to the parent,
 * keeping the LinearLayout root here. The layout has no variables and no expressions, so after
 * construction the only state is the dirty flag. invalidateAll sets the flag, requestRebind
 * schedules executeBindings, and that pass clears it.
 */
package com.calvirio.boundtick.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;

public class MarketingPutTypeLayoutBindingImpl extends MarketingPutTypeLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the bound views follow in layout order.
        sIncludes = null;
        // Slot numbers follow layout order, from all_device_text at 1 to tag2_list at 13. The
        // constructor relies on them: reordering here without updating its casts would put the
        // wrong view in a field or throw ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.all_device_text, 1);
        sViewsWithIds.put(R.id.tv_all_tips, 2);
        sViewsWithIds.put(R.id.device_mark_text, 3);
        sViewsWithIds.put(R.id.device_tag_text, 4);
        sViewsWithIds.put(R.id.goods_category_text, 5);
        sViewsWithIds.put(R.id.appoint_goods_text, 6);
        sViewsWithIds.put(R.id.layout_device_scan, 7);
        sViewsWithIds.put(R.id.device_code_input, 8);
        sViewsWithIds.put(R.id.scan_image, 9);
        sViewsWithIds.put(R.id.rv_devices, 10);
        sViewsWithIds.put(R.id.ll_tag, 11);
        sViewsWithIds.put(R.id.tag1_list, 12);
        sViewsWithIds.put(R.id.tag2_list, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MarketingPutTypeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: the root plus the thirteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MarketingPutTypeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameters, not slot order. Example: the
        // second parameter, appointGoodsText, comes from slot 6 because appoint_goods_text was
        // mapped to 6.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A fresh value of 0x1 replaces the all-ones start value, so only one pending bit
                // remains.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock is all this pass does.
        synchronized(this) {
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
