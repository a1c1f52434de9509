package com.calvirio.boundtick.focusmanager.network;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plain OkHttp download of the app file named by pullVersionFile. It runs outside Retrofit because
 * the response body is streamed into a file by the caller.
 */
public class DownloadClient {

    private static OkHttpClient client;

    /**
     * The answer to one download request. onDownLoadResult runs on OkHttp's thread and gets the
     * open response; onError gets the failure's message.
     */
    public interface DownloadCallback {
        void onDownLoadResult(Response response);

        void onError(String error);

        void onSuccess(String response);
    }

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /**
     * Starts the request and returns its call so it can be cancelled. A fromByte above 0 asks
     * for the rest of the file only (HTTP Range), so a partial file can be completed.
     */
    public static Call downLoad(String url, long fromByte, final DownloadCallback callback) {
        Request.Builder builder = new Request.Builder().url(url);
        if (fromByte > 0) {
            builder.header("Range", "bytes=" + fromByte + "-");
        }
        Call call = getClient().newCall(builder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                callback.onError(e.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                callback.onDownLoadResult(response);
            }
        });
        return call;
    }
}
