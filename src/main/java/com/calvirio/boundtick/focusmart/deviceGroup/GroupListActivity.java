/*
 * Shows the list of device groups and turns scanned or typed device serial numbers into a jump to
 * the matching group's detail page. init wires the views, list adapter, delayed-message handler
 * and search watcher, then asks the presenter for the list. Results come back through setGroupList
 * and setGroupBean. Every edit to the search field is held for 500 ms, and only text containing a
 * line break is treated as a finished serial number. A camera scan appends that break itself. An
 * RxBus event re-runs getListData, and a full-screen mask previews a group image until back or a
 * tap closes it.
 */
package com.calvirio.boundtick.focusmart.deviceGroup;

import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calvirio.boundtick.R;
import com.calvirio.boundtick.api.ApiEndpoints;
import com.calvirio.boundtick.common.AppConstants;
import com.calvirio.boundtick.common.BaseActivity;
import com.calvirio.boundtick.common.ScanActivityProvider;
import com.calvirio.boundtick.util.SafeHandler;
import com.calvirio.boundtick.util.ToastUtils;
import com.calvirio.common.mvp.rx.EventCode;
import com.calvirio.common.mvp.rx.RxBus;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

/**
 * 分组列表页
 */
public class GroupListActivity extends BaseActivity<DeviceGroupPresenter> implements DeviceGroupListContract.DeviceGroupListView {
    @BindView(R.id.iv_title_back)
    ImageView mBack;
    @BindView(R.id.tv_title)
    TextView mNewtitle;
    @BindView(R.id.rl_layout_title)
    RelativeLayout mTitlelayout;
    @BindView(R.id.et_search)
    EditText mEtGroupListSearch;
    @BindView(R.id.rv_group_list)
    RecyclerView mRvGroupList;
    @BindView(R.id.rl_group_list_null)
    RelativeLayout mRlGroupListNull;
    @BindView(R.id.tv_group_list_binding)
    TextView mTvGroupListBinding;
    @BindView(R.id.rl_group_list_mask)
    RelativeLayout mRlGroupListMask;
    @BindView(R.id.iv_group_list_mask)
    ImageView mIvGroupListMask;
    @BindView(R.id.iv_scan)
    ImageView mIvScan;

    GroupListAdapter groupListAdapter;

    /**
     * Message id for the delayed search text; removeMessages and the callback both match on it, so
     * only the newest pending text is handled.
     */
    private static int CODE_MESSAGE = 91111;
    /**
     * Created in initHandler and released in onDestroy; the search watcher posts to it, so it must
     * exist before any text change.
     */
    private SafeHandler messageHandler;
    /**
     * Treats the text as a finished serial only when it holds "\n" or "\r", as a scanner ending
     * with enter or the scan result in onActivityResult gives. For example, "AB12\r\n" becomes
     * "AB12" and is looked up. Writing "AB12" back fires the watcher again, but that text has no
     * break, so it is ignored. selectAll lets the next scan overwrite it.
     */
    private SafeHandler.MessageCallback messageCallback = new SafeHandler.MessageCallback() {
        @Override
        public void handleMessage(Message msg, Object tag) {
            // Text typed by hand without a line break never reaches the presenter.
            if (msg.what == CODE_MESSAGE) {
                String result = (String) msg.obj;
                if (result.contains("\n") || result.contains("\r")) {
                    String sn = result.replace("\n", "");
                    sn = sn.replace("\r", "");
                    mPresenter.getDeviceInfo(sn);
                    mEtGroupListSearch.setText(sn);
                    mEtGroupListSearch.selectAll();
                }
            }
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                if (data != null) {
                    if (requestCode == 1) {
                        String result = data.getStringExtra("SCAN_RESULT");
                        mEtGroupListSearch.setText(result + "\n");
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // A visible image mask is closed first, so back only leaves the screen when no preview is
        // shown.
        if (mRlGroupListMask.getVisibility() == View.VISIBLE) {
            mRlGroupListMask.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected DeviceGroupPresenter getPresenter() {
        return new DeviceGroupPresenter();
    }

    @Override
    protected void init() {
        // Views must be bound before they are used. The handler is created before the watcher, and
        // the list is requested last, once the adapter is attached.
        ButterKnife.bind(this);
        mNewtitle.setText(getString(R.string.text_device_group_list));
        mEtGroupListSearch.setHint(getString(R.string.text_scan_device));
        // Registering lets the RxBus event on getListData reload the list; onDestroy unregisters.
        RxBus.get().register(this);
        initRecyclerView();
        initHandler();
        initSearchWatcher();
        getListData();
    }

    private void initHandler() {

        messageHandler = new SafeHandler();
        messageHandler.setHandler(messageCallback);

    }

    /**
     * 初始化搜索栏
     */
    private void initSearchWatcher() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable result) {

                // Debounce: each edit cancels the pending message and posts a new one 500 ms out.
                // Characters arriving from a scanner every few milliseconds therefore yield one
                // message, with the full text, 500 ms after the last one.
                String input = result.toString();
                messageHandler.removeMessages(CODE_MESSAGE);
                Message message = Message.obtain();
                message.what = CODE_MESSAGE;
                message.obj = input;
                messageHandler.sendMessageDelayed(message, 500);
            }
        };

        mEtGroupListSearch.addTextChangedListener(textWatcher);
    }

    private void initRecyclerView() {
        // Starts with a null list, so the adapter reports zero items until setGroupList supplies
        // data.
        groupListAdapter = new GroupListAdapter(this, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvGroupList.setLayoutManager(layoutManager);
        mRvGroupList.setAdapter(groupListAdapter);
        groupListAdapter.setClickListener(new GroupListAdapter.GroupItemClickListener() {
            @Override
            public void rvOnClick(GroupListAdapter.GroupListHolder holder, int position, GroupListBean.DeviceGroup gridBean) {
                // Tapping a row opens the group by id, with no device code.
                openGroupDetail(gridBean.getDeviceGroupId(), "");
            }

            @Override
            public void ivOnClick(GroupListAdapter.GroupListHolder holder, int position, GroupListBean.DeviceGroup gridBean) {
                // Tapping a row's image shows the mask with the group image. Memory and disk
                // caching are off, so the image is fetched anew each time.
                mRlGroupListMask.setVisibility(View.VISIBLE);
                Glide.with(GroupListActivity.this)
                        .load(ApiEndpoints.HOST + ApiEndpoints.PIC_URL + gridBean.getDeviceGroupId())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(mIvGroupListMask);
            }
        });
    }

    /**
     * 打开分组详情
     *
     * @param deviceGroupId id
     * @param deviceCode    设备SN
     */
    private void openGroupDetail(String deviceGroupId, String deviceCode) {
        // Clearing the field after starting the detail page fires the watcher with empty text,
        // which the handler ignores.
        Intent intent = new Intent(GroupListActivity.this, DeviceGroupDetailActivity.class);
        intent.putExtra("group_id", deviceGroupId);
        intent.putExtra("device_code", deviceCode);
        startActivity(intent);
        mEtGroupListSearch.setText("");
    }

    @Override
    public void setGroupList(List<GroupListBean.DeviceGroup> list) {
        // A null or empty list shows the empty placeholder; the list is still passed on, and the
        // adapter counts null as zero rows.
        if (list == null || list.isEmpty()) {
            mRlGroupListNull.setVisibility(View.VISIBLE);

        } else {
            mRlGroupListNull.setVisibility(View.GONE);
        }
        groupListAdapter.notifyRv(list);
    }

    @Override
    public void setGroupBean(GroupListBean.DeviceGroup groupBean, final String deviceCode) {
        // An empty group id means the scanned device belongs to no group. The dialog's confirm
        // opens the detail page with no group id and the device code, so a group can be created
        // for it.
        if (TextUtils.isEmpty(groupBean.getDeviceGroupId())) {
            showDialog(this, getString(R.string.dialog_prompt), getString(R.string.dialog_device_not_binding_msg), getString(R.string.create_device_group), "", new ConfirmCallback() {
                @Override
                public void submit() {
                    openGroupDetail("", deviceCode);
                }

                @Override
                public void cancel() {

                }
            });
        } else {
            openGroupDetail(groupBean.getDeviceGroupId(), deviceCode);
        }

    }

    @Override
    public void clearEt() {
        // Empties the search field and gives it focus, ready for the next scan.
        mEtGroupListSearch.setText("");
        mEtGroupListSearch.requestFocus();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    @EventCode(code = AppConstants.RxEventCodes.RX_UPDATE_GROUP)
    public void getListData() {
        mPresenter.getGroupList();
    }

    @OnClick({R.id.iv_title_back, R.id.tv_group_list_binding, R.id.rl_group_list_mask, R.id.iv_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_group_list_binding:
                // Opens the detail page with no extras at all, and clears the search field.
                Intent intent = new Intent(GroupListActivity.this, DeviceGroupDetailActivity.class);
                startActivity(intent);
                mEtGroupListSearch.setText("");
                break;
            case R.id.rl_group_list_mask:
                mRlGroupListMask.setVisibility(View.GONE);
                break;
            case R.id.iv_scan:
                // The camera permission is requested first. Granting it opens the scan screen with
                // request code 1, which onActivityResult expects; denying it only shows a toast.
                AndPermission.with(this).runtime().permission(Permission.Group.CAMERA).onGranted(new Action<List<String>>() {

                    @Override
                    public void onAction(List<String> data) {

                        Intent intent_scan = new Intent(GroupListActivity.this, ScanActivityProvider.INSTANCE.getScanActivity());
                        startActivityForResult(intent_scan, 1);
                    }

                }).onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        showToast(getString(R.string.toast_camera_permission));
                    }
                }).start();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes initHandler and the RxBus registration made in init.
        super.onDestroy();
        messageHandler.onDestroy();
        RxBus.get().unRegister(this);
    }
}
