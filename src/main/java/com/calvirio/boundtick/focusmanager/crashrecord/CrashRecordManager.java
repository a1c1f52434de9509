package com.calvirio.boundtick.focusmanager.crashrecord;

import android.content.Context;

import com.calvirio.boundtick.api.ApiEndpoints;
import com.calvirio.boundtick.api.ApiService;
import com.calvirio.boundtick.common.MyApplication;
import com.calvirio.boundtick.focusmanager.model.ClientConfig;
import com.calvirio.boundtick.util.CommonUtils;
import com.calvirio.common.http.RetrofitHelper;
import com.calvirio.common.log.Logger;
import com.calvirio.common.mvp.rx.RxSchedulers;
import com.calvirio.common.utils.FileUtils;
import com.calvirio.common.utils.SpUtils;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads log records to the operation centre: crash reports left by the crash handler, and the LCD
 * logs the LAN tools write. Each record is a zip that is deleted once the server has taken it.
 */
public class CrashRecordManager {
    private static final String TAG = "CrashRecordManager";
    private static final CrashRecordManager INSTANCE = new CrashRecordManager();

    public static CrashRecordManager getInstance() {
        return INSTANCE;
    }

    /** Uploads every crash zip that is still waiting in the crash folder. */
    public void upLoadCrashRecord() {
        File[] zips = new File(FileUtils.getCrashPath()).listFiles((dir, name) -> name.endsWith(".zip"));
        if (zips == null || ApiEndpoints.AllStarEndpoints.HOST == null) {
            return;
        }
        Context context = MyApplication.getAppContext();
        for (File zip : zips) {
            upLoadRecord(zip, SpUtils.getString(context, "customerStoreCode", ""),
                    SpUtils.getString(context, "store_code", ""), SpUtils.getString(context, "user_id", ""), 0);
        }
    }

    /** The text of an LCD log record for the given devices (a JSON array of their ids). */
    public String getBody(Context context, String deviceIdsJson) {
        try {
            return header(context).put("deviceIds", new JSONArray(deviceIdsJson)).toString();
        } catch (JSONException e) {
            return header(context).toString();
        }
    }

    /** The text of an LCD log record for the given devices and the configuration sent to them. */
    public String getBodyByClientConfig(Context context, JSONArray deviceIds, ClientConfig clientConfig) {
        try {
            return header(context).put("deviceIds", deviceIds)
                    .put("config", new JSONObject(new Gson().toJson(clientConfig))).toString();
        } catch (JSONException e) {
            return header(context).toString();
        }
    }

    private JSONObject header(Context context) {
        JSONObject body = new JSONObject();
        try {
            body.put("customer", SpUtils.getString(context, "customerStoreCode", ""))
                    .put("storeCode", SpUtils.getString(context, "store_code", ""))
                    .put("userId", SpUtils.getString(context, "user_id", ""))
                    .put("appVersion", CommonUtils.getAppVersionName(context))
                    .put("time", System.currentTimeMillis());
        } catch (JSONException e) {
            Logger.e(TAG, e.getMessage());
        }
        return body;
    }

    /**
     * Uploads one record zip; type 0, the only one, is a device or crash log. The zip is deleted
     * once the server has taken it (responseCode 20000); a refused one waits for the next upload.
     */
    public void upLoadRecord(File zip, String customerStoreCode, String storeCode, String userId, int type) {
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", zip.getName(),
                RequestBody.create(MediaType.parse("application/zip"), zip));
        RetrofitHelper.getApi(ApiService.class)
                .upLoadLog(ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.MonitorEndpoints.DEVICE_LOG_UP_LOAD,
                        customerStoreCode, storeCode, userId, part)
                .compose(RxSchedulers.rxSchedulerHelper())
                .subscribe(result -> {
                            if (result.has("responseCode") && "20000".equals(result.get("responseCode").getAsString())) {
                                FileUtils.deleteFile(zip.getAbsolutePath());
                            }
                        },
                        error -> Logger.e(TAG, error.getMessage()));
    }
}
