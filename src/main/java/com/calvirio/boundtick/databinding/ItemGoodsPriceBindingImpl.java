/*
 * Concrete binding for item_goods_price that finds the label and edit field by id, takes the root
 * LinearLayout as the container, and stores the binding on the root view. No variables or
 * observable fields exist, so the dirty flag only tells whether a requested rebind has run.
 * invalidateAll raises the flag and schedules a pass. executeBindings lowers the flag without
 * changing any view.
 */
package com.calvirio.boundtick.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.view.EnableEditText;

public class ItemGoodsPriceBindingImpl extends ItemGoodsPriceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so R.id.et_goods_price_value maps to slot 2 and becomes
        // priceValueEdit.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_goods_price_name, 1);
        sViewsWithIds.put(R.id.et_goods_price_value, 2);
    }

    public ItemGoodsPriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 counts the two mapped ids plus the root; it must grow with any id added
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemGoodsPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root, which is cast to LinearLayout and exposed as priceLayout.
        super(bindingComponent, root, 0
            , (EnableEditText) bindings[2]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // Removes the layout tag string the mapping step relied on to identify the root.
        this.priceLayout.setTag(null);
        setRootTag(root);
        // Starts the binding pending, so the first scheduled pass runs even though nothing
        // changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with bit 0, the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock used when setting and clearing it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so the pass simply lowers the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
