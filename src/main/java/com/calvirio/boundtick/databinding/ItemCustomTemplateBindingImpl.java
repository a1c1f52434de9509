/*
 * Backs ItemCustomTemplateBinding for an inflated template item with eleven slots: the
 * ConstraintLayout root in slot 0 and ten id-registered views in slots 1 to 10. mapBindings walks
 * the tree once to fill the array. The private constructor casts each slot into the superclass's
 * alphabetical parameter order, clears the root's tag through layoutRoot and marks the binding
 * dirty. No data expressions exist, so every rebind only resets mDirtyFlags.
 */
package com.calvirio.boundtick.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;

public class ItemCustomTemplateBindingImpl extends ItemCustomTemplateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the bound views follow in layout order.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_template_img, 1);
        sViewsWithIds.put(R.id.iv_template_check, 2);
        sViewsWithIds.put(R.id.iv_preview, 3);
        sViewsWithIds.put(R.id.tv_template_name, 4);
        sViewsWithIds.put(R.id.ll_custom_temp, 5);
        sViewsWithIds.put(R.id.tv_goods_count, 6);
        sViewsWithIds.put(R.id.tv_marketing, 7);
        sViewsWithIds.put(R.id.tv_template_state, 8);
        sViewsWithIds.put(R.id.ll_introduce, 9);
        sViewsWithIds.put(R.id.tv_introduce, 10);
    }

    public ItemCustomTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 11 is the highest slot (10, for tv_introduce) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemCustomTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: ivPreview takes slot 3, ivTemplateCheck 2, ivTemplateImg 1, layoutRoot
        // 0, llCustomTemp 5, llIntroduce 9, tvGoodsCount 6, tvIntroduce 10, tvMarketing 7,
        // tvTemplateName 4 and tvTemplateState 8. Reordering either the registrations or this list
        // must keep these pairs.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any set bit counts; after construction only bit 0 is ever set, by invalidateAll.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no change notification can arrive that needs a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
