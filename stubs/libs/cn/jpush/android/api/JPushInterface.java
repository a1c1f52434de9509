/*
 * Stand-in for the JPush SDK (not served by the registry): no push service runs here, so this device
 * never gets a registration id, and the SDK answers that with an empty string.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static String getRegistrationID(Context context) {
        return "";
    }
}
