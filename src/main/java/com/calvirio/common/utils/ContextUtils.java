package com.calvirio.common.utils;

import android.content.Context;

/**
 * Holds the application context for code that has none of its own; the application sets it at start.
 */
public class ContextUtils {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
