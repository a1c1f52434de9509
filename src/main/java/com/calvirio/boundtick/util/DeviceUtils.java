package com.calvirio.boundtick.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * What the device says of itself.
 */
public class DeviceUtils {
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /** Apps may no longer read the IMEI, so the device's Android id stands for it. */
    public static String getIMEI(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
