/*
 * Connectivity comes from the system ConnectivityManager, reached through the application context.
 */
package com.calvirio.boundtick.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.calvirio.boundtick.common.MyApplication;

/**
 * Whether the device has a network connection.
 */
public class NetworkUtils {
    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) MyApplication.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null and counts as offline; a network that exists but is still
        // connecting also returns false.
        return info != null && info.isConnected();
    }
}
