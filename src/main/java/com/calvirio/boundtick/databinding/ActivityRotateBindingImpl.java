/*
 * Concrete binding for activity_rotate, whose root is a RadioGroup and which nests the binding of
 * an included layout_title. The constructor maps nineteen slots, registers the nested binding as
 * contained and schedules a first pass. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings all forward to the nested binding, so the two refresh together. The nested
 * binding reports changes as local field 0, which sets dirty bit 0x1; bit 0x2 stands for a full
 * invalidation.
 */
package com.calvirio.boundtick.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;

public class ActivityRotateBindingImpl extends ActivityRotateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the bound views follow in layout order.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The include sits directly under slot 0, the root, and its binding fills slot 1. That is
        // why the id list below starts at 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {R.layout.layout_title});
        // Ids take slots 2 to 18 in layout order; the private constructor must read these same
        // indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_store_name, 2);
        sViewsWithIds.put(R.id.rb_device_mark, 3);
        sViewsWithIds.put(R.id.rb_relation, 4);
        sViewsWithIds.put(R.id.layout_device_scan, 5);
        sViewsWithIds.put(R.id.et_device_code, 6);
        sViewsWithIds.put(R.id.img_scan, 7);
        sViewsWithIds.put(R.id.image_scroll_view, 8);
        sViewsWithIds.put(R.id.container_vertical_hoisting, 9);
        sViewsWithIds.put(R.id.iv_vertical_hoisting, 10);
        sViewsWithIds.put(R.id.container_vertical_pendulum_table, 11);
        sViewsWithIds.put(R.id.iv_vertical_pendulum_table, 12);
        sViewsWithIds.put(R.id.container_horizontal_hoisting, 13);
        sViewsWithIds.put(R.id.iv_horizontal_hoisting, 14);
        sViewsWithIds.put(R.id.container_horizontal_pendulum_table, 15);
        sViewsWithIds.put(R.id.iv_horizontal_pendulum_table, 16);
        sViewsWithIds.put(R.id.rv_devices, 17);
        sViewsWithIds.put(R.id.tv_confirm, 18);
    }
    // views
    @NonNull
    private final android.widget.RadioGroup mboundView0;

    public ActivityRotateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots: root 0, nested binding 1 and identified views 2 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityRotateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the observer slot used for layoutTitle. Parameter
        // order is alphabetical, so the first parameter, containerHorizontalHoisting, takes slot
        // 13.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.EditText) bindings[6]
            , (android.widget.HorizontalScrollView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (com.calvirio.boundtick.databinding.LayoutTitleBinding) bindings[1]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            );
        // Links the nested binding to this one, so its rebind requests are routed through this
        // binding instead of being scheduled on their own.
        setContainedBinding(this.layoutTitle);
        // The root must be a RadioGroup, or this cast throws ClassCastException.
        this.mboundView0 = (android.widget.RadioGroup) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 alone and drops any pending 0x1, because a full pass also covers the
                // nested binding, which is invalidated next.
                mDirtyFlags = 0x2L;
        }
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
        // The nested binding can have work pending even when this binding's own flags are clear.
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
        // Forwarded so the nested binding uses the same lifecycle owner as this one.
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the nested binding; any other id reports no change.
                return onChangeLayoutTitle((com.calvirio.boundtick.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitle(com.calvirio.boundtick.databinding.LayoutTitleBinding LayoutTitle, int fieldId) {
        // Only fieldId 0, a change of the whole object, marks this binding dirty; for other ids
        // the flags are left as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: after invalidateAll the word is 0x2, and a full change in the
                    // nested binding then makes it 0x3.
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
            mDirtyFlags = 0;
        }
        // After the flags are cleared, the nested binding gets the chance to run its own pending
        // work.
        executeBindingsOn(layoutTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTitle
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
