/*
 * Runs a two-step flow for binding products to a price-label device. First a scanned device code
 * loads the device's resolution and current goods, then scanned product codes add or replace
 * goods, whose positions can be nudged through GoodsControl. Scanner input arrives as text in
 * mEtSearch, is debounced through SafeHandler, and is acted on only once it holds a line break.
 * displayGoods is what the list and preview show, and boundGoods is the working copy sent to the
 * presenter; entries are copied between them by reference. With submitMode on, each change is sent
 * at once and bindSuccess refreshes the display; with it off, edits stay local until the confirm
 * button sends them.
 */
package com.calvirio.boundtick.focusmart.bindGood;

import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.calvirio.boundtick.bean.DeviceInfoBean;
import com.calvirio.boundtick.common.BaseActivity;
import com.calvirio.boundtick.common.MyApplication;
import com.calvirio.boundtick.common.ScanActivityProvider;
import com.calvirio.boundtick.util.SafeHandler;
import com.calvirio.boundtick.util.ToastUtils;
import com.calvirio.boundtick.view.ScreenPriceView;
import com.calvirio.boundtick.view.SlideImageView;
import com.calvirio.common.utils.SpUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.ArrayList;
import java.util.List;

public class BindGoodsActivity extends BaseActivity<BindGoodPresenterImpl> implements BindGoodContract.BindGoodView {
    /**
     * Message codes for SafeHandler: CODE_MESSAGE carries debounced search text, and CODE_UPDATE
     * triggers the delayed position upload.
     */
    private static final int CODE_MESSAGE = 91111;
    private static final int CODE_UPDATE = 91112;

    /**
     * Action flags passed to the presenter with each bind request; bindSuccess compares the flag
     * it receives against these to choose how to refresh the lists.
     */
    private static final String CONFIRM = "confirm";
    private static final String BIND = "bind";
    private static final String UNBIND = "unbind";
    private static final String UNBIND_ALL = "unbind_all";
    private static final String ADD = "add";
    @BindView(R.id.rl_layout_title)
    RelativeLayout mRlLayoutTitle;
    @BindView(R.id.iv_title_back)
    ImageView mIvTitleBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_scan)
    ImageView mIvScan;
    @BindView(R.id.rv_bind_goods)
    RecyclerView mRvBindGoods;
    @BindView(R.id.bt_bind_goods_confirm)
    Button mBtBindGoodsConfirm;
    @BindView(R.id.bt_bind_goods_unbind)
    Button mBtBindGoodsUnbind;
    @BindView(R.id.ll_bind_goods)
    LinearLayout mLlBindGoods;
    @BindView(R.id.ll_bind_goods_confirm)
    LinearLayout mLlBindGoodsConfirm;
    @BindView(R.id.ll_bind_goods_null)
    LinearLayout mLlBindGoodsNull;
    @BindView(R.id.fl_bind_goods)
    FrameLayout mFlBindGoods;
    /**
     * Created anew by showScreen for each loaded device, so it is null until a device has been
     * shown.
     */
    private ScreenPriceView priceView;
    private String deviceCode;//设备code
    private boolean bindMode;//是否是绑定模式
    BindGoodsAdapter goodsAdapter;
    private List<ScreenGoodsBean.ListBean> displayGoods = new ArrayList<>();//显示在屏幕的goods
    /**
     * ArrayList.addAll copies references, so after one list is refilled from the other both hold
     * the same beans, and a position written through displayGoods is also seen in boundGoods.
     */
    private List<ScreenGoodsBean.ListBean> boundGoods = new ArrayList<>();//已绑定的goods（本地）

    private GoodsControl goodsControl;//调节显示商品
    private View controlView;
    private SlideImageView locationImage;//商品位置图片

    @BindView(R.id.rl_bind_goods_show)
    RelativeLayout mRlGoodsShow;
    @BindView(R.id.ll_bind_goods_show)
    LinearLayout mLlGoodsShow;
    private SafeHandler handler;
    private boolean submitMode;//将商品调整直接发送到电子价签
    private int editIndex = -1;//修改的goods 全部移除返回默认值-1
    /**
     * Built in deviceInfo from the device resolution and null before that; goodsInfo reads its
     * screenWidth and screenHeight.
     */
    private VirtualSize virtualSize;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_goods;
    }

    @Override
    protected void init() {
        // Views must be bound before anything below touches them; refreshEmptyState then shows the
        // empty placeholder because bindMode starts false.
        ButterKnife.bind(this);
        mTvTitle.setText(R.string.bind_googs);
        mEtSearch.setHint(R.string.text_scan_device);
        // Read once here from SpUtils key "submit", defaulting to true; it decides whether each
        // edit is sent immediately or held until confirm.
        submitMode = SpUtils.getBoolean(this, "submit", true);
        refreshEmptyState();
        initAdapter();
        // The handler must exist before initSearch adds the watcher that posts to it.
        initHandler();
        initSearch();
        initGoodsControl();
    }

    private void initGoodsControl() {
        // The control view is stacked into mFlBindGoods; tapping the location image opens it, and
        // its gone callback shows the image again.
        goodsControl = new GoodsControl();
        controlView = goodsControl.initControl(this);

        locationImage = findViewById(R.id.iv_goods_location);
        locationImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showControl();
            }
        });
        mFlBindGoods.addView(controlView);
        goodsControl.setChangeListener(new GoodsControl.ChangeListener() {
            @Override
            public void gone() {
                locationImage.setVisibility(View.VISIBLE);
            }

            // Writes the new x into the selected bean and redraws list and preview. In submit mode
            // it restarts a 2000 ms timer, so a burst of moves ends in a single BIND request.
            @Override
            public void xChange(int selectItemIndex, int x) {
                if (displayGoods != null && !displayGoods.isEmpty()) {
                    displayGoods.get(selectItemIndex).setXPosition(String.valueOf(x));
                    goodsAdapter.notifyDataSetChanged();
                    priceView.notifyDataSetChanged();
                    if (submitMode) {
                        handler.removeMessages(CODE_UPDATE);
                        handler.sendEmptyMessageDelayed(CODE_UPDATE, 2000);
                    }
                }
            }

            @Override
            public void yChange(int selectItemIndex, int y) {
                // Shares the CODE_UPDATE timer with xChange, so x and y moves within two seconds
                // of each other are sent together.
                if (displayGoods != null && !displayGoods.isEmpty()) {
                    displayGoods.get(selectItemIndex).setYPosition(String.valueOf(y));
                    goodsAdapter.notifyDataSetChanged();
                    priceView.notifyDataSetChanged();
                    if (submitMode) {
                        handler.removeMessages(CODE_UPDATE);
                        handler.sendEmptyMessageDelayed(CODE_UPDATE, 2000);
                    }
                }
            }


        });

    }


    private void initHandler() {
        handler = new SafeHandler();
        handler.setHandler(messageCallback);
    }


    private void initAdapter() {
        // The adapter is handed displayGoods itself, so clearing and refilling that list is how
        // rows change.
        goodsAdapter = new BindGoodsAdapter(this, displayGoods);
        mRvBindGoods.setLayoutManager(new LinearLayoutManager(this));
        mRvBindGoods.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRvBindGoods.setAdapter(goodsAdapter);
        goodsAdapter.setListener(new BindGoodsAdapter.ItemActionListener() {
            @Override
            public void click(ScreenGoodsBean.ListBean bean, int position) {
                selectGoods(position);
            }

            @Override
            public void unbind(ScreenGoodsBean.ListBean bean, int position) {
                // Position indexes boundGoods as well; this holds because the two lists are
                // refilled from each other and stay in the same order.
                goodsAdapter.setSelect(position);
                priceView.setSelect(position);
                hideControl();
                editIndex = -1;
                showDialog(BindGoodsActivity.this, getString(R.string.alert), getString(R.string.sure_to_unbind), "", "", new ConfirmCallback() {
                    @Override
                    public void submit() {
                        if (boundGoods != null && !boundGoods.isEmpty()) {
                            // In submit mode only boundGoods shrinks here; bindSuccess copies it
                            // to the display on UNBIND, or bindFail restores it from the display.
                            // Without submit mode the display is refilled at once.
                            boundGoods.remove(position);
                            if (submitMode) {
                                bindGoods(UNBIND);
                            } else {
                                displayGoods.clear();
                                displayGoods.addAll(boundGoods);
                                goodsAdapter.setSelect(-1);
                                priceView.setSelect(-1);
                            }
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }

            // Marks a row for replacement: the next product scanned overwrites sku, ean and name
            // at editIndex in goodsInfo instead of appending a new bean.
            @Override
            public void update(ScreenGoodsBean.ListBean bean, int position) {
                goodsAdapter.setSelect(position);
                priceView.setSelect(position);
                editIndex = position;
                showToast(getString(R.string.toast_scan_goods));
                hideControl();
            }
        });
    }

    private void initSearch() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                // Each change cancels the pending message and reposts the text 500 ms later, so
                // only the text present once input pauses reaches the handler.
                handler.removeMessages(CODE_MESSAGE);
                Message message = Message.obtain();
                message.what = CODE_MESSAGE;
                message.obj = string;
                handler.sendMessageDelayed(message, 500);
            }
        };
        mEtSearch.addTextChangedListener(textWatcher);
    }


    @Override
    protected BindGoodPresenterImpl getPresenter() {
        return new BindGoodPresenterImpl();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void bindFail(String msg) {
        // In submit mode displayGoods still holds the last accepted list, so boundGoods is rolled
        // back to it; without submit mode local edits are kept.
        showToast(msg);
        if (submitMode) {
            boundGoods.clear();
            boundGoods.addAll(displayGoods);
        }
    }

    @Override
    public void bindSuccess(String flag) {
        // UNBIND and ADD copy the already-changed boundGoods into the display. UNBIND_ALL empties
        // the display because boundGoods was cleared before sending. BIND only toasts because
        // positions were already applied locally. CONFIRM returns to the device-scan state.
        if (TextUtils.equals(flag, UNBIND)) {
            displayGoods.clear();
            displayGoods.addAll(boundGoods);
            goodsAdapter.setSelect(-1);
            priceView.setSelect(-1);
            showToast(getString(R.string.toast_goods_unbind_single));
        } else 
        if (TextUtils.equals(flag, BIND)) {
            showToast(getString(R.string.toast_goods_bind_success));
        } else if (TextUtils.equals(flag, UNBIND_ALL)) {
            displayGoods.clear();
            goodsAdapter.setSelect(-1);
            priceView.setSelect(-1);
            editIndex = -1;
            showToast(getString(R.string.toast_unbind_all));
        } else if (TextUtils.equals(flag, ADD)) {
            displayGoods.clear();
            displayGoods.addAll(boundGoods);
            // editIndex -1 means a bean was appended, so the last one is selected; otherwise the
            // replaced row is selected and edit mode ends.
            if (editIndex == -1) {
                selectGoods(boundGoods.size() - 1);
            } else {
                selectGoods(editIndex);
                editIndex = -1;
            }
            showToast(getString(R.string.toast_goods_bind_success));
        } else if (TextUtils.equals(CONFIRM, flag)) {
            reset();
            showToast(getString(R.string.toast_goods_bind_success));
        }
    }

    /**
     * Spreads all goods evenly along one axis of the device resolution and overwrites that
     * coordinate on each entry. With the VERTICAL layout used for wide screens, x is spread: w
     * 1920 with 3 goods gives a step of 640 and x values 0, 640, 1280. Otherwise y is spread over
     * h. Integer division drops any remainder.
     */
    public void calCoordinate(List<ScreenGoodsBean.ListBean> screen, int w, int h) {
        if (screen == null || screen.isEmpty()) {
            return;
        }
        // The orientation was set from virtualSize in showScreen.
        int orientation = mLlGoodsShow.getOrientation();
        if (orientation == LinearLayout.VERTICAL) {
            int i = w / screen.size();
            for (int j = 0; j < screen.size(); j++) {
                screen.get(j).setXPosition(String.valueOf(i * j));
            }
        } else {
            int i = h / screen.size();
            for (int j = 0; j < screen.size(); j++) {
                screen.get(j).setYPosition(String.valueOf(i * j));
            }
        }
    }


    @Override
    public void deviceInfo(DeviceInfoBean deviceInfoBean) {
        String resW = deviceInfoBean.getXResolution();
        String resH = deviceInfoBean.getYResolution();
        // On a non-numeric resolution this returns before bind mode, virtualSize, the preview and
        // the goods list are set up, so the screen stays waiting for a device.
        if (!GoodsControl.isNumeric(resW)) {//分辨率不是纯数字
            return;
        }
        if (!GoodsControl.isNumeric(resH)) {//分辨率不是纯数字
            return;
        }
        // Only after both resolution checks pass does the screen switch into goods mode.
        bindMode = true;
        refreshEmptyState();
        locationImage.setVisibility(View.VISIBLE);
        mEtSearch.setHint(getSearchHint());
        mEtSearch.setText("");
        deviceCode = deviceInfoBean.getCode();
        // The control's range is the device resolution, not the preview size.
        goodsControl.setMax(Integer.parseInt(resW), Integer.parseInt(resH));
        // Only a device reporting height "158" gets the (10, 1) offset on the control.
        if (TextUtils.equals(resH, "158")) {
            goodsControl.setOffset(10, 1);
        }
        // virtualSize must be built before showScreen uses it and before screenGoods hands it to
        // priceView.
        virtualSize = buildVirtualSize(Integer.parseInt(resW), Integer.parseInt(resH));
        showScreen(deviceInfoBean.getStatus(), virtualSize);
        // The goods come back through screenGoods.
        mPresenter.getScreenGoods(deviceCode);
    }

    /**
     * Preview geometry: the virtual box in phone pixels, the scales from device to preview pixels,
     * the LinearLayout orientation of preview and info panel, and the device resolution.
     */
    public static class VirtualSize {
        public VirtualSize(double vWidth, double vHeight, double xScale, double yScale, int orientation, int screenWidth, int screenHeight) {
            this.virtualWidth = vWidth;
            this.virtualHeight = vHeight;
            this.xScale = xScale;
            this.yScale = yScale;
            this.orientation = orientation;
            this.screenWidth = screenWidth;
            this.screenHeight = screenHeight;
        }

        public double virtualWidth;
        public double virtualHeight;
        public double xScale;
        public double yScale;
        public int orientation;
        public int screenWidth;
        public int screenHeight;

        /**
         * Zeroes sizes and scales but leaves orientation unchanged.
         */
        public void clear() {
            virtualWidth = 0;
            virtualHeight = 0;
            xScale = 0f;
            yScale = 0;
            screenWidth = 0;
            screenHeight = 0;
        }
    }

    /**
     * Picks a preview box from the device aspect ratio and the phone width. Example: a phone width
     * of 1080 and a 1920x540 device give a ratio of about 3.56, which selects the strip branch:
     * vWidth 1080-72=1008, vHeight 1080/4=270, xScale 0.525, yScale 0.5.
     */
    private VirtualSize buildVirtualSize(int width, int height) {
        int wPadding = 48 + 24;
        int screenWidth = getResources().getDisplayMetrics().widthPixels;


        double ratio = (double) width / height;
        double vWidth = 0;
        double vHeight = 0;
        double xScale = 0; //放缩比
        double yScale = 0; //放缩比
        int orientation = LinearLayout.HORIZONTAL;
        // Branches are tried in order, and the named resolutions also fall inside their ratio
        // ranges (1920x158 is about 12.2, 2880x158 about 18.2). Ratios of 20 and above land in the
        // final branch, sized like the 1-to-3 branch.
        if (width == 1920 && height == 540||width == 1920 && height == 360 || (ratio >= 3 && ratio < 7)) {//收银条 横向
            vWidth = screenWidth - wPadding;
            // screenWidth / 4 is integer division done before widening to double, so the remainder
            // is lost.
            vHeight = screenWidth / 4;
            orientation = LinearLayout.VERTICAL;
        } else if ((width == 1920 && height == 158) || (width == 2880 && height == 158) || (ratio >= 7 && ratio < 20)) {//小条 横向
            vWidth = screenWidth - wPadding;
            vHeight = screenWidth / 6;
            orientation = LinearLayout.VERTICAL;
        } else if ((width == 1080 && height == 1920) || (width == 480 && height == 800) || ratio < 1) {//1080*1920
            // Portrait devices (ratio below 1) get a box half the phone width tall and a quarter
            // wide. This is the only branch that places preview and info panel side by side.
            vHeight = screenWidth / 2;
            vWidth = screenWidth / 4;
            orientation = LinearLayout.HORIZONTAL;
        } else if ((width == 1920 && height == 1080) || (width == 800 && height == 480) || (ratio >= 1 && ratio < 3)) {//1920*1080
            vWidth = screenWidth - wPadding;
            vHeight = screenWidth / 3;
            orientation = LinearLayout.VERTICAL;
        } else {//其他
            vWidth = screenWidth - wPadding;
            vHeight = screenWidth / 3;
            orientation = LinearLayout.VERTICAL;
        }
        // The scales are the preview-to-device size ratios on each axis.
        xScale = vWidth / width;
        yScale = vHeight / height;
        return new VirtualSize(vWidth, vHeight, xScale, yScale, orientation, width, height);
    }


    /**
     * Appends the device's goods to both lists, so it expects both to be empty, as on first load
     * or after reset; priceView then draws them using virtualSize.
     */
    @Override
    public void screenGoods(List<ScreenGoodsBean.ListBean> goodsBeans) {
        // bindMode is true by now, so the hint asks for goods.
        mEtSearch.setHint(getSearchHint());
        mEtSearch.setText("");

        displayGoods.addAll(goodsBeans);
        boundGoods.addAll(goodsBeans);
        goodsAdapter.notifyDataSetChanged();

        priceView.initGoods(displayGoods, this, virtualSize);
    }

    @Override
    public void goodsInfo(GoodsInfoBean.StoreGoodsDTOListBean goodsBean) {
        mEtSearch.setHint(getSearchHint());
        mEtSearch.setText("");
        // When editing, the bean keeps its position and only its product fields change.
        if (editIndex != -1) {//当前在编辑商品
            boundGoods.get(editIndex).setSku(goodsBean.getSku());
            boundGoods.get(editIndex).setEan(goodsBean.getEan());
            boundGoods.get(editIndex).setGoodsName(goodsBean.getGoodsName());
        } else {
            ScreenGoodsBean.ListBean goodsListBean = new ScreenGoodsBean.ListBean();
            goodsListBean.setSku(goodsBean.getSku());
            goodsListBean.setEan(goodsBean.getEan());
            goodsListBean.setGoodsName(goodsBean.getGoodsName());
            goodsListBean.setXPosition("0");
            goodsListBean.setYPosition("0");
            boundGoods.add(goodsListBean);

            // A new bean starts at 0,0, then calCoordinate respaces every bound good along one
            // axis, overwriting that coordinate for goods placed earlier.
            calCoordinate(boundGoods, virtualSize.screenWidth, virtualSize.screenHeight);

        }

        // In submit mode the whole list is sent with ADD and the display updates in bindSuccess;
        // otherwise the list is copied to the display now.
        if (submitMode) {// 提交修改
            bindGoods(ADD);
        } else {
            displayGoods.clear();
            displayGoods.addAll(boundGoods);
            if (editIndex == -1) {//新建商品
                selectGoods(boundGoods.size() - 1);
            } else {//更新商品
                selectGoods(editIndex);
                editIndex = -1;
            }
        }
    }

    /**
     * Highlights the row in preview and list, opens the control, and loads it with a 1-based
     * label, the name and the position. Stored positions must be numeric strings, or parseInt
     * throws.
     */
    private void selectGoods(int position) {
        priceView.setSelect(position);
        goodsAdapter.setSelect(position);
        showControl();
        ScreenGoodsBean.ListBean bean = displayGoods.get(position);
        goodsControl.setGoodsPosition(String.valueOf(position + 1), bean.getGoodsName(), Integer.parseInt(bean.getXPosition()), Integer.parseInt(bean.getYPosition()));
    }


    private void showControl() {
        // Swaps the location image for the control only when the control is hidden, so repeated
        // calls change nothing.
        if (controlView.getVisibility() == View.GONE) {
            locationImage.setVisibility(View.GONE);
            controlView.setVisibility(View.VISIBLE);
        }
    }

    private void refreshEmptyState() {
        mLlBindGoodsNull.setVisibility(bindMode ? View.GONE : View.VISIBLE);
        mLlBindGoods.setVisibility(bindMode ? View.VISIBLE : View.GONE);
    }

    /**
     * Rebuilds the preview for a device: clears both containers, sizes a fresh ScreenPriceView to
     * the virtual box, and places the preview holder and an inflated info panel in the chosen
     * orientation.
     */
    private void showScreen(String status, VirtualSize virtualSize) {
        mRlGoodsShow.removeAllViews();
        mLlGoodsShow.removeAllViews();
        mLlGoodsShow.setOrientation(virtualSize.orientation);
        priceView = new ScreenPriceView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) virtualSize.virtualWidth, (int) virtualSize.virtualHeight);
        priceView.setLayoutParams(layoutParams);
        priceView.setBackgroundColor(getResources().getColor(R.color.device_screen));

        View deviceInfo = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.layout_goods_show, null, false);
        if (virtualSize.orientation == LinearLayout.VERTICAL) {
            // Stacked, the panel is padded at the sides and bottom; side by side, at the top and
            // right.
            deviceInfo.setPadding(24, 0, 24, 24);
        } else {
            deviceInfo.setPadding(0, 24, 24, 0);
        }
        TextView code = deviceInfo.findViewById(R.id.tv_goods_show_code);
        TextView res = deviceInfo.findViewById(R.id.tv_goods_show_resolution);
        TextView st = deviceInfo.findViewById(R.id.tv_goods_show_status);
        code.setText(deviceCode);
        res.setText(virtualSize.screenWidth + "x" + virtualSize.screenHeight);
        // Status "1" shows online; any other value, null included, shows offline.
        st.setText(getString(TextUtils.equals(status, "1") ? R.string.text_online : R.string.text_offline));
        // mRlGoodsShow was detached by removeAllViews above and is re-added first, so the preview
        // comes before the info panel.
        mLlGoodsShow.addView(mRlGoodsShow);
        mRlGoodsShow.addView(priceView);
        mLlGoodsShow.addView(deviceInfo);
        // Taps in the preview take the same selectGoods path as list taps.
        priceView.setListener((position -> selectGoods(position)));
    }

    @OnClick({R.id.iv_title_back, R.id.bt_bind_goods_confirm, R.id.bt_bind_goods_unbind, R.id.iv_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                handleBack();
                break;
            case R.id.bt_bind_goods_confirm:
                // In submit mode every change was already sent, so confirm only resets locally;
                // otherwise the full list is sent with CONFIRM and the reset happens in
                // bindSuccess.
                if(submitMode){
                    reset();
                    showToast(getString(R.string.toast_goods_bind_success));
                }else {
                    bindGoods(CONFIRM);
                }
                break;
            case R.id.bt_bind_goods_unbind:
                showDialog(this, getString(R.string.alert), getString(R.string.sure_to_unbind), "", "", new ConfirmCallback() {
                    @Override
                    public void submit() {
                        hideControl();
                        // boundGoods is emptied before sending, so UNBIND_ALL sends an empty list.
                        boundGoods.clear();
                        bindGoods(UNBIND_ALL);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.iv_scan:
                // The scan activity opens only after camera permission is granted; its result
                // returns in onActivityResult with request code 1.
                AndPermission.with(this).runtime().permission(Permission.Group.CAMERA).onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        Intent intent = new Intent(BindGoodsActivity.this, ScanActivityProvider.INSTANCE.getScanActivity());
                        startActivityForResult(intent, 1);
                    }
                }).onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        showToast(getString(R.string.toast_camera_permission));
                    }
                }).start();
                break;
        }
    }

    /**
     * Once a device is loaded, leaving asks for confirmation; in the device-scan state the
     * activity finishes at once.
     */
    private void handleBack() {
        if (bindMode) {//有未保存的更改 提示
            showDialog(this, getString(R.string.alert), getString(R.string.sure_give_up_bind), "", "", new ConfirmCallback() {
                @Override
                public void submit() {
                    finish();
                }

                @Override
                public void cancel() {

                }
            });
        } else {
            finish();
        }
    }


    /**
     * The system back key goes through the same check as the title back icon.
     */
    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * Returns to the device-scan state: clears the device code, both lists, selection, preview and
     * control, then removes the preview views.
     */
    private void reset() {
        deviceCode = "";
        bindMode = false;
        displayGoods.clear();
        boundGoods.clear();
        goodsAdapter.setSelect(-1);
        priceView.setSelect(-1);
        priceView.clear();
        mEtSearch.setHint(R.string.text_scan_device);
        mEtSearch.setText("");
        hideControl();
        locationImage.setVisibility(View.GONE);
        controlView.setVisibility(View.GONE);
        refreshEmptyState();
        mRlGoodsShow.removeAllViews();
        mLlGoodsShow.removeAllViews();
    }

    private String getSearchHint() {
        return bindMode ? getString(R.string.scan_goods) : getString(R.string.text_scan_device);
    }

    /**
     * Sends the whole boundGoods list, not a difference, with the action flag; nothing is sent
     * without a device code, as after reset.
     */
    private void bindGoods(String boundBind) {
        if (deviceCode == null || deviceCode.isEmpty()) {
            return;
        }
        List<RequestBindGoodsBean.GoodsListBean> goodsList = convertGoods(boundGoods);
        mPresenter.bindGoods(goodsList, deviceCode, boundBind);

    }

    /**
     * Copies ean, sku and position into request beans; positions are stored as strings and parsed
     * here, so a non-numeric one throws NumberFormatException.
     */
    private List<RequestBindGoodsBean.GoodsListBean> convertGoods(List<ScreenGoodsBean.ListBean> boundGoods) {
        List<RequestBindGoodsBean.GoodsListBean> list = new ArrayList<>();
        for (ScreenGoodsBean.ListBean listBean : boundGoods) {
            RequestBindGoodsBean.GoodsListBean goodsListBean = new RequestBindGoodsBean.GoodsListBean();
            goodsListBean.setEan(listBean.getEan());
            goodsListBean.setSku(listBean.getSku());
            goodsListBean.setXPosition(Integer.parseInt(listBean.getXPosition()));
            goodsListBean.setYPosition(Integer.parseInt(listBean.getYPosition()));
            list.add(goodsListBean);
        }
        return list;
    }

    private void hideControl() {
        // The control's state is cleared on every call, even when the control is already hidden.
        goodsControl.clear();
        if (controlView.getVisibility() == View.VISIBLE) {
            controlView.setVisibility(View.GONE);
        }
        if (locationImage.getVisibility() == View.GONE) {
            locationImage.setVisibility(View.VISIBLE);
        }
    }

    private SafeHandler.MessageCallback messageCallback = new SafeHandler.MessageCallback() {

        @Override
        public void handleMessage(Message msg, Object object) {
            int what = msg.what;
            switch (what) {
                case CODE_MESSAGE:
                    String string = (String) msg.obj;
                    // Text is acted on only once it holds a line break, from a scanner's enter or
                    // the newline added in onActivityResult; plain typing waits.
                    if (string.contains("\n") || string.contains("\r")) {
                        string = string.replace("\n", "").replace("\r", "");
                        if (!bindMode) {//设备
                            mPresenter.getScreenInfo(string);
                        } else {//商品
                            // In goods mode a code of exactly 18 characters is not looked up; the
                            // hint is toasted and the text selected instead.
                            if (string.length() == 18) {
                                showToast(getSearchHint());
                                mEtSearch.setText(string);
                                mEtSearch.selectAll();
                                return;
                            }
                            mPresenter.getGoodsInfo(string);
                        }
                        // Writing back the stripped text fires the watcher again, but that text
                        // has no line break and is ignored; selectAll lets the next scan replace
                        // it.
                        mEtSearch.setText(string);
                        mEtSearch.selectAll();
                    }
                    break;
                case CODE_UPDATE:
                    // Runs 2000 ms after the last position change and sends the positions with
                    // BIND.
                    bindGoods(BIND);
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 1) {//相机
                String stringExtra = data.getStringExtra("SCAN_RESULT");
                // The added newline makes the handler treat a camera scan like a scanner's enter
                // once the 500 ms debounce passes.
                mEtSearch.setText(stringExtra + "\n");// 模拟回车，立刻显示结果
            }
        }

    }

    @Override
    protected void onDestroy() {
        handler.onDestroy();
        super.onDestroy();
    }
}
