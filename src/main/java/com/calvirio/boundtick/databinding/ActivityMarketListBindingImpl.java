/*
 * Binds the market list screen by walking the inflated view tree once, placing each view into a
 * numbered slot, and handing the slots to the parent class's fields. The static tables fix the
 * slots: 0 is the root LinearLayout, 1 and 2 hold the title and search includes, and 3 through 9
 * hold views found by id. Rebinding is driven by a long of dirty bits guarded by this object's
 * lock: invalidateAll and the include change callbacks set bits, and executeBindings clears them
 * and then rebinds both includes. The screen has no bound variables of its own, so each pass only
 * forwards work to the includes.
 */
package com.calvirio.boundtick.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;

public class ActivityMarketListBindingImpl extends ActivityMarketListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots in all, matching the count passed to mapBindings; both includes are declared
        // on the view in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title", "layout_search"},
            new int[] {1, 2},
            new int[] {R.layout.layout_title,
                R.layout.layout_search});
        // Maps resource ids to slots; a view is captured only if its id is listed here or it
        // carries a layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvAll, 3);
        sViewsWithIds.put(R.id.tvNotStarted, 4);
        sViewsWithIds.put(R.id.tvProgress, 5);
        sViewsWithIds.put(R.id.flEmpty, 6);
        sViewsWithIds.put(R.id.image_empty, 7);
        sViewsWithIds.put(R.id.refresh_layout, 8);
        sViewsWithIds.put(R.id.rvMarketList, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityMarketListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns ten entries indexed by the slot numbers above, with included layouts
        // returned as binding objects rather than views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMarketListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, ids 0 for searchLayout and 1 for titleLayout as
        // onFieldChange expects; the casts depend on the slot numbers in the static tables.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.calvirio.boundtick.databinding.LayoutSearchBinding) bindings[2]
            , (com.calvirio.boundtick.databinding.LayoutTitleBinding) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Marks each include as contained by this binding, so a rebind requested by an include is
        // scheduled through this one.
        setContainedBinding(this.searchLayout);
        setContainedBinding(this.titleLayout);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings read while walking the tree.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the first dirty bit and invalidates both includes, so the first frame binds
        // everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with only bit 2 (0x4), the bit marked null in the flag map
                // below.
                mDirtyFlags = 0x4L;
        }
        // Each include keeps its own dirty state, so it has to be invalidated on its own.
        titleLayout.invalidateAll();
        searchLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Includes are checked after the own flags, so a pending change in either include counts
        // even when this binding is clean.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (searchLayout.hasPendingBindings()) {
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
        // Passes the same owner to both includes so they follow the screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
        searchLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is searchLayout and 1 is titleLayout; any other id returns false, meaning no
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchLayout((com.calvirio.boundtick.databinding.LayoutSearchBinding) object, fieldId);
            case 1 :
                return onChangeTitleLayout((com.calvirio.boundtick.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchLayout(com.calvirio.boundtick.databinding.LayoutSearchBinding SearchLayout, int fieldId) {
        // Only field id 0 marks the include as changed. For example, after invalidateAll leaves
        // 0x4, a title change ORs in 0x2 to give 0x6, and a search change then gives 0x7.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.calvirio.boundtick.databinding.LayoutTitleBinding TitleLayout, int fieldId) {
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
        synchronized(this) {
            // Flags are cleared before the includes are rebound, so a change that arrives during
            // the pass sets fresh bits and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayout);
        executeBindingsOn(searchLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchLayout
        flag 1 (0x2L): titleLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
