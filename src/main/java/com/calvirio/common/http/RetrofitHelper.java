package com.calvirio.common.http;

import android.text.TextUtils;

import com.calvirio.common.utils.ContextUtils;
import com.calvirio.common.utils.SpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit over OkHttp, with Gson and RxJava 2, for the platform server. Every API method takes
 * its full URL, so the base URL only has to be valid. Requests carry the access token that login
 * stored. {@link #init(String)} builds it; destroy() drops it so that a new address can be set.
 */
public class RetrofitHelper {
    private static RetrofitHelper instance;

    private final Retrofit retrofit;

    private RetrofitHelper(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    String token = SpUtils.getString(ContextUtils.getContext(), "login_access_token", "");
                    Request request = chain.request();
                    if (!TextUtils.isEmpty(token)) {
                        request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static synchronized void init(String baseUrl) {
        instance = new RetrofitHelper(baseUrl);
    }

    public static synchronized RetrofitHelper getInstance() {
        if (instance == null) {
            throw new IllegalStateException("RetrofitHelper.init has not run");
        }
        return instance;
    }

    public static <T> T getApi(Class<T> api) {
        return getInstance().retrofit.create(api);
    }

    public void destroy() {
        synchronized (RetrofitHelper.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
