/*
 * Lists devices found by the shared FocusManager discovery and lets the user broadcast the
 * configuration to all of them. Discovery results arrive as LuminaUpdate events on the main
 * thread. Each one refreshes the adapter, hides the search spinner and sets the title count, and
 * that count gates sending. While the activity is resumed, a Handler reposts itself every second
 * to redraw the list. Tapping a row opens DeviceDetailActivity with the device serialized as JSON.
 * The floating button toggles a config broadcast; starting it also uploads a zipped log of the
 * listed device ids on a worker thread, and onStop always ends the broadcast.
 */
package com.calvirio.boundtick.focusmanager;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calvirio.boundtick.R;
import com.calvirio.boundtick.common.CommonActivity;
import com.calvirio.boundtick.common.MyApplication;
import com.calvirio.boundtick.focusmanager.control.Lumina;
import com.calvirio.boundtick.focusmanager.crashrecord.CrashRecordManager;
import com.calvirio.boundtick.focusmanager.model.FocusSystem;
import com.calvirio.boundtick.focusmanager.model.LuminaUpdate;
import com.calvirio.boundtick.focusmanager.util.JsonUtils;
import com.calvirio.common.utils.FileUtils;
import com.calvirio.common.utils.SpUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

public class DeviceListActivity extends CommonActivity {

    private FocusManager discoverManager;
    private DeviceListAdapter adapter;

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_refresh)
    Button btnRefresh;

    @BindView(R.id.lv_device_list)
    ListView lvDeviceList;
    @BindView(R.id.fab_device_list)
    FloatingActionButton fab;

    private ProgressDialog progressDialog;
    /**
     * True while a config broadcast runs. Only startBroadcast and stopBroadcast change it, and
     * onFabClick reads it to decide which of the two to call.
     */
    private boolean sending;
    private Handler refreshHandler;

    /**
     * Last count shown in the title. onFabClick and onSendConfirm refuse to send while it is 0.
     */
    private int deviceCount = 0;

    @SuppressLint("DefaultLocale")
    private void updateTitle(int count) {
        deviceCount = count;
        // For a count of 3, the title is the resource string followed by " (3)".
        String title = String.format("%s (%d)", getString(R.string.title_activity_device_list), count);
        tvTitle.setText(title);
    }

    private boolean onRefreshMessage(Message msg) {
        if (adapter != null)
            adapter.notifyDataSetChanged();

        // Reposts the same message, so the list redraws about once a second until onPause removes
        // pending messages; onResume starts the chain.
        refreshHandler.sendEmptyMessageDelayed(1, 1 * 1000);
        // Returning false lets the Handler also run its own handleMessage, which adds nothing
        // here.
        return false;
    }

    Handler.Callback refreshCallback = msg -> onRefreshMessage(msg);

    private void onBackClick(View v) {
        finish();
    }

    private void onRefreshClick(View v) {
        // The list and count are reset and the spinner shown; the next LuminaUpdate event hides
        // the spinner and restores the count.
        adapter.clear();
        updateTitle(0);
        progressDialog.show();
    }

    private void onFabClick(View view) {
        // 停止或开启广播
        if (sending) {
            stopBroadcast();
        } else {
            if (deviceCount == 0) {
                // 没有监测到设备
                Toast.makeText(getApplicationContext(), R.string.toast_no_device, Toast.LENGTH_SHORT).show();
            } else {
                // 弹出发送确认框
                showSendConfirmDialog();
            }
        }
    }

    private void onSearchCancel(DialogInterface dialog) {
        // Cancelling only closes the spinner and shows a toast; discovery itself is not stopped
        // here.
        Toast.makeText(getApplicationContext(), R.string.toast_searching, Toast.LENGTH_SHORT).show();
    }

    /**
     * 发送框确认按钮的监听事件
     */
    private void onSendConfirm(AlertDialog alertDialog, View view) {
        // The count is checked again because LuminaUpdate events can change it while the dialog is
        // open.
        if (deviceCount == 0) {
            // 没有监测到设备
            Toast.makeText(getApplicationContext(), R.string.toast_no_device, Toast.LENGTH_SHORT).show();
        } else {
            // 执行分配配置操作
            startBroadcast();
            // The broadcast starts on the UI thread while the log upload runs on its own thread,
            // so the dialog closes without waiting for the upload.
            uploadLcdLog();
        }
        alertDialog.dismiss();
    }

    /**
     * 确认发送框
     */
    private void showSendConfirmDialog() {
        // 创建 AlertDialog
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();

        // 加载自定义布局
        View view = LayoutInflater.from(this).inflate(R.layout.fm_dialog_send_confirm, null, false);
        // 设置内容
        TextView tvMsg = (TextView) view.findViewById(R.id.tv_dialog_msg);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        tvTitle.setText(getString(R.string.dialog_tip));
        // Unlike the detail screen, the message is filled with the current device count.
        tvMsg.setText(Html.fromHtml(getString(R.string.dialog_confirm_message, deviceCount)));
        alertDialog.setView(view); // 把自定义布局设置到 dialog 上
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();

        // 获取按钮控件
        Button btnSubmit = (Button) view.findViewById(R.id.bt_submit);
        Button btnCancel = (Button) view.findViewById(R.id.bt_cancel);

        // 设置按钮点击事件
        btnCancel.setOnClickListener(v -> alertDialog.dismiss()); // 取消关闭对话框
        btnSubmit.setOnClickListener(v -> onSendConfirm(alertDialog, v)); // 点击确定发送
    }


    /**
     * 开启发送配置广播
     */
    private void startBroadcast() {
        Drawable drawable = ContextCompat.getDrawable(this, android.R.drawable.ic_media_pause);
        // The pause icon marks the running state, so the next tap on the button stops the
        // broadcast.
        fab.setImageDrawable(drawable);
        discoverManager.getDiscover().startBroadcastConfig(discoverManager.getConfig());
        sending = true;
    }

    /**
     * 停止发送配置广播
     */
    private void stopBroadcast() {
        // Restores the send icon. onCreate and onStart also call this, so the screen always begins
        // in the idle state.
        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_send);
        fab.setImageDrawable(drawable);
        discoverManager.getDiscover().stopBroadcastConfig();
        sending = false;
    }

    private void uploadLcdLog() {
        new Thread() {
            @Override
            public void run() {
                // Read on the worker thread after confirmation, so the ids reflect the adapter's
                // contents at that moment.
                List<Lumina> luminaSet = adapter.getSortedList();
                JSONArray deviceSet = new JSONArray();
                for (int i = 0; i < luminaSet.size(); i++) {
                    // One entry per listed device, in the adapter's sorted order.
                    deviceSet.put(luminaSet.get(i).id());
                }
                String content = CrashRecordManager.getInstance().getBody(DeviceListActivity.this, deviceSet.toString());
                // 日志文件名拼接
                SimpleDateFormat dateFmt = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss_SSS", Locale.getDefault());
                String customerStoreCode = SpUtils.getString(MyApplication.getAppContext(), "customerStoreCode", "");
                String storeCode = SpUtils.getString(MyApplication.getAppContext(), "store_code", "");
                String userId = SpUtils.getString(MyApplication.getAppContext(), "user_id", "");

                // 日志生成
                String logFileName = "lcdLog_" + customerStoreCode + "_" + storeCode + "_" + userId + "_" + dateFmt.format(new Date()) + ".txt";
                File logFile = new File(FileUtils.getLcdLogPath(), logFileName);
                // A failed write ends the upload before any archive is made.
                if (!FileUtils.writeFile(logFile, content))
                    return;
                // 压缩包生成
                String zipName = "lcdLog_" + customerStoreCode + "_" + storeCode + "_" + userId + "_" + dateFmt.format(new Date()) + ".zip";
                File zipFile = new File(FileUtils.getLcdLogPath(), zipName);
                // On a zip failure the text file is kept and nothing is uploaded.
                if (!FileUtils.zipSingleFile(logFile, zipFile))
                    return;
                // The raw text file is removed only after the archive exists, so only the zip is
                // uploaded.
                FileUtils.deleteFile(logFile.getAbsolutePath());
                // 日志上传
                CrashRecordManager.getInstance().upLoadRecord(zipFile, customerStoreCode, storeCode, userId, 0);
            }
        }.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 加载布局
        setContentView(R.layout.fm_activity_device_list);
        ButterKnife.bind(this);
        // 定时刷新列表的 handler
        refreshHandler = new Handler(refreshCallback);
        // 设置数据
        discoverManager = FocusManager.getInstance();
        // Runs after discoverManager is assigned, which stopBroadcast needs; it sets the send icon
        // and clears the sending flag before any click can occur.
        stopBroadcast();
        // 监听返回按钮点击事件
        tvBack.setOnClickListener(v -> onBackClick(v));
        // 监听查找按钮点击事件
        btnRefresh.setOnClickListener(v -> onRefreshClick(v));
        // 监听分配按钮点击事件
        fab.setOnClickListener(this::onFabClick);

        // 获取通知提示音，交给列表适配器使用
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone ringtone = RingtoneManager.getRingtone(getApplicationContext(), notificationSound);
        adapter = new DeviceListAdapter(this, ringtone);
        lvDeviceList.setAdapter(adapter);

        // 监听列表项的点击事件
        adapter.setOnItemClickedListener(new DeviceListAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, FocusSystem focusSystem) {
                // 打开设备详情
                Intent intent = new Intent(DeviceListActivity.this, DeviceDetailActivity.class);
                // Serialized under the "device" key that DeviceDetailActivity parses back into a
                // FocusSystem.
                intent.putExtra("device", JsonUtils.writeValueAsString(focusSystem));
                startActivity(intent);
            }
        });
        // 设置搜索时的弹窗
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.discovering));
        progressDialog.setCancelable(true);
        // The spinner can be closed with back; that only triggers onSearchCancel's toast.
        progressDialog.setOnCancelListener((dialog) -> onSearchCancel(dialog));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    // 收到设备更新事件时调用
    public void onDeviceFound(LuminaUpdate data) {
        // hide keeps the dialog object, so the same instance can be shown again by later
        // refreshes.
        if (progressDialog.isShowing())
            progressDialog.hide();
        // 刷新设备列表显示
        int count = adapter.refresh();
        // 更新界面显示的设备数量
        updateTitle(count);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 清除handler中待执行的延时刷新任务and队列中所有的消息
        refreshHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing first keeps a single chain of refresh messages, even if one was already queued.
        refreshHandler.removeCallbacksAndMessages(null);
        refreshHandler.sendEmptyMessageDelayed(1, 1 * 1000);
    }

    @Override
    protected void onStart() {
        super.onStart();
        stopBroadcast();
        EventBus.getDefault().register(this);
        // 刷新列表显示
        int count = adapter.refresh();
        // 弹出加载数据提示
        if (count == 0) {
            // With no devices yet, the spinner is posted to show 100 ms later through a new
            // main-thread Handler.
            new Handler().postDelayed(progressDialog::show, 100);
        } else {
            progressDialog.hide();
        }
        // 更新界面显示的设备数量
        updateTitle(count);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        if (progressDialog.isShowing()) {
            progressDialog.hide();
        }
        // Emptying the adapter means the next onStart rebuilds the list and count from
        // adapter.refresh.
        adapter.clear();
        // The broadcast is stopped directly, and stopBroadcast then also resets the icon and the
        // flag for the next start.
        discoverManager.getDiscover().stopBroadcastConfig();
        stopBroadcast();
    }
}
