/*
 * Locates the views of the goods_info_layout layout by ID and passes them to
 * GoodsInfoLayoutBinding, with a single dirty flag as its only state. mapBindings fills a
 * six-entry array whose slot 0 is the root LinearLayout and whose slots 1 to 5 come from
 * sViewsWithIds. No variables or expressions exist, so invalidateAll sets the flag and
 * executeBindings only clears it.
 */
package com.calvirio.boundtick.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;

public class GoodsInfoLayoutBindingImpl extends GoodsInfoLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 must stay below 6, the size given to mapBindings. For example, tvEan at
        // slot 3 becomes the second constructor argument.
        sViewsWithIds.put(R.id.tvGoodsName, 1);
        sViewsWithIds.put(R.id.tvSku, 2);
        sViewsWithIds.put(R.id.tvEan, 3);
        sViewsWithIds.put(R.id.llExplain, 4);
        sViewsWithIds.put(R.id.tvExplain, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public GoodsInfoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GoodsInfoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are listed as 4, 3, 5, 1, 2 to match the parent's parameter order. Slot 5 is cast
        // to CollapsibleTextView, so the layout's view with that ID must be of that class.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.calvirio.boundtick.view.CollapsibleTextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root LinearLayout always sits at slot 0 and has no entry in sViewsWithIds.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root marker tag once mapping is done, and setRootTag then records this
        // binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Placed last so that the scheduled pass runs against fully assigned fields.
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
        // The lock pairs with invalidateAll and hasPendingBindings so that all three read and
        // write the flag consistently across threads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
