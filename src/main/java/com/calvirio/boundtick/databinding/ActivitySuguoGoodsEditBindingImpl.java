/*
 * Concrete binding for activity_suguo_goods_edit, which holds no variables of its own. It exists
 * to wire up and refresh the eleven included layouts. On construction, mapBindings walks the view
 * tree and fills a 17-slot array, guided by the static include and id tables. The constructor
 * hands those slots to the parent, links each included binding as a child, then marks everything
 * dirty. Changes from a child set one bit in mDirtyFlags through onFieldChange. executeBindings
 * clears the bits and runs each child's pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner fan out to the same eleven children, so a child added to the layout must be
 * added to every one of these lists.
 */
package com.calvirio.boundtick.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvirio.boundtick.R;

public class ActivitySuguoGoodsEditBindingImpl extends ActivitySuguoGoodsEditBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 is the size of the slot array that mapBindings fills. Slots 0 and 1 are the two
        // LinearLayouts, slot 2 is the title include, slots 3–12 are the price rows and slots
        // 13–16 are the plain views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // Slot 0, the outer LinearLayout, contains the layout_title include, which mapBindings
        // stores in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {2},
            new int[] {R.layout.layout_title});
        // Slot 1, the inner LinearLayout, contains ten item_goods_price includes placed in slots 3
        // to 12 in layout order. The constructor shows that slot 3 is goodsName, slot 4 goodsCode
        // and slot 12 goodsShelfColumn.
        sIncludes.setIncludes(1, 
            new String[] {"item_goods_price", "item_goods_price", "item_goods_price", "item_goods_price", "item_goods_price", "item_goods_price", "item_goods_price", "item_goods_price", "item_goods_price", "item_goods_price"},
            new int[] {3, 4, 5, 6, 7, 8, 9, 10, 11, 12},
            new int[] {R.layout.item_goods_price,
                R.layout.item_goods_price, R.layout.item_goods_price,
                R.layout.item_goods_price, R.layout.item_goods_price,
                R.layout.item_goods_price, R.layout.item_goods_price,
                R.layout.item_goods_price, R.layout.item_goods_price,
                R.layout.item_goods_price});
        // These views have ids but take part in no expressions. mapBindings uses this table to
        // place them in slots 13–16 by id, for example et_goods_promo_end in slot 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_goods_sku, 13);
        sViewsWithIds.put(R.id.et_goods_promo_start, 14);
        sViewsWithIds.put(R.id.et_goods_promo_end, 15);
        sViewsWithIds.put(R.id.tv_goods_detail_save, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout headerLayout;
    @NonNull
    private final android.widget.LinearLayout bodyLayout;

    public ActivitySuguoGoodsEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is called before this() so that the finished slot array can feed the private
        // constructor's call to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivitySuguoGoodsEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the local field count, matching localFieldIds 0–10 in onFieldChange. The casts
        // read slots out of layout order, for example promoEnd from slot 15, name from 3 and code
        // from 4. Each cast must therefore agree with the slot tables above, or construction fails
        // with a ClassCastException.
        super(bindingComponent, root, 11
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[14]
            , (com.calvirio.boundtick.databinding.LayoutTitleBinding) bindings[2]
            , (com.calvirio.boundtick.databinding.ItemGoodsPriceBinding) bindings[4]
            , (com.calvirio.boundtick.databinding.ItemGoodsPriceBinding) bindings[5]
            , (com.calvirio.boundtick.databinding.ItemGoodsPriceBinding) bindings[3]
            , (com.calvirio.boundtick.databinding.ItemGoodsPriceBinding) bindings[8]
            , (com.calvirio.boundtick.databinding.ItemGoodsPriceBinding) bindings[6]
            , (com.calvirio.boundtick.databinding.ItemGoodsPriceBinding) bindings[10]
            , (com.calvirio.boundtick.databinding.ItemGoodsPriceBinding) bindings[12]
            , (com.calvirio.boundtick.databinding.ItemGoodsPriceBinding) bindings[11]
            , (com.calvirio.boundtick.databinding.ItemGoodsPriceBinding) bindings[9]
            , (com.calvirio.boundtick.databinding.ItemGoodsPriceBinding) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            );
        // Registers each included binding as a child of this one, so that a rebind requested by a
        // child is scheduled through this parent.
        setContainedBinding(this.contentTitle);
        setContainedBinding(this.goodsCode);
        setContainedBinding(this.goodsEan);
        setContainedBinding(this.goodsName);
        setContainedBinding(this.goodsOrigin);
        setContainedBinding(this.goodsPrice);
        setContainedBinding(this.goodsShelfCode);
        setContainedBinding(this.goodsShelfColumn);
        setContainedBinding(this.goodsShelfTier);
        setContainedBinding(this.goodsSpecification);
        setContainedBinding(this.goodsUnit);
        this.headerLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, so the tag is not read as
        // binding data later.
        this.headerLayout.setTag(null);
        this.bodyLayout = (android.widget.LinearLayout) bindings[1];
        this.bodyLayout.setTag(null);
        // Ties this binding to the root view, so it can be found again from that view.
        setRootTag(root);
        // Runs after all fields are set, because invalidateAll touches every child. It replaces
        // the all-ones initial value of mDirtyFlags with 0x800.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Bit 11 (0x800) is the bit that belongs to no
                // variable and stands for "rebind everything", so any earlier child bits are
                // dropped.
                mDirtyFlags = 0x800L;
        }
        contentTitle.invalidateAll();
        goodsName.invalidateAll();
        goodsCode.invalidateAll();
        goodsEan.invalidateAll();
        goodsPrice.invalidateAll();
        goodsUnit.invalidateAll();
        goodsOrigin.invalidateAll();
        goodsSpecification.invalidateAll();
        goodsShelfCode.invalidateAll();
        goodsShelfTier.invalidateAll();
        goodsShelfColumn.invalidateAll();
        // Each child's invalidateAll runs before the rebind is requested, so the coming pass
        // refreshes the children too.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check reads the flags under the same lock that the change handlers and
            // executeBindings use. Any set bit means work is pending, even before the children are
            // asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked in order and the method returns at the first child with pending
        // work. It returns false only when this binding and all eleven children are clean.
        if (contentTitle.hasPendingBindings()) {
            return true;
        }
        if (goodsName.hasPendingBindings()) {
            return true;
        }
        if (goodsCode.hasPendingBindings()) {
            return true;
        }
        if (goodsEan.hasPendingBindings()) {
            return true;
        }
        if (goodsPrice.hasPendingBindings()) {
            return true;
        }
        if (goodsUnit.hasPendingBindings()) {
            return true;
        }
        if (goodsOrigin.hasPendingBindings()) {
            return true;
        }
        if (goodsSpecification.hasPendingBindings()) {
            return true;
        }
        if (goodsShelfCode.hasPendingBindings()) {
            return true;
        }
        if (goodsShelfTier.hasPendingBindings()) {
            return true;
        }
        if (goodsShelfColumn.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No value is stored. Both the id and the variable are ignored, and true is returned for
        // every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to every included binding, so that LiveData used inside the
        // includes is observed with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        contentTitle.setLifecycleOwner(lifecycleOwner);
        goodsName.setLifecycleOwner(lifecycleOwner);
        goodsCode.setLifecycleOwner(lifecycleOwner);
        goodsEan.setLifecycleOwner(lifecycleOwner);
        goodsPrice.setLifecycleOwner(lifecycleOwner);
        goodsUnit.setLifecycleOwner(lifecycleOwner);
        goodsOrigin.setLifecycleOwner(lifecycleOwner);
        goodsSpecification.setLifecycleOwner(lifecycleOwner);
        goodsShelfCode.setLifecycleOwner(lifecycleOwner);
        goodsShelfTier.setLifecycleOwner(lifecycleOwner);
        goodsShelfColumn.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId numbering follows the flag mapping below, not the slot order: 0 is
        // goodsName, 3 is the title and 10 is goodsShelfColumn. An id outside 0–10 returns false,
        // which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onGoodsNameChange((com.calvirio.boundtick.databinding.ItemGoodsPriceBinding) object, fieldId);
            case 1 :
                return onGoodsEanChange((com.calvirio.boundtick.databinding.ItemGoodsPriceBinding) object, fieldId);
            case 2 :
                return onGoodsUnitChange((com.calvirio.boundtick.databinding.ItemGoodsPriceBinding) object, fieldId);
            case 3 :
                return onContentTitleChange((com.calvirio.boundtick.databinding.LayoutTitleBinding) object, fieldId);
            case 4 :
                return onGoodsPriceChange((com.calvirio.boundtick.databinding.ItemGoodsPriceBinding) object, fieldId);
            case 5 :
                return onGoodsShelfCodeChange((com.calvirio.boundtick.databinding.ItemGoodsPriceBinding) object, fieldId);
            case 6 :
                return onGoodsShelfTierChange((com.calvirio.boundtick.databinding.ItemGoodsPriceBinding) object, fieldId);
            case 7 :
                return onGoodsOriginChange((com.calvirio.boundtick.databinding.ItemGoodsPriceBinding) object, fieldId);
            case 8 :
                return onGoodsSpecificationChange((com.calvirio.boundtick.databinding.ItemGoodsPriceBinding) object, fieldId);
            case 9 :
                return onGoodsCodeChange((com.calvirio.boundtick.databinding.ItemGoodsPriceBinding) object, fieldId);
            case 10 :
                return onGoodsShelfColumnChange((com.calvirio.boundtick.databinding.ItemGoodsPriceBinding) object, fieldId);
        }
        return false;
    }
    private boolean onGoodsNameChange(com.calvirio.boundtick.databinding.ItemGoodsPriceBinding ItemGoodsPriceBinding, int fieldId) {
        // fieldId 0 means that the whole observed object changed. Only in that case is the
        // goodsName bit (0x1) set, and true is returned to ask for a rebind. Any other fieldId is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onGoodsEanChange(com.calvirio.boundtick.databinding.ItemGoodsPriceBinding ItemGoodsPriceBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onGoodsUnitChange(com.calvirio.boundtick.databinding.ItemGoodsPriceBinding ItemGoodsPriceBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onContentTitleChange(com.calvirio.boundtick.databinding.LayoutTitleBinding LayoutTitleBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onGoodsPriceChange(com.calvirio.boundtick.databinding.ItemGoodsPriceBinding ItemGoodsPriceBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: when the goodsPrice include reports fieldId 0, localFieldId 4
                    // routes here and mDirtyFlags gains 0x10. With flags at 0, the result is 0x10
                    // and true is returned.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onGoodsShelfCodeChange(com.calvirio.boundtick.databinding.ItemGoodsPriceBinding ItemGoodsPriceBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onGoodsShelfTierChange(com.calvirio.boundtick.databinding.ItemGoodsPriceBinding ItemGoodsPriceBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onGoodsOriginChange(com.calvirio.boundtick.databinding.ItemGoodsPriceBinding ItemGoodsPriceBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onGoodsSpecificationChange(com.calvirio.boundtick.databinding.ItemGoodsPriceBinding ItemGoodsPriceBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onGoodsCodeChange(com.calvirio.boundtick.databinding.ItemGoodsPriceBinding ItemGoodsPriceBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 9 (0x200) belongs to goodsCode, even though its slot is 4 and its
                    // include position is second.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onGoodsShelfColumnChange(com.calvirio.boundtick.databinding.ItemGoodsPriceBinding ItemGoodsPriceBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the children run. A change that arrives
            // during the pass therefore sets its bit again and is not lost.
            mDirtyFlags = 0;
        }
        // The bit values are not read. Every child is executed on each pass, and executeBindingsOn
        // runs only the child's own pending bindings.
        androidx.databinding.ViewDataBinding.executeBindingsOn(contentTitle);
        androidx.databinding.ViewDataBinding.executeBindingsOn(goodsName);
        androidx.databinding.ViewDataBinding.executeBindingsOn(goodsCode);
        androidx.databinding.ViewDataBinding.executeBindingsOn(goodsEan);
        androidx.databinding.ViewDataBinding.executeBindingsOn(goodsPrice);
        androidx.databinding.ViewDataBinding.executeBindingsOn(goodsUnit);
        androidx.databinding.ViewDataBinding.executeBindingsOn(goodsOrigin);
        androidx.databinding.ViewDataBinding.executeBindingsOn(goodsSpecification);
        androidx.databinding.ViewDataBinding.executeBindingsOn(goodsShelfCode);
        androidx.databinding.ViewDataBinding.executeBindingsOn(goodsShelfTier);
        androidx.databinding.ViewDataBinding.executeBindingsOn(goodsShelfColumn);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goodsName
        flag 1 (0x2L): goodsEan
        flag 2 (0x4L): goodsUnit
        flag 3 (0x8L): content_title
        flag 4 (0x10L): goodsPrice
        flag 5 (0x20L): goodsShelfCode
        flag 6 (0x40L): goodsShelfTier
        flag 7 (0x80L): goodsOrigin
        flag 8 (0x100L): goodsSpecification
        flag 9 (0x200L): goodsCode
        flag 10 (0x400L): goodsShelfColumn
        flag 11 (0x800L): null
    flag mapping end*/
}
