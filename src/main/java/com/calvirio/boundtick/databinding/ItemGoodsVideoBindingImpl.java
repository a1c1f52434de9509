/*
 * Concrete binding for item_goods_video. Its constructor collects six id-tagged views and the root
 * into an array and casts them into the base fields. It holds the root LinearLayout privately and
 * stores the binding on the root view for later lookup. With no variables or observed fields, the
 * dirty flag records only a pending pass. invalidateAll sets the flag and requests a rebind, and
 * executeBindings clears it.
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
import com.calvirio.boundtick.view.SquareImageView;

public class ItemGoodsVideoBindingImpl extends ItemGoodsVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the ids take slots 1 to 6; for example, R.id.iv_goods_check goes
        // to slot 3 and becomes checkImage.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_img, 1);
        sViewsWithIds.put(R.id.iv_goods_img, 2);
        sViewsWithIds.put(R.id.iv_goods_check, 3);
        sViewsWithIds.put(R.id.tv_goods_img_resolution, 4);
        sViewsWithIds.put(R.id.tv_goods_material_name, 5);
        sViewsWithIds.put(R.id.tv_preview, 6);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ItemGoodsVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 is six mapped ids plus the root; it must match the largest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemGoodsVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // imageLayout comes from slot 1, a nested ConstraintLayout, not from the root in slot 0.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (SquareImageView) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        // The root is a LinearLayout kept only here, because the base class has no field for it.
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag string used to pick out the root during mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks a pass pending, so hasPendingBindings returns true until the scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use; it replaces the all-ones value the field starts
                // with.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag inside the same lock that invalidateAll and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is ignored and reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields means no observable is registered, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
