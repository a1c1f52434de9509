/*
 * Lets a user identify a device by scanning or typing its code, then fill that device's template
 * pages with goods by scanning barcodes, and submit the resulting bindings. Input in the search
 * field goes through a TextWatcher that posts a delayed message. The message callback acts only on
 * text ending in a line break and sends it to the presenter, which answers through deviceInfo,
 * showTemplateData and goodsInfo. The activity keeps deviceMode, currentKey, pageIndex and
 * areaIndex, and uses them to address slots in the TemplateManager store. The confirm button turns
 * the store's contents into one request item per template.
 */
package com.calvirio.boundtick.focusmart.bindTemplate;

import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.calvirio.boundtick.R;
import com.calvirio.boundtick.bean.DeviceInfoBean;
import com.calvirio.boundtick.common.BaseActivity;
import com.calvirio.boundtick.common.ScanActivityProvider;
import com.calvirio.boundtick.listener.ItemClickListener;
import com.calvirio.boundtick.focusmart.bindGood.GoodsInfoBean;
import com.calvirio.boundtick.util.CommonUtils;
import com.calvirio.boundtick.util.SafeHandler;
import com.calvirio.boundtick.util.ToastUtils;
import com.calvirio.boundtick.view.EasySwipeMenuLayout;
import com.calvirio.common.log.Logger;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BindTemplateActivity extends BaseActivity<BindTemplatePresenter> implements TemplateContract.TemplateView {
    /**
     * The "what" tag of the delayed search message: the watcher removes pending messages with this
     * tag before posting a new one, and the callback ignores every other tag.
     */
    private static int CODE_MESSAGE = 91111;

    @BindView(R.id.iv_title_back)
    ImageView mIvTitleBack;
    @BindView(R.id.rl_layout_title)
    RelativeLayout mRlLayoutTitle;
    @BindView(R.id.ll_bind_template_null)
    LinearLayout mLlBindTemplateNull;

    // 顶部操作：文本标题 + 搜索输入框 + 扫码按钮
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_scan)
    ImageView mIvScan;

    @BindView(R.id.ll_template_device_tag)
    LinearLayout mLlTemplateDeviceTag;

    @BindView(R.id.rv_template_style)
    RecyclerView mRvTemplateStyle;

    @BindView(R.id.vp_template)
    ViewPager mVpTemplate;

    // 底部分页：左右翻页 + 页码显示
    @BindView(R.id.ll_device_template_info)
    LinearLayout mLlDeviceTemplateInfo;
    @BindView(R.id.tv_template_tab)
    TextView mTvTemplateTab;
    @BindView(R.id.tv_template_left)
    TextView mTvTemplateLeft;
    @BindView(R.id.tv_template_right)
    TextView mTvTemplateRight;

    @BindView(R.id.iv_bind_template_slide)
    ImageView mIvBindTemplateSlide;
    @BindView(R.id.ll_bind_template)
    LinearLayout mLlBindTemplate;
    @BindView(R.id.tv_vp_null_vp)
    TextView mTvVpNull;
    @BindView(R.id.esm_bind_template)
    EasySwipeMenuLayout mEsmBindTemplate;

    @BindView(R.id.ll_bind_goods_confirm)
    LinearLayout mLlBindGoodsConfirm;
    @BindView(R.id.bt_bind_goods_confirm)
    Button mBtBindGoodsConfirm;
    @BindView(R.id.bt_bind_goods_unbind)
    Button mBtBindGoodsUnbind;

    @BindView(R.id.tv_template_goods_name)
    TextView mTvTemplateGoodsName;
    @BindView(R.id.tv_template_goods_sku)
    TextView mTvTemplateGoodsSku;
    @BindView(R.id.tv_item_device_goods_del)
    TextView mTvItemDeviceGoodsDel;
    @BindView(R.id.tv_template_null)
    TextView mTvTemplateNull;
    @BindView(R.id.ll_template_menu)
    LinearLayout mLlTemplateMenu;
    @BindView(R.id.rl_template_goods)
    RelativeLayout mRlTemplateGoods;
    @BindView(R.id.tv_template_position)
    TextView mTvTemplatePosition;
    @BindView(R.id.ll_template)
    LinearLayout mLlTemplate;
    @BindView(R.id.tv_template_device_id)
    TextView mTvTemplateDeviceId;
    @BindView(R.id.tv_template_device_name)
    TextView mTvTemplateDeviceName;
    @BindView(R.id.tv_template_device_status)
    TextView mTvTemplateDeviceStatus;
    @BindView(R.id.tv_template_del)
    TextView mTvTemplateDel;

    /**
     * Wraps the pageViews list itself, so pages are changed by mutating that list and calling
     * notifyDataSetChanged, never by replacing it.
     */
    private TemplateAdapter templateAdapter;

    // 当前设备编码、是否已识别设备、当前停留页码和选中商品位置索引
    private String deviceCode;
    /**
     * Stays false until deviceInfo arrives. It decides whether a scanned code goes to
     * getScreenInfo or getGoodsInfo, and which of the empty and bind layouts is shown.
     */
    private boolean deviceMode;
    /**
     * The same list instance that TemplateAdapter reads. Its size drives the page indicator and
     * the last-page checks in goodsInfo, and when it is empty, back, confirm and the delete
     * actions do nothing or skip their checks.
     */
    private List<View> pageViews = new ArrayList<>();
    /**
     * Set only by onPageSelected and reset by clear.
     */
    private int pageIndex = 0;
    /**
     * Cell index on the current page, set by a cell click; page changes do not reset it.
     */
    private int areaIndex = 0;

    private StyleAdapter styleAdapter;
    /**
     * Position of the selected template in templateStore.getTemplateList(), passed to
     * updateBindSku after each goods change.
     */
    private int selectedStyleIndex = 0;
    private SafeHandler messageHandler;
    /**
     * Built as scheduleId-styleId-mouldId of the selected template; every store lookup uses it,
     * and the confirm handler builds the same format to read the goods map.
     */
    private String currentKey;
    private TemplateManager templateStore;
    private Gson gson;
    /**
     * Screen width in pixels, used to cap the tag row and to size the page cells.
     */
    private int screenWidth;

    /**
     * Runs only for text that stayed unchanged for 500 ms after the last edit.
     */
    private SafeHandler.MessageCallback messageCallback = new SafeHandler.MessageCallback() {

        @Override
        public void handleMessage(Message message, Object param) {
            if (message.what != CODE_MESSAGE) {
                return;
            }

            String code = (String) message.obj;
            // Only input containing a line break counts as finished: scan results get "\n"
            // appended and an intent device code gets "\r", while plain typing without Enter is
            // ignored.
            if (!(code.contains("\n") || code.contains("\r"))) {
                return;
            }

            // Strips every line break, so "ABC123\n" becomes "ABC123".
            code = code.replace("\n", "").replace("\r", "");
            // Before a device is identified, every code is treated as a device lookup.
            if (!deviceMode) {
                mPresenter.getScreenInfo(code);
            } else {
                // 扫描到设备码或商品条码时分别请求不同接口
                if (code.length() == 18) { // 扫描到的是设备码
                    showToast(getScanHint());
                    mEtSearch.setText(code);
                    mEtSearch.selectAll();
                    return;
                }
                mPresenter.getGoodsInfo(code);
            }
            // Writing back the stripped code fires the watcher again, but that text has no line
            // break, so the second message returns at the check above. Select-all lets the next
            // scan overwrite it.
            mEtSearch.setText(code);
            mEtSearch.selectAll();
        }
    };

    @Override
    protected void init() {
        ButterKnife.bind(this);
        mTvTitle.setText(R.string.text_template_goods);
        mEtSearch.setHint(R.string.text_scan_device);
        mBtBindGoodsUnbind.setText(R.string.text_unbind_page);
        // deviceMode is still false here, so the empty layout is shown.
        updateEmptyState();

        initMessageHandler();
        initSearchWatcher();
        initData();
        initStyleList();
        initTemplatePager();

        // A device code passed by the caller is written with "\r" appended, so it takes the same
        // debounced path as a scanned code, about 500 ms later.
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        String deviceCode = intent.getStringExtra("device_code");
        if (deviceCode == null) {
            return;
        }
        mEtSearch.setText(deviceCode + "\r");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_template;
    }

    @Override
    protected BindTemplatePresenter getPresenter() {
        return new BindTemplatePresenter();
    }

    /**
     * The Gson instance parses each template's areaInfo JSON in showTemplateData.
     */
    private void initData() {
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        templateStore = TemplateManager.getInstance();
        gson = new GsonBuilder().serializeNulls().create();
    }

    /**
     * Resets all per-device state and empties the shared store. It needs templateAdapter, so it
     * can only run after initTemplatePager.
     */
    private void clear() {
        deviceCode = "";
        deviceMode = false;
        pageViews.clear();
        pageIndex = 0;
        areaIndex = 0;
        currentKey = "";
        selectedStyleIndex = 0;
        templateAdapter.notifyDataSetChanged();
        mEsmBindTemplate.setVisibility(View.INVISIBLE);
        templateStore.clear();
        updatePageIndicator();
        updateEmptyState();
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * With no pages loaded the activity closes at once; otherwise a dialog asks first, submit
     * closes and cancel stays.
     */
    private void handleBack() {
        if (pageViews.isEmpty()) {
            finish();
            return;
        }

        showDialog(this, getString(R.string.dialog_prompt), getString(R.string.unfinished_binding), "", "", new ConfirmCallback() {
            @Override
            public void cancel() {

            }

            @Override
            public void submit() {
                finish();
            }
        });
    }

    /**
     * Asks for goods once a device is identified, and for a device before that.
     */
    private String getScanHint() {
        return getString(deviceMode ? R.string.scan_goods : R.string.text_scan_device);
    }

    @Override
    public void templateNull() {
        showToast(getString(R.string.toast_null_template));
        mTvTemplateNull.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTemplateData(List<ResultTemplateBean.ListBean> templates) {
        mTvTemplateNull.setVisibility(View.GONE);

        for (ResultTemplateBean.ListBean template : templates) {
            AreaInfoBean areaInfoBean = gson.fromJson(template.getAreaInfo(), AreaInfoBean.class);
            if (areaInfoBean == null) {
                areaInfoBean = new AreaInfoBean();
            }
            template.setArea(areaInfoBean);
            template.setBindSku(template.getSkuList().size());
        }
        templateStore.addTemplates(templates);

        styleAdapter.setSelect(0);
        selectStyle(0);
    }

    @Override
    public void deviceInfo(DeviceInfoBean deviceInfoBean) {
        deviceMode = true;
        deviceCode = deviceInfoBean.getCode();
        updateEmptyState();
        mEtSearch.setHint(getScanHint());
        mEtSearch.setText("");

        showDeviceInfo(deviceInfoBean);
        // 查询当前设备已经绑定的模板和商品
        mPresenter.getCurrentTemplateAndGoods(deviceCode);
    }

    /**
     * Status "1" shows online; any other value, null included, shows offline.
     */
    private void showDeviceInfo(DeviceInfoBean deviceInfoRet) {
        mTvTemplateDeviceId.setText(getString(R.string.text_device_id) + " : " + deviceInfoRet.getCode());
        mTvTemplateDeviceName.setText(" : " + deviceInfoRet.getName());
        if (TextUtils.equals(deviceInfoRet.getStatus(), "1")) {
            mTvTemplateDeviceStatus.setText(getString(R.string.text_online));
            mTvTemplateDeviceStatus.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_device_status_online));
        } else {
            mTvTemplateDeviceStatus.setText(getString(R.string.text_offline));
            mTvTemplateDeviceStatus.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_device_status_offline));
        }

        List<DeviceInfoBean.TagDTOListBean> tagDTOListBeanList = deviceInfoRet.getTagDTOList();
        fillTagLayout(mLlTemplateDeviceTag, tagDTOListBeanList);
    }

    /**
     * Adds tags left to right until their summed measured width reaches the screen width; the tag
     * that crosses the limit and all later ones are dropped. Example with a screen of 1080 and
     * tags of 400 each: the totals are 400, 800, 1200, so two tags are shown. A null or empty list
     * leaves the previous tags in place because removeAllViews is skipped.
     */
    private void fillTagLayout(LinearLayout layout, List<DeviceInfoBean.TagDTOListBean> tagBeanList) {
        if (tagBeanList == null || tagBeanList.isEmpty()) {
            return;
        }

        layout.removeAllViews();
        int measuredWidth = 0;
        int screenWidth = this.screenWidth;
        for (int i = 0; i < tagBeanList.size(); i++) {
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.item_group_detail_tag, null, false);
            DeviceInfoBean.TagDTOListBean tagDTOListBean = tagBeanList.get(i);
            TextView tagContent = linearLayout.findViewById(R.id.tv_item_group_detail_tag);
            tagContent.setText(tagDTOListBean.getGroupName() + "-" + tagDTOListBean.getTagName());

            // measure(0, 0) uses UNSPECIFIED specs, giving each tag its natural width.
            linearLayout.measure(0, 0);
            measuredWidth += linearLayout.getMeasuredWidth();
            if (measuredWidth >= screenWidth) {
                // 控制添加标签数量防止过长
                return;
            }
            layout.addView(linearLayout);
        }
    }

    @Override
    public void goodsInfo(GoodsInfoBean.StoreGoodsDTOListBean goodsInfoBean) {
        mEtSearch.setHint(getScanHint());
        mEtSearch.setText("");

        templateStore.setGoodsInfo(pageIndex, areaIndex, goodsInfoBean.getSku(), goodsInfoBean.getEan(), goodsInfoBean.getGoodsName(), currentKey);

        showToast(getString(R.string.toast_add_success));
        // 绑定商品后切换到下一个商品位置，需要处理好几个边界情况
        int currentPageCount = templateStore.getTvCount(currentKey, pageIndex);
        int currentAreaIndex = areaIndex + 1;
        TextView tvAt = templateStore.getTvAt(currentKey, pageIndex, currentAreaIndex);
        if (areaIndex == currentPageCount - 1) { // 当前是本页最后一个商品位置
            if (pageIndex < pageViews.size() - 1) { // 尚未翻到最后一页
                mVpTemplate.setCurrentItem(pageIndex + 1);
            } else { // 已经翻到最后一页
                templateStore.clickTv(pageIndex, areaIndex, currentKey);
            }
        } else { // 当前不是本页最后一个商品位置
            if (tvAt != null) { // 下一个位置存在
                if (!TextUtils.equals(tvAt.getText(), "-/-")) {
                    templateStore.clickTv(pageIndex, currentAreaIndex, currentKey);
                } else if (areaIndex == currentPageCount - 2) { // 下一个位置是本页最后一个位置
                    if (pageIndex < pageViews.size() - 1) { // 尚未翻到最后一页
                        mVpTemplate.setCurrentItem(pageIndex + 1);
                    } else { // 已经翻到最后一页
                        templateStore.clickTv(pageIndex, areaIndex, currentKey);
                    }
                } else {
                    templateStore.clickTv(pageIndex, currentAreaIndex, currentKey);
                }
            } else {
                if (pageIndex < pageViews.size() - 1) { // 尚未翻到最后一页
                    mVpTemplate.setCurrentItem(pageIndex + 1);
                } else { // 已经翻到最后一页
                    templateStore.clickTv(pageIndex, areaIndex, currentKey);
                }
            }
        }

        // Refreshes the bound count of the selected template so the style list shows it.
        templateStore.updateBindSku(selectedStyleIndex, currentKey);
        styleAdapter.notifyDataSetChanged();
    }

    @Override
    public void bindSuccess() {
        clear();

        showToast(getString(R.string.toast_bind_success));

        finish();
    }

    @Override
    public void bindFail(String errorMsg) {
        showToast(errorMsg);
    }

    /**
     * Must run before initSearchWatcher and before anything writes to the search field, since the
     * watcher posts to this handler.
     */
    private void initMessageHandler() {
        messageHandler = new SafeHandler();
        messageHandler.setHandler(messageCallback);
    }

    /**
     * Tapping a style rebuilds the pager for that template through selectStyle.
     */
    private void initStyleList() {
        styleAdapter = new StyleAdapter(this, templateStore.getTemplateList());
        mRvTemplateStyle.setAdapter(styleAdapter);
        mRvTemplateStyle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        styleAdapter.setListener(new ItemClickListener<ResultTemplateBean.ListBean>() {

            @Override
            public void itemClick(ResultTemplateBean.ListBean data, int position) {
                selectStyle(position);
            }
        });
    }

    private void initSearchWatcher() {
        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();

                messageHandler.removeMessages(CODE_MESSAGE);
                Message message = Message.obtain();
                message.what = CODE_MESSAGE;
                message.obj = code;
                // 由于 afterTextChanged 回调基本上每输入一个字符都会回调一次
                // 因此延迟发送消息处理，到时候只需要判断输入框是最后发送的条码
                messageHandler.sendMessageDelayed(message, 500);
            }
        };

        mEtSearch.addTextChangedListener(textWatcher);
    }

    /**
     * The listener keeps pageIndex and the indicator in step with swipes and with setCurrentItem
     * calls.
     */
    private void initTemplatePager() {
        templateAdapter = new TemplateAdapter(pageViews);
        mVpTemplate.setAdapter(templateAdapter);
        mVpTemplate.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Exactly one of the two layouts is visible, chosen by deviceMode.
     */
    private void updateEmptyState() {
        mLlBindTemplateNull.setVisibility(deviceMode ? View.GONE : View.VISIBLE);
        mLlBindTemplate.setVisibility(deviceMode ? View.VISIBLE : View.GONE);
    }

    @OnClick({2131231318, 2131232340, 2131231114, 2131231313, 2131231280, 2131230849, 2131230848, 2131232325, 2131232330, 2131232197})
    public void onClick(View view) {
        // Each case matches a view id; any other id falls through to default.
        switch (view.getId()) {
            case R.id.iv_scan: {// 点击扫码按钮打开扫码界面
                // Camera permission is requested first. The scan screen is started with request
                // code 1, which onActivityResult checks.
                AndPermission.with(this).runtime().permission(Permission.Group.CAMERA).onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        Intent intent = new Intent(BindTemplateActivity.this, ScanActivityProvider.INSTANCE.getScanActivity());
                        startActivityForResult(intent, 1);
                    }
                }).onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        showToast(getString(R.string.toast_camera_permission));
                    }
                }).start();
            }
            break;
            case R.id.iv_title_back: {
                handleBack();
            }
            break;
            case R.id.tv_template_left: {
                // The arrows are hidden at the ends by updatePageIndicator, and ViewPager clamps
                // an out-of-range index to a valid page.
                mVpTemplate.setCurrentItem(pageIndex - 1);
            }
            break;
            case R.id.tv_template_right: {
                mVpTemplate.setCurrentItem(pageIndex + 1);
            }
            break;
            case R.id.iv_bind_template_slide: { // 点击叫出右边的删除菜单
                mEsmBindTemplate.openRight();
            }
            break;
            // Builds one request item per template in the store.
            case R.id.bt_bind_goods_confirm: { // 绑定商品
                if (pageViews.isEmpty()) {
                    return;
                }

                Map<String, List<List<TemplateManager.GoodsSlot>>> skuDTOListMap = templateStore.getGoodsMap();

                List<ResultTemplateBean.ListBean> templateList = templateStore.getTemplateList();
                List<RequestBindTemplateBean.BindTemplateItem> bindTemplateList = new ArrayList<>();
                for (ResultTemplateBean.ListBean listBean : templateList) {
                    String genreKey = listBean.getScheduleId() + "-" + listBean.getStyleId() + "-" + listBean.getMouldId();
                    List<List<TemplateManager.GoodsSlot>> goodsListsPage = skuDTOListMap.get(genreKey);
                    // When the store holds no page lists for this key, the template's existing
                    // skuList is sent unchanged.
                    if (goodsListsPage == null || goodsListsPage.isEmpty()) {
                        RequestBindTemplateBean.BindTemplateItem bindTemplateItem = new RequestBindTemplateBean.BindTemplateItem();
                        bindTemplateItem.setScheduleId(listBean.getScheduleId());
                        bindTemplateItem.setStyleId(listBean.getStyleId());
                        bindTemplateItem.setMouldId(listBean.getMouldId());
                        List<RequestBindTemplateBean.BindTemplateItem.BindSkuItem> areaSkuList = new ArrayList<>();
                        // 将模板原有的商品转换为接口请求的参数
                        for (SkuListBean skuListBean : listBean.getSkuList()) {
                            RequestBindTemplateBean.BindTemplateItem.BindSkuItem areaSku = new RequestBindTemplateBean.BindTemplateItem.BindSkuItem();
                            areaSku.setPageOrder(skuListBean.getPageOrder());
                            areaSku.setAreaOrder(skuListBean.getAreaOrder());
                            areaSku.setEan(skuListBean.getEan());
                            areaSku.setSku(skuListBean.getSku());
                            areaSkuList.add(areaSku);
                        }

                        bindTemplateItem.setAreaList(areaSkuList);
                        bindTemplateList.add(bindTemplateItem);
                    } else {
                        // Otherwise only slots with a non-empty sku are sent, using the slot's x
                        // as pageOrder and its y as areaOrder, so cleared slots drop out of the
                        // request.
                        RequestBindTemplateBean.BindTemplateItem bindTemplateItem = new RequestBindTemplateBean.BindTemplateItem();
                        bindTemplateItem.setScheduleId(listBean.getScheduleId());
                        bindTemplateItem.setStyleId(listBean.getStyleId());
                        bindTemplateItem.setMouldId(listBean.getMouldId());

                        List<RequestBindTemplateBean.BindTemplateItem.BindSkuItem> areaSkuList = new ArrayList<>();
                        // 遍历所有按照款式存储的数据并转换为接口请求的参数
                        Iterator<List<TemplateManager.GoodsSlot>> iterator = goodsListsPage.iterator();
                        while (iterator.hasNext()) {
                            for (TemplateManager.GoodsSlot goodsSlot : iterator.next()) {
                                String sku = goodsSlot.getSku();
                                if (TextUtils.isEmpty(sku)) {
                                    continue;
                                }

                                RequestBindTemplateBean.BindTemplateItem.BindSkuItem areaSku = new RequestBindTemplateBean.BindTemplateItem.BindSkuItem();
                                areaSku.setPageOrder(goodsSlot.getX());
                                areaSku.setAreaOrder(goodsSlot.getY());
                                areaSku.setEan(goodsSlot.getEan());
                                areaSku.setSku(sku);
                                areaSkuList.add(areaSku);
                            }

                        }

                        bindTemplateItem.setAreaList(areaSkuList);
                        bindTemplateList.add(bindTemplateItem);
                    }


                }

                mPresenter.bindTemplate(bindTemplateList, deviceCode);
            }
            break;
            // Clears every slot on the current page, then refreshes the detail panel and the bound
            // count.
            case R.id.bt_bind_goods_unbind: { // 清除当前页绑定的商品
                if (pageViews.isEmpty()) {
                    return;
                }

                templateStore.clearPageGoods(pageIndex, currentKey);
                refreshSelectedCell();
                templateStore.updateBindSku(selectedStyleIndex, currentKey);
                styleAdapter.notifyDataSetChanged();
            }
            break;
            // Clears only the selected slot and closes the swipe menu before the detail panel is
            // refreshed.
            case R.id.tv_item_device_goods_del: { // 清除某一个位置选中的商品
                if (pageViews.isEmpty()) {
                    return;
                }

                templateStore.clearGoodsAt(pageIndex, areaIndex, currentKey);
                mEsmBindTemplate.closeMenu();

                refreshSelectedCell();
                templateStore.updateBindSku(selectedStyleIndex, currentKey);
                styleAdapter.notifyDataSetChanged();
            }
            break;
            default:
                break;
        }

    }

    private void selectStyle(int position) {
        // Throws if position is outside the store's template list.
        ResultTemplateBean.ListBean listBean = templateStore.getTemplateList().get(position);

        selectedStyleIndex = position;
        AreaInfoBean areaInfoBean = listBean.getArea();
        int page = areaInfoBean.getX();
        int area = areaInfoBean.getY();

        // The cell area passed is the screen width minus 70dp wide and 220dp high, along with the
        // template's page and area values.
        templateStore.calculateVirtualSize(this, page, area, screenWidth - CommonUtils.dp2px(this, 70.0F), CommonUtils.dp2px(this, 220.0F));
        List<AreaInfoBean.PageInfo> pageList = areaInfoBean.getPageList();
        List<SkuListBean> skuListBeanList = listBean.getSkuList();

        // currentKey must be set before buildPageViews and before the manual onPageSelected call,
        // because both address the store with it.
        currentKey = listBean.getScheduleId() + "-" + listBean.getStyleId() + "-" + listBean.getMouldId();
        List<View> viewList = templateStore.buildPageViews(this, currentKey, pageList, skuListBeanList, new TemplateManager.ClickListener() {

            @Override
            public void clickListener(View ctv, int position) {
                areaIndex = position;
                refreshSelectedCell();

                templateStore.updateTvColor(currentKey, pageIndex, areaIndex);
            }
        });

        // When no views are built, pageViews keeps its previous contents and only the pager area
        // is hidden.
        if (!viewList.isEmpty()) {
            pageViews.clear();
            pageViews.addAll(viewList);
            templateAdapter.notifyDataSetChanged();
            mVpTemplate.setCurrentItem(0);
            // Called by hand because setCurrentItem(0) does not fire the listener when the pager
            // is already on page 0.
            pageChangeListener.onPageSelected(0);

            mTvVpNull.setVisibility(View.GONE);
            mEsmBindTemplate.setVisibility(View.VISIBLE);
        } else {
            mTvVpNull.setVisibility(View.VISIBLE);
            mEsmBindTemplate.setVisibility(View.INVISIBLE);
        }
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            Logger.d("BindTemplateActivity", "position = " + position);
            pageIndex = position;
            updatePageIndicator();

            templateStore.clickTv(position, -1, currentKey);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Fills the detail panel from the selected slot. An empty sku blanks the name and barcode,
     * makes the delete button unclickable and greys it. A null slot leaves the panel as it was.
     */
    private void refreshSelectedCell() {
        mEsmBindTemplate.setVisibility(View.VISIBLE);
        TemplateManager.GoodsSlot goodsSlot = templateStore.getGoodsAt(pageIndex, areaIndex, currentKey);
        TextView textView = templateStore.getTvAt(currentKey, pageIndex, areaIndex);
        if (goodsSlot != null) {
            String sku = goodsSlot.getSku();
            mTvTemplatePosition.setText(textView == null ? "" : textView.getText().toString());
            mTvTemplateGoodsName.setText(TextUtils.isEmpty(sku) ? "" : goodsSlot.getGoodsName());
            mTvTemplateGoodsSku.setText(!TextUtils.isEmpty(sku) ? (getString(R.string.text_goods_barcode_) + sku) : "");

            mTvItemDeviceGoodsDel.setClickable(!TextUtils.isEmpty(sku));
            mTvItemDeviceGoodsDel.setBackgroundColor(TextUtils.isEmpty(sku) ? ContextCompat.getColor(this, R.color.disable) : ContextCompat.getColor(this, R.color.group_detail_del));
        }
    }

    /**
     * Example with 3 pages: index 0 shows "1 / 3" with the left arrow hidden, and index 2 hides
     * the right arrow. With no pages the whole bar is invisible.
     */
    private void updatePageIndicator() {
        mLlDeviceTemplateInfo.setVisibility(pageViews.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        mTvTemplateTab.setText((pageIndex + 1) + " / " + pageViews.size());
        mTvTemplateLeft.setVisibility(pageIndex == 0 ? View.INVISIBLE : View.VISIBLE);
        mTvTemplateRight.setVisibility(pageIndex == pageViews.size() - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 1) {
                String barcode = data.getStringExtra("SCAN_RESULT");
                mEtSearch.setText(barcode + "\n");
            }
        }
    }

    @Override
    protected void onDestroy() {
        messageHandler.onDestroy();
        super.onDestroy();

        templateStore.clear();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }
}
