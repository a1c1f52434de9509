/*
 * Shows one discovered device. The JSON passed in the "device" extra becomes a FocusSystem that
 * fills the title, the online/offline icon and a tabbed pager. The send button opens a confirm
 * dialog. Confirming runs sendConfig on a new thread, which sends the shared FocusManager config
 * to this device's IP and then writes, zips and uploads a log on that same thread. While started,
 * the activity is registered on the default EventBus, so AckSystemPair events arriving between
 * onStart and onStop can raise a success toast.
 */
package com.calvirio.boundtick.focusmanager;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.calvirio.boundtick.R;
import com.calvirio.boundtick.common.CommonActivity;
import com.calvirio.boundtick.common.MyApplication;
import com.calvirio.boundtick.focusmanager.crashrecord.CrashRecordManager;
import com.calvirio.boundtick.focusmanager.model.AckSystemPair;
import com.calvirio.boundtick.focusmanager.model.FocusSystem;
import com.calvirio.boundtick.focusmanager.ui.main.SectionsPagerAdapter;
import com.calvirio.boundtick.focusmanager.util.JsonUtils;
import com.calvirio.common.utils.FileUtils;
import com.calvirio.common.utils.SpUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

public class DeviceDetailActivity extends CommonActivity {

    @BindView(R.id.vp_device_detail)
    ViewPager viewPager;

    @BindView(R.id.tabs_device_detail)
    TabLayout tabs;

    @BindView(R.id.fab_device_detail)
    FloatingActionButton fab;

    @BindView(R.id.tv_device_detail_title)
    TextView tvTitle;

    @BindView(R.id.ib_send_config)
    ImageButton ibSendConfig;

    @BindView(R.id.iv_device_status)
    ImageView ivStatus;

    /**
     * Shared FocusManager singleton fetched in onCreate; it supplies both the discover channel and
     * the config that gets sent.
     */
    private FocusManager discoverManager;
    /**
     * Device parsed from the intent extra in onCreate; every later method reads it, so none of
     * them may run before onCreate has finished.
     */
    private FocusSystem focusSystem;

    private void sendConfig() {
        // 向当前设备发送配置，然后上传日志
        discoverManager.getDiscover().sendConfigTo(focusSystem.getIP(), discoverManager.getConfig());
        uploadLcdLog();
    }
    // “确定发送”按钮的点击事件处理方法。
    // 参数 alertDialog 是当前弹出的 AlertDialog，用于关闭弹窗。
    private void onConfirmSend(AlertDialog alertDialog, View v){
        // 发送配置通常需要一定时间或者阻塞操作（比如网络发送或者 I/O 操作），
        // 如果在主线程（UI 线程）里执行这些操作，会导致 UI 卡顿甚至 ANR（Application Not Responding，程序无响应）。
        new Thread(this::sendConfig).start();
        // The dialog closes right after the thread starts, without waiting for the send or the
        // upload to finish.
        alertDialog.dismiss();
    }
    // 创建并显示一个自定义的“发送确认弹窗”，让用户确认是否要发送配置信息。
    private void showSendConfirmDialog() {
        // 创建 AlertDialog
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();

        // 加载自定义布局
        View view = LayoutInflater.from(this).inflate(R.layout.fm_dialog_send_confirm, null, false);
        TextView tvMsg = (TextView) view.findViewById(R.id.tv_dialog_msg);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        tvTitle.setText(getString(R.string.dialog_tip));
        // The count argument is fixed at 1 because this screen targets a single device; the list
        // screen passes its current device count instead.
        tvMsg.setText(Html.fromHtml(getString(R.string.dialog_confirm_message, 1)));
        alertDialog.setView(view);      // 把自定义布局设置到 dialog 上
        alertDialog.setCancelable(false);   // 不允许点击外部或者返回键关闭对话框
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();

        // 获取按钮控件
        Button btnSubmit = (Button) view.findViewById(R.id.bt_submit);
        Button btnCancel = (Button) view.findViewById(R.id.bt_cancel);

        // 设置按钮点击事件
        btnCancel.setOnClickListener(v -> alertDialog.dismiss()); // 取消关闭对话框
        // The buttons are the only way to close the dialog, since back and outside touches are
        // disabled above.
        btnSubmit.setOnClickListener(v -> onConfirmSend(alertDialog, v)); // 点击确定发送
    }

    private void uploadLcdLog() {
        JSONArray deviceSet = new JSONArray();
        // The log body names exactly one device: the array holds only this device's ID.
        deviceSet.put(focusSystem.getDevice().getID());
        String content = CrashRecordManager.getInstance().getBody(this, deviceSet.toString());
        //日志文件名拼接
        SimpleDateFormat dateFmt = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss_SSS", Locale.getDefault());

        // A missing preference falls back to an empty string, which leaves adjacent underscores in
        // the file names built below.
        String customerStoreCode = SpUtils.getString(MyApplication.getAppContext(), "customerStoreCode", "");
        String storeCode = SpUtils.getString(MyApplication.getAppContext(), "store_code", "");
        String userId = SpUtils.getString(MyApplication.getAppContext(), "user_id", "");

        //日志生成
        String logFileName = "lcdLog_" + customerStoreCode + "_" + storeCode + "_" + userId + "_" + dateFmt.format(new Date()) + ".txt";
        File logFile = new File(FileUtils.getLcdLogPath(), logFileName);
        // If the text file cannot be written the method stops here; nothing is zipped or uploaded.
        if (!FileUtils.writeFile(logFile, content))
            return;

        //压缩包生成
        String zipName = "lcdLog_" + customerStoreCode + "_" + storeCode + "_" + userId + "_" + dateFmt.format(new Date()) + ".zip";
        File zipFile = new File(FileUtils.getLcdLogPath(), zipName);
        // On a zip failure the text file stays on disk and nothing is uploaded; the text file is
        // deleted only once the archive has been created.
        if (!FileUtils.zipSingleFile(logFile, zipFile))
            return;
        FileUtils.deleteFile(logFile.getAbsolutePath());
        //日志上传
        CrashRecordManager.getInstance().upLoadRecord(zipFile, customerStoreCode, storeCode, userId, 0);
    }

    @Override
    // onCreate() 是 Activity 的生命周期回调方法，在 Activity 启动时被 Android 系统自动调用。
    protected void onCreate(Bundle savedInstanceState) {
        // 调用父类的 onCreate() 方法，你必须保留这行（否则会抛出异常 SuperNotCalledException）。
        super.onCreate(savedInstanceState);
        // 加载布局
        setContentView(R.layout.fm_activity_device_detail);
        // 绑定 @BindView 注解的控件到当前 Activity。
        ButterKnife.bind(this);
        // 获取单例子
        discoverManager = FocusManager.getInstance();
        // 获取要显示的设备数据（通过 Intent 传递）
        focusSystem = JsonUtils.readValue(getIntent().getStringExtra("device"), FocusSystem.class);
        // 设置当前显示的标题
        tvTitle.setText(focusSystem.getDevice().getID());
        // 创建一个适配器，用于管理多个页签（Tab）的页面
        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(this, getSupportFragmentManager(), focusSystem);

        // 将 adapter 设置给 viewPager
        viewPager.setAdapter(sectionsPagerAdapter);
        // 将 tabs（TabLayout）与 viewPager 关联起来。（这样左右滑动和点TabLayout都能切页）
        tabs.setupWithViewPager(viewPager);
        // 点击“发送配置”按钮
        ibSendConfig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSendConfirmDialog();
            }
        });
        // 监听按钮的点击事件
        // 点击圆形按钮（返回），关闭当前页面
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // 判断设备是否在线，显示对应的状态图标
        if (focusSystem.isOnline()) {
            Drawable drawable = ContextCompat.getDrawable(this, android.R.drawable.presence_online);
            ivStatus.setImageDrawable(drawable);
        } else {
            Drawable drawable = ContextCompat.getDrawable(this, android.R.drawable.presence_offline);
            ivStatus.setImageDrawable(drawable);
        }
    }

    // 这一段代码表示一个事件监听方法（Event Listener）
    // ThreadMode.MAIN 表示这个方法会在主线程被调用（保证可以直接操作UI）
    // EventBus，一个发布/订阅模式的事件总线，它允许你在不同的线程/页面/组件之间传递数据，而不用刻意去写回调或接口。
    // 基本上在 onStart() 和 onStop() 配合，避免内存泄漏。
    @Subscribe(threadMode = ThreadMode.MAIN)
    // 表示当收到 AckSystemPair 这种类型的数据时，调用 onDeviceFound 方法。
    public void onDeviceFound(AckSystemPair data) {
        // Only an ack whose status is 0 and whose type is 4 shows the toast; any other ack is
        // ignored.
        if ((data.getAck().getStatus() == 0) &&
                (data.getAck().getType() == 4)) {
            // 创建并展示一个简短提示（Toast）。
            // 其中 R.string.hint_success 是要显示的文字
            Toast.makeText(getApplicationContext(), R.string.hint_success, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 注册事件监听
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 取消事件监听
        EventBus.getDefault().unregister(this);
    }
}
