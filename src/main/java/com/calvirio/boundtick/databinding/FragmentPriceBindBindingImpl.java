/*
 * Builds a FragmentPriceBindBinding from a root view already inflated from the price-bind layout.
 * mapBindings walks the view tree once and fills an array: slot 0 holds the root, and slots 1 to
 * 18 hold the views whose ids are listed in sViewsWithIds. The private constructor then casts
 * those slots into the parent's fields. No variables or observables are bound, so the dirty flag
 * only marks a rebind as pending and clears that mark when bindings execute.
 */
package com.calvirio.boundtick.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirio.boundtick.R;

public class FragmentPriceBindBindingImpl extends FragmentPriceBindBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. The numbers must stay unique and
        // below the size given to mapBindings, and slot 0 stays free for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_select_rotate, 1);
        sViewsWithIds.put(R.id.rg_select_use_type, 2);
        sViewsWithIds.put(R.id.rb_bind_v, 3);
        sViewsWithIds.put(R.id.rb_bind_h, 4);
        sViewsWithIds.put(R.id.tv_use_type, 5);
        sViewsWithIds.put(R.id.view_divider1, 6);
        sViewsWithIds.put(R.id.ll_select_goods, 7);
        sViewsWithIds.put(R.id.tv_bind_add, 8);
        sViewsWithIds.put(R.id.rv_bind_goods_count, 9);
        sViewsWithIds.put(R.id.view_divider2, 10);
        sViewsWithIds.put(R.id.ll_parent, 11);
        sViewsWithIds.put(R.id.view_divider3, 12);
        sViewsWithIds.put(R.id.llPriceTags, 13);
        sViewsWithIds.put(R.id.left_tv4, 14);
        sViewsWithIds.put(R.id.right_edi4, 15);
        sViewsWithIds.put(R.id.bind_sys_btn3, 16);
        sViewsWithIds.put(R.id.back_btn, 17);
        sViewsWithIds.put(R.id.ac_pricebin_uploading_btn, 18);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public FragmentPriceBindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 19: eighteen mapped views plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentPriceBindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot its id was given above. For example,
        // R.id.ac_pricebin_uploading_btn maps to 18, so bindings[18] becomes
        // acPricebinUploadingBtn. A wrong index throws ClassCastException when the types differ,
        // or silently swaps views when they match. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (Button) bindings[18]
            , (Button) bindings[17]
            , (ImageView) bindings[16]
            , (TextView) bindings[14]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[1]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[3]
            , (RadioGroup) bindings[2]
            , (EditText) bindings[15]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (View) bindings[6]
            , (View) bindings[10]
            , (View) bindings[12]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to recognize the root. setRootTag then stores this
        // binding on the root view so it can be looked up from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves hasPendingBindings true until the requested rebind runs executeBindings.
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
            // Stores nothing and returns true for any id and value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag under the same lock invalidateAll uses, so hasPendingBindings sees a
            // consistent value. No view is updated here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
