/*
 * Reads the language code saved under "language" through SpUtils and maps it either to a Locale or
 * to one field of a translated text bean. setLanguage applies that Locale to a Context. Depending
 * on the SDK level, it either builds a new configuration context or changes the existing
 * resources. changeLanguage then clears the activity stack and relaunches the launch activity so
 * screens reload in the new language.
 */
package com.calvirio.boundtick.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.calvirio.boundtick.bean.AllStarI18nBean;
import com.calvirio.boundtick.bean.TranslateGoodsBean;
import com.calvirio.boundtick.common.ActivityStackManager;
import com.calvirio.boundtick.common.MyApplication;
import com.calvirio.common.utils.SpUtils;

import java.util.Locale;

public class LocaleUtils {

    /**
     * Stored codes compared with the "language" preference; any other non-empty value falls back
     * to simplified Chinese in getSpLocale and in both translate methods.
     */
    public static final String ZH_CN = "zh-CN";
    public static final String EN_ = "en-";

    public static final String JA_ = "ja-";

    public static final String FR_ = "fr-";




    /**
     * Changes the locale on the configuration of the given context's own Resources, so the context
     * itself is kept and only its resources are updated.
     */
    private static void updateResourcesLocale(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private static Context createLocaleContext(Context context, Locale locale) {
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    public static void changeLanguage(Context context) {
        // setLanguage only applies what is already stored, so the new code must be saved under
        // "language" before this call. The context it returns is not used here.
        setLanguage(context);
        restartApp(context);// 此方法调用后，会销毁所有activity
    }



    public static Locale getCurrentLocale(Context context) {
        // API 24 introduced a locale list, and its first entry is the primary locale; older
        // versions expose only the single locale field.
        return Build.VERSION.SDK_INT >= 24 ?
                context.getResources().getConfiguration().getLocales().get(0) :
                context.getResources().getConfiguration().locale;
    }

    public static Locale getSpLocale(Context context) {

        // An empty or missing preference gives null, which setLanguage and needUpdateLocale treat
        // as leaving the locale unchanged.
        String language = SpUtils.getString(context, "language", "");
        if(TextUtils.isEmpty(language))
            return null;
        if (TextUtils.equals(language,ZH_CN)){
            return Locale.SIMPLIFIED_CHINESE;
        }else if (TextUtils.equals(language,EN_)){
            return Locale.ENGLISH;
        }else if (TextUtils.equals(language,JA_)){
            return Locale.JAPANESE;
        }else if (TextUtils.equals(language,FR_)){

            // French maps to Locale.FRANCE, which carries a country as well, while the other codes
            // map to language-only locales.
            return Locale.FRANCE;
        }
        return Locale.SIMPLIFIED_CHINESE;

    }

    /**
     * Example: a stored "ja-" returns i18n.getJa(), while an empty or unknown code returns the
     * Chinese text.
     */
    public static String goodsTranslate(TranslateGoodsBean.I18n i18n) {
        String language = SpUtils.getString(MyApplication.getAppContext(), "language", "");
        if (TextUtils.isEmpty(language))
            return i18n.getZh();
        if (TextUtils.equals(language,ZH_CN)) {
            return i18n.getZh();
        } else if (TextUtils.equals(language,EN_)) {
            return i18n.getEn();

        } else if (TextUtils.equals(language,JA_)) {
            return i18n.getJa();
        } else if (TextUtils.equals(language,FR_)){
            return i18n.getFr();
        }
        return i18n.getZh();
    }

    /**
     * Unlike goodsTranslate there is no French branch, so "fr-" falls through to the Chinese text.
     */
    public static String translate(AllStarI18nBean.I18n i18n) {
        String language = SpUtils.getString(MyApplication.getAppContext(), "language", "");
        if (TextUtils.isEmpty(language))
            return i18n.getZh();
        if (TextUtils.equals(language,ZH_CN)) {
            return i18n.getZh();
        } else if (TextUtils.equals(language,EN_)) {
            return i18n.getEn();

        } else if (TextUtils.equals(language,JA_)) {
            return i18n.getEn();
        }
        return i18n.getZh();
    }



    public static boolean needUpdateLocale(Context context, Locale locale) {
        // True only for a non-null locale that differs from the current primary locale; e.g.
        // current English against stored SIMPLIFIED_CHINESE gives true, and no stored language
        // gives false.
        return locale != null && !LocaleUtils.getCurrentLocale(context).equals(locale);
    }

    public static void restartApp(Context context) {
        // Tracked activities are cleared first, then the launcher activity starts in a new task
        // with CLEAR_TOP so the app reopens on its entry screen.
        ActivityStackManager.INSTANCE.clearActivity();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Returns the context to use from then on: a new configuration context on newer SDKs, or the
     * same context with updated resources otherwise. With no stored language, or if any step
     * throws, the input context comes back unchanged.
     */
    public static Context setLanguage(Context context) {
        try {
            Locale locale = getSpLocale(context);
            if (locale == null)
                return context;
            // SDK 24 itself takes the updateResourcesLocale branch, because the check is strictly
            // greater than 24.
            if (Build.VERSION.SDK_INT > 24) {
                context = createLocaleContext(context, locale);
            } else {
                updateResourcesLocale(context, locale);
            }
        } catch (Exception e) {
        }
        return context;
    }
}
