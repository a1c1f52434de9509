/*
 * Wraps WifiManager to read the current network's name, report whether Wi-Fi is on, and force a
 * reconnect. Each call gets the service from the application context rather than the context that
 * was passed in.
 */
package com.calvirio.boundtick.util

import android.content.Context
import android.net.wifi.WifiManager
import com.calvirio.common.log.Logger

object WifiUtils2 {

fun getWifiName(context: Context?): String {
    val wm = context?.applicationContext
        ?.getSystemService(Context.WIFI_SERVICE) as WifiManager?
    try {
        if (wm != null) {
            if (wm.isWifiEnabled) {
                var ssid = wm.connectionInfo.ssid
                // The "<unknown ssid>" placeholder is treated like having no network.
                if ("<unknown ssid>" == ssid) {
                    return ""
                }
                // The SSID may come wrapped in double quotes, so "\"Office\"" becomes Office.
                ssid = ssid.replace("\"", "")
                return ssid
            }
        }
    } catch (e: java.lang.Exception) {
    }
    return ""
}

fun isWifiEnabled(context: Context): Boolean {
    val systemService = context.applicationContext
        .getSystemService(Context.WIFI_SERVICE) as WifiManager
    return systemService.isWifiEnabled
}

fun switchWifi(context: Context) {
    val manager = context.applicationContext
        .getSystemService(Context.WIFI_SERVICE) as WifiManager

    try {
        // The disconnect has to come before reconnect to force a fresh association. Failures are
        // only logged.
        manager.disconnect()
        manager.reconnect()
    } catch (e: Exception) {
        Logger.d("wifiUtils", e.message)
    }
}
}
