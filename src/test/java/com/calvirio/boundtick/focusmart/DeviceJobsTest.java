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
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.SeedSession;
import com.calvirio.boundtick.focusmart.device.DeviceDetailActivity;
import com.calvirio.boundtick.focusmart.device.DeviceListActivity;
import com.calvirio.boundtick.home.HomepageActivity;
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

    private SeedSession session;
    private PlatformServer server;

    @Before
    public void logInAtRiverside() {
        session = SeedSession.start();
        server = session.server;
        SpUtils.putBoolean(session.app, "check_all_star", false);
        HomepageActivity hub = session.hub("admin", "admin123");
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
