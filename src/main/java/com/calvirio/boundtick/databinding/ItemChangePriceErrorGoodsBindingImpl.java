/*
 * Concrete binding for item_change_price_error_goods, whose root is a LinearLayout. The public
 * constructor has mapBindings fill an eight-slot array from the id table. The private constructor
 * casts the slots into the seven base-class fields, stores this binding on the root and marks it
 * dirty for a scheduled rebind. There are no variables or observed fields, so the whole state is
 * the dirty flag guarded by this object's lock: invalidateAll sets it and executeBindings clears
 * it.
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

public class ItemChangePriceErrorGoodsBindingImpl extends ItemChangePriceErrorGoodsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each view id a slot from 1 to 7, in the order the ids are listed, with slot 0 kept for
     * the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDeviceId, 1);
        sViewsWithIds.put(R.id.tvFailedType, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.llGoodsContainer, 4);
        sViewsWithIds.put(R.id.tvProcessMethod, 5);
        sViewsWithIds.put(R.id.divider2, 6);
        sViewsWithIds.put(R.id.tvContentEnd, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ItemChangePriceErrorGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root plus the seven registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemChangePriceErrorGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order. For example, divider2 sits in slot 6 and becomes
        // secondDivider, tvContentEnd in slot 7 becomes contentEnd, and tvDeviceId in slot 1
        // becomes deviceId.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (View) bindings[6]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag so that setRootTag can store this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing 1 marks the single dirty bit; requestRebind then schedules
                // executeBindings, which resets it to 0.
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
        // Nothing is stored, and the result is true for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No bound variables; only the dirty flag is cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
