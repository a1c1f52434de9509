/*
 * Screen for binding tags to scanned devices. Codes arrive through the search field, either typed,
 * from a scanner that ends its input with a line break, or from the camera scan page, and each new
 * code is passed to the presenter. Each device handed to deviceTagDetail is added to deviceList,
 * and its current tags are stored in tagMapByDevice, grouped by tag group. The tags picked on
 * DeviceTagChooseActivity are shared through the static DeviceTagCache. Confirm sends one bind
 * request marked 9008 for every listed device, and unbinding one device sends an empty tag list
 * marked 9009; bindSuccess tells the two apart by that number.
 */
package com.calvirio.boundtick.focusmart.deviceTag;

import com.calvirio.boundtick.bean.BaseTagBean;
import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.common.BaseActivity;
import com.calvirio.boundtick.common.ScanActivityProvider;
import com.calvirio.boundtick.util.SafeHandler;
import com.calvirio.boundtick.util.ToastUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceTagActivity extends BaseActivity<DeviceTagPresenter>
        implements DeviceTagContract.DeviceTagView {

    /**
     * The message "what" used for the debounced search text, so pending ones can be removed by
     * this value.
     */
    private static int CODE_MESSAGE = 91111;
    @BindView(R.id.iv_title_back)
    ImageView mIvTitleBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_layout_title)
    RelativeLayout mRlLayoutTitle;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_scan)
    ImageView mIvScan;
    @BindView(R.id.tv_select_tag_name)
    TextView mTvSelectTagName;
    @BindView(R.id.iv_7)
    ImageView mIv7;
    @BindView(R.id.rl_tag_list)
    RelativeLayout mRlTagList;
    @BindView(R.id.rv_device_tag)
    RecyclerView mRvDeviceTag;
    @BindView(R.id.tv_device_tag_cancel)
    TextView mTvDeviceTagCancel;
    @BindView(R.id.tv_device_tag_confirm)
    TextView mTvDeviceTagConfirm;
    @BindView(R.id.ll_tag_enter)
    LinearLayout mLlTagEnter;
    private DeviceTagAdapter deviceAdapter;
    private SafeHandler messageHandler;
    private List<ResultDeviceTagBean> deviceList = new ArrayList<>();
    /**
     * Device code to (tag group id to tag ids in that group). It is filled by deviceTagDetail,
     * emptied for a device on unbind and removed on delete.
     */
    private Map<String, Map<String, List<String>>> tagMapByDevice = new HashMap<>();
    /**
     * Runs 500 ms after the last edit. Only text holding a newline or carriage return starts a
     * lookup, so typed text alone does nothing. For example, "A1\n" becomes "A1", is written back
     * and selected, then looked up unless it is already listed. Writing it back fires the watcher
     * again, but that text has no line break, so it is ignored.
     */
    private SafeHandler.MessageCallback handlerCallback = new SafeHandler.MessageCallback() {
        @Override
        public void handleMessage(Message msg, Object weakReference) {
            if (msg.what == CODE_MESSAGE) {
                String content = (String) msg.obj;
                if (content.contains("\n") || content.contains("\r")) {
                    //去除扫描内容中的换行符
                    String s = content.replace("\n", "").replace("\r", "");
                    mEtSearch.setText(s);
                    mEtSearch.selectAll();
                    // A code already in deviceList is not requested a second time.
                    if (isDeviceBound(s)) {
                        showToast(getString(R.string.toast_device_exist));
                        return;
                    }
                    presenter.getDeviceInfo(s);
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_tag;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        mTvTitle.setText(R.string.binding_tag);
        mEtSearch.setHint(R.string.text_scan_device);
        deviceList.clear();
        initDeviceList();
        initMessageHandler();
        initSearchWatcher();
    }

    private void initMessageHandler() {
        messageHandler = new SafeHandler();
        messageHandler.setHandler(handlerCallback);
    }

    private void initDeviceList() {
        deviceAdapter = new DeviceTagAdapter(this, deviceList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvDeviceTag.setLayoutManager(layoutManager);
        mRvDeviceTag.setAdapter(deviceAdapter);
        mRvDeviceTag.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        deviceAdapter.setListener(new DeviceTagAdapter.DeviceTagActionListener() {
            @Override
            public void delete(String productId) {
                //设备删除，带的标签也删除
                tagMapByDevice.remove(productId);
                int pos = findDeviceIndex(productId);
                if (pos != -1) {
                    deviceList.remove(pos);
                }
                refreshTagSummary();
            }

            @Override
            public void unbind(String deviceCode, String id) {
                showDialog(DeviceTagActivity.this, getString(R.string.dialog_prompt),
                        getString(R.string.sure_unbind_tag), "", "", new ConfirmCallback() {
                            @Override
                            public void submit() {
                                // An unbind is a bind of this one device with an empty tag list.
                                // The 9009 marker makes bindSuccess clear only this device rather
                                // than the whole screen.
                                Map<String,List<String>> productIds = new HashMap<>();
                                List<String> defaultTags= new ArrayList<>();
                                productIds.put(deviceCode,defaultTags);
                                presenter.bindTag(productIds,9009,deviceCode);
                            }

                            @Override
                            public void cancel() {

                            }
                        });

            }
        });
    }

    private void initSearchWatcher() {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // Each edit cancels the pending message and schedules a new one, so only the text
                // after the last change in a 500 ms window is handled.
                messageHandler.removeMessages(CODE_MESSAGE);
                Message message = Message.obtain();
                message.what = CODE_MESSAGE;
                message.obj = content;
                messageHandler.sendMessageDelayed(message, 500);
            }
        };
        mEtSearch.addTextChangedListener(watcher);
    }

    /**
     * Returns the index of the first device whose code equals the argument, or -1 when there is
     * none.
     */
    private int findDeviceIndex(String content) {
        int pos = -1;
        for (int i = 0; i < deviceList.size(); i++) {
            if(TextUtils.equals(deviceList.get(i).getDeivceCode(), content)){
                pos = i;
                break;
            }
        }
        return pos;
    }

    private boolean isDeviceBound(String s) {
        for (ResultDeviceTagBean bean : deviceList) {
            if (TextUtils.equals(bean.getDeivceCode(), s)) {
                return true;
            }
        }
        return false;
    }

    @OnClick({R.id.iv_scan, R.id.iv_title_back, R.id.rl_tag_list, R.id.tv_device_tag_cancel, R.id.tv_device_tag_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                AndPermission.with(this)
                        .runtime()
                        .permission(Permission.Group.CAMERA)
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                //获取使用的扫描页面
                                Intent intent = new Intent(DeviceTagActivity.this, ScanActivityProvider.INSTANCE.getScanActivity());
                                startActivityForResult(intent, 1);
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                showToast(getString(R.string.toast_camera_permission));
                            }
                        })
                        .start();
                break;
            case R.id.iv_title_back:
            case R.id.tv_device_tag_cancel:
                showExitConfirm();
                break;
            case R.id.rl_tag_list:
                // The tag picker opens only once at least one device is listed.
                if (deviceList.isEmpty()) {
                    return;
                }
                Intent intent = new Intent(DeviceTagActivity.this, DeviceTagChooseActivity.class);
                startActivityForResult(intent, 997);
                break;
            case R.id.tv_device_tag_confirm:
                if (deviceList.isEmpty()) {
                    return;
                }

                // With exactly one device, the cached selection is sent as that device's whole tag
                // set. With several, each device's own groups are merged with the selection by
                // mergeSelectedTags.
                List<String> selectLabels = DeviceTagCache.getSelectList();
                Map<String, List<String>> bindBeans = new HashMap<>();
                if (tagMapByDevice.size() == 1) {
                    List<String> devices = new ArrayList<>(tagMapByDevice.keySet());
                    String productId = devices.get(0);
                    bindBeans.put(productId, selectLabels);
                } else {
                    for (Map.Entry<String, Map<String, List<String>>> entry : tagMapByDevice.entrySet()) {
                        String productId = entry.getKey();
                        Map<String, List<String>> labelSet = entry.getValue();
                        Map<String, List<String>> selectMap = DeviceTagCache.getSelectMap();
                        List<String> selectIds2 = mergeSelectedTags(labelSet, selectMap);
                        bindBeans.put(productId, selectIds2);
                    }
                }
                presenter.bindTag(bindBeans,9008,"");
        }
    }

    /**
     * Builds one device's tag ids from its current tags (labelSet) and the picker's selection
     * (selectMap), group by group. Groups only in labelSet keep their ids, and groups only in the
     * selection take the chosen ids. A group in both takes only the chosen ids when the radio map
     * marks it true; otherwise it takes the device's ids plus the chosen ones, without repeats.
     * Example: labelSet {g1:[a,b]} and selection {g1:[b,c]} give [a,b,c], or [b,c] when g1 is
     * marked true.
     */
    private List<String> mergeSelectedTags(Map<String, List<String>> labelSet, Map<String, List<String>> selectMap) {
        // removeAll then addAll yields every group id once, with the selection's groups placed
        // last.
        List<String> newTagIds = new ArrayList<>(labelSet.keySet());
        List<String> oldTagIds = new ArrayList<>(selectMap.keySet());
        newTagIds.removeAll(oldTagIds);
        newTagIds.addAll(oldTagIds);

        List<String> selectId2 = new ArrayList<>();
        for (String s : newTagIds) {
            List<String> oldSelectId = labelSet.get(s);
            List<String> newSelectId = selectMap.get(s);
            //如果是老的有，新的没有  添加老的
            if(labelSet.containsKey(s) && !oldTagIds.contains(s)){
                selectId2.addAll(oldSelectId);
                continue;
            }
            //老的没有，新的有  添加新的
            if(!labelSet.containsKey(s) && oldTagIds.contains(s)){
                selectId2.addAll(newSelectId);
                continue;
            }
            //老的和新的都有
            if(labelSet.containsKey(s) && oldTagIds.contains(s)){
                Map<String, Boolean> radioMap = DeviceTagCache.getRadioMap();
                boolean isRequired = radioMap.get(s);
                if(isRequired){
                    //单选组以新的标签为准
                    selectId2.addAll(newSelectId);
                }else{
                    // This edits the list held inside labelSet, so tagMapByDevice also holds the
                    // merged ids for this device afterwards.
                    oldSelectId.removeAll(newSelectId);
                    oldSelectId.addAll(newSelectId);//选择新的
                    selectId2.addAll(oldSelectId);
                }
                continue;
            }
        }
        return selectId2;
    }

    @Override
    public void onBackPressed() {
        showExitConfirm();
    }

    private void showExitConfirm() {
        // With nothing scanned the screen closes at once. Otherwise leaving needs confirmation,
        // and confirming clears the shared cache.
        if (deviceList.isEmpty()) {
            finish();
            return;
        }
        showDialog(this, getString(R.string.dialog_prompt), getString(R.string.unfinished_binding), "", "", new ConfirmCallback() {
            @Override
            public void submit() {
                DeviceTagCache.clear();
                finish();
            }

            @Override
            public void cancel() {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // A camera result gets a trailing "\n" so the debounced handler treats it like
                // scanner input and looks it up.
                if (data != null) {
                    String content = data.getStringExtra("SCAN_RESULT");
                    mEtSearch.setText(content + "\n");
                }
                break;
            // Lists the chosen tags by name in selection order, matching each id against the
            // cached full tag list. Ids with no match are skipped.
            case 997:
                StringBuilder builder = new StringBuilder();
                List<String> selectList = DeviceTagCache.getSelectList();
                List<BaseTagBean.TagInfoBean> originalList = DeviceTagCache.getOriginalList();
                //获取选中标签的名字
                for (String s : selectList) {
                    for (BaseTagBean.TagInfoBean bean : originalList) {
                        if (TextUtils.equals(s, bean.getTagId())) {
                            builder.append(bean.getTagName()).append("  ");
                            break;
                        }
                    }
                }
                mTvSelectTagName.setText(builder.toString());
                break;
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void deviceTagDetail(ResultDeviceTagBean data) {
        // Groups the device's tags by group id. For example, (g1,a), (g1,b), (g2,c) become
        // {g1:[a,b], g2:[c]}.
        deviceList.add(data);
        List<BaseTagBean.TagInfoBean> tags = data.getTagDTOList();
        String device = data.getDeivceCode();
        Map<String, List<String>> tagSet = new HashMap<>();
        for (BaseTagBean.TagInfoBean tag : tags) {

            String groupId = tag.getGroupId();
            String tagId = tag.getTagId();
            if (tagSet.containsKey(groupId)) {
                List<String> tagList = tagSet.get(groupId);
                tagList.add(tagId);
            } else {
                List<String> id = new ArrayList<>();
                id.add(tagId);
                tagSet.put(groupId, id);
            }
        }
        tagMapByDevice.put(device, tagSet);
        refreshTagSummary();
    }

    /**
     * Redraws the device list and hides the tag entry when no device is listed.
     */
    private void refreshTagSummary() {
        deviceAdapter.notifyDataSetChanged();
        //没有设备时隐藏标签入口
        mLlTagEnter.setVisibility(deviceList.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        // With exactly one device, its tags seed the cache's selection and are shown by name. With
        // none or several, the selection and the label are cleared.
        if (deviceList.size() == 1) {
            List<BaseTagBean.TagInfoBean> devicegroups = deviceList.get(0).getTagDTOList();
            DeviceTagCache.setSelectMap(devicegroups);
            StringBuilder builder = new StringBuilder();
            for (BaseTagBean.TagInfoBean dg : devicegroups) {
                builder.append(dg.getTagName()).append("  ");
            }
            mTvSelectTagName.setText(builder.toString());
        } else {
            DeviceTagCache.setSelectMap(null);
            mTvSelectTagName.setText("");
        }


    }

    @Override
    public void clearEt() {
        mEtSearch.setText("");
        mEtSearch.requestFocus();
    }

    @Override
    public void bindSuccess(int tag,String deviceCode) {
        // 9008 follows a confirm of all devices, so every list, map, cache and field on the screen
        // is reset. 9009 follows a single unbind: that device stays listed with empty tag groups
        // and an empty tag list.
        if(tag==9008){
          tagMapByDevice.clear();
          deviceList.clear();
          DeviceTagCache.clear();
          mTvSelectTagName.setText("");
          deviceAdapter.notifyDataSetChanged();
            mLlTagEnter.setVisibility(View.INVISIBLE);
            mEtSearch.setText("");
            showToast(getString(R.string.binding_is_ok));
        }else if(tag==9009){
            if(TextUtils.isEmpty(deviceCode)){
                return;
            }
            tagMapByDevice.put(deviceCode,new HashMap<>());
            int deviceIndex = findDeviceIndex(deviceCode);
            if(deviceIndex != -1){
                deviceList.get(deviceIndex).setTagDTOList(new ArrayList<>());
            }
            refreshTagSummary();
            showToast(getString(R.string.unbind_is_ok));
        }
    }

    @Override
    protected void onDestroy() {
        // The cache is static and shared with the picker screen, so it is cleared here so that no
        // selection carries over to the next visit.
        DeviceTagCache.clear();
        messageHandler.onDestroy();
        super.onDestroy();
    }

    @Override
    protected DeviceTagPresenter getPresenter() {
        return new DeviceTagPresenter();
    }
}
