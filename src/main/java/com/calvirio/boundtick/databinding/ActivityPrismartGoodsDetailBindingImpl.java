/*
 * Binds the goods-detail screen layout to typed view fields. A static table places two included
 * layouts and the views that have ids into slots of an array, and the constructor fills that array
 * from the inflated tree and hands the views to the parent class. The layout declares no variables
 * of its own, so the binding work is keeping the included title and search bindings in step.
 * Invalidation, the lifecycle owner and pending-binding checks are passed to both, and a rebind
 * runs their pending bindings. One long of dirty bits, guarded by this object's lock, tracks this
 * binding's own state.
 */
package com.calvirio.boundtick.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPrismartGoodsDetailBindingImpl extends ActivityPrismartGoodsDetailBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots in all: index 0 is the root LinearLayout, 1 and 2 are the two includes, and 3
        // to 9 are the views with ids. This matches the size of the array that mapBindings builds
        // below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // Both includes sit directly inside the view at slot 0. Names, slot indices and layout
        // resources are matched by position, so layout_title lands in slot 1 and layout_search in
        // slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title", "layout_search"},
            new int[] {1, 2},
            new int[] {com.calvirio.boundtick.R.layout.layout_title,
                com.calvirio.boundtick.R.layout.layout_search});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each view id is paired with its slot, and the private constructor reads these same
        // slots; for example, slot 5 becomes the FlowLayout and slot 6 the RecyclerView.
        sViewsWithIds.put(com.calvirio.boundtick.R.id.scrollView, 3);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.tv_goods_detail_title, 4);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.fl, 5);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.rv_price, 6);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.ll_expend, 7);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.ll_goods_detail_null, 8);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.tv_goods_detail_save, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPrismartGoodsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the ten-slot Object[] that the
        // private constructor casts. An include slot holds its child binding, not a view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPrismartGoodsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observable fields, one per include. Each cast must match the
        // slot table above, or inflation fails with a ClassCastException.
        super(bindingComponent, root, 2
            , (com.calvirio.boundtick.view.FlowLayout) bindings[5]
            , (com.calvirio.boundtick.databinding.LayoutSearchBinding) bindings[2]
            , (com.calvirio.boundtick.databinding.LayoutTitleBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        // Marks each include as owned by this binding, so a rebind request from either one is
        // routed to this parent, which then runs them in executeBindings.
        setContainedBinding(this.layoutSearch);
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the marker used while mapping views. setRootTag then
        // stores this binding on the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial dirty value with 0x4 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only the invalidate-all bit is set, replacing any earlier bits. The includes are
        // invalidated separately because each keeps its own flags.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        layoutTitle.invalidateAll();
        layoutSearch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits are read under the lock; the include checks run outside it.
        // The result is false only once executeBindings has cleared the flags and both includes
        // have finished binding.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        if (layoutSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables: every id is reported as accepted and nothing is
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to both includes so any lifecycle-aware values inside them follow
        // the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        layoutTitle.setLifecycleOwner(lifecycleOwner);
        layoutSearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the search include and 1 is the title include; any other id returns
        // false, so no rebind is requested.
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
            // Only field id 0 sets the search bit 0x1 and returns true to ask for a rebind; other
            // field ids change nothing.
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
            // Same as the search case, but sets bit 0x2 for the title include.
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
            // Flags are cleared before the includes run, so a change that arrives while they bind
            // sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // Title binds before search. Each call does work only if that include has pending
        // bindings.
        executeBindingsOn(layoutTitle);
        executeBindingsOn(layoutSearch);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutContentSearch
        flag 1 (0x2L): layoutContentTitle
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
