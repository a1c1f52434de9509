/*
 * Lists the store's devices, filters them as the user types or scans, and opens a follow-up screen
 * for a chosen device based on the page type in the launching intent. init reads the store id from
 * shared preferences and asks the presenter for the list, and deviceList sorts the response into
 * allDevices (the full set) and devices (the rows on screen). Text edits are debounced through the
 * SafeHandler: each change cancels the pending message and posts a new one 500 ms later.
 * handleMessage then either filters locally or, for scanner input ending in a line break, asks the
 * presenter for one device, whose result reaches navigateToDevice.
 */
package com.calvirio.boundtick.focusmart.device;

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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.bean.DeviceInfoBean;
import com.calvirio.boundtick.common.AppConstants;
import com.calvirio.boundtick.common.BaseActivity;
import com.calvirio.boundtick.common.ScanActivityProvider;
import com.calvirio.boundtick.focusmart.bindTemplate.BindTemplateActivity;
import com.calvirio.boundtick.focusmart.relation.RelationActivity;
import com.calvirio.boundtick.listener.ItemClickListener;
import com.calvirio.boundtick.util.PinyinUtils;
import com.calvirio.boundtick.util.SafeHandler;
import com.calvirio.boundtick.util.StringChecker;
import com.calvirio.boundtick.util.ToastUtils;
import com.calvirio.common.utils.SpUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DeviceListActivity extends BaseActivity<DeviceListPresenterImpl> implements DeviceListContract.DeviceListView {


    /**
     * Request code for the scanner screen; onActivityResult matches it before reading the
     * "SCAN_RESULT" extra.
     */
    private final static int REQUEST_SCAN = 1;

    /**
     * Message "what" of the debounce messages; handleMessage ignores every other value, and the
     * watcher removes pending messages with this value before posting a new one.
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
    @BindView(R.id.rv_device_list)
    RecyclerView mRvDeviceList;

    //  显示内容
    //      <1> 数字：搜索 device code
    //      <2> 中文：搜索设备名称
    //      <3> 字母  显示 内容为空

    // 设置页面类型
    // 1. 9010 为 绑定模板时 选择设备的页面
    // 2. 9011 为 关联鲸探设备页
    // 3. 9012 为 模板首页 绑定的模板的管理页面
    private int pageType;
    /**
     * Bound to the devices list itself, so changing devices and then calling notifyDataSetChanged
     * is what updates the screen.
     */
    private DeviceListAdapter adapter;
    /**
     * Rows currently shown. The adapter holds this same instance, so it is changed in place and
     * never reassigned.
     */
    private List<DeviceListBean.DataBean> devices = new ArrayList<>();
    /**
     * Full sorted result of the last load; every filter pass rebuilds devices from it.
     */
    private List<DeviceListBean.DataBean> allDevices = new ArrayList<>();
    /**
     * Debounce handler for the search text.
     */
    private SafeHandler handler;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_list;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);

        // 将页面类型取出
        pageType = getIntent().getIntExtra("page", 0);

        mTvTitle.setText(R.string.text_find_device);
        mEtSearch.setHint(R.string.text_enter_code_name);
        // The handler must exist before initSearchWatcher attaches a watcher that posts to it.
        initHandler();
        initSearchWatcher();
        initRecyclerView();
        //请求数据
        String storeId = SpUtils.getString(
                getApplicationContext()
                , "store_id"
                , "");
        // Results come back through deviceList, which sorts them and fills both lists.
        mPresenter.getDeviceList(storeId);
    }

    private void initHandler() {
        handler = new SafeHandler();
        handler.setHandler(handlerCallback);
    }

    private void initRecyclerView() {
        mRvDeviceList.setLayoutManager(new LinearLayoutManager(this));
        // Gets the devices instance rather than a copy, so in-place filtering changes what it
        // displays.
        adapter = new DeviceListAdapter(this, devices);
        mRvDeviceList.setAdapter(adapter);
        DividerItemDecoration t = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // Replaces the default divider drawable with the app's own.
        t.setDrawable(ContextCompat.getDrawable(this, R.drawable.rv_device_list_divider));
        mRvDeviceList.addItemDecoration(t);
        adapter.setListener(new ItemClickListener<DeviceListBean.DataBean>() {
            @Override
            public void itemClick(DeviceListBean.DataBean t, int position) {
                // Only the code is passed on; navigateToDevice picks the destination from
                // pageType.
                navigateToDevice(t.getCode());
            }
        });
    }

    private SafeHandler.MessageCallback handlerCallback = new SafeHandler.MessageCallback() {
        @Override
        public void handleMessage(Message msg, Object tag) {
            if (msg.what != CODE_MESSAGE) {
                return;
            }
            String code = (String) msg.obj;
            // A line break marks scanner input, because onActivityResult appends "\n" to the
            // scanned code. Such text is cleaned and looked up directly instead of filtered. For
            // example, the text "A12\n" becomes "A12" and leads to getScreenInfo("A12").
            if (code.contains("\n") || code.contains("\r")) {
                code = code.replace("\n", "")
                        .replace("\r", "");
                mEtSearch.setText(code);
                // Selecting all lets the next typed or scanned text replace the code.
                mEtSearch.selectAll();
                //此处的内容是从扫描获取，将触发直接搜索
                mPresenter.getScreenInfo(code);
                // The setText above ran the watcher again and queued a new message. Removing it
                // keeps the cleaned code from also going through the local filter.
                handler.removeMessages(CODE_MESSAGE);
            } else {
                // Each debounce pass rebuilds the visible rows from allDevices.
                devices.clear();
                if (allDevices == null) {
                    return;
                }
                // Empty text restores the full list.
                if (TextUtils.isEmpty(code)) {
                    devices.addAll(allDevices);
                } else {
                    for (DeviceListBean.DataBean device : allDevices) {
                        // Numeric text matches device codes and Chinese text matches names. Text
                        // that is neither, such as letters or mixed input, takes no branch and
                        // adds nothing, so the list ends up empty.
                        if (StringChecker.isNumeric(code)) {
                            //数字匹配device code
                            if (device.getCode().contains(code)) {
                                devices.add(device);
                            }
                        } else if (StringChecker.isChinese(code)) {
                            //汉字 匹配设备名称
                            if (device.getName().contains(code)) {
                                devices.add(device);
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                // Shows the placeholder and a toast when the filter matched nothing.
                refreshEmptyState();
            }
        }
    };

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
                String key = s.toString();
                // Cancelling before posting restarts the 500 ms delay, so only text left unchanged
                // for half a second is handled. Typing "1", "12" and "123" within that time
                // filters once, for "123".
                handler.removeMessages(CODE_MESSAGE);
                Message message = Message.obtain();
                message.what = CODE_MESSAGE;
                message.obj = key;
                handler.sendMessageDelayed(message, 500L);
            }
        };
        mEtSearch.addTextChangedListener(watcher);

    }

    private void refreshEmptyState() {
        // The placeholder follows devices; the toast also appears on an empty first load.
        mLlDeviceNull.setVisibility(devices.isEmpty() ? View.VISIBLE : View.GONE);
        if (devices.isEmpty()) {
            showToast(getString(R.string.toast_search_null));
        }
    }

    private void navigateToDevice(String code) {
        Intent intent;
        // Only the three page-type constants lead anywhere; any other value just shows an error
        // toast.
        if (pageType == AppConstants.BIND_DEVICE) {
            //关联鲸探设备页
            intent = new Intent(this, RelationActivity.class);
        } else if (pageType == AppConstants.TEMPLATE) {
            //显示绑定模板的页面
            intent = new Intent(this, BindTemplateActivity.class);
        } else if (pageType == AppConstants.DEVICE_DETAIL) {
            //模板首页中，打开的 模板管理页面
            intent = new Intent(this, DeviceDetailActivity.class);
            intent.putExtra("device_code", code);
            // Only the detail page is started for a result, so a return with CLOSE_DEVICE_DETAIL
            // makes onActivityResult reload the list.
            startActivityForResult(intent, AppConstants.REQUEST_CODE_NULL);
            // Clearing the search restores the full list once the debounce fires.
            mEtSearch.setText("");
            return;
        } else {
            showToast(getString(R.string.toast_page_error));
            return;
        }
        intent.putExtra("device_code", code);
        startActivity(intent);
        mEtSearch.setText("");
    }

    @BindView(R.id.ll_device_null)
    LinearLayout mLlDeviceNull;
    @BindView(R.id.ll_template)
    LinearLayout mLlTemplate;

    /**
     * Both clickable views reach this method through the binding class.
     */
    @OnClick({R.id.iv_title_back, R.id.iv_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.iv_scan:
                // The camera permission is requested at runtime before the scanner opens; if it is
                // denied, only a toast appears.
                AndPermission.with(this)
                        .runtime()
                        .permission(Permission.Group.CAMERA)
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                Intent intent = new Intent(DeviceListActivity.this,
                                        ScanActivityProvider.INSTANCE.getScanActivity());
                                startActivityForResult(intent, REQUEST_SCAN);
                            }
                        }).onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        showToast(getString(R.string.toast_camera_permission));
                    }
                })
                        .start();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Scan results need RESULT_OK and non-null data; other request codes are not handled here.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_SCAN:
                    String code = data.getStringExtra("SCAN_RESULT");
                    // The trailing line break tells handleMessage that this text came from the
                    // scanner, so it goes to a direct lookup.
                    mEtSearch.setText(code + "\n");
                    break;
            }

        } else if (resultCode == AppConstants.CLOSE_DEVICE_DETAIL) {
            //模板管理页面 返回过来 ； 需重新获取data

            allDevices.clear();
            // Both lists are cleared before reloading because deviceList appends rather than
            // replaces.
            devices.clear();
            //请求数据
            String storeId = SpUtils.getString(
                    getApplicationContext()
                    , "store_id"
                    , "");
            mPresenter.getDeviceList(storeId);
        }
    }

    @Override
    public void deviceList(List<DeviceListBean.DataBean> response) {
        // An empty response leaves both lists unchanged and only refreshes the empty state.
        if (response.isEmpty()) {
            refreshEmptyState();
        } else {
            //进行排序
            Collections.sort(response, new Comparator<DeviceListBean.DataBean>() {
                @Override
                public int compare(DeviceListBean.DataBean o1, DeviceListBean.DataBean o2) {
                    String t1 = o1.getName();
                    String t2 = o2.getName();
                    boolean t1Empty = TextUtils.isEmpty(t1);
                    boolean t2Empty = TextUtils.isEmpty(t2);
                    if (t1Empty && t2Empty) {
                        //都是空
                        return 0;
                    } else if (t1Empty) {
                        //t1 空
                        return 1;
                    } else if (t2Empty) {
                        //t2 空
                        return -1;
                    }
                    // Names are known to be non-empty here; only the first character is compared.
                    t1 = t1.substring(0, 1);
                    t2 = t2.substring(0, 1);
                    boolean t1Blank = TextUtils.equals(" ", t1);
                    boolean t2Blank = TextUtils.equals(" ", t2);
                    if (t1Blank) {
                        //t1 空格开头
                        return t2Blank ? 0 : -1;
                    } else if (t2Blank) {
                        //t2 空格开头
                        return 1;
                    }
                    //拼音首字母
                    char p1 = PinyinUtils.getPingYin(t1).toUpperCase().charAt(0);
                    // Upper-casing makes letters compare without regard to case; only the first
                    // pinyin character is used.
                    char p2 = PinyinUtils.getPingYin(t2).toUpperCase().charAt(0);
                    //目前只处理字母
                    if (p1 >= 'A' && p1 <= 'Z') {
                        if (p2 >= 'A' && p2 <= 'Z') {
                            // Letter difference, for example 'B' - 'S' = -17, so a name under B
                            // sorts before one under S.
                            return p1 - p2;
                        } else {
                            return -1;
                        }
                    }
                    // p1 is not a letter here, so it sorts after a letter p2 and ties with another
                    // non-letter.
                    return (p2 >= 'A' && p2 <= 'Z') ? 1 : 0;
                }
            });
            // allDevices keeps the sorted items for later filtering, and devices shows them now.
            allDevices.addAll(response);
            devices.addAll(response);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void deviceInfo(DeviceInfoBean response) {
        // A device found by a scanned code goes through the same navigation as a tapped row.
        navigateToDevice(response.getCode());
    }

    @Override
    public void fail(String msg) {

    }

    @Override
    protected DeviceListPresenterImpl getPresenter() {
        return new DeviceListPresenterImpl();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }
}
