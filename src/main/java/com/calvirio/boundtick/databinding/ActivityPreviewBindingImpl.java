/*
 * Connects the preview layout to its binding. Slot 0 is the root LinearLayout, slot 1 the included
 * title bar, and slots 2 and 3 the image and close views found by id. mapBindings fills the four
 * slots, and the private constructor passes them to the superclass, casting each to the type its
 * field needs. The title is the single observed local field. Invalidation, lifecycle owner and
 * rebinding all go on to it, and its change reports set bit 0x1 in this binding's flags.
 */
package com.calvirio.boundtick.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;

public class ActivityPreviewBindingImpl extends ActivityPreviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the bound views follow in layout order.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The title include uses slot 1 under the root. The name, slot and layout arrays are read
        // by position.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {R.layout.layout_title});
        // image_preview and tv_close take slots 2 and 3. So four slots are needed in total, as
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_preview, 2);
        sViewsWithIds.put(R.id.tv_close, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 4 covers slots 0 to 3. A new view needs slot 4 and a larger size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 for the title at index 0. The casts follow the slot tables: 2 is the
        // ImageView and 3 the TextView, in the superclass parameter order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.calvirio.boundtick.databinding.LayoutTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Contained status sends the title's rebind requests through this binding.
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x2, overwriting the starting all-ones value and
                // any pending title bit, then invalidates the title too.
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
        // A pending title rebind also makes this binding report pending.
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
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Index 0, the title, is the only case. Other ids return false.
                return onChangeLayoutTitle((com.calvirio.boundtick.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitle(com.calvirio.boundtick.databinding.LayoutTitleBinding LayoutTitle, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and returns true. Any other id is ignored.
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
            // The locked read-and-clear means a flag set during the title rebind survives for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The title is the only thing rebound. The root itself has no bindings.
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
