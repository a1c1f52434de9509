package com.calvirio.boundtick.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.calvirio.boundtick.api.ApiEndpoints;
import com.calvirio.boundtick.e.CrashHandlerInit;
import com.calvirio.boundtick.util.LocaleUtils;
import com.calvirio.common.http.RetrofitHelper;
import com.calvirio.common.mvp.base.BackgroundObserver;
import com.calvirio.common.utils.ContextUtils;
import com.calvirio.common.utils.SpUtils;

import java.util.Locale;

/**
 * The application: holds the app context for the rest of the code, keeps the activity stack and the
 * foreground flag, installs the crash handler, and builds Retrofit for the server address that the
 * settings screen stores.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ContextUtils.init(this);
        registerActivityLifecycleCallbacks(BackgroundObserver.getInstance());
        registerActivityLifecycleCallbacks(new ActivityStackCallbacks());
        initRetrofit();
        CrashHandlerInit.init(this);
    }

    public void runOnUiThread(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }

    /**
     * Builds Retrofit and the endpoint hosts from the stored host, port and portal, e.g.
     * "https://platform.example", "443" and "market-portal-device" give
     * "https://platform.example:443/market-portal-device/".
     */
    public void initRetrofit() {
        String host = SpUtils.getString(this, "host", AppConstants.LoginConstants.DEFAULT_IP);
        String port = SpUtils.getString(this, "port", AppConstants.LoginConstants.DEFAULT_PORT);
        String portal = SpUtils.getString(this, "portal", AppConstants.LoginConstants.DEFAULT_PORTAL);
        String baseUrl = host + ":" + port + "/" + portal + "/";
        RetrofitHelper.init(baseUrl);
        ApiEndpoints.HOST = baseUrl;
        ApiEndpoints.AllStarEndpoints.HOST = baseUrl;
    }

    /** Messages read through the application (toasts, result messages) follow the saved language, as the screens do. */
    private static void applySavedLanguage(Context app) {
        Locale locale = LocaleUtils.getSpLocale(app);
        if (locale != null) {
            // Not needUpdateLocale: setLanguage sets the locale on the shared configuration without
            // applying it, so the configuration may already name it.
            Resources resources = app.getResources();
            Configuration configuration = new Configuration(resources.getConfiguration());
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }

    private static class ActivityStackCallbacks implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            ActivityStackManager.INSTANCE.addActivity(activity);
            applySavedLanguage(activity.getApplication());
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            ActivityStackManager.INSTANCE.removeActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
