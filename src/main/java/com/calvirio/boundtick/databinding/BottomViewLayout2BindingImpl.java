/*
 * Concrete binding for the layout behind BottomViewLayout2Binding: a ConstraintLayout root with
 * twenty identified children and one included item_goods_material_bottom. Unlike the other
 * bindings here, the root is kept in a parent field, passed in as slot 0, rather than in a private
 * field. The nested binding is registered as contained and receives the invalidation, lifecycle
 * owner and executeBindings calls. It reports its changes as local field 0, which sets dirty bit
 * 0x1, while 0x2 marks a full invalidation.
 */
package com.calvirio.boundtick.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;

public class BottomViewLayout2BindingImpl extends BottomViewLayout2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the bound views follow in layout order.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The include sits inside the view at slot 3, img_container, not under the root, and its
        // binding fills slot 7. That is why slot 7 is missing from the id list below.
        sIncludes.setIncludes(3, 
            new String[] {"item_goods_material_bottom"},
            new int[] {7},
            new int[] {R.layout.item_goods_material_bottom});
        // Ids fill slots 1 to 6 and 8 to 20 in layout order; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_goods_list, 1);
        sViewsWithIds.put(R.id.img_close, 2);
        sViewsWithIds.put(R.id.img_container, 3);
        sViewsWithIds.put(R.id.tv_selected_img, 4);
        sViewsWithIds.put(R.id.img_arrow, 5);
        sViewsWithIds.put(R.id.tv_img_placeholder, 6);
        sViewsWithIds.put(R.id.tv_add_img, 8);
        sViewsWithIds.put(R.id.img_tip, 9);
        sViewsWithIds.put(R.id.tv_tip_image_message, 10);
        sViewsWithIds.put(R.id.img_tip_group, 11);
        sViewsWithIds.put(R.id.video_container, 12);
        sViewsWithIds.put(R.id.tv_selected_video, 13);
        sViewsWithIds.put(R.id.video_arrow, 14);
        sViewsWithIds.put(R.id.tv_video_placeholder, 15);
        sViewsWithIds.put(R.id.rv_video_item, 16);
        sViewsWithIds.put(R.id.tv_add_video, 17);
        sViewsWithIds.put(R.id.video_tip, 18);
        sViewsWithIds.put(R.id.tv_tip_video_message, 19);
        sViewsWithIds.put(R.id.video_tip_group, 20);
    }

    public BottomViewLayout2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-one slots: root 0, identified views 1 to 6 and 8 to 20, and the nested binding at
        // 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private BottomViewLayout2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the observer slot for the nested binding. Slot 0 and
        // slot 7 come first, then the rest in the parent's parameter order, so slot 5 is passed
        // before slot 2.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.calvirio.boundtick.databinding.ItemGoodsMaterialBottomBinding) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            );
        // Routes the nested binding's rebind requests through this binding.
        setContainedBinding(this.imageContainer);
        // Clears the view tag on bottomViewContainer once mapping is done.
        this.bottomViewContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation replaces any pending 0x1, and the nested binding is
                // invalidated right after.
                mDirtyFlags = 0x2L;
        }
        imageContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work held only by the nested binding.
        if (imageContainer.hasPendingBindings()) {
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
        // Keeps the nested binding on the same lifecycle owner.
        imageContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the nested binding, is watched; other ids return false.
                return onChangeImageContainer((com.calvirio.boundtick.databinding.ItemGoodsMaterialBottomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImageContainer(com.calvirio.boundtick.databinding.ItemGoodsMaterialBottomBinding ImageContainer, int fieldId) {
        // fieldId 0 means the whole nested binding changed. Example: after invalidateAll the word
        // goes from 0x2 to 0x3.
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
            mDirtyFlags = 0;
        }
        // Lets the nested binding run its own pending work after this binding's flags are reset.
        executeBindingsOn(imageContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageContainer
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
