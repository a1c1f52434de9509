/*
 * Runs a screen that links one device to a list of goods. Text reaches the search field by typing,
 * from the "device_code" intent extra or from a camera scan, and every edit is debounced 500 ms
 * through the handler. Only text holding a CR or LF is acted on. Before a device is known, the
 * cleaned text is looked up as a device code. After the presenter answers through deviceInfo,
 * later codes are looked up as goods. Those goods are appended to relationList or overwrite the
 * entry chosen in the popup, and confirm sends deviceCode with the list to the presenter.
 */
package com.calvirio.boundtick.focusmart.relation;

import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.bean.DeviceInfoBean;
import com.calvirio.boundtick.common.BaseActivity;
import com.calvirio.boundtick.common.ScanActivityProvider;
import com.calvirio.boundtick.focusmart.bindGood.GoodsInfoBean;
import com.calvirio.boundtick.util.SafeHandler;
import com.calvirio.boundtick.util.ToastUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.ArrayList;
import java.util.List;

/**
 * Also serves as the view side of the relation contract, so the presenter reports device, goods
 * and bind results through the overridden callbacks below.
 */
public class RelationActivity extends BaseActivity<DeviceRelationPresenterImpl> implements DeviceRelationContract.DeviceRelationView {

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
    @BindView(R.id.rv_relation)
    RecyclerView mRvRelation;
    @BindView(R.id.bt_bind_goods_unbind)
    Button mBtBindGoodsUnbind;
    @BindView(R.id.bt_bind_goods_confirm)
    Button mBtBindGoodsConfirm;
    @BindView(R.id.ll_bind_goods_confirm)
    LinearLayout mLlBindGoodsConfirm;
    @BindView(R.id.ll_relation_goods_null)
    LinearLayout mLlGoodsNull;
    @BindView(R.id.ll_relation)
    LinearLayout mLlRelation;
    @BindView(R.id.tv_template_device_name)
    TextView mTvTemplateDeviceName;
    @BindView(R.id.tv_template_device_status)
    TextView mTvTemplateDeviceStatus;
    @BindView(R.id.tv_template_device_id)
    TextView mTvTemplateDeviceId;
    @BindView(R.id.ll_template_device_tag)
    LinearLayout mLlTemplateDeviceTag;

    /**
     * Tag for debounced search messages. Each edit removes any pending message with this tag
     * before posting a new one.
     */
    private static final int CODE_MESSAGE = 91111;
    /**
     * Stays false until deviceInfo succeeds and is reset by clear. It decides whether a finished
     * code is looked up as a device or as goods, whether unbind and confirm do anything, and
     * whether leaving asks for confirmation.
     */
    private boolean hasDevice;
    /**
     * Index in relationList marked for replacement through the popup, or -1 so that the next
     * fetched goods is appended instead.
     */
    private int selectedPosition = -1;
    /**
     * The same list instance is handed to the adapter, so every change here must be followed by a
     * notify call to show on screen.
     */
    private ArrayList<GoodsRelationBean> relationList = new ArrayList<>();
    private RelationGoodsAdapter goodsAdapter;
    /**
     * Code of the device from the last deviceInfo result, sent with the list on confirm.
     */
    private String deviceCode;
    private SafeHandler handler;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_relation;
    }

    @Override
    protected DeviceRelationPresenterImpl getPresenter() {
        return new DeviceRelationPresenterImpl();
    }

    @Override
    public void onBackPressed() {
        // Routes the back key through the same confirmation as the title back button.
        exitPage();
    }

    /**
     * 初始化
     */
    @Override
    protected void init() {
        // Must run before any bound field is used below.
        ButterKnife.bind(this);
        mTvTitle.setText(R.string.text_bind_device);
        mEtSearch.setHint(R.string.text_scan_device);
        initRecycler();
        // The handler must exist before the watcher fires, and the watcher must be attached before
        // the intent text is set, so that the extra goes through the normal debounce path.
        initHandler();
        initSearchWatcher();
        Intent intent = getIntent();
        if (intent != null) {
            String deviceCode = intent.getStringExtra("device_code");
            if (deviceCode != null) {
                // The trailing "\r" marks the code as finished so the handler acts on it. For
                // example, "ABC" becomes "ABC\r", and the handler strips it back to "ABC" for a
                // device lookup.
                mEtSearch.setText(deviceCode + "\r");
            }
        }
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
                // Every change cancels the pending message and reposts the full current text 500
                // ms later. Rapid edits therefore produce a single lookup of the final text.
                String inputString = s.toString();
                handler.removeMessages(CODE_MESSAGE);
                Message message = Message.obtain();
                message.what = CODE_MESSAGE;
                message.obj = inputString;
                handler.sendMessageDelayed(message, 500);
            }
        };
        mEtSearch.addTextChangedListener(textWatcher);
    }

    /**
     * 初始化 recyclerview
     */
    private void initRecycler() {
        // Three items per row.
        mRvRelation.setLayoutManager(new GridLayoutManager(this, 3));
        goodsAdapter = new RelationGoodsAdapter(this, this.relationList);
        mRvRelation.setAdapter(goodsAdapter);
        // Tapping an item opens the action popup for that item and its position.
        goodsAdapter.setListener((relationBean, position) -> showPopup(relationBean, position));
    }

    /**
     * Highlights the tapped item and shows the popup. Delete removes the entry at the position
     * captured when the popup opened. Replace only records that position, so the next goods result
     * from goodsInfo overwrites it.
     */
    private void showPopup(final GoodsRelationBean relationBean, final int position) {
        PopupWindow popupWindow = createPopup(relationBean.getGoodsName(), relationBean.getEan(), new ItemActionListener() {
            @Override
            public void delete() {
                relationList.remove(position);
                // Any pending replace is dropped, because removal shifts the later indexes.
                selectedPosition = -1;
                goodsAdapter.notifyDataSetChanged();
                updateEmptyView();
                // Keeps the count on the confirm button equal to the list size.
                mBtBindGoodsConfirm.setText(getString(R.string.text_confirm, String.valueOf(relationList.size())));
            }

            @Override
            public void replace() {
                // Nothing changes yet; goodsInfo reads this index when the next goods code
                // resolves.
                selectedPosition = position;
            }
        });
        goodsAdapter.setSelect(position);
        // The popup is full screen, anchored to the bottom of the relation layout.
        popupWindow.showAtLocation(mLlRelation, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 初始化 handler
     */
    private void initHandler() {
        handler = new SafeHandler();
        // Debounced search text arrives in handlerCallback through this handler.
        handler.setHandler(handlerCallback);
    }

    private SafeHandler.MessageCallback handlerCallback = new SafeHandler.MessageCallback() {
        @Override
        public void handleMessage(Message msg, Object object) {
            switch (msg.what) {
                case CODE_MESSAGE:
                    String barcode = (String) msg.obj;
                    // Text without a CR or LF is ignored. This includes the cleaned text written
                    // back below, which also fires the watcher but carries no terminator.
                    if (barcode.contains("\n") || barcode.contains("\r")) {
                        barcode = barcode.replace("\n", "").replace("\r", "");
                        // With no device loaded yet, the code is treated as a device code.
                        if(!hasDevice){
                            mPresenter.getDeviceInfo(barcode);
                        }else{
                            // With a device loaded, a code of exactly 18 characters is not looked
                            // up as goods. A hint is shown, the cleaned text is left selected, and
                            // the return skips the goods lookup.
                            if(barcode.length()==18){
                                showToast(getScanHint());
                                mEtSearch.setText(barcode);
                                mEtSearch.selectAll();
                                return;
                            }
                            mPresenter.getGoodsInfo(barcode);
                        }

                        // Writing the cleaned text back and selecting it lets the next input
                        // replace it outright.
                        mEtSearch.setText(barcode);
                        mEtSearch.selectAll();
                    }
                    break;
            }
        }
    };

    /**
     * Builds a full-screen popup whose message reads head, goods name and EAN, then foot, with
     * only the goods part coloured. Delete and replace call the listener before dismissing. Cancel
     * and the v_pop_relation view only dismiss.
     */
    private PopupWindow createPopup(String name, String ean, final ItemActionListener listener) {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_relation, null, false);
        PopupWindow popupWindow = new PopupWindow(this);
        popupWindow.setContentView(view);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(null);
        TextView goods = view.findViewById(R.id.tv_pop_goods);
        TextView delete = view.findViewById(R.id.tv_pop_goods_delete);
        TextView replace = view.findViewById(R.id.tv_pop_goods_replace);
        TextView cancel = view.findViewById(R.id.tv_pop_goods_cancel);
        View relation = view.findViewById(R.id.v_pop_relation);
        String head = getString(R.string.text_choose_goods);
        // Long names are cut to 30 characters plus "...". For example, a 40-character name becomes
        // a 33-character label.
        if (name.length() > 30) {
            name = name.substring(0, 30) + "...";
        }

        String goodsInfo = name + " " + ean;
        String foot = getString(R.string.text_choose_do);
        SpannableString spannableString = new SpannableString(head + goodsInfo + foot);
        // The span runs from the end of head to the end of goodsInfo. With a head of 5 characters
        // and a goodsInfo of 12, it covers offsets 5 to 17.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_333)), head.length(), head.length() + goodsInfo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        goods.setText(spannableString);
        delete.setOnClickListener(v -> {
            if (listener != null) {
                listener.delete();
            }
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });
        replace.setOnClickListener(v -> {
            if (listener != null) {
                listener.replace();
            }
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });
        cancel.setOnClickListener(v -> {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });
        relation.setOnClickListener(v -> {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });
        return popupWindow;
    }

    @OnClick({R.id.iv_title_back, R.id.iv_scan, R.id.bt_bind_goods_unbind, R.id.bt_bind_goods_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                exitPage();
                break;
            case R.id.iv_scan:
                // Camera permission is requested on each tap. When granted, the scan screen opens
                // with request code 1; when denied, a toast is shown.
                AndPermission.with(this).runtime().permission(Permission.Group.CAMERA).onGranted(this::onScanPermissionGranted).onDenied(this::onScanPermissionDenied).start();
                break;
            case R.id.bt_bind_goods_unbind:
                // Clears only the local list and selection, and only when a device is loaded. No
                // presenter call is made.
                if(hasDevice){
                    relationList.clear();
                    selectedPosition = -1;
                    goodsAdapter.notifyDataSetChanged();
                    updateEmptyView();
                    mBtBindGoodsConfirm.setText(getString(R.string.text_confirm, String.valueOf(relationList.size())));
                }
                break;
            case R.id.bt_bind_goods_confirm:
                if(hasDevice){
                    // The result comes back through bindSuccess or bindFail.
                    mPresenter.bindDeviceRelation(deviceCode, relationList);
                }
                break;
        }
    }

    private void onScanPermissionDenied(List<String> permissions) {
        showToast(getString(R.string.toast_camera_permission));
    }

    private void onScanPermissionGranted(List<String> permissions) {
        startActivityForResult(new Intent(this, ScanActivityProvider.INSTANCE.getScanActivity()), 1);
    }

    @Override
    protected void onDestroy() {
        handler.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan, or one with no data, leaves the field unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case 1:
                String scanResult = data.getStringExtra("SCAN_RESULT");
                // The appended "\n" lets the scanned code pass the terminator check in
                // handlerCallback.
                mEtSearch.setText(scanResult + "\n");
                break;
            default:
                break;
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void bindFail(String message) {
        showToast(message);
    }

    @Override
    public void bindSuccess() {
        // State is reset before finishing the screen.
        clear();
        showToast(getString(R.string.toast_bind_success));
        finish();
    }

    @Override
    public void deviceInfo(DeviceInfoBean deviceInfoBean) {
        deviceCode = deviceInfoBean.getCode();
        // hasDevice must be set before getScanHint runs so that the hint switches to goods
        // scanning. From here on, finished codes are looked up as goods.
        hasDevice=true;
        // Clearing the field fires the watcher with empty text, which is ignored because it has no
        // terminator.
        mEtSearch.setText("");
        mEtSearch.setHint(getScanHint());

        mTvTemplateDeviceId.setText(getString(R.string.text_device_id)+" : "+deviceInfoBean.getCode());
        mTvTemplateDeviceName.setText(" : "+deviceInfoBean.getName());
        mTvTemplateDeviceStatus.setVisibility(View.VISIBLE);
        // Only a status of "1" shows as online. Any other value, including null, shows as offline.
        if (TextUtils.equals(deviceInfoBean.getStatus(), "1")) {
            mTvTemplateDeviceStatus.setText(getString(R.string.text_online));
            mTvTemplateDeviceStatus.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_device_status_online));
        } else {
            mTvTemplateDeviceStatus.setText(getString(R.string.text_offline));
            mTvTemplateDeviceStatus.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_device_status_offline));
        }

//        初始化设备标签
        fillDeviceTags(mLlTemplateDeviceTag,deviceInfoBean.getTagDTOList());
    }

    @Override
    public void deviceRelation(List<GoodsRelationBean> goodsRelationBeans) {
        // Appends to any entries already in the list rather than replacing them.
        relationList.addAll(goodsRelationBeans);
        goodsAdapter.notifyDataSetChanged();
        updateEmptyView();
        mBtBindGoodsConfirm.setText(getString(R.string.text_confirm, String.valueOf(relationList.size())));
    }

    @Override
    public void goodsInfo(GoodsInfoBean.StoreGoodsDTOListBean storeGoodsDTOListBean) {
        mEtSearch.setHint(getScanHint());
        mEtSearch.setText("");
        // If an entry was marked for replacement, for example index 2, its name, SKU and EAN are
        // overwritten in place and the mark is cleared. Otherwise a new entry is appended and the
        // count on the button grows by one.
        if (selectedPosition != -1) {
            GoodsRelationBean bean = relationList.get(selectedPosition);
            bean.setGoodsName(storeGoodsDTOListBean.getGoodsName());
            bean.setSku(storeGoodsDTOListBean.getSku());
            bean.setEan(storeGoodsDTOListBean.getEan());
            selectedPosition = -1;
        } else {
            GoodsRelationBean bean = new GoodsRelationBean();
            bean.setGoodsName(storeGoodsDTOListBean.getGoodsName());
            bean.setSku(storeGoodsDTOListBean.getSku());
            bean.setEan(storeGoodsDTOListBean.getEan());
            relationList.add(bean);
        }
        goodsAdapter.notifyDataSetChanged();
        mBtBindGoodsConfirm.setText(getString(R.string.text_confirm, String.valueOf(relationList.size())));
        updateEmptyView();
    }

    private void updateEmptyView() {
        // The placeholder is visible only while the list is empty.
        int visibility = (relationList.isEmpty()) ? View.VISIBLE : View.GONE;
        mLlGoodsNull.setVisibility(visibility);
    }

    /**
     * Callbacks from the popup's delete and replace actions.
     */
    interface ItemActionListener {
        void delete();

        void replace();
    }

    /**
     * Inflates a chip for each tag and adds it while the running total of chip widths stays below
     * the container's measured width. The first chip that would reach or pass that width is
     * replaced by a "..." text, and the loop stops. For example, with a width of 300 and chips of
     * 120, 120 and 80, the total after the third chip is 320, so two chips and "..." are shown. A
     * null or empty list leaves the layout untouched.
     */
    private void fillDeviceTags(LinearLayout layout, List<DeviceInfoBean.TagDTOListBean> tagDTOListBeans){
        if(tagDTOListBeans!=null&&!tagDTOListBeans.isEmpty()){
            layout.removeAllViews();
            int width=layout.getMeasuredWidth();
            int currentWidth=0;
            for(int i = 0; i < tagDTOListBeans.size(); i++){
                LinearLayout tagLayout = (LinearLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_group_detail_tag, null, false);
                DeviceInfoBean.TagDTOListBean bean=tagDTOListBeans.get(i);
                TextView textView=tagLayout.findViewById(R.id.tv_item_group_detail_tag);
                textView.setText(bean.getTagName());
                // Measuring with unspecified specs yields the chip's natural width.
                tagLayout.measure(0,0);
                currentWidth+=tagLayout.getMeasuredWidth();

                if(currentWidth<width){
                    layout.addView(tagLayout);
                }else{
                    TextView textView2 = new TextView(this);
                    textView2.setText("...");
                    textView2.setTextColor(ContextCompat.getColor(this,R.color.device_group_blue));
                    layout.addView(textView2);
                    return;
                }

            }
        }
    }

    /**
     * Returns the screen to its device-scan state after a successful bind: empty list, no device,
     * no selection and a cleared header.
     */
    private void clear() {
        relationList.clear();

        hasDevice=false;
//      清除选中对象
        selectedPosition = -1;

//        清空顶部设备信息
        mTvTemplateDeviceId.setText(getString(R.string.text_device_id));
        mTvTemplateDeviceName.setText("");
        mTvTemplateDeviceStatus.setVisibility(View.GONE);
        mLlTemplateDeviceTag.removeAllViews();
        mEtSearch.setHint(getScanHint());
        mEtSearch.setText("");
        // Also drops the grid highlight left by the popup.
        goodsAdapter.setSelect(-1);
        updateEmptyView();
        mBtBindGoodsConfirm.setText(getString(R.string.text_confirm, String.valueOf(relationList.size())));
    }

    private void exitPage() {
        // Asks for confirmation only when a device is loaded. Submit finishes the screen, and
        // cancel keeps it open.
        if (hasDevice) {
            showDialog(this, getString(R.string.alert), getString(R.string.sure_give_up_bind), "", "", new BaseActivity.ConfirmCallback() {
                @Override
                public void submit() {
                    RelationActivity.this.finish();
                }

                @Override
                public void cancel() {
                }
            });
        } else {
            finish();
        }
    }

    private String getScanHint(){
        // Depends on hasDevice, so callers must update that flag before asking for the hint.
        return getString(hasDevice ? R.string.scan_goods : R.string.text_scan_device);
    }
}
