/*
 * Connects the goods-material screen's inflated views to the typed fields declared by its parent
 * binding class. A static table places two included layouts and sixteen views with ids into twenty
 * slots. The constructor maps the tree once, passes the cast slots up and registers the includes
 * as children. The layout has no variables, so the remaining methods only coordinate the title and
 * search includes: invalidation, the lifecycle owner and pending checks go to both, and a rebind
 * runs their bindings in turn. One lock-guarded long of dirty bits tracks this object's own state.
 */
package com.calvirio.boundtick.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPrismartGoodsMaterialBindingImpl extends ActivityPrismartGoodsMaterialBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty slots: 0 is the root ConstraintLayout, 1 the header LinearLayout, 2 and 3 the
        // includes, and 4 to 19 the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        // Both includes are declared inside the view at slot 1, not at the root, so that view is
        // mapped as a bound view too. By position, layout_title goes to slot 2 and layout_search
        // to slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"layout_title", "layout_search"},
            new int[] {2, 3},
            new int[] {com.calvirio.boundtick.R.layout.layout_title,
                com.calvirio.boundtick.R.layout.layout_search});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers continue after the includes; for example, ll_title is slot 4, and the
        // private constructor reads slot 12 as the BottomView and slot 19 as the scan image.
        sViewsWithIds.put(com.calvirio.boundtick.R.id.ll_title, 4);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.tv_goods_detail_title, 5);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.tv_goods_detail_sku, 6);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.tv_goods_detail_ean, 7);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.screenTab, 8);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.banner_container, 9);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.banner, 10);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.view_bg, 11);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.bottom_view, 12);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.ll_bottom, 13);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.img, 14);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.tv_save, 15);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.tv_material_count, 16);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.content_group, 17);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.ll_goods_detail_null, 18);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.img_scan, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPrismartGoodsMaterialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array returned by mapBindings has twenty entries indexed by the tables above;
        // include slots hold child bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityPrismartGoodsMaterialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local fields, one per include. The arguments follow the parent
        // constructor's order, not slot order, so slot 10 (the banner) comes first and slot 1
        // feeds llHead.
        super(bindingComponent, root, 2
            , (com.youth.banner.Banner) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.calvirio.boundtick.focusmart_new.goods_material.BottomView) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[19]
            , (com.calvirio.boundtick.databinding.LayoutSearchBinding) bindings[3]
            , (com.calvirio.boundtick.databinding.LayoutTitleBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (com.calvirio.boundtick.view.ScreenTabLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[11]
            );
        // Each include is marked as owned by this binding, so its rebind requests are routed here
        // and carried out by executeBindings.
        setContainedBinding(this.layoutContentSearch);
        setContainedBinding(this.layoutContentTitle);
        // llHead was found through its binding tag because it hosts the includes, so its tag is
        // cleared the same way as the root's.
        this.llHead.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view.
        setRootTag(root);
        // Replaces the all-ones start value with the invalidate-all bit and asks for the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any include bits already set are dropped,
                // since a full rebind covers them.
                mDirtyFlags = 0x4L;
        }
        layoutContentTitle.invalidateAll();
        layoutContentSearch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true if this binding has dirty bits or either include still has pending
            // work. Only this binding's own bits are read under its lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutContentTitle.hasPendingBindings()) {
            return true;
        }
        if (layoutContentSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so the id and value are ignored and true is returned
        // for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both includes get the same owner as the parent.
        super.setLifecycleOwner(lifecycleOwner);
        layoutContentTitle.setLifecycleOwner(lifecycleOwner);
        layoutContentSearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 routes to the search include and 1 to the title include; anything else
        // returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSearch((com.calvirio.boundtick.databinding.LayoutSearchBinding) object, fieldId);
            case 1 :
                return onChangeLayoutTitle((com.calvirio.boundtick.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSearch(com.calvirio.boundtick.databinding.LayoutSearchBinding LayoutContentSearch, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true so a rebind is scheduled; other ids return
            // false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutTitle(com.calvirio.boundtick.databinding.LayoutTitleBinding LayoutContentTitle, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x2 for the title include; other ids leave the flags alone.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing first means a change arriving mid-bind leaves a new bit for the next pass
            // instead of being wiped.
            mDirtyFlags = 0;
        }
        // Title binds before search. Each call returns at once if that include has nothing
        // pending.
        executeBindingsOn(layoutContentTitle);
        executeBindingsOn(layoutContentSearch);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutContentSearch
        flag 1 (0x2L): layoutContentTitle
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
