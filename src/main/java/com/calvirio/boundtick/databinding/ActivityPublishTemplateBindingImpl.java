/*
 * Links the publish-template screen's inflated views to the fields of its parent binding class.
 * The static tables place one included title layout and twelve views with ids into fourteen slots.
 * The constructor maps the tree once, passes the cast slots upward and registers the include as a
 * child. The layout declares no variables, so the binding work is coordinating the title include:
 * invalidation, the lifecycle owner and pending checks go to it, and rebinds run it. Two dirty
 * bits, guarded by this object's lock, track state.
 */
package com.calvirio.boundtick.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPublishTemplateBindingImpl extends ActivityPublishTemplateBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: 0 is the root ConstraintLayout, 1 the title include, and 2 to 13 the
        // views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // The include sits directly under the root, so layout_title maps to slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {com.calvirio.boundtick.R.layout.layout_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, sv_content is slot 2 and btn_use is slot 13, and the private constructor
        // casts those slots to the ScrollView and the Button.
        sViewsWithIds.put(com.calvirio.boundtick.R.id.sv_content, 2);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.banner, 3);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.ll_bind_select, 4);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.rb_group, 5);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.rb_bind, 6);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.rb_unbind, 7);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.ll_template_info, 8);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.tv_template_name, 9);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.tv_market, 10);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.tv_goods_count, 11);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.tv_model_space, 12);
        sViewsWithIds.put(com.calvirio.boundtick.R.id.btn_use, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPublishTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the fourteen-entry array indexed by the tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityPublishTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, for the single include. The arguments follow the parent's
        // parameter order: for example, slot 3 feeds banner and slot 13 feeds btnUse.
        super(bindingComponent, root, 1
            , (com.youth.banner.Banner) bindings[3]
            , (android.widget.Button) bindings[13]
            , (com.calvirio.boundtick.databinding.LayoutTitleBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            );
        // The include becomes a child of this binding, so its rebind requests are handled here.
        setContainedBinding(this.layoutContentTitle);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the all-ones start value to 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is set, not OR'd: 0x2 alone means everything is rebound, so the 0x1
                // bit is not kept.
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
        // Pending if this binding's own bits are nonzero or the title include still has work.
        if (layoutContentTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is ignored and reported as set, since the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title include follows the same lifecycle owner.
        layoutContentTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title include, is handled; every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitle((com.calvirio.boundtick.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitle(com.calvirio.boundtick.databinding.LayoutTitleBinding LayoutContentTitle, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true to ask for a rebind; other field ids are
            // ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the include binds, so a change during that step leaves a
            // bit for the next pass.
            mDirtyFlags = 0;
        }
        // Returns at once when the title include has nothing pending.
        executeBindingsOn(layoutContentTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutContentTitle
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
