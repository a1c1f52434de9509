/*
 * Bound service that downloads a file into the app directory, resuming from any bytes already on
 * disk. It checks the result against an optional MD5 and then opens the package installer on it.
 * Clients bind, call setListener, then call startDownLoad. Progress values from 0 to 100 and
 * negative error codes are posted to the listener on the main thread. The exception is the opening
 * 0, which is delivered directly on the calling thread. After a download succeeds or fails, the
 * service stops itself. cancelRequest aborts the call held in downloadCall.
 */
package com.calvirio.boundtick.focusmanager.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.calvirio.boundtick.focusmanager.network.DownloadClient;
import com.calvirio.common.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Response;

public class DownloadService extends Service {

    private static final String TAG = "DownloadService";
    /**
     * Negative codes are passed to onProgressChange in place of a percentage, always with a null
     * file, so listeners can tell them apart from progress values.
     */
    public static final int DOWNLOAD_ERROR = -1;
    public static final int DOWNLOAD_NETWORK_ERROR = -2;// 网络错误
    public static final int DOWNLOAD_WRITE_ERROR = -3;// 写入文件
    public static final int DOWNLOAD_FILE_ERROR = -4;// 文件校验失败

    private ProgressListener progressListener;
    private Handler mainHandler;
    /**
     * The call of the latest download, kept so cancelRequest can abort it. It stays null until
     * startDownLoad runs.
     */
    private Call downloadCall;

    public class LocalBinder extends Binder {

        /**
         * 获取当前Service的实例
         */
        public DownloadService getService() {
            return DownloadService.this;
        }
    }

    // 取消请求
    public void cancelRequest() {
        if (downloadCall != null) {
            downloadCall.cancel();
        }
    }

    /**
     * On API 24 and above, the file is exposed through a FileProvider content URI with read
     * permission granted, because plain file URIs can't be handed to other apps there. Older
     * versions get a file URI. NEW_TASK is required to start an activity from a service context.
     */
    public void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uriForFile;
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uriForFile = FileProvider.getUriForFile(this, "com.calvirio.boundtick.fileprovider", file);
            intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
        } else {
            uriForFile = Uri.fromFile(file);
            intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
        }
        // 开始安装
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind creates a new binder, but every binder returns this same service instance.
        return new LocalBinder();
    }

    // 下载
    public interface ProgressListener {
        /**
         * progress is a percentage from 0 to 100 with the file being written, or one of the
         * DOWNLOAD_ error codes with a null file.
         */
        void onProgressChange(int progress, File file);
    }

    /**
     * 注入一个回调对象
     * @param progressListener
     */
    public void setListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void startDownLoad(final String url, final String fileName, final String md5) {
        // A handler on the main looper, used by the response callback below so listener calls run
        // on the UI thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
        File appFile = new File(FileUtils.getAppPath());
        if (!appFile.exists()) {
            appFile.mkdirs();
        }
        if (this.progressListener != null)
            this.progressListener.onProgressChange(0, null);
        final File local = new File(FileUtils.getAppPath(), fileName);
        // The bytes already on disk become the start offset of the request. A missing file has
        // length 0, so the whole file is fetched.
        long downloadedLength = local.length();
        downloadCall = DownloadClient.downLoad(url, downloadedLength, new DownloadClient.DownloadCallback() {
            @Override
            public void onDownLoadResult(Response response) {
                byte[] buf = new byte[2048];
                int len = 0;
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    // 储存下载文件的目录
                    File file = new File(FileUtils.getAppPath(), fileName);
                    if (response.isSuccessful()) {
                        // A 206 reply holds only the rest of the file, so counting starts from the
                        // local length and the file is appended to. Any other success resends the
                        // whole body, and the file is overwritten. Example: 400 bytes on disk and
                        // 600 left give a total of 1000 and a starting progress of 40.
                        long currentLength = response.code() == 206 ? downloadedLength : 0;
                        long total = currentLength + response.body().contentLength();
                        int progress = (int) (currentLength * 1.0f / total * 100);
                        if (currentLength == 0) {
                            fos = new FileOutputStream(file);
                            // A fresh download starts progress at -1 so that a first computed
                            // value of 0 still counts as a rise and gets reported.
                            progress = -1;
                        } else {
                            fos = new FileOutputStream(file, true);
                        }
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            currentLength += len;
                            int p = (int) (currentLength * 1.0f / total * 100);
                            // Posts only when the whole-number percentage rises, so at most one
                            // update is sent per percent, however many 2048-byte chunks arrive.
                            if (p > progress) {
                                progress = p;
                                Log.d(TAG, "progress = " + progress + "  listener = " + progressListener);
                                if (progressListener != null) {
                                    // The lambda captures p rather than progress because progress
                                    // changes later, and a lambda may only capture effectively
                                    // final values.
                                    mainHandler.post(() -> progressListener.onProgressChange(p, file));
                                }
                            }
                        }
                        fos.flush();
                        fos.close();
                    } else if (response.code() != 416) {
                        // Any failed status other than 416 is thrown into the catch below, which
                        // reports it as DOWNLOAD_WRITE_ERROR.
                        throw new IOException("HTTP " + response.code());
                    } else {
                        // 416: the range starts at the file's end, so the file is already whole.
                        if (DownloadService.this.progressListener != null) {
                            mainHandler.post(() -> progressListener.onProgressChange(100, file));
                        }
                    }
                    Log.d(TAG, "文件下载成功");
                    // With no MD5 given, the file is installed without a check. A mismatch or a
                    // null hash deletes the file and reports DOWNLOAD_FILE_ERROR instead.
                    if (!TextUtils.isEmpty(md5)) {
                        String fileMd5 = FileUtils.getFileMD5String(file);
                        if (fileMd5 != null && fileMd5.equals(md5)) {
                            installApk(file);
                        } else {
                            FileUtils.deleteFile(file.getAbsolutePath());
                            if (DownloadService.this.progressListener != null) {
                                mainHandler.post(() -> progressListener.onProgressChange(DOWNLOAD_FILE_ERROR, null));
                            }
                        }
                    } else {
                        installApk(file);
                    }
                    stopSelf();
                    is.close();
                } catch (Exception e) {
                    // Closes whichever streams were opened before the failure, ignoring errors
                    // from closing. It then reports DOWNLOAD_WRITE_ERROR and stops the service.
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (Throwable ignored) {
                        }
                    }
                    if (is != null) {
                        try {
                            is.close();
                        } catch (Throwable ignored) {
                        }
                    }
                    Log.d(TAG, "文件下载失败 " + ("Exception: " + e));
                    if (DownloadService.this.progressListener != null) {
                        mainHandler.post(() -> progressListener.onProgressChange(DOWNLOAD_WRITE_ERROR, null));
                    }
                    stopSelf();
                }
            }

            @Override
            public void onError(String error) {
                // Reported as DOWNLOAD_NETWORK_ERROR through a new main-looper handler, because
                // mainHandler is not referenced here.
                Log.d(TAG, "文件下载失败 " + ("onError: " + error));
                if (DownloadService.this.progressListener != null) {
                    new Handler(Looper.getMainLooper()).post(() ->
                            progressListener.onProgressChange(DOWNLOAD_NETWORK_ERROR, null));
                }
                stopSelf();
            }

            @Override
            public void onSuccess(String response) {

            }
        });
    }
}
