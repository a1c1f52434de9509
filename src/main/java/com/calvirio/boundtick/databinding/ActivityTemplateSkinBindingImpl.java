/*
 * Concrete binding for the template-skin screen. A static table places the included title binding
 * and thirteen id-mapped views into fixed slots of a 15-entry array. The private constructor casts
 * those slots into the base class fields. Rebinding state is a two-bit dirty mask guarded by
 * `synchronized(this)`. `invalidateAll` and changes to the title binding set bits;
 * `hasPendingBindings` also consults the child; `executeBindings` clears the mask and rebinds only
 * the child. `setVariable` binds nothing.
 */
package com.calvirio.boundtick.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityTemplateSkinBindingImpl extends ActivityTemplateSkinBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root `LinearLayout`, slot 1 the title include, and slots 2 to 14 the views
        // listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // The title include hangs off the root (index 0), and its binding object lands in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {com.calvirio.boundtick.R.layout.layout_title});
        // For example, `btn_confirm` maps to slot 14, which is the first view argument,
        // `btnConfirm`, of the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calvirio.boundtick.R.id.img_template, 2);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.tv_template_name, 3);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.tv_name_bind, 4);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.rv_skin_name, 5);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.tv_name_unbind, 6);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.rv_skin_name_unbind, 7);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.gap_line, 8);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.tv_mine_skin, 9);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.tv_look_material, 10);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.rv_mine_skin, 11);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.linearLayout, 12);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.btn_preview, 13);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.btn_confirm, 14);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityTemplateSkinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 here must equal the size given to `IncludedLayouts`, or slots 2 to 14 would not
        // all fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityTemplateSkinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field is the title binding, observed as field id 0 in `onFieldChange`.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (com.calvirio.boundtick.databinding.LayoutTitleBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tag was only needed for `mapBindings` to find the root; it is cleared once slot 0 is
        // read.
        this.rootLayout.setTag(null);
        // Registers the title binding as a child so its change notifications reach
        // `onFieldChange`.
        setContainedBinding(this.layoutIncludeTitle);
        setRootTag(root);
        // Schedules the first rebind after all fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the mask to just bit 0x2, dropping any earlier 0x1.
                mDirtyFlags = 0x2L;
        }
        // The title binding is invalidated as well; its state is checked on its own in
        // `hasPendingBindings`.
        layoutIncludeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean mask still reports pending work while the included title binding has any.
        if (layoutIncludeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept; the call reports success for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title binding uses the same lifecycle owner as this parent.
        layoutIncludeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists; any other id falls through to false.
                return onChangeLayoutIncludeTitle((com.calvirio.boundtick.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutIncludeTitle(com.calvirio.boundtick.databinding.LayoutTitleBinding LayoutIncludeTitle, int fieldId) {
        // field id 0: the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Adds bit 0x1 and keeps any bit 0x2 already set.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the child runs, so a change raised meanwhile keeps its
            // new bit.
            mDirtyFlags = 0;
        }
        // The title binding is the only thing rebound.
        executeBindingsOn(layoutIncludeTitle);
    }
    // dirty flag: bit 0 (0x1L) title layout changed, bit 1 (0x2L) invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
