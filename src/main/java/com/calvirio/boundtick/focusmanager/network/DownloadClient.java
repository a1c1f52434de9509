package com.calvirio.boundtick.focusmanager.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file over HTTP, resuming from a byte offset with a Range header.
 */
public class DownloadClient {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public interface DownloadCallback {
        /** The response to read the body from; runs on OkHttp's thread. */
        void onDownLoadResult(Response response);

        void onError(String error);

        void onSuccess(String response);
    }

    /** Starts the download at once; the returned call can cancel it. */
    public static Call downLoad(String url, long fromByte, DownloadCallback callback) {
        Request.Builder request = new Request.Builder().url(url);
        if (fromByte > 0) {
            request.header("Range", "bytes=" + fromByte + "-");
        }
        Call call = CLIENT.newCall(request.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                callback.onDownLoadResult(response);
            }
        });
        return call;
    }
}
