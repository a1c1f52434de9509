/*
 * Shows the details of one display device and lets the user rename it. A device code reaches the
 * search box from the "device_code" intent extra, the camera scanner or typing. Once the text
 * holds a line break, a 500 ms debounce passes the stripped code to presenter.getScreenInfo. The
 * device sent back through deviceInfo fills the detail fields and sets deviceCode, which
 * saveDeviceInfo requires before it sends the edited name to presenter.setDeviceInfo. A successful
 * update clears the screen, sets the CLOSE_DEVICE_DETAIL result and finishes.
 */
package com.calvirio.boundtick.focusmart.device;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.calvirio.boundtick.R;
import com.calvirio.boundtick.bean.DeviceInfoBean;
import com.calvirio.boundtick.common.AppConstants;
import com.calvirio.boundtick.common.BaseActivity;
import com.calvirio.boundtick.common.ScanActivityProvider;
import com.calvirio.boundtick.util.SafeHandler;
import com.calvirio.boundtick.util.ToastUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

public class DeviceDetailActivity extends BaseActivity<DeviceDetailPresenter> implements DeviceContract.DeviceView {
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
    @BindView(R.id.tv_device_detail_store)
    TextView mTvDeviceDetailStore;
    @BindView(R.id.tv_device_detail_model)
    TextView mTvDeviceDetailModel;
    @BindView(R.id.tv_device_detail_code)
    TextView mTvDeviceDetailCode;
    @BindView(R.id.et_device_detail_name)
    EditText mEtDeviceDetailName;
    @BindView(R.id.tv_device_detail_size)
    TextView mTvDeviceDetailSize;
    @BindView(R.id.tv_device_detail_resolution)
    TextView mTvDeviceDetailResolution;
    @BindView(R.id.tv_device_detail_physical)
    TextView mTvDeviceDetailPhysical;
    @BindView(R.id.fl_device_detail_tag)
    FlexboxLayout mFlDeviceDetailTag;
    @BindView(R.id.bt_bind_goods_unbind)
    Button mBtBindGoodsUnbind;
    @BindView(R.id.bt_bind_goods_confirm)
    Button mBtBindGoodsConfirm;
    @BindView(R.id.ll_bind_goods_confirm)
    LinearLayout mLlBindGoodsConfirm;
    /**
     * The message what value that tags debounce messages, so removeMessages cancels only the
     * pending search.
     */
    private static int CODE_MESSAGE = 91111;
    private SafeHandler messageHandler;
    /**
     * Empty until deviceInfo runs and reset to "" by updateSuc; saveDeviceInfo refuses to save
     * while it is empty.
     */
    private String deviceCode;
    private int screenWidth;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_detail;
    }

    @Override
    protected DeviceDetailPresenter getPresenter() {
        return new DeviceDetailPresenter();
    }

    @Override
    protected void init() {
        // This must run first, because every view field used below is null until ButterKnife.bind
        // assigns it.
        ButterKnife.bind(this);
        mTvTitle.setText(R.string.text_device_detail);
        mEtSearch.setHint(getString(R.string.text_scan_device));
        mBtBindGoodsUnbind.setText(getString(R.string.cancel));
        mBtBindGoodsConfirm.setText(getString(R.string.text_save));
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        // The handler must exist before addSearchWatcher runs, because the watcher posts to
        // messageHandler and the setText at the end of init fires it.
        initMessageHandler();
        addSearchWatcher();
        mEtDeviceDetailName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String searchText = s.toString();
                // A line break in the name field, whether from the Enter key or a scanner, saves
                // at once without waiting for the Save button.
                if (searchText.contains("\n")) {
                    saveDeviceInfo();
                }
            }
        });
        // This local shadows the field, so the field stays empty until the lookup answers. The
        // appended "\r" makes the debounce callback treat the extra as a finished code.
        String deviceCode = getIntent().getStringExtra("device_code");
        if (!TextUtils.isEmpty(deviceCode)) {
            mEtSearch.setText(deviceCode + "\r");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data != null) {
                // Request code 1 matches the scanner started from onClick. The appended "\n" marks
                // the result as complete for the debounce callback.
                switch (requestCode) {
                    case 1:
                        String barcode = data.getStringExtra("SCAN_RESULT");
                        mEtSearch.setText(barcode + "\n");
                        break;
                }
            }
        }
    }

    @OnClick({R.id.iv_title_back, R.id.iv_scan, R.id.bt_bind_goods_unbind, R.id.bt_bind_goods_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            // The back arrow and Cancel both close the screen without saving.
            case R.id.iv_title_back:
            case R.id.bt_bind_goods_unbind:
                finish();
                break;
            case R.id.iv_scan:
                AndPermission.with(this)
                        .runtime()
                        .permission(Permission.Group.CAMERA)
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                // 相机权限
                                Intent intent = new Intent(DeviceDetailActivity.this, ScanActivityProvider.INSTANCE.getScanActivity());
                                startActivityForResult(intent, 1);
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                // 权限不足
                                showToast(getString(R.string.toast_camera_permission));
                            }
                        })
                        .start();
                break;
            case R.id.bt_bind_goods_confirm:
                saveDeviceInfo();
                break;
            default:
        }
    }

    private void saveDeviceInfo() {
        // With no looked-up device nothing is sent, so a typed name alone cannot be saved.
        if (TextUtils.isEmpty(deviceCode)) {
            showToast(getString(R.string.toast_no_device));
            return;
        }
        // trim removes outer whitespace and replace removes inner line breaks, so "Shelf\nA" is
        // sent as "ShelfA".
        String name = mEtDeviceDetailName.getText().toString().trim().replace("\n", "");
        presenter.setDeviceInfo(deviceCode, name);
    }

    private void initMessageHandler() {
        messageHandler = new SafeHandler();
        messageHandler.setHandler(scanHandlerCallback);
    }

    // debounces search input; the scanner ends its code with a line break
    private void addSearchWatcher() {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String searchText = s.toString();
                // Each change cancels the previous pending message, so only text left unchanged
                // for 500 ms reaches the callback. A scanner typing "ABC\n" quickly produces one
                // message carrying "ABC\n".
                messageHandler.removeMessages(CODE_MESSAGE);
                android.os.Message msg = android.os.Message.obtain();
                msg.what = CODE_MESSAGE;
                msg.obj = searchText;
                messageHandler.sendMessageDelayed(msg, 500);
            }
        };
        mEtSearch.addTextChangedListener(watcher);
    }

    private SafeHandler.MessageCallback scanHandlerCallback = new SafeHandler.MessageCallback() {
        @Override
        public void handleMessage(android.os.Message msg, Object o) {
            if (msg.what == CODE_MESSAGE) {
                String searchText = (String) msg.obj;
                // Text without "\n" or "\r" is treated as unfinished typing and ignored.
                if (searchText.contains("\n") || searchText.contains("\r")) {
                    searchText = searchText.replace("\n", "");
                    searchText = searchText.replace("\r", "");
                    presenter.getScreenInfo(searchText);
                    // Writing the stripped code back fires the watcher again, but that message has
                    // no line break, so no second lookup happens. selectAll lets the next scan or
                    // keystroke replace it.
                    mEtSearch.setText(searchText);
                    mEtSearch.selectAll();
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        messageHandler.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showToast(String content) {
        ToastUtils.showToast(content);
    }

    @Override
    public void updateSuc() {
        showToast(getString(R.string.toast_update_success));
        // Blanking the fields and deviceCode before finish leaves nothing to save if another event
        // arrives before the activity closes.
        showDeviceDetail(null);
        mEtSearch.setFocusable(true);
        deviceCode = "";
        setResult(AppConstants.CLOSE_DEVICE_DETAIL);
        finish();
    }

    @Override
    public void deviceInfo(DeviceInfoBean deviceInfo) {
        // Storing the code here is what enables saveDeviceInfo. Clearing the search box fires the
        // watcher with empty text, which the debounce callback ignores.
        deviceCode = deviceInfo.getCode();
        mEtSearch.setText("");
        showDeviceDetail(deviceInfo);
    }

    @Override
    public void fail(String errorCode) {

    }

    private void showDeviceDetail(DeviceInfoBean deviceInfo) {
        mTvDeviceDetailStore.setText(deviceInfo == null ? "" : deviceInfo.getStoreName());
        mTvDeviceDetailModel.setText(deviceInfo == null ? "" : deviceInfo.getModel());
        mTvDeviceDetailCode.setText(deviceInfo == null ? "" : deviceInfo.getCode());
        // The name is stripped of line breaks so that this setText does not trip the name field's
        // watcher, which saves on "\n".
        mEtDeviceDetailName.setText(deviceInfo == null ? "" : deviceInfo.getName().trim().replace("\n", ""));
        mEtDeviceDetailName.setHint(deviceInfo == null ? "" : getString(R.string.text_enter_name));
        // Unit labels come from resources; a size of 55 shows as "55" followed by the inch string,
        // and 1920 by 1080 shows as "1920x1080" followed by the pixel string.
        mTvDeviceDetailSize.setText(deviceInfo == null ? "" : deviceInfo.getDeviceSize() + getString(R.string.text_inch));
        mTvDeviceDetailResolution.setText(deviceInfo == null ? "" : deviceInfo.getXResolution() + "x" + deviceInfo.getYResolution() + getString(R.string.text_pixel));
        mTvDeviceDetailPhysical.setText(deviceInfo == null ? "" : deviceInfo.getWidth() + "x" + deviceInfo.getHeight() + "cm");
        // With null the tag layout is left unchanged. Otherwise its old tags are removed and one
        // TextView per tag is added, labelled group-tag.
        if (deviceInfo != null) {
            mFlDeviceDetailTag.removeAllViews();
            List<DeviceInfoBean.TagDTOListBean> tagDTOList = deviceInfo.getTagDTOList();
            for (int i = 0; i < tagDTOList.size(); i++) {
                DeviceInfoBean.TagDTOListBean bean = tagDTOList.get(i);
                TextView tag = new TextView(this);
                tag.setBackground(ContextCompat.getDrawable(this, R.drawable.device_group_detail_tag));
                tag.setTextColor(ContextCompat.getColor(this, R.color.device_group_blue));
                tag.setText(bean.getGroupName() + "-" + bean.getTagName());
                tag.setGravity(Gravity.CENTER);
                // Padding and the margins below are raw pixels, not dp, while the text size is 13
                // sp.
                tag.setPadding(10, 5, 10, 5);
                tag.setMaxLines(1);
                tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                mFlDeviceDetailTag.addView(tag);
                // Margins are set after addView because FlexboxLayout.LayoutParams are only
                // assigned once the tag is added; before that, getLayoutParams returns null.
                FlexboxLayout.LayoutParams layoutParams = (FlexboxLayout.LayoutParams) tag.getLayoutParams();
                layoutParams.setMargins(0, 0, 20, 20);
                tag.setLayoutParams(layoutParams);
            }
        }
    }
}
