/*
 * Lets the user build a new device group on a grid, or view and then edit an existing one, before
 * passing it on to the tag page. Without a "group_id" extra it opens in create mode: it makes a
 * group name, debounces the search field so scanned codes are sent to the presenter, and fills
 * grid cells from the deviceInfo callback. With a group id it loads the group through groupInfo
 * and stays read-only behind a mask until the edit button is tapped. CustomizeGridView owns the
 * cells, and gridList is re-read from it after every change and handed to GroupDetailAdapter;
 * selection is mirrored both ways between the grid and the list. Group name, id, tags and devices
 * are kept in the static AppConstants.DeviceGroupState, which the tag page round trip reads back
 * and which onDestroy clears.
 */
package com.calvirio.boundtick.focusmart.deviceGroup;

import android.app.AlertDialog;
import android.content.Context;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.bean.RequestBaseDeviceBean;
import com.calvirio.boundtick.common.AppConstants;
import com.calvirio.boundtick.common.BaseActivity;
import com.calvirio.boundtick.common.ScanActivityProvider;
import com.calvirio.boundtick.util.DateUtils;
import com.calvirio.boundtick.util.SafeHandler;
import com.calvirio.boundtick.util.ToastUtils;
import com.calvirio.boundtick.view.CustomizeGridView;
import com.calvirio.common.mvp.rx.EventCode;
import com.calvirio.common.mvp.rx.RxBus;
import com.calvirio.common.utils.SpUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceGroupDetailActivity extends BaseActivity<DeviceGroupDetailPresenter> implements DeviceGroupContract.DeviceGroupView {
    private static final String TAG = "DeviceGroupDetail";
    @BindView(R.id.iv_title_back)
    ImageView mBack;
    @BindView(R.id.et_search)
    EditText mEtLayoutSearch;
    @BindView(R.id.iv_scan)
    ImageView mIvScan;
    @BindView(R.id.rv_group_detail)
    RecyclerView mRvGroupDetail;
    @BindView(R.id.iv_group_detail)
    ImageView mIvGroupDetail;
    @BindView(R.id.tv_group_detail_id)
    TextView mTvGroupDetailId;
    @BindView(R.id.tv_group_detail_tag)
    TextView mTvGroupTag;
    @BindView(R.id.tv_group_detail_confirm)
    TextView mTvGroupConfirm;
    @BindView(R.id.tv_group_detail_unbinding)
    TextView mTvGroupDetailUnbinding;
    @BindView(R.id.tv_group_detail_edit)
    TextView mTvGroupDetailEdit;
    @BindView(R.id.tv_group_next_line)
    TextView mTvGroupNextLine;

    @BindView(R.id.cgv_group)
    CustomizeGridView mCgvGroup;
    @BindView(R.id.ll_group_detail_mask)
    LinearLayout mLlGroupDetailMask;
    @BindView(R.id.tv_group_detail_message)
    TextView mTvGroupMessage;
    @BindView(R.id.rl_layout_title)
    RelativeLayout mTitlelayout;
    @BindView(R.id.tv_title)
    TextView mNewtitle;
    @BindView(R.id.rl_group_detail_tag)
    RelativeLayout mRlGroupDetailTag;
    @BindView(R.id.ll_device_group_tag)
    LinearLayout mLlDeviceGroupTag;
    @BindView(R.id.v_group_detail_tag)
    View mVGroupDetailTag;

    private GroupDetailAdapter adapter;

    /**
     * Set from groupInfo; while true, the edit and unbind buttons show a toast and do nothing
     * else.
     */
    private boolean inUse;
    /**
     * 9005 in create mode and 9006 when an existing group is opened; sent as the "other" extra
     * each time the tag page is started.
     */
    private int sourceType;
    /**
     * Snapshot of the grid's cells, reassigned from mCgvGroup.getAllGridData() after each grid
     * change; the adapter must be given the new list every time or it keeps showing the old one.
     */
    private List<CustomizeGridView.GridCell> gridList;
    private SafeHandler handler;
    /**
     * Message id for the debounced search; each text change removes pending messages with this id,
     * so only the last text is handled.
     */
    private static int CODE_MESSAGE = 91111;
    /**
     * True in create mode, false for an existing group until edit is tapped; it gates list-click
     * selection and whether a grid selection calls addIv.
     */
    private boolean editable = true;
    /**
     * Set when the target row lies below the visible rows; the scroll listener then finishes the
     * alignment once scrolling stops.
     */
    private boolean scrollPending;
    private int pendingScrollPosition;

    // 传递过来的deviceCode
    private String initialDeviceCode;

    @Override
    protected DeviceGroupDetailPresenter getPresenter() {
        return new DeviceGroupDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_group_detail;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            mEtLayoutSearch.setHint(getText(R.string.text_scan_device));
            String deviceGroupId = intent.getStringExtra("group_id");
            initialDeviceCode = intent.getStringExtra("device_code");
            // A missing or empty group id means a new group is being created.
            if (TextUtils.isEmpty(deviceGroupId)) {
                mNewtitle.setText(getText(R.string.create_device_group));
                addSearchWatcher();
                generateDeviceGroupName();
                // 重新更新一下empty
                updateEmptyView();
                sourceType = 9005;
                if (!TextUtils.isEmpty(initialDeviceCode)) {
                    // A device code passed in by the caller is looked up at once, so it becomes
                    // the first cell of the new group.
                    mPresenter.getDeviceInfo(initialDeviceCode);
                }
            } else {
                // Viewing mode: the search field cannot take focus and the scan button ignores
                // taps until the edit button turns these back on.
                editable = false;
                mNewtitle.setText(getText(R.string.text_details));
                // Stored in shared state so that later steps, such as unbinding, use this id.
                AppConstants.DeviceGroupState.deviceGroupId = deviceGroupId;
                mPresenter.getGroupInfo(deviceGroupId);
                mLlGroupDetailMask.setVisibility(View.VISIBLE);
                sourceType = 9006;
                mEtLayoutSearch.setFocusable(false);
                mIvScan.setClickable(false);
            }
        }
        // Maps a grid tap back to a list row by comparing "row-col" strings. For example,
        // coordinate {2,3} becomes "2-3", and the first cell with that position gives the row
        // index. If no cell matches, nothing is scrolled or selected.
        mCgvGroup.setListener(new CustomizeGridView.PositionListener() {
            @Override
            public void positionChange(CustomizeGridView.GridCell gridCell, int[] selectCoordinate) {
                int selectPosition = -1;
                String position = selectCoordinate[0] + "-" + selectCoordinate[1];
                // 找到选中的position定位rv
                for (int i = 0; i < gridList.size(); i++) {
                    if (TextUtils.equals(gridList.get(i).getPosition(), position)) {
                        selectPosition = i;
                        break;
                    }
                }
                // 在rv中已创建
                if (selectPosition != -1) {
                    scrollToPosition(mRvGroupDetail, selectPosition);
                    adapter.setSelect(selectPosition);
                    // 可编辑状态下
                    if (editable) {
                        mCgvGroup.addIv();
                    }
                }
            }
        });
        initRecyclerView();
        initSearchHandler();
        // 注册
        RxBus.get().register(this);
    }

    /**
     * The name is the stored "store_code" (empty if it was never saved) followed by
     * DateUtils.getYMDHM of the current time. It is written to shared state so onActivityResult
     * can show it again after the tag page returns.
     */
    private void generateDeviceGroupName() {
        String groupName = SpUtils.getString(this, "store_code", "") + DateUtils.getYMDHM(System.currentTimeMillis());
        AppConstants.DeviceGroupState.deviceGroupName = groupName;
        mTvGroupDetailId.setText(groupName);
    }

    private void initSearchHandler() {
        handler = new SafeHandler();
        handler.setHandler(handlerCallback);
    }

    /**
     * Creates gridList and the adapter over it, so the grid listener and the view callbacks rely
     * on this having run.
     */
    private void initRecyclerView() {
        gridList = new ArrayList<>();
        adapter = new GroupDetailAdapter(gridList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvGroupDetail.setAdapter(adapter);
        mRvGroupDetail.setLayoutManager(layoutManager);
        mRvGroupDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Second half of a long scroll: once the list stops moving, the target row is
                // visible and scrollToPosition can align it with the top.
                if (scrollPending && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollPending = false;
                    scrollToPosition(mRvGroupDetail, pendingScrollPosition);
                }
            }
        });

        adapter.setClickListener(new GroupDetailAdapter.OnItemClickListener() {
            @Override
            public void rvOnClick(View v, GroupDetailAdapter.GroupDetailHolder holder, int position, CustomizeGridView.GridCell gridBean) {
                // In viewing mode list taps do nothing. In edit mode the tapped row is selected
                // and its "row-col" position is split to select the same grid cell.
                if (editable) {
                    adapter.setSelect(position);
                    String location = gridBean.getPosition();
                    if (location.contains("-")) {
                        String[] position2 = location.split("-");
                        mCgvGroup.selectGrid(Integer.parseInt(position2[0]), Integer.parseInt(position2[1]));
                    }
                }
            }

            @Override
            public void rvDelClick(View v, GroupDetailAdapter.GroupDetailHolder holder, int position, final CustomizeGridView.GridCell gridCell) {
                showConfirmDialog(DeviceGroupDetailActivity.this, getString(R.string.dialog_delete), getString(R.string.dialog_delete_msg), new ConfirmCallback() {
                    @Override
                    public void submit() {
                        String target = gridCell.getPosition();
                        if (target.contains("-")) {
                            String[] t = target.split("-");
                            mCgvGroup.selectGrid(Integer.parseInt(t[0]), Integer.parseInt(t[1]));
                            mCgvGroup.removeGrid();
                            gridList = mCgvGroup.getAllGridData(); // 更新一下gridlist
                            adapter.selectAndNotify(-1, gridList);
                            updateEmptyView();
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
        });
        // Uses editable as it is at setup; the edit button calls setIsCreate again when editing is
        // switched on.
        adapter.setIsCreate(editable);
    }

    /**
     * Debounces typing: each change cancels the pending message and posts a new one 500 ms later,
     * so only text that has stayed unchanged for half a second reaches the handler.
     */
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
                String str = s.toString();
                handler.removeMessages(CODE_MESSAGE);
                Message m = Message.obtain();
                m.what = CODE_MESSAGE;
                m.obj = str;
                handler.sendMessageDelayed(m, 500);
            }
        };
        mEtLayoutSearch.addTextChangedListener(watcher);
    }

    /**
     * Runs only for text that contains a line break, which marks a finished scan; onActivityResult
     * appends "\n" for that reason. After the breaks are stripped, setText fires the watcher again
     * with text that has no break, so that second pass does nothing. selectAll lets the next scan
     * overwrite the code, and codes already in the grid are rejected before the presenter is
     * asked.
     */
    private SafeHandler.MessageCallback handlerCallback = new SafeHandler.MessageCallback() {
        @Override
        public void handleMessage(Message msg, Object obj) {
            if (msg.what == CODE_MESSAGE) {
                String str = (String) msg.obj;
                if (str.contains("\n") || str.contains("\r")) {
                    str = str.replace("\n", "");
                    str = str.replace("\r", "");
                    mEtLayoutSearch.setText(str);
                    mEtLayoutSearch.selectAll();
                    if (isDeviceCodeExists(str)) {
                        showToast(getString(R.string.toast_device_exist));
                        return;
                    }
                    mPresenter.getDeviceInfo(str);
                }
            }
        }
    };

    /**
     * Closes the screen when RX_CLOSE_GROUP is sent on RxBus, which works only while this activity
     * is registered (from init until onDestroy).
     */
    @EventCode(code = AppConstants.RxEventCodes.RX_CLOSE_GROUP)
    public void close() {
        finish();
    }

    // 刷新已选tag的显示
    private void refreshTagViews() {
        mLlDeviceGroupTag.removeAllViews();
        if (AppConstants.DeviceGroupState.selectPlanarTagList.isEmpty()) {
            mLlDeviceGroupTag.addView(mTvGroupTag);
            return;
        }
        int width = mLlDeviceGroupTag.getMeasuredWidth();
        int totalWidth = 0;
        for (int i = 0; i < AppConstants.DeviceGroupState.selectPlanarTagList.size(); i++) {
            LinearLayout layout = (LinearLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_group_detail_tag, null, false);
            AppConstants.DeviceGroupState.SelectedTagItem tagItem = AppConstants.DeviceGroupState.selectPlanarTagList.get(i);
            TextView name = layout.findViewById(R.id.tv_item_group_detail_tag);
            name.setText(tagItem.getGroupsName() + "-" + tagItem.getTagName());
            layout.measure(0, 0);
            totalWidth += layout.getMeasuredWidth();
            if (totalWidth < width) {
                mLlDeviceGroupTag.addView(layout);
            } else {
                TextView textView = new TextView(getApplicationContext());
                textView.setText("...");
                textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.device_group_blue));
                mLlDeviceGroupTag.addView(textView);
                break;
            }
        }
    }

    // 清空搜索
    @Override
    public void clearEt() {
        mEtLayoutSearch.setText("");
        mEtLayoutSearch.requestFocus();
    }

    // 填充group的device信息
    @Override
    public void deviceInfo(String deviceCode, String deviceId, String size) {
        // setGridAndNext fills the current cell and moves on, returning false when the grid is
        // full. The list and the empty hint are refreshed in either case.
        if (!mCgvGroup.setGridAndNext(deviceCode, deviceId, size)) {
            showToast(getString(R.string.toast_max_amount));
        }
        gridList = mCgvGroup.getAllGridData();
        adapter.notifyRv(gridList);
        updateEmptyView();
    }

    @Override
    public void groupInfo(GroupInfoBean bean) {
        inUse = bean.isUse();
        AppConstants.DeviceGroupState.deviceGroupName = bean.getDeviceGroupName();
        AppConstants.DeviceGroupState.oldDeviceGroupName = bean.getDeviceGroupName();
        mTvGroupDetailId.setText(AppConstants.DeviceGroupState.deviceGroupName);
        AppConstants.DeviceGroupState.deviceGroupId = bean.getDeviceGroupId();
        // check tag
        List<GroupInfoBean.GroupTag> tagList = bean.getDeviceGroupTagList();
        AppConstants.DeviceGroupState.selectPlanarTagList.clear();
        AppConstants.DeviceGroupState.selectTagTreeList.clear();
        if (tagList != null && !tagList.isEmpty()) {
            for (GroupInfoBean.GroupTag item : tagList) {
                AppConstants.DeviceGroupState.SelectedTagItem t = new AppConstants.DeviceGroupState.SelectedTagItem();
                t.setGroupsId(item.getGroupsId());
                t.setGroupsName(item.getGroupsName());
                t.setTagId(item.getTagId());
                t.setTagName(item.getTagName());
                AppConstants.DeviceGroupState.selectPlanarTagList.add(t);
            }
            // tag -> tag tree
            buildTagTree();
        }
        refreshTagViews();

        gridList.clear();
        // check device
        List<GroupInfoBean.DeviceDetail> deviceList = bean.getDeviceDetailList();
        // Both maxima start at 1, so the grid has at least one row. Its column count is always one
        // more than the largest col: devices reaching row 2 and col 3 give generateGridData(2, 4).
        int maxX = 1;
        int maxY = 1;
        for (GroupInfoBean.DeviceDetail deviceDetail : deviceList) {
            maxX = Math.max(deviceDetail.getRow(), maxX);
            maxY = Math.max(deviceDetail.getCol(), maxY);
        }
        mCgvGroup.generateGridData(maxX, maxY + 1);
        for (GroupInfoBean.DeviceDetail deviceDetail : deviceList) {
            mCgvGroup.setTargetGrid(deviceDetail.getRow(), deviceDetail.getCol(), deviceDetail.getDeviceCode(), deviceDetail.getDeviceId(), deviceDetail.getWidth() + "x" + deviceDetail.getHeight());
        }
        gridList = mCgvGroup.getAllGridData();
        adapter.notifyRv(gridList);
        // When opened from a device, its cell is selected in the grid and in the list.
        // findPositionByCode returns "" for an unknown code, which fails the "-" check, so nothing
        // is selected.
        if (!TextUtils.isEmpty(initialDeviceCode)) {
            String position = findPositionByCode(initialDeviceCode, gridList);
            if (position.contains("-")) {
                String[] t = position.split("-");
                mCgvGroup.selectGrid(Integer.parseInt(t[0]), Integer.parseInt(t[1]));
                // rv 做选中
                int targetPosition = -1;
                for (int i = 0; i < gridList.size(); i++) {
                    if (TextUtils.equals(gridList.get(i).getPosition(), position)) {
                        targetPosition = i;
                        break;
                    }
                }
                if (targetPosition != -1) {
                    scrollToPosition(mRvGroupDetail, targetPosition);
                    adapter.setSelect(targetPosition);
                }
            }
        } else {
            // With no device to focus, removeIv is called on the grid.
            mCgvGroup.removeIv();
        }
    }

    /**
     * Returns the position of the first cell with this code, or "" if there is none.
     */
    private String findPositionByCode(String code, List<CustomizeGridView.GridCell> testList) {
        for (CustomizeGridView.GridCell grid : testList) {
            if (TextUtils.equals(grid.getDeviceCode(), code)) {
                return grid.getPosition();
            }
        }
        return "";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.onDestroy();
        AppConstants.DeviceGroupState.clear();
        // 解绑
        RxBus.get().unRegister(this);
    }

    @OnClick({R.id.iv_title_back, R.id.tv_group_detail_edit, R.id.tv_group_detail_unbinding, R.id.tv_group_next_line, R.id.tv_group_detail_confirm, R.id.iv_scan, R.id.rl_group_detail_tag, R.id.v_group_detail_tag})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                handleBackPress();
                break;
            case R.id.tv_group_detail_edit:
                // Switching to edit re-enables the search field and scan button, adds the search
                // watcher, and resets the grid selection to 0,0.
                if (inUse) {
                    showToast(getString(R.string.toast_group_using_edit));
                    return;
                }
                // 开启编辑状态
                editable = true;
                adapter.setIsCreate(editable);
                mLlGroupDetailMask.setVisibility(View.GONE);
                mNewtitle.setText(getString(R.string.text_title_edit_device_group));
                // 开启搜索功能
                mIvScan.setClickable(true);
                mEtLayoutSearch.setFocusable(true);
                mEtLayoutSearch.setFocusableInTouchMode(true);
                mEtLayoutSearch.requestFocus();
                addSearchWatcher();
                // 回归原点
                mCgvGroup.touchSelect(0, 0);
                break;
            case R.id.tv_group_detail_unbinding:
                // 解绑
                if (inUse) {
                    showToast(getString(R.string.toast_group_using_unbinding));
                    return;
                }
                // Unbinding needs confirmation; the presenter is given the id kept in shared
                // state, and success arrives through unbindSuccess.
                showConfirmDialog(this, getString(R.string.dialog_unbinding_device_group), getString(R.string.dialog_unbinding_device_group_msg), new ConfirmCallback() {
                    @Override
                    public void submit() {
                        // 解绑api
                        mPresenter.unbindDeviceGroup(AppConstants.DeviceGroupState.deviceGroupId);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.tv_group_detail_confirm:
                // At least two cells are needed, which also keeps the lists in isGridLayoutValid
                // from being empty.
                if (gridList.size() <= 1) {
                    // 提示调整
                    showToast(getString(R.string.toast_few_device));
                    return;
                }
                // 坐标是否合法
                if (!isGridLayoutValid()) {
                    showToast(getString(R.string.toast_not_null));
                    return;
                }
                // 设备gridlayout->SelectedList
                buildSelectedDevices();
                // jump to tag
                Intent tagPageIntent = new Intent(this, DeviceGroupTagActivity.class);
                tagPageIntent.putExtra("which", 9002);
                tagPageIntent.putExtra("other", sourceType);
                startActivity(tagPageIntent);
                break;
            case R.id.iv_scan:
                // The scanner opens only after camera permission is granted; its result comes back
                // under request code 1.
                AndPermission.with(this)
                        .runtime()
                        .permission(Permission.Group.CAMERA)
                        .onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                Intent scanPageIntent = new Intent(DeviceGroupDetailActivity.this, ScanActivityProvider.INSTANCE.getScanActivity());
                                startActivityForResult(scanPageIntent, 1);
                            }
                        })
                        .onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                showToast(getString(R.string.toast_camera_permission));
                            }
                        })
                        .start();
                break;
            case R.id.rl_group_detail_tag:
                Intent tagPage = new Intent(this, DeviceGroupTagActivity.class);
                tagPage.putExtra("which", 9001);
                tagPage.putExtra("other", sourceType);
                // Requested with 9007 so that on return the tag strip and the group name are
                // redrawn from shared state.
                startActivityForResult(tagPage, 9007);
                break;
            case R.id.tv_group_next_line:
                // moveNextLine returns false when no further line can be added.
                if (!mCgvGroup.moveNextLine()) {
                    showToast(getString(R.string.toast_max_amount));
                }
                break;
            case R.id.v_group_detail_tag:
                // 跳转tag详情
                startActivity(new Intent(this, DeviceGroupTagDetailActivity.class));
                break;
        }
    }

    /**
     * Shows a custom-layout dialog. Each button dismisses it before calling back, so a callback
     * that finishes the activity does not leave the dialog open.
     */
    private void showConfirmDialog(Context context, String title, String msg, ConfirmCallback callback) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_binding_items, null, false);
        TextView content = view.findViewById(R.id.tv_binging_content);
        TextView titleTv = view.findViewById(R.id.tv_dialog_title);
        titleTv.setText(title);
        content.setText(msg);
        dialog.setView(view);
        dialog.show();

        Button submit = view.findViewById(R.id.bt_submit);
        Button cancel = view.findViewById(R.id.bt_cancel);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callback.submit();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callback.cancel();
            }
        });
    }

    // 已经存在
    private boolean isDeviceCodeExists(String code) {
        for (CustomizeGridView.GridCell grid : gridList) {
            if (TextUtils.equals(grid.getDeviceCode(), code)) {
                return true;
            }
        }
        return false;
    }

    // 坐标是否合理
    private boolean isGridLayoutValid() {
        Map<Integer, List<Integer>> xMap = new HashMap<>();
        List<Integer> yList = new ArrayList<>();
        for (CustomizeGridView.GridCell grid : gridList) {
            String[] location = grid.getPosition().split("-");
            Integer x = Integer.parseInt(location[0]);
            Integer y = Integer.parseInt(location[1]);
            if (xMap.containsKey(x)) {
                xMap.get(x).add(y);
            } else {
                List<Integer> newList = new ArrayList<>();
                newList.add(y);
                xMap.put(x, newList);
            }
            if (!yList.contains(x)) {
                yList.add(x);
            }
        }

        for (Map.Entry<Integer, List<Integer>> entry : xMap.entrySet()) {
            List<Integer> yList2 = entry.getValue();
            Collections.sort(yList2, new Comparator<Integer>() {
                @Override
                public int compare(Integer o1, Integer o2) {
                    return o1 - o2;
                }
            });
            Integer t = yList2.get(yList2.size() - 1);
            if (t > yList2.size()) {
                return false;
            }
        }
        Collections.sort(yList, new Comparator<Integer>() {
            @Override
            public int compare(Integer o1, Integer o2) {
                return o1 - o2;
            }
        });
        Integer last = yList.get(yList.size() - 1);
        return last <= yList.size();
    }

    // 构建一个设备列表用做设备网络参数
    private void buildSelectedDevices() {
        AppConstants.DeviceGroupState.selectDeviceList.clear();
        if (null != gridList && !gridList.isEmpty()) {
            for (CustomizeGridView.GridCell grid : gridList) {
                String[] location = grid.getPosition().split("-");
                RequestBaseDeviceBean.DeviceInfoListBean bean = new RequestBaseDeviceBean.DeviceInfoListBean();
                bean.setDeviceId(grid.getDeviceId());
                bean.setRow(Integer.parseInt(location[0]));
                bean.setCol(Integer.parseInt(location[1]));
                AppConstants.DeviceGroupState.selectDeviceList.add(bean);
            }
        }

    }

    /**
     * Groups the flat tag list by groupsId in order of first appearance. This works only because
     * selectTagTreeList is empty at the start, so a group's index in parentId equals its index in
     * the tree. For tags A1, B1, A2: A1 (index 0, size 0) creates A, B1 (index 1, size 1) creates
     * B, and A2 (index 0, size 2) is appended to A.
     */
    private void buildTagTree() {
        // 找共同父节点
        List<String> parentId = new ArrayList<>();
        for (AppConstants.DeviceGroupState.SelectedTagItem tagItem : AppConstants.DeviceGroupState.selectPlanarTagList) {
            if (!parentId.contains(tagItem.getGroupsId())) {
                parentId.add(tagItem.getGroupsId());
            }
        }
        for (AppConstants.DeviceGroupState.SelectedTagItem tagItem : AppConstants.DeviceGroupState.selectPlanarTagList) {
            int index = parentId.indexOf(tagItem.getGroupsId());
            if (index + 1 > AppConstants.DeviceGroupState.selectTagTreeList.size()) {
                GroupTagAdapter.GroupTagItem item = new GroupTagAdapter.GroupTagItem();
                item.setId(tagItem.getGroupsId());
                item.setName(tagItem.getGroupsName());
                List<GroupTagAdapter.GroupTagItem.TagChoice> list = new ArrayList<>();
                list.add(new GroupTagAdapter.GroupTagItem.TagChoice(tagItem.getTagName(), tagItem.getTagId()));
                item.setList(list);
                AppConstants.DeviceGroupState.selectTagTreeList.add(item);
            } else {
                AppConstants.DeviceGroupState.selectTagTreeList.get(index).getList().add(new GroupTagAdapter.GroupTagItem.TagChoice(tagItem.getTagName(), tagItem.getTagId()));
            }
        }
    }

    // 更新提示
    private void updateEmptyView() {
        if (null == gridList || gridList.isEmpty()) {
            mTvGroupMessage.setVisibility(View.VISIBLE);
        } else {
            mTvGroupMessage.setVisibility(View.GONE);
        }
    }

    // 滚动到指定位置
    private void scrollToPosition(RecyclerView mRecyclerView, final int position) {
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));//可见的item中，第一个位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));//可见的item中，最后一个位置
        if (position < firstItem) {
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            mRecyclerView.smoothScrollToPosition(position);
            pendingScrollPosition = position;
            scrollPending = true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (null != data) {
                    String code = data.getStringExtra("SCAN_RESULT");
                    mEtLayoutSearch.setText(code + "\n");
                }
                break;
            case 9007:
                refreshTagViews();
                mTvGroupDetailId.setText(AppConstants.DeviceGroupState.deviceGroupName);
                break;
        }
    }

    @Override
    public void unbindSuccess() {
        this.finish();
        RxBus.get().send(AppConstants.RxEventCodes.RX_UPDATE_GROUP);
    }

    @Override
    public void showToast(String str) {
        ToastUtils.showToast(str);
    }

    /**
     * A visible mask means the group is only being viewed, so the screen closes directly;
     * otherwise the user must confirm discarding changes.
     */
    private void handleBackPress() {
        if (mLlGroupDetailMask.getVisibility() == View.VISIBLE) {
            finish();
        } else {
            showConfirmDialog(this, getString(R.string.dialog_prompt), getString(R.string.dialog_give_up_msg), new ConfirmCallback() {
                @Override
                public void submit() {
                    finish();
                }

                @Override
                public void cancel() {

                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    /**
     * Button callbacks for showConfirmDialog; submit or cancel is called after the dialog is
     * dismissed.
     */
    interface ConfirmCallback {
        void submit();

        void cancel();
    }


}
