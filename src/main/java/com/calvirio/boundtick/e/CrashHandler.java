/*
 * Installs itself as the process-wide handler for uncaught exceptions, keeping the handler that
 * was set before. When a thread dies, it writes a crash report with device details, the stack
 * trace and the time to a text file in the crash directory. It then compresses that file to a zip
 * beside it and removes the text only if compression succeeded. After 100 ms it tells the
 * analytics agent the process is ending, then passes the exception to the previous handler or
 * exits with status 1. Call init before any crash, since appContext is read during reporting.
 */
package com.calvirio.boundtick.e;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;

import com.calvirio.boundtick.common.MyApplication;
import com.calvirio.common.utils.FileUtils;
import com.calvirio.common.utils.SpUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";
    private Context appContext;
    private Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * The holder class gives one lazily created instance, which the JVM initialises once without
     * explicit locking.
     */
    private static final class InstanceHolder {
        private static final CrashHandler INSTANCE = new CrashHandler();
    }

    public static CrashHandler getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private CrashHandler() {

    }

    public void init(Context context) {
        appContext = context;
        // The existing handler is captured before it is replaced, so crashes still reach it
        // afterwards.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(@NonNull final Thread thread, @NonNull final Throwable throwable) {
        try {
            saveCrashLog(throwable);
        } catch (Exception e) {
            Log.d(TAG, "记录失败");
        }

        // Shutdown is deferred 100 ms onto a timer thread, while the crash report has already been
        // written on the crashing thread above.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                MobclickAgent.onKillProcess(appContext);
                if (defaultHandler != null) {
                    defaultHandler.uncaughtException(thread, throwable);
                } else {
                    System.exit(1);
                }
            }
        }, 100);

    }

    private String stackTraceToString(Throwable e) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        pw.close();
        String str = sw.toString();
        return str;
    }

    private String buildDeviceInfo() {
        String deviceManufacturer = android.os.Build.MANUFACTURER;
        String deviceModel = android.os.Build.MODEL;
        String versionNameStr = getAppVersionName(appContext);
        int sdkInt = Build.VERSION.SDK_INT;
        String dateTime = "Manufacturer : " + deviceManufacturer + "\nModel : " + deviceModel + "\nApp VersionName : " + versionNameStr + "\nSdkInt : " + sdkInt + "\n";
        return dateTime;
    }

    /**
     * Returns the package's version name. It returns an empty string when the name is null or
     * empty, or when the lookup throws, because versionName keeps its initial value in that case.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            // 获取packagemanager的实例
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(),
                    0);
            versionName = packInfo.versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }

    private void saveCrashLog(Throwable e) {
        // The three ids are read with SpUtils and default to empty. With none stored, the file is
        // named crash____<timestamp>.txt; with customer C1, store S2 and user U3, it is named
        // crash_C1_S2_U3_<timestamp>.txt.
        String customerId = SpUtils.getString(MyApplication.getAppContext(), "customerStoreCode", "");
        String storeId = SpUtils.getString(MyApplication.getAppContext(), "store_code", "");
        String userId = SpUtils.getString(MyApplication.getContext(), "user_id", "");
        String deviceInfoStr = buildDeviceInfo();
        String errorStr = stackTraceToString(e);
        SimpleDateFormat df = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss_SSS", Locale.getDefault());
        String fileName = "crash_" + customerId + "_" + storeId + "_" + userId + "_" + df.format(new Date()) + ".txt";
        String path = FileUtils.getCrashPath();
        SimpleDateFormat df1 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
        String dateTime = df1.format(new Date());
        File file = new File(FileUtils.getCrashPath(), fileName);
        String strTemp = "\nException occurs first time, date is :" + dateTime + "\n";
        String content = deviceInfoStr + errorStr + strTemp;
        Log.d(TAG, content);
        boolean writeResult = FileUtils.writeFile(file, content);
        Log.d(TAG, "writeResult =" + writeResult);
        // The archive uses the same prefix with a .zip extension in the same crash directory.
        String zipName = "crash_" + customerId + "_" + storeId + "_" + userId + "_" + df.format(new Date()) + ".zip";
        File target = new File(FileUtils.getCrashPath(), zipName);
        boolean zipResult = FileUtils.zipSingleFile(file, target);
        // If zipping fails, the plain text file is kept, so the report is not lost.
        if (!zipResult) {
            return;
        }
        FileUtils.deleteFile(file.getAbsolutePath());

    }

}
