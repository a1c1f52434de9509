/*
 * The single instance counts started activities and must be registered as the application's
 * activity lifecycle callbacks to receive events. The count rises on each start and falls on each
 * stop, so moving between two activities keeps it above zero and does not report background.
 */
package com.calvirio.common.mvp.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

/**
 * Tells whether the app is in the foreground: {@code foreground} turns true when the first activity
 * starts and false when the last one stops.
 */
public class BackgroundObserver implements Application.ActivityLifecycleCallbacks {
    private static final BackgroundObserver INSTANCE = new BackgroundObserver();

    /**
     * setValue needs the main thread, where lifecycle callbacks arrive; the value stays unset
     * until the first start.
     */
    public final MutableLiveData<Boolean> foreground = new MutableLiveData<>();
    private int startedActivities;

    private BackgroundObserver() {
    }

    public static BackgroundObserver getInstance() {
        return INSTANCE;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities++ == 0) {
            foreground.setValue(true);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Checking for a count above zero keeps an unmatched stop from driving the count negative.
        if (startedActivities > 0 && --startedActivities == 0) {
            foreground.setValue(false);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
