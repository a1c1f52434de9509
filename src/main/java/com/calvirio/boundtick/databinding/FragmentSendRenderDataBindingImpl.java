/*
 * Binds the views of one fragment layout by ID so callers reach them as typed fields, without any
 * data expressions. A static table maps each view ID to a slot in an array of 74 entries. The
 * public constructor has the library walk the inflated tree into that array, and the private
 * constructor casts each slot and hands the views to the superclass in one long argument list. A
 * long of dirty flags, guarded by the instance lock, tracks whether a rebind is pending, and
 * because the layout binds no variables a binding pass only clears that flag.
 */
package com.calvirio.boundtick.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;

public class FragmentSendRenderDataBindingImpl extends FragmentSendRenderDataBinding {

    /**
     * Null tells mapBindings that this layout has no include tags whose views need their own
     * nested binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view's resource ID to its slot in the bindings array; a view whose ID is absent
     * here is not captured and gets no field.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 73 with none skipped, and slot 0 is kept for the root
        // ConstraintLayout. A new view needs the next free slot, 74, and the array size passed to
        // mapBindings must grow with it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivImg, 1);
        sViewsWithIds.put(R.id.llConfigProgress, 2);
        sViewsWithIds.put(R.id.clSearch, 3);
        sViewsWithIds.put(R.id.cl_search_state, 4);
        sViewsWithIds.put(R.id.tv_search_device_id, 5);
        sViewsWithIds.put(R.id.cl_state, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.tv_sendState, 8);
        sViewsWithIds.put(R.id.ll_result, 9);
        sViewsWithIds.put(R.id.img_tag, 10);
        sViewsWithIds.put(R.id.ll_notes, 11);
        sViewsWithIds.put(R.id.clSending, 12);
        sViewsWithIds.put(R.id.cl_sending_state, 13);
        sViewsWithIds.put(R.id.tv_sending_device_id, 14);
        sViewsWithIds.put(R.id.cl_sending_loading_state, 15);
        sViewsWithIds.put(R.id.img_sending_icon_state, 16);
        sViewsWithIds.put(R.id.tv_sending_state, 17);
        sViewsWithIds.put(R.id.ll_sending_result, 18);
        sViewsWithIds.put(R.id.img_sending_tag, 19);
        sViewsWithIds.put(R.id.tv_sending_result_state, 20);
        sViewsWithIds.put(R.id.pb_sending_loading, 21);
        sViewsWithIds.put(R.id.ll_sending_notes, 22);
        sViewsWithIds.put(R.id.clSuccess, 23);
        sViewsWithIds.put(R.id.cl_success_state, 24);
        sViewsWithIds.put(R.id.tv_success_device_id, 25);
        sViewsWithIds.put(R.id.cl_success_loading_state, 26);
        sViewsWithIds.put(R.id.img_success_icon_state, 27);
        sViewsWithIds.put(R.id.tv_success_state, 28);
        sViewsWithIds.put(R.id.ll_success_result, 29);
        sViewsWithIds.put(R.id.img_success_tag, 30);
        sViewsWithIds.put(R.id.tv_success_result_state, 31);
        sViewsWithIds.put(R.id.img_icon_success, 32);
        sViewsWithIds.put(R.id.clUnKnow, 33);
        sViewsWithIds.put(R.id.cl_un_know_state, 34);
        sViewsWithIds.put(R.id.tv_un_know_device_id, 35);
        sViewsWithIds.put(R.id.cl_un_know_loading_state, 36);
        sViewsWithIds.put(R.id.img_un_know_icon_state, 37);
        sViewsWithIds.put(R.id.tv_un_know_state, 38);
        sViewsWithIds.put(R.id.ll_un_know_result, 39);
        sViewsWithIds.put(R.id.img_un_know_tag, 40);
        sViewsWithIds.put(R.id.tv_un_know_result_state, 41);
        sViewsWithIds.put(R.id.img_icon_un_know, 42);
        sViewsWithIds.put(R.id.clFailed, 43);
        sViewsWithIds.put(R.id.cl_failed_state, 44);
        sViewsWithIds.put(R.id.tv_failed_device_id, 45);
        sViewsWithIds.put(R.id.cl_failed_loading_state, 46);
        sViewsWithIds.put(R.id.img_failed_icon_state, 47);
        sViewsWithIds.put(R.id.tv_failed_state, 48);
        sViewsWithIds.put(R.id.ll_failed_result, 49);
        sViewsWithIds.put(R.id.img_failed_tag, 50);
        sViewsWithIds.put(R.id.tv_failed_result_state, 51);
        sViewsWithIds.put(R.id.scrollViewUnSearch, 52);
        sViewsWithIds.put(R.id.clUnSearch, 53);
        sViewsWithIds.put(R.id.cl_un_search_state, 54);
        sViewsWithIds.put(R.id.tv_un_search_device_id, 55);
        sViewsWithIds.put(R.id.cl_un_search_loading_state, 56);
        sViewsWithIds.put(R.id.img_un_search_icon_state, 57);
        sViewsWithIds.put(R.id.tv_un_search_state, 58);
        sViewsWithIds.put(R.id.ll_un_search_result, 59);
        sViewsWithIds.put(R.id.img_un_search_tag, 60);
        sViewsWithIds.put(R.id.tv_un_search_result_state, 61);
        sViewsWithIds.put(R.id.ll_notes1, 62);
        sViewsWithIds.put(R.id.tv_notes1, 63);
        sViewsWithIds.put(R.id.ll_notes2, 64);
        sViewsWithIds.put(R.id.tv_notes2, 65);
        sViewsWithIds.put(R.id.tv_handle, 66);
        sViewsWithIds.put(R.id.tvToSettingWifi, 67);
        sViewsWithIds.put(R.id.tvToSend, 68);
        sViewsWithIds.put(R.id.tvUnSearchExit, 69);
        sViewsWithIds.put(R.id.tvUnSearchToInputGoods, 70);
        // bottomLayout sits at slot 71 yet is the first view handed to the superclass, because
        // argument order follows the superclass parameters and not the slot numbers.
        sViewsWithIds.put(R.id.bottomLayout, 71);
        sViewsWithIds.put(R.id.tvExit, 72);
        sViewsWithIds.put(R.id.tvToInputGoods, 73);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * mapBindings walks the inflated root and returns an Object array of 74 entries, with each
     * view whose ID is in sViewsWithIds placed at its mapped slot and the root at slot 0. The size
     * must exceed the largest slot, so 74 covers slots 0 to 73.
     */
    public FragmentSendRenderDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 74, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and passes it on. The position in the argument list, not
     * the slot number, decides which superclass parameter gets which view. For example,
     * bindings[71] goes first and bindings[70] goes last. A cast that does not match the inflated
     * view throws ClassCastException here.
     */
    private FragmentSendRenderDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[71]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.ProgressBar) bindings[21]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ScrollView) bindings[52]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[70]
            );
        // Slot 0 is the layout's root view, which mapBindings places there and which has no entry
        // in sViewsWithIds.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that marked this view as the layout root, now that it has been mapped.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding(root) can later
        // return it.
        setRootTag(root);
        // Must run after every field is assigned. It sets the dirty flag and schedules the first
        // binding pass.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
