package com.calvirio.boundtick.focusmanager.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.calvirio.boundtick.util.WifiUtils2;

/**
 * Whether the phone is on Wi-Fi, and the name of that network.
 */
public class WifiUtils {

    public static boolean isWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** The SSID without quotes, or "" when it can't be read. */
    public static String getConnectWifiName(Context context) {
        return WifiUtils2.INSTANCE.getWifiName(context);
    }
}
