/*
 * Implements the goods detail binding with a twelve-slot view array and a three-bit dirty mask.
 * The constructor maps views by slot, passes them up, and links both included bindings as
 * children. It also clears the mapping tags on the two plain layouts and invalidates everything.
 * Each later operation works on this binding's flags and then on the title and search bindings in
 * turn, so a change in either include schedules work here.
 */
package com.calvirio.boundtick.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;

public class ActivityGoodsDetailBindingImpl extends ActivityGoodsDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout and slot 1 an inner LinearLayout. Slots 2 and 3 hold the
        // title and search includes, declared under slot 0, and slots 4 to 11 come from the id
        // table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title", "layout_search"},
            new int[] {2, 3},
            new int[] {R.layout.layout_title, R.layout.layout_search});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_goods_detail_title, 4);
        sViewsWithIds.put(R.id.img_goods_detail, 5);
        // For example, R.id.et_goods_detail_value1 maps to 6, so bindings[6] is passed as
        // etGoodsDetailValue1, the first view argument.
        sViewsWithIds.put(R.id.et_goods_detail_value1, 6);
        sViewsWithIds.put(R.id.et_goods_detail_value2, 7);
        sViewsWithIds.put(R.id.et_goods_detail_value3, 8);
        sViewsWithIds.put(R.id.rv_goods_detail, 9);
        sViewsWithIds.put(R.id.ll_goods_detail_null, 10);
        sViewsWithIds.put(R.id.tv_goods_detail_save, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout innerLayout;

    public ActivityGoodsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, one per include. Search is local field 0 and title is local
        // field 1, matching onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (com.calvirio.boundtick.databinding.LayoutSearchBinding) bindings[3]
            , (com.calvirio.boundtick.databinding.LayoutTitleBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            );
        // Both includes become children of this binding so their rebinds run from here.
        setContainedBinding(this.layoutSearch);
        setContainedBinding(this.layoutTitle);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.innerLayout = (android.widget.LinearLayout) bindings[1];
        // The inner layout is held only to clear its mapping tag; no field of the parent class
        // exposes it.
        this.innerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, the whole-binding flag. The two includes are invalidated
                // directly on the following lines.
                dirtyFlags = 0x4L;
        }
        layoutTitle.invalidateAll();
        layoutSearch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked under the lock first; each include is then asked in turn, and the
        // first one pending returns true.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutTitle.setLifecycleOwner(lifecycleOwner);
        layoutSearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: a whole-object change on the search binding arrives as localFieldId 0 with
        // fieldId 0. It sets 0x1 and returns true, and hasPendingBindings then reports work until
        // executeBindings clears the mask.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSearch((com.calvirio.boundtick.databinding.LayoutSearchBinding) object, fieldId);
            case 1 :
                return onChangeLayoutTitle((com.calvirio.boundtick.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSearch(com.calvirio.boundtick.databinding.LayoutSearchBinding LayoutContentSearch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTitle(com.calvirio.boundtick.databinding.LayoutTitleBinding LayoutContentTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Title changes use bit 0x2, distinct from search's 0x1, though
                    // executeBindings clears both together.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared before either include executes, so any change raised during
            // their run leaves a bit set for the next pass.
            this.dirtyFlags = 0;
        }
        // The title runs before the search binding. Nothing in this class reads a value between
        // the two calls.
        executeBindingsOn(layoutTitle);
        executeBindingsOn(layoutSearch);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutSearch
        flag 1 (0x2L): layoutTitle
        flag 2 (0x4L): null
    flag mapping end*/
}
