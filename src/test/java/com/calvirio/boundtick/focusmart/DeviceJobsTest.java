package com.calvirio.boundtick.focusmart;

import static com.calvirio.boundtick.SeedSession.toastText;
import static com.calvirio.boundtick.SeedSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.SeedSession;
import com.calvirio.boundtick.focusmart.bindGood.BindGoodsActivity;
import com.calvirio.boundtick.focusmart.device.DeviceDetailActivity;
import com.calvirio.boundtick.focusmart.device.DeviceListActivity;
import com.calvirio.boundtick.home.HomepageActivity;
import com.calvirio.boundtick.home.mine.GoodsBindSettingActivity;
import com.calvirio.boundtick.home.shop_select.ShopSelectActivity;
import com.calvirio.common.utils.SpUtils;
import com.calvirio.stubs.server.PlatformServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The marketing-screen device jobs against the stand-in: the user logs in on the device API (the
 * server settings' check_all_star off), picks the Riverside store, and opens each screen as the
 * program does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class DeviceJobsTest {
    private static final String ENTRANCE = "100000000000000001";

    private static final String BIND_GOODS = "open/esl/bindGoods";

    private SeedSession session;
    private PlatformServer server;
    private HomepageActivity hub;

    @Before
    public void logInAtRiverside() {
        session = SeedSession.start();
        server = session.server;
        SpUtils.putBoolean(session.app, "check_all_star", false);
        hub = session.hub("admin", "admin123");
        Intent pick = started(hub, ShopSelectActivity.class);
        ShopSelectActivity shops = Robolectric.buildActivity(ShopSelectActivity.class, pick).setup().get();
        row((RecyclerView) shops.findViewById(R.id.rv_shop), "Riverside Store").performClick();
        assertEquals("11", SpUtils.getString(session.app, "store_id", ""));
    }

    @After
    public void stopServer() {
        session.stop();
    }

    @Test
    public void theStoresDevicesAreFoundAndOneIsRenamed() {
        DeviceListActivity list = open(new Intent().putExtra("page", 9012), DeviceListActivity.class);
        waitShows(list, "Entrance screen");
        assertTrue(shows(list, "Bakery screen"));
        assertTrue(!shows(list, "Hilltop entrance"));

        // A scanned code opens the device's detail page.
        type(list, R.id.et_search, ENTRANCE + "\n");
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent next = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(ENTRANCE, next.getStringExtra("device_code"));
        DeviceDetailActivity detail = Robolectric.buildActivity(DeviceDetailActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(() -> "Entrance screen".equals(text(detail, R.id.et_device_detail_name)));
        assertEquals("1920x1080" + detail.getString(R.string.text_pixel), text(detail, R.id.tv_device_detail_resolution));

        ((EditText) detail.findViewById(R.id.et_device_detail_name)).setText("Front door screen");
        detail.findViewById(R.id.bt_bind_goods_confirm).performClick();
        waitFor(detail::isFinishing);
        assertEquals(9013, shadowOf(detail).getResultCode());

        // The list reloads on the detail page's result and shows the new name.
        shadowOf(list).receiveResult(next, 9013, null);
        waitShows(list, "Front door screen");
        assertTrue(!shows(list, "Entrance screen"));
    }

    @Test
    public void goodsAreBoundToAScreenAndMovedEachChangeSentAtOnce() {
        BindGoodsActivity bind = bindTile();
        type(bind, R.id.et_search, ENTRANCE + "\n");
        waitShows(bind, "Apple Juice 1L");

        // Whole milk, by its EAN: the server knows it, it joins the screen and is sent at once.
        type(bind, R.id.et_search, "6901234567908\n");
        waitFor(() -> server.requestCount(BIND_GOODS) == 1);
        waitShows(bind, "Whole Milk 500ml");
        assertEquals("[{1001,0,0}, {1002,960,0}]", sentGoods());

        // The new goods is selected: move it; the last change of two seconds is sent.
        ((EditText) bind.findViewById(R.id.et_goods_x)).setText("700");
        ((EditText) bind.findViewById(R.id.et_goods_y)).setText("200");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        waitFor(() -> server.requestCount(BIND_GOODS) == 2);
        assertEquals("[{1001,0,0}, {1002,700,200}]", sentGoods());

        // Done; the screen scanned again shows what the server now holds.
        bind.findViewById(R.id.bt_bind_goods_confirm).performClick();
        type(bind, R.id.et_search, ENTRANCE + "\n");
        waitShows(bind, "Whole Milk 500ml");
        assertTrue(shows(bind, "700"));
        assertEquals(2, server.requestCount(BIND_GOODS));
    }

    @Test
    public void withBackgroundSubmitOffGoodsTheServerStillImportsAreAskedAgainAndSentOnConfirm() {
        // The settings page: background submit off, the look-up delay left at 5 seconds.
        GoodsBindSettingActivity settings = open(new Intent(), GoodsBindSettingActivity.class);
        ((CompoundButton) settings.findViewById(R.id.sw_goods_submit)).setChecked(false);
        assertEquals("5", text(settings, R.id.tv_time));
        settings.findViewById(R.id.btn_save).performClick();

        BindGoodsActivity bind = bindTile();
        type(bind, R.id.et_search, "100000000000000003\n");
        answered("open/esl/getDeviceGoodsPrListByDeviceCode", 1);
        // Oat cookies are still being imported: the first answer is "no such goods", the retry
        // five seconds later finds them.
        type(bind, R.id.et_search, "6901234567922\n");
        waitFor(() -> server.requestCount("open/esl/storeGoodsVerify") == 1);
        sleep(2100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitShows(bind, "Oat Cookies");
        assertEquals(2, server.requestCount("open/esl/storeGoodsVerify"));
        assertEquals(0, server.requestCount(BIND_GOODS));

        bind.findViewById(R.id.bt_bind_goods_confirm).performClick();
        waitFor(() -> server.requestCount(BIND_GOODS) == 1);
        assertEquals("[{1004,0,0}]", sentGoods());
    }

    @Test
    public void bindingRefusesUnknownDevicesOtherStoresScreensAndUnknownGoods() {
        // The look-up delay switched off: unknown goods are refused at once, without a retry.
        GoodsBindSettingActivity settings = open(new Intent(), GoodsBindSettingActivity.class);
        ((CompoundButton) settings.findViewById(R.id.sw_goods_time)).setChecked(false);
        settings.findViewById(R.id.btn_save).performClick();
        BindGoodsActivity bind = bindTile();

        type(bind, R.id.et_search, "100000000000000099\n");
        waitFor(() -> toastText() != null);
        assertEquals(bind.getString(R.string.toast_not_device), toastText());
        ShadowToast.reset();
        type(bind, R.id.et_search, "200000000000000001\n");
        waitFor(() -> toastText() != null);
        assertEquals(bind.getString(R.string.toast_device_not_in_store), toastText());

        ShadowToast.reset();
        type(bind, R.id.et_search, "100000000000000002\n");
        answered("open/esl/getDeviceGoodsPrListByDeviceCode", 1);
        type(bind, R.id.et_search, "0000000000000\n");
        waitFor(() -> toastText() != null);
        assertEquals(bind.getString(R.string.toast_goods_fail), toastText());
        assertEquals(1, server.requestCount("open/esl/storeGoodsVerify"));
        assertEquals(0, server.requestCount(BIND_GOODS));
    }

    // ---- Helpers --------------------------------------------------------------------------------

    /**
     * Opens a screen with the intent SystemMaintainActivity's row builds. Its device rows need the
     * system menus, which the device-API login does not enable (it enables the two marketing tiles).
     */
    private <T extends Activity> T open(Intent intent, Class<T> type) {
        T screen = Robolectric.buildActivity(type, intent.setClass(session.app, type)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Waits until the path got n requests and the screen's progress is gone, all answers handled. */
    private void answered(String path, int n) {
        waitFor(() -> server.requestCount(path) >= n
                && (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()));
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The hub's marketing bind tile and the screen it opens. */
    private BindGoodsActivity bindTile() {
        RecyclerView tiles = hub.findViewById(R.id.rv_menu);
        row(tiles, hub.getString(R.string.bind_googs)).performClick();
        return open(started(hub, BindGoodsActivity.class), BindGoodsActivity.class);
    }

    /** The goods and positions of the last bind the server received, as {sku,x,y}. */
    private String sentGoods() {
        List<String> goods = new ArrayList<>();
        server.lastRequest(BIND_GOODS).data().getAsJsonArray("goodsList").forEach(e -> goods.add("{"
                + e.getAsJsonObject().get("sku").getAsString() + "," + e.getAsJsonObject().get("xPosition")
                + "," + e.getAsJsonObject().get("yPosition") + "}"));
        return goods.toString();
    }

    /** The next activity of that type the given one started, waiting for it. */
    private static Intent started(Activity from, Class<?> type) {
        List<Intent> seen = new ArrayList<>();
        waitFor(() -> {
            Intent i;
            while ((i = shadowOf(from).getNextStartedActivity()) != null) {
                seen.add(i);
            }
            return seen.stream().anyMatch(x -> type.getName().equals(x.getComponent().getClassName()));
        });
        return seen.stream().filter(x -> type.getName().equals(x.getComponent().getClassName())).findFirst()
                .orElseThrow(() -> new AssertionError(type.getSimpleName() + " not started; toast: " + toastText()));
    }

    /** Types into a search box and lets its 500 ms debounce pass. */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Waits until the screen shows the text, and says what it shows instead. */
    private void waitShows(Activity screen, String text) {
        waitFor(() -> shows(screen, text));
        List<String> paths = new ArrayList<>();
        server.requests().forEach(r -> paths.add(r.path));
        assertTrue(text + " not shown: " + texts(screen) + "; toast: " + toastText() + "; sent: " + paths,
                shows(screen, text));
    }

    /** Whether a shown view's text holds the text. */
    private static boolean shows(Activity screen, String text) {
        return texts(screen).stream().anyMatch(t -> t.contains(text));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Every text shown in the screen's views. */
    private static List<String> texts(Activity screen) {
        List<String> all = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), all);
        return all;
    }

    private static void collect(View view, List<String> all) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            all.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), all);
            }
        }
    }

    /** The row of a list that shows the text. */
    private static View row(RecyclerView list, String text) {
        waitFor(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> shown = new ArrayList<>();
            collect(list.getChildAt(i), shown);
            if (shown.contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }
}
