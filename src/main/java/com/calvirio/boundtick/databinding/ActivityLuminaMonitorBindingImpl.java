/*
 * Connects the inflated lumina monitor layout to its binding fields and keeps two included
 * bindings, the title bar and the search bar, in step with it. The static tables tell mapBindings
 * which of the 10 slots hold included layouts (1 and 2) and which hold views found by id (3 to 9).
 * The private constructor then casts each slot into the matching superclass field. Rebinding flows
 * downward: invalidateAll, setLifecycleOwner and executeBindings each pass on to both includes,
 * while a change reported by either include only sets its own dirty bit here.
 */
package com.calvirio.boundtick.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;

public class ActivityLuminaMonitorBindingImpl extends ActivityLuminaMonitorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the bound views follow in layout order.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Both includes sit under the root, slot 0. Names, slot indexes and layout ids are matched
        // by position, so the three arrays must keep the same length and order.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title", "layout_search"},
            new int[] {1, 2},
            new int[] {R.layout.layout_title,
                R.layout.layout_search});
        // Each id maps to the slot its view lands in. The slots must not clash with the include
        // slots 1 and 2, and must stay below the array size of 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.all, 3);
        sViewsWithIds.put(R.id.failed, 4);
        sViewsWithIds.put(R.id.price_change_success, 5);
        sViewsWithIds.put(R.id.success, 6);
        sViewsWithIds.put(R.id.refresh_layout, 7);
        sViewsWithIds.put(R.id.template_list, 8);
        sViewsWithIds.put(R.id.fl_empty, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLuminaMonitorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 10 slots. The size must cover
        // the highest slot used above, 9, or that view has no place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLuminaMonitorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: one observed slot per include, 0 for the search bar and
        // 1 for the title, matching the cases in onFieldChange. Each cast relies on the slot
        // tables, so slot 7 must really be a SwipeRefreshLayout or construction throws
        // ClassCastException.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[9]
            , (com.calvirio.boundtick.databinding.LayoutSearchBinding) bindings[2]
            , (com.calvirio.boundtick.databinding.LayoutTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        // Registering each include as contained routes its rebind requests through this binding,
        // whose executeBindings then runs it with executeBindingsOn.
        setContainedBinding(this.layoutContentSearch);
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: the full-rebind bit 0x4 replaces any pending include
                // bits and the all-ones starting value. The includes are invalidated right after,
                // so their own changes are still redone.
                mDirtyFlags = 0x4L;
        }
        layoutContentSearch.invalidateAll();
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This is pending if either include is, even when this binding's own flags are 0.
        if (layoutContentSearch.hasPendingBindings()) {
            return true;
        }
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutContentSearch.setLifecycleOwner(lifecycleOwner);
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutContentSearch((com.calvirio.boundtick.databinding.LayoutSearchBinding) object, fieldId);
            case 1 :
                return onChangeLayoutTitle((com.calvirio.boundtick.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for fieldId 0. Any other field id returns false and leaves the flags
     * alone, so no rebind follows.
     */
    private boolean onChangeLayoutContentSearch(com.calvirio.boundtick.databinding.LayoutSearchBinding LayoutContentSearch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTitle(com.calvirio.boundtick.databinding.LayoutTitleBinding LayoutTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the same lock. A change that arrives while the
            // includes rebind sets a fresh bit and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutContentSearch);
        executeBindingsOn(layoutTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutContentSearch
        flag 1 (0x2L): layoutTitle
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
