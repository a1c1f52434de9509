package com.calvirio.boundtick.focusmanager.util;

import android.content.Context;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * This phone's hardware address, which marks the records it uploads.
 */
public class MacAddressUtils {
    private static final String UNKNOWN = "02:00:00:00:00:00";

    /** The Wi-Fi interface's address as "aa:bb:cc:dd:ee:ff"; else the first one found; else the unknown address. */
    public static String getMac(Context context) {
        String found = UNKNOWN;
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nif.getHardwareAddress();
                if (mac == null || mac.length == 0) {
                    continue;
                }
                StringBuilder text = new StringBuilder();
                for (byte b : mac) {
                    text.append(text.length() == 0 ? "" : ":").append(String.format("%02x", b));
                }
                if (nif.getName().equalsIgnoreCase("wlan0")) {
                    return text.toString();
                }
                if (UNKNOWN.equals(found)) {
                    found = text.toString();
                }
            }
        } catch (Exception ignored) {
        }
        return found;
    }
}
