/*
 * Holds the menu permission keys granted to the current user and filters two fixed menu catalogs
 * against them. setMenus replaces the granted list, and hasMenu checks it by exact string match.
 * getFocusMartMenus and getPrisMartMenus return only the catalog entries that are granted, keeping
 * catalog order. All state lives in one lazily created shared instance, so setMenus must run
 * before the filtering getters return anything.
 */
package com.calvirio.boundtick.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class MenuManager {

    /**
     * Keys compared with the strings given to setMenus; hasMenu can check any of them, but only
     * some are part of the catalogs built below.
     */
    public final static String MENU_SYSTEM_FM_DETAIL = "PDA:system:device:detail";
    public final static String MENU_SYSTEM_FM_GROUP = "PDA:system:device:group";
    public final static String MENU_SYSTEM_FM_TAG = "PDA:system:device:tag";

    public final static String MENU_SYSTEM_OFFLINE_PRICE_CHANGE = "PDA:system:lcd:offlinePriceChange";
    public final static String MENU_SYSTEM_LCD_CONNECT = "PDA:system:lcd:connect";
    public final static String MENU_SYSTEM_EPD_SETTING = "PDA:system:epd:setting";
    public final static String MENU_SYSTEM_LCD_NFC = "碰一碰识别LCD价签配置";

    public final static String MENU_SYSTEM_BIND_CONFIG = "PDA:system:device:bindConfig";

    public final static String MENU_TEMP_BIND_DEVICE = "绑定_设备";
    public final static String MENU_TEMP_BIND_ESL = "绑定_价签";
    public final static String MENU_TEMP_BIND_TEMPLATE = "绑定_模板";

    public final static String MENU_FM_BIND = "PDA:marketing:bind";
    public final static String MENU_FM_GOODS = "PDA:marketing:infoLook";

    public final static String MENU_PRISMART_BIND = "PDA:esl:bind";
    public final static String MENU_PRISMART_UNBIND = "PDA:esl:unbind";
    public final static String MENU_PRISMART_GOODS_PRICE = "PDA:esl:goods";
    public final static String MENU_PRISMART_GOODS_PRICE_INFO = "PDA:esl:goods:extend";
    public final static String MENU_PRISMART_GOODS_PRICE_EDIT = "PDA:esl:goods:edit";
    public final static String MENU_PRISMART_GOODS_MATERIAL = "PDA:esl:material";
    public final static String MENU_PRISMART_POP_BIND = "PDA:esl:pop";

    public final static String MENU_PRISMART_TEMPLATE_SKIN = "PDA:esl:templateSkin";
    public final static String MENU_PRISMART_PUT = "PDA:esl:marketingPut";
    public final static String MENU_RELEASE_TEMPLATE = "PDA:esl:sysTemRelease";


    public final static String MENU_SUGUO_BIND = "suguo_bind";
    public final static String MENU_SUGUO_EDIT = "suguo_edit";

    public static final String MENU_LUMINA_ROTATE = "PDA:esl:rotate";

    public final static String MENU_MONITOR = "PDA:esl:systemMonitor";
    public final static String MENU_LUMINA_MONITOR = "PDA:esl:monitor";

    public final static String MENU_SYSTEM_TALK = "PDA:talk";


    /**
     * Keys granted to the current user. The list is empty until setMenus is called, so every
     * hasMenu check returns false until then.
     */
    private List<String> enabledMenus = new ArrayList<>();

    /**
     * Catalogs filled on first access and then reused. The init methods return these same list
     * objects, so a caller that modifies a returned list changes the cached catalog.
     */
    private List<String> prisMartMenuCache = new ArrayList<>();
    private List<String> focusMartMenuCache = new ArrayList<>();

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static MenuManager instance;

    private MenuManager() {

    }

    /**
     * Keeps source order. Example: with granted keys {PDA:esl:goods, PDA:esl:bind}, the PrisMart
     * catalog filters to [PDA:esl:bind, PDA:esl:goods], because the catalog lists bind before
     * goods.
     */
    private List<String> filterAvailable(List<String> source) {
        List<String> enabled = new ArrayList<>();
        for (String menu : source) {
            if (hasMenu(menu)) {
                enabled.add(menu);
            }
        }
        return enabled;
    }


    public static MenuManager getInstance() {
        if (instance == null) {
            instance = new MenuManager();
        }
        return instance;
    }

    /**
     * Returns every catalog key unfiltered, FocusMart first and then PrisMart (12 entries). It
     * uses a new list, so callers can change it without touching the caches.
     */
    public List<String> getAll() {
        List<String> menus = new ArrayList<>();
        menus.addAll(getInstance().initFocusMartMenus());
        menus.addAll(getInstance().initPrisMartMenus());
        return menus;
    }

    public List<String> getFocusMartMenus() {
        return filterAvailable(this.initFocusMartMenus());
    }

    public List<String> getPrisMartMenus() {
        return filterAvailable(this.initPrisMartMenus());
    }

    /**
     * A linear scan with TextUtils.equals, so matching is exact and case-sensitive; a null
     * menuName matches only a null entry in the granted list.
     */
    public boolean hasMenu(String menuName) {
        for (String enabledMenu: enabledMenus) {
            if (TextUtils.equals(enabledMenu, menuName)) {
                return true;
            }
        }
        return false;
    }

    public List<String> initFocusMartMenus() {
        // The size check means the catalog is filled only once; if a caller clears the returned
        // list, it is refilled on the next call.
        if (focusMartMenuCache.size() == 0) {
            focusMartMenuCache.add(MenuManager.MENU_FM_BIND);
            focusMartMenuCache.add(MenuManager.MENU_FM_GOODS);
        }
        return focusMartMenuCache;
    }

    public List<String> initPrisMartMenus() {
        if (prisMartMenuCache.size() == 0) {
            prisMartMenuCache.add(MenuManager.MENU_PRISMART_BIND);
            prisMartMenuCache.add(MenuManager.MENU_PRISMART_UNBIND);
            prisMartMenuCache.add(MenuManager.MENU_PRISMART_GOODS_PRICE);
            prisMartMenuCache.add(MenuManager.MENU_PRISMART_GOODS_MATERIAL);
            prisMartMenuCache.add(MenuManager.MENU_PRISMART_POP_BIND);

            prisMartMenuCache.add(MenuManager.MENU_RELEASE_TEMPLATE);
            prisMartMenuCache.add(MenuManager.MENU_PRISMART_TEMPLATE_SKIN);
            prisMartMenuCache.add(MenuManager.MENU_PRISMART_PUT);
            prisMartMenuCache.add(MenuManager.MENU_LUMINA_MONITOR);
            prisMartMenuCache.add(MenuManager.MENU_MONITOR);
        }
        return prisMartMenuCache;
    }

    /**
     * A null list is ignored and the previous permissions stay. Any other list, even an empty one,
     * replaces them. The entries are copied in, so later changes to the caller's list have no
     * effect here.
     */
    public void setMenus(List<String> menus) {
        if (menus == null)
            return;
        enabledMenus.clear();
        enabledMenus.addAll(menus);
    }


}
