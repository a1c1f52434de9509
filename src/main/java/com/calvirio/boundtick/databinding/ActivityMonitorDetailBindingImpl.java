/*
 * Connects the inflated monitor detail layout to its binding fields and keeps the single included
 * title bar in step with it. The static tables tell mapBindings that slot 1 is the included title
 * and slots 2 to 25 are views found by id, 26 slots in all. The private constructor casts each
 * slot into the superclass field of the same position. The title binding is the only observed
 * local field. invalidateAll, setLifecycleOwner and executeBindings all pass on to it, and a
 * change it reports sets bit 0x1 here.
 */
package com.calvirio.boundtick.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;

public class ActivityMonitorDetailBindingImpl extends ActivityMonitorDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the bound views follow in layout order.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // The title include is placed in slot 1 under the root, slot 0. The name, slot and layout
        // arrays are matched by index, so they must stay the same length.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {R.layout.layout_title});
        // Ids are given slots 2 to 25 in order, after the include. Adding a view means taking slot
        // 26 and raising the array size in both places where 26 appears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_container, 2);
        sViewsWithIds.put(R.id.lumina_monitor_preview, 3);
        sViewsWithIds.put(R.id.tv_current_page, 4);
        sViewsWithIds.put(R.id.container_device_info, 5);
        sViewsWithIds.put(R.id.tv_device_info, 6);
        sViewsWithIds.put(R.id.tv_device_id, 7);
        sViewsWithIds.put(R.id.tv_copy, 8);
        sViewsWithIds.put(R.id.ll_device_state, 9);
        sViewsWithIds.put(R.id.img_state, 10);
        sViewsWithIds.put(R.id.tv_state, 11);
        sViewsWithIds.put(R.id.tv_online_state, 12);
        sViewsWithIds.put(R.id.ll_last_heartbeat, 13);
        sViewsWithIds.put(R.id.tv_last_heartbeat_time, 14);
        sViewsWithIds.put(R.id.ll_state_update_time, 15);
        sViewsWithIds.put(R.id.tv_state_update_time, 16);
        sViewsWithIds.put(R.id.tv_goods_info, 17);
        sViewsWithIds.put(R.id.ll_goods_list, 18);
        sViewsWithIds.put(R.id.tv_goods_not_yet, 19);
        sViewsWithIds.put(R.id.container_remarks, 20);
        sViewsWithIds.put(R.id.tv_remarks, 21);
        sViewsWithIds.put(R.id.ll_remarks_info, 22);
        sViewsWithIds.put(R.id.tv_remarks_info, 23);
        sViewsWithIds.put(R.id.tv_remarks_not_yet, 24);
        sViewsWithIds.put(R.id.tv_re_push, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMonitorDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots cover indexes 0 to 25. A smaller size would leave the highest mapped views
        // without a place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityMonitorDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1: only the title include, at index 0, is observed. The
        // argument order must match the superclass constructor. For example, bindings[5] comes
        // first because container_device_info was given slot 5, and a wrong cast throws
        // ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (com.calvirio.boundtick.databinding.LayoutTitleBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[15]
            , (com.calvirio.boundtick.view.LuminaMonitorPreview) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            );
        // Marks the title binding as contained, so its rebind requests go through this binding
        // rather than scheduling on their own.
        setContainedBinding(this.contentTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the static bind methods can find it again for
        // the same view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-rebind bit 0x2, replacing both the all-ones starting value and
                // any pending 0x1 from the title. Invalidating the title right after redoes its
                // own bindings.
                mDirtyFlags = 0x2L;
        }
        contentTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when only the title has changes, even if this binding's flags are
        // clear.
        if (contentTitle.hasPendingBindings()) {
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
        // Passes the owner to the title as well, so both share one lifecycle.
        contentTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only index 0 exists. Any other localFieldId falls through to false and marks
                // nothing dirty.
                return onChangeContentTitle((com.calvirio.boundtick.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentTitle(com.calvirio.boundtick.databinding.LayoutTitleBinding ContentTitle, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Other field ids return false and change no flags.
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
            // Taking and clearing the flags in one locked step means a change raised during the
            // title rebind sets a new bit instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The title is the only child run here. The root layout has no expressions of its own to
        // apply.
        executeBindingsOn(contentTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contentTitle
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
