/*
 * Helpers that apply a fixed font scale, either by building a Context whose Configuration has the
 * given fontScale or by returning Resources built the same way. A third helper asks an Activity to
 * recreate itself so its views are inflated again.
 */
package com.calvirio.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

public class FontScaleUtils {

    /**
     * 按指定字体缩放重新生成Context
     */
    public static Context attachBaseContext(Context context, float scale) {
        // The configuration is copied before fontScale is changed, so the context's own
        // Configuration object is left unchanged.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.fontScale = scale;
        return context.createConfigurationContext(configuration);
    }

    /**
     * 字体缩放不同时返回按指定缩放生成的Resources
     */
    public static Resources getResources(Context context, Resources resources, float scale) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        // Exact float compare: with a current fontScale of 1.3 and scale 1.0, a new context is
        // built and its Resources are returned; at 1.0 against 1.0, the passed resources are
        // returned unchanged.
        if (configuration.fontScale != scale) {
            configuration.fontScale = scale;
            Context configurationContext = context.createConfigurationContext(configuration);
            return configurationContext.getResources();
        }
        return resources;
    }

    /**
     * 重新生成Activity
     */
    public static void recreate(Activity activity) {
        // Recreation builds a new Activity instance, so its views are inflated again from scratch.
        activity.recreate();
    }
}
