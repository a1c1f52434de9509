/*
 * Builds a FragmentSelectTemplateBinding from a root view already inflated from the
 * select-template layout. mapBindings fills an eight-slot array: slot 0 is the ConstraintLayout
 * root, and slots 1 to 7 are the views listed in sViewsWithIds. The private constructor casts
 * those slots into the parent's fields. No variables are bound, so the dirty flag only marks a
 * first rebind as pending until executeBindings clears it.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.calvirio.boundtick.R;

public class FragmentSelectTemplateBindingImpl extends FragmentSelectTemplateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 7 must stay unique and below the size of 8 given to mapBindings; slot 0 is
        // kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivImg, 1);
        sViewsWithIds.put(R.id.llConfigProgress, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.vp_fragment, 4);
        sViewsWithIds.put(R.id.bottomLayout, 5);
        sViewsWithIds.put(R.id.tvPre, 6);
        sViewsWithIds.put(R.id.tvInputGoods, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public FragmentSelectTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSelectTemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index is the slot its id got above. For example, R.id.bottomLayout maps to 5, so
        // bindings[5] becomes bottomLayout, and tvPre and tvInputGoods read slots 6 and 7. Mixing
        // up the two TextView or LinearLayout slots would swap views without any error.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (TabLayout) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (ViewPager2) bindings[4]
            );
        // The root is cast to ConstraintLayout, so this constructor throws ClassCastException if
        // the layout's root view is of another type.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Clears the root's lookup tag and stores this binding on the root via setRootTag. It then
        // requests a rebind, so hasPendingBindings reports true until executeBindings runs.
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
            // Accepts any id and value, stores nothing and returns true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 under the lock ends the pending state; no view is changed here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
