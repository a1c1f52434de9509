/*
 * Builds one page of a device detail pager for a single FocusSystem, choosing the page from an
 * index kept in a PageViewModel. newInstance stores the index and the device in the arguments, and
 * onCreate reads them back. onCreateView then inflates one of five layouts, binds its views
 * through a ButterKnife view holder kept as the root's tag, and copies the device's fields into
 * them. Only the feedback page keeps state after creation. onDeviceFound refreshes its adapter
 * when a LuminaUpdate for the same device arrives on the EventBus, which this fragment listens to
 * only between onStart and onStop.
 */
package com.calvirio.boundtick.focusmanager.ui.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.focusmanager.form.ClientConfigForm;
import com.calvirio.boundtick.focusmanager.model.AccessPoint;
import com.calvirio.boundtick.focusmanager.model.DeviceInfo;
import com.calvirio.boundtick.focusmanager.model.FocusSystem;
import com.calvirio.boundtick.focusmanager.model.LuminaUpdate;
import com.calvirio.boundtick.focusmanager.model.NetInterface;
import com.calvirio.boundtick.focusmanager.model.Network;
import com.calvirio.boundtick.focusmanager.model.RuntimeInfo;

import java.text.NumberFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlaceholderFragment extends Fragment {

    /**
     * Argument keys written by newInstance and read back in onCreate; the two must match or the
     * page falls back to default values.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    private static final String ARG_FOCUS_SYSTEM = "focus_system";
    private static final String TAG = "PF";
    /**
     * The device whose data every page shows. It is set through the constructor, or from the
     * arguments when the framework recreates the fragment.
     */
    private FocusSystem focusSystem;
    /**
     * Created only when the feedback page is built and null on every other page, which is how
     * onDeviceFound tells the pages apart.
     */
    private FeedbackListAdapter feedbackAdapter;
    private PageViewModel pageViewModel;

    /**
     * Lets the framework recreate the fragment; in that case focusSystem comes only from the
     * arguments read in onCreate.
     */
    public PlaceholderFragment() {
    }

    public PlaceholderFragment(FocusSystem device) {
        this.focusSystem = device;
    }

    /**
     * Shows a placeholder layout when the device has no config. Otherwise it builds a
     * ClientConfigForm over the inflated view and keeps the form as the root's tag.
     */
    private View createConfigView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root;
        if (focusSystem.getConfig() == null) {
            root = inflater.inflate(R.layout.fm_no_config, container, false);
        } else {
            root = inflater.inflate(R.layout.fm_fragment_focus_config, container, false);
            ClientConfigForm configForm = new ClientConfigForm(focusSystem.getConfig(), root, false);
            configForm.setBottomButtonVisibility(View.GONE);
            root.setTag(configForm);
        }
        return root;
    }

    /**
     * Binds the list through a FeedbackViewHolder and gives it an adapter keyed by the device ID.
     * The adapter is also kept in feedbackAdapter so that event updates can reload it.
     */
    private View createFeedbackView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fm_fragment_device_feedback, container, false);
        FeedbackViewHolder tagHolder = new FeedbackViewHolder(root);
        root.setTag(tagHolder);
        // Unlike the summary page, this calls getDevice() without a null check, so a device is
        // required here.
        feedbackAdapter = new FeedbackListAdapter(root.getContext(), focusSystem.getDevice().getID());
        tagHolder.lvFeedback.setAdapter(feedbackAdapter);
        return root;
    }

    @SuppressLint("SetTextI18n")
    private View createNetworkView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fm_fragment_device_network, container, false);
        NetworkViewHolder tagHolder = new NetworkViewHolder(root);
        root.setTag(tagHolder);
        Network network = focusSystem.getNetwork();
        if (network != null) {
            NetInterface netIface = network.getNetIface();
            if (netIface != null) {
                tagHolder.etIfaceName.setText(netIface.getName());
                tagHolder.etIfaceIP.setText(netIface.getIPv4());
                tagHolder.etIfaceMAC.setText(netIface.getMAC());
            }

            AccessPoint wifi = network.getAccessPoint();
            if (wifi != null) {
                tagHolder.etSSID.setText(wifi.getSSID());
                tagHolder.etWifiIP.setText(wifi.getIpAddress());
                // Numeric Wi-Fi values go through Integer.toString, so an RSSI of -60 appears as
                // "-60" with no locale grouping.
                tagHolder.etRSSI.setText(Integer.toString(wifi.getRSSI()));
                tagHolder.etFrequency.setText(Integer.toString(wifi.getFrequency()));
                tagHolder.etLinkSpeed.setText(Integer.toString(wifi.getLinkSpeed()));
                tagHolder.etNoise.setText(Integer.toString(wifi.getNoise()));
            }
        }
        return root;
    }

    /**
     * Fills the runtime page. Unlike the other builders, it does not check getRuntime() or
     * getHeap() for null, so both must be present.
     */
    private View createRuntimeView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fm_fragment_device_runtime, container, false);
        RuntimeViewHolder tagHolder = new RuntimeViewHolder(root);
        root.setTag(tagHolder);
        RuntimeInfo runtime = focusSystem.getRuntime();
        // Uses the default locale's number format, so 1234567 is shown as "1,234,567" in a US
        // English locale.
        NumberFormat numFmt = NumberFormat.getInstance();
        // getTime() is passed to Date as milliseconds since the epoch and shown in Date's default
        // text form.
        tagHolder.etDatetime.setText(new Date(focusSystem.getTime()).toString());
        tagHolder.etRoutine.setText(numFmt.format(runtime.getRoutines()));
        tagHolder.etFreeMem.setText(numFmt.format(runtime.getFreeMem()));
        tagHolder.etFreeDisk.setText(numFmt.format(runtime.getFreeDisk()));
        tagHolder.etHeapSys.setText(numFmt.format(runtime.getHeap().getSys()));
        tagHolder.etHeapAlloc.setText(numFmt.format(runtime.getHeap().getAlloc()));
        tagHolder.etHeapIdle.setText(numFmt.format(runtime.getHeap().getIdle()));
        tagHolder.etHeapInuse.setText(numFmt.format(runtime.getHeap().getInuse()));
        tagHolder.etHeapReleased.setText(numFmt.format(runtime.getHeap().getReleased()));
        tagHolder.etHeapObjects.setText(numFmt.format(runtime.getHeap().getObjects()));
        return root;
    }

    @SuppressLint("SetTextI18n")
    private View createSummaryView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fm_fragment_device_summary, container, false);
        SummaryViewHolder tagHolder = new SummaryViewHolder(root);
        root.setTag(tagHolder);

        DeviceInfo device = focusSystem.getDevice();
        if (device != null) {
            tagHolder.etScreenWidth.setText(Integer.toString(device.getScreenWidth()));
            tagHolder.etScreenHeight.setText(Integer.toString(device.getScreenHeight()));
            tagHolder.etRotation.setText(Integer.toString(device.getRotation()));
            tagHolder.etCACertMD5.setText(focusSystem.getCaCertMD5());
            tagHolder.etFocusVersion.setText(focusSystem.getRelease().getVersion());
            tagHolder.etFocusVersionCode.setText(Integer.toString(focusSystem.getRelease().getCode()));
            tagHolder.etPlayerVersion.setText(device.getPlayerVersion());
            tagHolder.etPlayerVersionCode.setText(Integer.toString(device.getPlayerVersionCode()));
        }
        return root;
    }

    /**
     * Puts both the page index and the device into the arguments, so a fragment recreated through
     * the no-argument constructor gets them back in onCreate. FocusSystem must therefore be
     * Serializable.
     */
    public static PlaceholderFragment newInstance(int index, FocusSystem device) {
        PlaceholderFragment fragment = new PlaceholderFragment(device);
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, index);
        args.putSerializable(ARG_FOCUS_SYSTEM, device);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageViewModel = new ViewModelProvider(this).get(PageViewModel.class);
        // Defaults to the summary page when there are no arguments. If arguments exist but lack
        // the index, getInt gives 0 and onCreateView takes its default branch.
        int index = 1;
        if (getArguments() != null) {
            index = getArguments().getInt(ARG_SECTION_NUMBER);
            // Replaces the constructor's device with the one stored in the arguments.
            focusSystem = (FocusSystem) getArguments().getSerializable(ARG_FOCUS_SYSTEM);
        }
        pageViewModel.setIndex(index);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root;
        switch (pageViewModel.getIndex()) {
            case 1:
                root = createSummaryView(inflater, container, savedInstanceState);
                break;
            case 2:
                root = createConfigView(inflater, container, savedInstanceState);
                break;
            case 3:
                root = createNetworkView(inflater, container, savedInstanceState);
                break;
            case 4:
                root = createRuntimeView(inflater, container, savedInstanceState);
                break;
            case 5:
                root = createFeedbackView(inflater, container, savedInstanceState);
                break;
            default:
                root = inflater.inflate(R.layout.fm_fragment_device_detail, container, false);
                final TextView textView = root.findViewById(R.id.section_label);
                Log.d(TAG, "Page index: " + pageViewModel.getIndex());
                // Observing with the view's lifecycle owner stops updates when this view is
                // destroyed, so a recreated view does not stack observers.
                pageViewModel.getText().observe(getViewLifecycleOwner(), textView::setText);
                break;
        }

        return root;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceFound(LuminaUpdate event) {
        if (feedbackAdapter == null) return;
        if (focusSystem.getDevice().getID().equals(event.getDeviceId())) {
            feedbackAdapter.reloadItems();
            feedbackAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Registering in onStart and unregistering in onStop means updates arriving while the fragment
     * is stopped are not delivered to it.
     */
    @Override
    public void onStart() {
        super.onStart();

        // Subscribe to interested messages for updating UI
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Un-subscribe to interested messages for updating UI
        EventBus.getDefault().unregister(this);
    }

    /**
     * Holds the feedback page's ListView. ButterKnife.bind fills the annotated field from the
     * given view and throws if it is missing.
     */
    final static class FeedbackViewHolder {
        @BindView(R.id.lv_device_feedback)
        ListView lvFeedback;

        FeedbackViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Fields of the network page, filled by ButterKnife.bind when the holder is built; the runtime
     * and summary holders below work the same way.
     */
    final static class NetworkViewHolder {
        @BindView(R.id.et_wifi_ssid) EditText etSSID;
        @BindView(R.id.et_wifi_ip) EditText etWifiIP;
        @BindView(R.id.et_rssi) EditText etRSSI;
        @BindView(R.id.et_frequency) EditText etFrequency;
        @BindView(R.id.et_link_speed) EditText etLinkSpeed;
        @BindView(R.id.et_noise) EditText etNoise;
        @BindView(R.id.et_iface_name) EditText etIfaceName;
        @BindView(R.id.et_iface_hw_address) EditText etIfaceMAC;
        @BindView(R.id.et_iface_ip) EditText etIfaceIP;

        NetworkViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    final static class RuntimeViewHolder {
        @BindView(R.id.et_datetime) EditText etDatetime;
        @BindView(R.id.et_routines) EditText etRoutine;
        @BindView(R.id.et_free_mem) EditText etFreeMem;
        @BindView(R.id.et_free_disk) EditText etFreeDisk;
        @BindView(R.id.et_heap_sys) EditText etHeapSys;
        @BindView(R.id.et_heap_alloc) EditText etHeapAlloc;
        @BindView(R.id.et_heap_idle) EditText etHeapIdle;
        @BindView(R.id.et_heap_inuse) EditText etHeapInuse;
        @BindView(R.id.et_heap_released) EditText etHeapReleased;
        @BindView(R.id.et_heap_objects) EditText etHeapObjects;

        RuntimeViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    final static class SummaryViewHolder {
        @BindView(R.id.et_screen_width) EditText etScreenWidth;
        @BindView(R.id.et_screen_height) EditText etScreenHeight;
        @BindView(R.id.et_rotation) EditText etRotation;
        @BindView(R.id.et_ca_md5) EditText etCACertMD5;
        @BindView(R.id.et_focus_version) EditText etFocusVersion;
        @BindView(R.id.et_focus_version_code) EditText etFocusVersionCode;
        @BindView(R.id.et_player_version) EditText etPlayerVersion;
        @BindView(R.id.et_player_version_code) EditText etPlayerVersionCode;

        SummaryViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
