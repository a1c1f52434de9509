/*
 * Stand-in for Umeng analytics (com.umeng.umsdk:common fails bytecode verification under Robolectric):
 * an analytics service is not rebuilt here, so events are accepted and recorded nowhere.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {
    public static void onEvent(Context context, String eventId) {
    }

    public static void onEventObject(Context context, String eventId, Map<String, ?> map) {
    }

    public static void onKillProcess(Context context) {
    }
}
