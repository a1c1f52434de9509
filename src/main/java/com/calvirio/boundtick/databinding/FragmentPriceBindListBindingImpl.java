/*
 * Binds a root view inflated from the price-bind list layout. mapBindings fills a two-slot array,
 * with the root in slot 0 and price_bind_lv in slot 1, and the list view is handed to the parent
 * constructor. Nothing is bound to variables or observables, so the dirty flag only records
 * whether a requested rebind has run yet.
 */
package com.calvirio.boundtick.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;

public class FragmentPriceBindListBindingImpl extends FragmentPriceBindListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.price_bind_lv, 1);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public FragmentPriceBindListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 2: the root in slot 0 plus the one id-mapped view in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentPriceBindListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is the slot R.id.price_bind_lv was given in the static block. The 0 means no
        // observable fields are watched, which is why onFieldChange just returns false.
        super(bindingComponent, root, 0
            , (ListView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's lookup tag, and setRootTag then records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests a first rebind; hasPendingBindings stays true until executeBindings clears the
        // flag.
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
            // Returns true for any id and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 under the lock is the only work done; it ends the pending state that
            // invalidateAll set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
