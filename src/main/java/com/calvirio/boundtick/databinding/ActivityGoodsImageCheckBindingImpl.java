/*
 * Builds the material picker binding from one pass over the inflated tree: mapBindings puts the
 * root in slot 0, the title include's binding in slot 1 and twelve views found by id in slots 2 to
 * 13, and the constructor hands them to the base class. Only the included title is watched; its
 * whole-object changes set flag 0, and invalidateAll sets flag 1. executeBindings sets no views of
 * its own and forwards each pass to the title binding.
 */
package com.calvirio.boundtick.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;

public class ActivityGoodsImageCheckBindingImpl extends ActivityGoodsImageCheckBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the bound views follow in layout order.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Index 0 names the root as the include's parent, and the include's binding lands in slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {R.layout.layout_title});
        // The highest slot given here, 13, is why 14 is the array size passed to mapBindings; a
        // larger slot would need that size raised with it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.tv_filter, 3);
        sViewsWithIds.put(R.id.img_arrow, 4);
        sViewsWithIds.put(R.id.tv_filter_type, 5);
        sViewsWithIds.put(R.id.tv_filter_resolution, 6);
        sViewsWithIds.put(R.id.tv_filter_tags, 7);
        sViewsWithIds.put(R.id.layout_empty, 8);
        sViewsWithIds.put(R.id.tv_empty_msg, 9);
        sViewsWithIds.put(R.id.layout_drawer, 10);
        sViewsWithIds.put(R.id.refresh_layout, 11);
        sViewsWithIds.put(R.id.rv_goods_img, 12);
        sViewsWithIds.put(R.id.layout_filter_content, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGoodsImageCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsImageCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's field order, not slot order: imgArrow comes
        // second but reads slot 4, where img_arrow was mapped, and layoutContentTitle reads slot 1
        // from the include.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.calvirio.boundtick.databinding.LayoutTitleBinding) bindings[1]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (com.calvirio.boundtick.focusmart_new.material.filter.FilterLayout) bindings[13]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Makes this binding the title's container, so a change in the title calls onFieldChange
        // here with local field 0.
        setContainedBinding(this.layoutContentTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, once every field is set, so the first rebind finds all the views in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: flag 1 alone stands for a full rebind and drops any
                // pending flag 0.
                mDirtyFlags = 0x2L;
        }
        layoutContentTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included title's pending work also counts as pending here.
        if (layoutContentTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any variable id is reported as set, and nothing is stored, because the layout
            // declares no variables.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include keeps its own lifecycle owner, so it is given the same one.
        layoutContentTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutContentTitle((com.calvirio.boundtick.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutContentTitle(com.calvirio.boundtick.databinding.LayoutTitleBinding LayoutContentTitle, int fieldId) {
        // Field id 0 is the title's whole-object change; only it sets flag 0 and asks for a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock, so flags raised while this pass runs are kept for the next
            // pass.
            mDirtyFlags = 0;
        }
        // The only work of a pass: the title binding runs its own pending bindings, and dirtyFlags
        // goes unread.
        executeBindingsOn(layoutContentTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutContentTitle
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
