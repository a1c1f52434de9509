package com.calvirio.boundtick.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.calvirio.boundtick.bean.TagGroupBean;
import com.calvirio.boundtick.common.AppConstants;
import com.calvirio.boundtick.common.MyApplication;
import com.calvirio.boundtick.focusmanager.model.ClientConfig;
import com.calvirio.boundtick.focusmanager.model.MQTTBroker;
import com.calvirio.boundtick.focusmanager.model.WIFISettings;
import com.calvirio.common.utils.SpUtils;

/**
 * Screen measures, unit conversion, the app's version, the soft keyboard and the LCD configuration.
 */
public class CommonUtils {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getAppVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The configuration the LAN tools send to LCD screens, built from what login stored: the merchant
     * and store codes, and the MQTT broker from the groups of the account's LCD MQTT config (group
     * "ssl" or "tcp" holds the broker URL for that protocol, groups "user" and "password" the
     * credentials; each value is the group's first item). Its Wi-Fi settings start empty for the
     * screen to fill in. Null when login stored no MQTT config.
     */
    public static ClientConfig getConfig(boolean ssl) {
        if (AppConstants.ConfigKeys.LUMINA_MQTT_CONFIG.isEmpty()) {
            return null;
        }
        Context context = MyApplication.getAppContext();
        ClientConfig config = new ClientConfig();
        config.setMerchantID(SpUtils.getString(context, "customerStoreCode", ""));
        config.setStoreCode(SpUtils.getString(context, "store_code", ""));
        config.setWIFI(new WIFISettings());
        MQTTBroker broker = new MQTTBroker();
        broker.setUrl(mqttValue(ssl ? "ssl" : "tcp"));
        broker.setUser(mqttValue("user"));
        broker.setPassword(mqttValue("password"));
        config.setMqtt(broker);
        return config;
    }

    private static String mqttValue(String group) {
        for (TagGroupBean bean : AppConstants.ConfigKeys.LUMINA_MQTT_CONFIG) {
            if (group.equals(bean.getName()) && !bean.getListTagItem().isEmpty()) {
                return bean.getListTagItem().get(0).getValue();
            }
        }
        return "";
    }
}
