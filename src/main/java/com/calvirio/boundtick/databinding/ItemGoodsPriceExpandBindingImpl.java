/*
 * Concrete binding for item_goods_price_expand that maps four views by id into the base fields. It
 * keeps the root RelativeLayout in a private field, since the base class exposes no field for it.
 * The constructor tags the root with this binding and marks a pass pending. No variables or
 * observed fields exist, so executeBindings only clears the pending flag that invalidateAll sets.
 */
package com.calvirio.boundtick.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.view.EnableEditText;

public class ItemGoodsPriceExpandBindingImpl extends ItemGoodsPriceExpandBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root, so R.id.dividerView maps to slot 4 and fills dividerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_goods_price_expand, 1);
        sViewsWithIds.put(R.id.et_goods_price_expand_value, 2);
        sViewsWithIds.put(R.id.tv_select_value, 3);
        sViewsWithIds.put(R.id.dividerView, 4);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public ItemGoodsPriceExpandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 is four mapped ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemGoodsPriceExpandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 4 go to the base class; slot 0 is handled separately below.
        super(bindingComponent, root, 0
            , (View) bindings[4]
            , (EnableEditText) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        // The root is held privately and is not exposed through the base class.
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag string that mapBindings matched to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks a pass pending so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; this replaces the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock so a flag set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables; any id is ignored and true returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 means no observable is ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate, so only the flag is reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
