/*
 * Singleton entry point that ties device-list tracking in LuminaManager to a UdpDiscover used for
 * discovery and for sending data to clients, and packages log records for upload. init should run
 * first: it takes LuminaManager's single listener slot to fan list changes out to every listener
 * registered here, then creates and starts the discoverer. sendConfigTo, sendRenderTo,
 * setPoint2PointSocketAddress and startFind do nothing until a discoverer is set;
 * startBroadcastConfig, stop and stopBroadcastConfig call it directly. Both upload methods write a
 * text file, zip it, delete the text and hand the zip to CrashRecordManager, stopping at the first
 * failed step.
 */
package com.calvirio.boundtick.focusmanager.control;

import android.content.Context;
import android.os.Build;

import com.calvirio.boundtick.bean.RenderDataBean;
import com.calvirio.boundtick.common.MyApplication;
import com.calvirio.boundtick.focusmanager.crashrecord.CrashRecordManager;
import com.calvirio.boundtick.focusmanager.model.ClientConfig;
import com.calvirio.boundtick.focusmanager.model.FocusSystem;
import com.calvirio.boundtick.focusmanager.util.JsonUtils;
import com.calvirio.boundtick.focusmanager.util.MacAddressUtils;
import com.calvirio.boundtick.focusmanager.util.WifiUtils;
import com.calvirio.common.utils.FileUtils;
import com.calvirio.common.utils.SpUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 整个Focus库对外提供的总管类
 */

public class FocusController {
    /**
     * A copy-on-write list lets listeners be added or removed on one thread while another
     * notifies; each loop runs over a snapshot taken when it starts.
     */
    private final List<LuminaListChangeListener> listeners = new CopyOnWriteArrayList<>();
    private UdpDiscover discover;

    private FocusController() {
    }

    /**
     * Reached from LuminaManager.onDevice on an EventBus background thread while LuminaManager
     * still holds its lock. Each listener receives LuminaManager's own list instance, not a copy.
     */
    private void notifyListeners(List list) {
        if (listeners.size() > 0) {
            for (LuminaListChangeListener l : listeners) {
                l.listChangeListener(list);
            }
        }
    }

    public static FocusController getInstance() {
        return ControllerHolder.INSTANCE;
    }

    /**
     * 清空设备
     */
    public void clearDevice() {
        LuminaManager.getInstance().clear();
    }

    /**
     * 异常日志上传：获取RenderJson数据
     */
    public String getRenderJson(Context mContext, String merchantId, String storeCode, RenderDataBean renderDataBean) {
        // If any step throws, for example while serializing the render bean, the error is printed
        // and the partly filled object is still returned, keeping every field put before the
        // failure.
        JSONObject jsonObject = new JSONObject();
        try {
            //设备唯一标识
            jsonObject.put("mac", MacAddressUtils.getMac(mContext));
            //租户编码
            jsonObject.put("merchantId", merchantId);
            //店号
            jsonObject.put("storeCode", storeCode);
            //设备型号
            jsonObject.put("model", Build.MODEL);
            //上传时间
            jsonObject.put("sendTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()));
            //Wifi名称
            if (WifiUtils.isWifi(mContext)) {
                // On Wi-Fi the network name is stored under "wifi".
                jsonObject.put("wifi", WifiUtils.getConnectWifiName(mContext));
            } else {
                // Any connection other than Wi-Fi is recorded as the literal "4G".
                jsonObject.put("wifi", "4G");
            }
            //渲染数据
            jsonObject.put("data", new JSONObject(JsonUtils.writeValueAsString(renderDataBean)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * The lambda replaces any listener already held by LuminaManager, because that class keeps
     * only one.
     */
    public void init(Context mContext) {
        //监听设备列表变化
        LuminaManager.getInstance().
                registerLuminaListChangeListener(luminas -> notifyListeners(luminas));

        setDiscover(new UdpDiscover(mContext));
    }

    //注册监听器
    public void registerLuminaListChangeListener(LuminaListChangeListener l) {
        listeners.add(l);
    }

    //移除超时设备
    public void removeExpireDevice(@NotNull String macAddress) {
        LuminaManager.getInstance().removeDevice(macAddress);
    }

    //发送配置信息
    public void sendConfigTo(@Nullable String clientMAC, @Nullable ClientConfig config) {
        if (discover != null) {
            discover.sendConfigTo(clientMAC, config);
        }
    }

    //发送渲染数据（消息类型9）
    public void sendRenderTo(@Nullable String clientMAC, @Nullable Object data, String id) {
        if (discover != null) {
            // The type byte 9 marks the message as render data; id is passed through unchanged to
            // the discoverer.
            discover.sendConfigTo(clientMAC, data, (byte) 9, id);
        }
    }

    /**
     * The discoverer starts as soon as it is set, so init leaves discovery running without a
     * separate startFind call.
     */
    public void setDiscover(UdpDiscover discover) {
        this.discover = discover;
        discover.start();
    }

    public void setPoint2PointSocketAddress(String addr) {
        if (discover != null) {
            discover.setPoint2PointSocketAddress(addr);
        }
    }

    public void startBroadcastConfig(ClientConfig config) {
        discover.startBroadcastConfig(config);
    }

    public void startFind() {
        if (discover != null) {
            discover.start();
        }
    }

    public void stop() {
        discover.stop();
    }

    public void stopBroadcastConfig() {
        discover.stopBroadcastConfig();
    }


    public void unRegisterLuminaListChangeListener(LuminaListChangeListener l) {
        listeners.remove(l);
    }

    /**
     * 上传日志 设备崩溃记录
     * @param filter：所有连接上控制器的Lumina设备
     * @param clientConfig:客户端配置
     */
    public void upLoadRecord(List<FocusSystem> filter, ClientConfig clientConfig) {
        // Only each system's device ID goes into the array that CrashRecordManager turns into the
        // report body.
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < filter.size(); i++) {
            jsonArray.put(filter.get(i).getDevice().getID());
        }
        String body = CrashRecordManager.getInstance().getBodyByClientConfig(MyApplication.getAppContext(), jsonArray, clientConfig);
        // With preferences "C1", "S2" and "U3", this gives lcdLog_C1_S2_U3_ followed by the
        // formatted time and ".txt". A missing preference becomes an empty part, as in
        // lcdLog___U3_.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss_SSS", Locale.getDefault());
        //获取日志文件名 customerStoreCode_store_code_user_id_lcdLogTime
        String customerStoreCode = SpUtils.getString(MyApplication.getAppContext(), "customerStoreCode", "");
        String store_code = SpUtils.getString(MyApplication.getAppContext(), "store_code", "");
        String user_id = SpUtils.getString(MyApplication.getAppContext(), "user_id", "");
        String txtFileName = "lcdLog_" + customerStoreCode + "_" + store_code + "_" + user_id + "_" + sdf.format(new Date()) + ".txt";
        //创建txt文件保存body
        File txtFile = new File(FileUtils.getLcdLogPath(), txtFileName);
        // If the text cannot be written, nothing is zipped or uploaded.
        if (!FileUtils.writeFile(txtFile, body)) {
            return;
        }
        //将写好的txt文件压缩成zip包
        File zipFile = new File(FileUtils.getLcdLogPath(), "lcdLog_" + customerStoreCode + "_" + store_code + "_" + user_id + "_" + sdf.format(new Date()) + ".zip");
        // If zipping fails, the method returns before the delete, so the text file stays in the
        // log folder.
        if (!FileUtils.zipSingleFile(txtFile, zipFile)) {
            return;
        }
        //删除txt文件
        FileUtils.deleteFile(txtFile.getAbsolutePath());
        //上传
        CrashRecordManager.getInstance().upLoadRecord(zipFile, customerStoreCode, store_code, user_id, 0);
    }

    /**
     * 上传离线改价记录
     */
    public void upLoadRecordOfflineChangePrice(RenderDataBean renderDataBean, Lumina lumina) {
        //获取日志文件名 merchantID_storeCode_user_id_time
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss_SSS", Locale.getDefault());
        // Merchant and store codes come from the device's own config rather than from preferences;
        // only user_id is read from preferences.
        String customerStoreCode = lumina.getSystem().getConfig().getMerchantID();
        String store_code = lumina.getSystem().getConfig().getStoreCode();
        String user_id = SpUtils.getString(MyApplication.getAppContext(), "user_id", "");
        // The record body is the same JSON that getRenderJson builds, with this device's merchant
        // and store codes.
        String json = getRenderJson(MyApplication.getAppContext(), customerStoreCode, store_code, renderDataBean);
        String txtFileName = "offlineChangePrice_" + customerStoreCode + "_" + store_code + "_" + user_id + "_" + sdf.format(new Date()) + ".txt";
        //创建txt文件保存body
        File txtFile = new File(FileUtils.getLcdLogPath(), txtFileName);
        if (!FileUtils.writeFile(txtFile, json)) {
            return;
        }
        //将写好的txt文件压缩成zip包
        File zipFile = new File(FileUtils.getLcdLogPath(), "offlineChangePrice_" + customerStoreCode + "_" + store_code + "_" + user_id + "_" + sdf.format(new Date()) + ".zip");
        if (!FileUtils.zipSingleFile(txtFile, zipFile)) {
            return;
        }
        //删除txt文件
        FileUtils.deleteFile(txtFile.getAbsolutePath());
        //上传
        CrashRecordManager.getInstance().upLoadRecord(zipFile,customerStoreCode,store_code,user_id,0);
    }

    /**
     * Implemented by callers of registerLuminaListChangeListener; they receive the full current
     * device list on every change, not just the changed entry.
     */
    public interface LuminaListChangeListener {
        void listChangeListener(List<Lumina> luminas);
    }

    /**
     * Holder idiom: the singleton is created on the first getInstance call, and class
     * initialization makes that creation thread-safe.
     */
    private static class ControllerHolder {
        private static final FocusController INSTANCE = new FocusController();
    }

}
