/*
 * Fills a key and value row from a ShowListBean. setBean, or setVariable with id 1, stores the
 * bean, sets flag 0x1 and schedules a rebind; invalidateAll sets flag 0x2 instead. executeBindings
 * later takes and clears the flags under the lock. When either bit is set, it copies the bean's
 * key and value into the two TextViews.
 */
package com.calvirio.boundtick.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutShowGoodsBindingImpl extends LayoutShowGoodsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the bound views follow in layout order.
        sIncludes = null;
        // No view here has an id, so mapBindings locates the two text views through their tags.
        // The setTag(null) calls below clear those tags after capture.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public LayoutShowGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutShowGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full pass without touching the bean bit. It lies inside the 0x3
                // mask, so both texts are rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the same id that notifyPropertyChanged uses for bean. Any other id is refused with
        // false.
        if (1 == variableId) {
            setBean((com.calvirio.boundtick.focusmart.goodsDetail.ShowListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.calvirio.boundtick.focusmart.goodsDetail.ShowListBean Bean) {
        this.bean = Bean;
        synchronized(this) {
            // ORs the bit in rather than assigning it, so a pending 0x2 from invalidateAll is
            // kept. Example: flags of 0x2 become 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanKey = null;
        java.lang.String beanValue = null;
        // Reads the field once into a local, so both getters see the same bean even if setBean
        // runs meanwhile.
        com.calvirio.boundtick.focusmart.goodsDetail.ShowListBean bean = this.bean;

        // The 0x3 mask accepts either a bean change or a full invalidate. With flags of 0, no view
        // is touched.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean leaves key and value null, and setText then clears both views.
                if (bean != null) {
                    // read bean.key
                    beanKey = bean.getKey();
                    // read bean.value
                    beanValue = bean.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanKey);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
