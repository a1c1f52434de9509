/*
 * Builds each login and home screen in Robolectric with the extras a caller would pass, after
 * seeding preferences and a full tool list so the home grid has tiles. On the home screen it also
 * taps every tile and checks that the started intent resolves to a registered activity whose class
 * loads. Failures are gathered per screen instead of stopping at the first, and one assertion at
 * the end reports them all, one per line. Each screen that was built is paused, stopped and
 * destroyed in a finally block, whatever happened while it opened.
 */
package com.calvirio.boundtick.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.bean.Terminal;
import com.calvirio.boundtick.focusmanager.ui.InputWifiActivity;
import com.calvirio.boundtick.focusmanager.ui.changePrice.OfflineChangePriceActivity;
import com.calvirio.boundtick.focusmanager.ui.changePrice.SupperActivity;
import com.calvirio.boundtick.home.mine.CollectLogActivity;
import com.calvirio.boundtick.home.mine.GoodsBindSettingActivity;
import com.calvirio.boundtick.home.mine.MultiLanguage;
import com.calvirio.boundtick.home.mine.SelectScanActivity;
import com.calvirio.boundtick.home.mine.SystemMaintainActivity;
import com.calvirio.boundtick.home.mine.TalkWebViewActivity;
import com.calvirio.boundtick.home.mine.ap_bind.BindApActivity;
import com.calvirio.boundtick.home.mine.password_change.PassWordChangeActivity;
import com.calvirio.boundtick.home.shop_select.ShopSelectActivity;
import com.calvirio.boundtick.login.ConfigActivity;
import com.calvirio.boundtick.login.LoginActivity;
import com.calvirio.boundtick.login.QueryGoodsSettingActivity;
import com.calvirio.boundtick.util.MenuManager;
import com.calvirio.common.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Opens each login and home screen with the extras its caller passes. A screen whose layout lacks
 * a view its code looks up, or names a missing resource, fails while it is created.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    /**
     * The intent names its target class explicitly through the test application, so getComponent()
     * is set; the main loop relies on that to load the class by name.
     */
    private static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /**
     * The store code is used as both the terminal code and the id, so stores with distinct codes
     * also have distinct ids.
     */
    private static Terminal store(String code, String name) {
        Terminal terminal = new Terminal();
        terminal.setTerminal(code);
        terminal.setTerminalName(name);
        terminal.setId(code);
        return terminal;
    }

    /**
     * Taps each tile of the home grid. The grid starts its tools by class name, so a name out of
     * step with the screen's class or its manifest entry shows here.
     */
    private static List<String> openEachTool(Activity home, RecyclerView grid) {
        List<String> failures = new ArrayList<>();
        // Only the tiles the RecyclerView holds as child views are tapped, which is what it has
        // laid out, not necessarily every adapter item.
        for (int i = 0; i < grid.getChildCount(); i++) {
            grid.getChildAt(i).performClick();
            // The started intent is taken right after each click, so each tile is paired with what
            // its own click started.
            Intent started = shadowOf(home).getNextStartedActivity();
            // The tile's title is read only to name it in a failure line.
            String tool = ((TextView) grid.getChildAt(i).findViewById(R.id.tv_menu_title)).getText().toString();
            // A null resolve means no manifest entry matches the intent; the class check is
            // skipped because there is no target worth loading.
            if (started == null || home.getPackageManager().resolveActivity(started, 0) == null) {
                failures.add("home tile " + tool + ": opens no registered screen");
                continue;
            }
            try {
                // An intent can match a manifest entry while naming a class that does not exist;
                // loading it by name catches that.
                Class.forName(started.getComponent().getClassName());
            } catch (ClassNotFoundException e) {
                failures.add("home tile " + tool + ": no class " + e.getMessage());
            }
        }
        return failures;
    }

    /**
     * Seeds a key, a tool list and a chosen store, then opens every screen in the map in order;
     * one failing screen does not stop the rest.
     */
    @Test
    public void everyScreenOpens() {
        // The notice page encrypts the user's details with the key from this setting.
        SpUtils.putString(RuntimeEnvironment.getApplication(), "des_key", "screens-test-key");
        // A user holding every tool, in a chosen store, so that the home page fills its grid.
        List<String> menus = new ArrayList<>(MenuManager.getInstance().getAll());
        // Appended to whatever getAll() returns, without removing duplicates, so the home page has
        // these tools to show as well.
        menus.addAll(Arrays.asList(MenuManager.MENU_LUMINA_ROTATE, MenuManager.MENU_SYSTEM_EPD_SETTING,
                MenuManager.MENU_SYSTEM_LCD_CONNECT, MenuManager.MENU_SYSTEM_OFFLINE_PRICE_CHANGE,
                MenuManager.MENU_SYSTEM_LCD_NFC, MenuManager.MENU_SYSTEM_FM_DETAIL, MenuManager.MENU_SYSTEM_FM_TAG,
                MenuManager.MENU_SYSTEM_FM_GROUP, MenuManager.MENU_SYSTEM_BIND_CONFIG, MenuManager.MENU_SYSTEM_TALK));
        MenuManager.getInstance().setMenus(menus);
        // S01 and its name match the first Terminal in the store list passed to the home page and
        // store picker below.
        SpUtils.putString(RuntimeEnvironment.getApplication(), "store_code", "S01");
        SpUtils.putString(RuntimeEnvironment.getApplication(), "store_name", "First store");
        // Insertion order fixes the order screens open and failures are reported; keys are labels,
        // so one screen class with different extras needs a distinct key each time.
        Map<String, Intent> screens = new LinkedHashMap<>();
        screens.put("login", intent(LoginActivity.class));
        screens.put("offline price portal", intent(SupperActivity.class));
        screens.put("server address", intent(ConfigActivity.class));
        // Same screen as above, opened with the intent_key flag set.
        screens.put("server address, read only", intent(ConfigActivity.class).putExtra("intent_key", true));
        screens.put("query goods setting", intent(QueryGoodsSettingActivity.class));
        screens.put("privacy page", intent(BannerWebViewActivity.class)
                .putExtra("H5Url", "http://127.0.0.1:9/base/privacy/privacy-domestic.html")
                .putExtra("title", "Privacy"));
        // One list is passed to both the home page and the store picker.
        ArrayList<Terminal> stores = new ArrayList<>();
        stores.add(store("S01", "First store"));
        stores.add(store("S02", "Second store"));
        screens.put("home", intent(HomepageActivity.class).putExtra("store_list", stores));
        screens.put("store picker", intent(ShopSelectActivity.class).putExtra("store_list", stores));
        screens.put("maintenance", intent(SystemMaintainActivity.class));
        screens.put("LCD network setup", intent(InputWifiActivity.class));
        screens.put("offline price change", intent(OfflineChangePriceActivity.class));
        screens.put("language", intent(MultiLanguage.class));
        screens.put("log collection", intent(CollectLogActivity.class));
        screens.put("goods bind setting", intent(GoodsBindSettingActivity.class));
        screens.put("scan mode", intent(SelectScanActivity.class));
        screens.put("feedback", intent(TalkWebViewActivity.class));
        screens.put("password change", intent(PassWordChangeActivity.class));
        screens.put("first-login password change", intent(PassWordChangeActivity.class)
                .putExtra("isFirstLogin", true));
        screens.put("access points", intent(BindApActivity.class));

        List<String> failures = new ArrayList<>();
        for (Map.Entry<String, Intent> screen : screens.entrySet()) {
            // Stays null until buildActivity succeeds, so the finally block only tears down
            // screens that were built.
            ActivityController<? extends Activity> controller = null;
            try {
                // The class is loaded from the intent's component name, which every intent in the
                // map has because intent() sets it.
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(
                        screen.getValue().getComponent().getClassName());
                // setup() takes the activity through create, start, resume and visible, so layout
                // and view lookups fail here if they are going to.
                controller = Robolectric.buildActivity(type, screen.getValue()).setup();
                // Runs work posted to the main loop during creation, so errors thrown there are
                // caught for this screen and not a later one.
                shadowOf(Looper.getMainLooper()).idle();
                Activity activity = controller.get();
                if (activity.findViewById(android.R.id.content) == null) {
                    failures.add(screen.getKey() + ": no content view");
                }
                // Only the home screen has the tool grid to check and tap.
                if (activity instanceof HomepageActivity) {
                    RecyclerView grid = activity.findViewById(R.id.rv_menu);
                    // A null or empty adapter is recorded as one failure and no tiles are tapped.
                    if (grid.getAdapter() == null || grid.getAdapter().getItemCount() == 0) {
                        failures.add(screen.getKey() + ": no tools in the grid");
                    } else {
                        failures.addAll(openEachTool(activity, grid));
                    }
                }
            } catch (Throwable e) {
                // Throwable also catches errors such as missing classes or resources; the label
                // plus the exception's type and message form the line.
                failures.add(screen.getKey() + ": " + e);
            } finally {
                if (controller != null) {
                    try {
                        // Teardown errors are swallowed so they neither add failures nor stop the
                        // next screen from opening.
                        controller.pause().stop().destroy();
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
        // The message is every failure joined by newlines; an empty list passes.
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
