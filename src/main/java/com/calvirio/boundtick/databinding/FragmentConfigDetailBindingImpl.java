/*
 * Finds the forty views of the config-detail screen in an inflated tree and hands them to
 * FragmentConfigDetailBinding. sViewsWithIds maps each R.id to a slot in the array that
 * mapBindings fills while walking the tree, with the LinearLayout root in slot 0. The private
 * constructor casts each slot to its view type and passes the views in the parent's parameter
 * order. There are no variables or observed fields, so a rebind only clears mDirtyFlags.
 */
package com.calvirio.boundtick.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;

public class FragmentConfigDetailBindingImpl extends FragmentConfigDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the bound views follow in layout order.
        sIncludes = null;
        // Each of slots 1 to 40 is used exactly once; a new view would take slot 41, and the count
        // passed to mapBindings would have to rise to 42.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_summary, 1);
        sViewsWithIds.put(R.id.tv_screen, 2);
        sViewsWithIds.put(R.id.tv_rotation, 3);
        sViewsWithIds.put(R.id.tv_player_version, 4);
        sViewsWithIds.put(R.id.tv_player_version_code, 5);
        sViewsWithIds.put(R.id.tv_ca_cert_md5, 6);
        sViewsWithIds.put(R.id.tv_release_version, 7);
        sViewsWithIds.put(R.id.tv_release_code, 8);
        // bindings[9] is the first argument in the constructor, so it becomes clConfig and lands
        // in field a.
        sViewsWithIds.put(R.id.cl_config, 9);
        sViewsWithIds.put(R.id.tv_merchant_id, 10);
        sViewsWithIds.put(R.id.tv_store_code, 11);
        sViewsWithIds.put(R.id.tv_ntp_server, 12);
        sViewsWithIds.put(R.id.tv_agent_url, 13);
        sViewsWithIds.put(R.id.tv_wifi_ssid, 14);
        sViewsWithIds.put(R.id.tv_wifi_psk, 15);
        sViewsWithIds.put(R.id.et_mqtt_url, 16);
        sViewsWithIds.put(R.id.et_mqtt_user, 17);
        sViewsWithIds.put(R.id.et_mqtt_password, 18);
        sViewsWithIds.put(R.id.cl_network, 19);
        sViewsWithIds.put(R.id.tv_net_name, 20);
        sViewsWithIds.put(R.id.tv_ipv4, 21);
        sViewsWithIds.put(R.id.tv_ip, 22);
        sViewsWithIds.put(R.id.tv_mac, 23);
        sViewsWithIds.put(R.id.tv_ap_ssid, 24);
        sViewsWithIds.put(R.id.tv_rssi, 25);
        sViewsWithIds.put(R.id.tv_frequency, 26);
        sViewsWithIds.put(R.id.tv_link_speed, 27);
        sViewsWithIds.put(R.id.tv_noise, 28);
        sViewsWithIds.put(R.id.cl_runtime, 29);
        sViewsWithIds.put(R.id.tv_time, 30);
        sViewsWithIds.put(R.id.tv_routines, 31);
        sViewsWithIds.put(R.id.tv_free_mem, 32);
        sViewsWithIds.put(R.id.tv_free_disk, 33);
        sViewsWithIds.put(R.id.tv_heap_objects, 34);
        sViewsWithIds.put(R.id.tv_heap_sys, 35);
        sViewsWithIds.put(R.id.tv_heap_alloc, 36);
        sViewsWithIds.put(R.id.tv_heap_inuse, 37);
        sViewsWithIds.put(R.id.tv_heap_idle, 38);
        sViewsWithIds.put(R.id.cl_feedback, 39);
        sViewsWithIds.put(R.id.rv_feedback, 40);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentConfigDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 41 counts root slot 0 plus slots 1 to 40; any slot at or beyond 41 would fall
        // outside the array that mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private FragmentConfigDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. bindings[4]
        // (R.id.tv_player_version) is second and lands in A, while bindings[1] (R.id.cl_summary)
        // is ninth and lands in e. Each cast throws ClassCastException if the layout gives that id
        // a different view type.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (android.widget.EditText) bindings[16]
            , (android.widget.TextView) bindings[31]
            , (android.widget.EditText) bindings[17]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[12]
            );
        // Slot 0 must be a LinearLayout; a different root element in the layout makes this cast
        // fail.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view after its plain tag was cleared, so the binding
        // can be looked up from the root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only bit in the flag mapping below; hasPendingBindings tests only
                // whether the value is non-zero.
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
        // Any id is answered with true and nothing is stored, because this class has no variable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, there is no observed object whose change could call
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one synchronized block stops an invalidateAll on another
            // thread from setting a bit in between that would then be wiped.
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
