/*
 * Robolectric tests drive the store monitor screen two ways: from the hub's tile after a normal
 * login, and from a login started with push-notification extras. Each test starts a SeedSession.
 * Its server serves the monitor data and records request bodies, request counts and push
 * callbacks, so the assertions can check both the screen and what was sent. Before each test,
 * RxJava's computation scheduler is redirected to the main looper, so moving the looper clock
 * forward fires the monitor's periodic refresh. The first test changes server state between ticks
 * and checks that the next refresh shows it.
 */
package com.calvirio.boundtick.focusmart_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.calvirio.boundtick.SeedSession.open;
import static com.calvirio.boundtick.SeedSession.openTile;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.SeedSession;
import com.calvirio.boundtick.common.TipDialog;
import com.calvirio.boundtick.focusmart_new.system_monitor.SystemMonitorActivity;
import com.calvirio.boundtick.home.HomepageActivity;
import com.calvirio.boundtick.home.MenuAdapter;
import com.calvirio.boundtick.login.LoginActivity;
import com.google.gson.JsonObject;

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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;

/** The store monitor, opened from the hub's tile and from an opened push notification, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class StoreMonitorTest {
    /**
     * Replaced in every start() call; it owns the server and the login helpers that each test
     * uses.
     */
    private SeedSession session;

    @Before
    public void start() {
        session = SeedSession.start();
        // The monitor's 60-second timer runs on the main looper's clock, so idleFor moves it on.
        RxJavaPlugins.setComputationSchedulerHandler(s -> AndroidSchedulers.mainThread());
    }

    @After
    public void stop() {
        // RxJavaPlugins is static, process-wide state, so it is reset before the session stops;
        // otherwise the main-thread redirect would still apply in later test classes.
        RxJavaPlugins.reset();
        session.stop();
    }

    @Test
    public void theHubTileShowsTheStoresCountsAndFailuresAndTheTimerRefreshesThem() {
        // Logs in as admin and returns the hub; the logged-in store is the S001 that the request
        // body is checked for below.
        HomepageActivity hub = session.hub("admin", "admin123");
        // Taps the hub tile with this menu code and opens the activity it starts; the cast fails
        // if that tile opens another screen.
        SystemMonitorActivity monitor = (SystemMonitorActivity) openTile(hub, "PDA:esl:systemMonitor");
        // The counts stay empty until the first getMonitorData response is applied, so the test
        // waits on that rather than on a fixed delay.
        SeedSession.waitFor(() -> !text(monitor, R.id.tvDeviceCount).isEmpty());
        // S001: five labels and four LCDs; 3A-5C-00-06 and 3A-5C-00-02 sent no heartbeat for hours,
        // 3A-5C-00-04 never sent one.
        assertEquals("9", text(monitor, R.id.tvDeviceCount));
        // Online plus offline gives the device count: 6 + 3 = 9.
        assertEquals("6", text(monitor, R.id.tvOnlineCount));
        assertEquals("3", text(monitor, R.id.tvOfflineCount));
        assertEquals("4", text(monitor, R.id.tvScreenCount));
        // Three of nine offline reaches the 30 % threshold.
        assertEquals(View.VISIBLE, monitor.findViewById(R.id.llHandle).getVisibility());
        assertEquals(monitor.getString(R.string.normal), text(monitor, R.id.tvDeviceState));
        // The failType 5 entry is left out; the price change shows with the schema's name for "price".
        assertEquals(monitor.getString(R.string.goods_error_count, "1"), text(monitor, R.id.tvGoodsUpdateErrorCount));
        // Reading child 0 needs a laid-out row, which the tall screen in @Config provides.
        RecyclerView rows = monitor.findViewById(R.id.rvGoods);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Apple Juice 1L", ((TextView) rows.getChildAt(0).findViewById(R.id.tvGoodsName)).getText().toString());
        // The request is scoped to the logged-in store, so the body must name S001.
        assertTrue(session.server.lastBody("proxy/monitor/pda/getMonitorData").contains("\"storeCode\":\"S001\""));

        // 3A-5C-00-06 comes back (two of nine offline is under the threshold) and a new price change
        // fails; the next tick shows both.
        session.server.monitor.heartbeat("3A-5C-00-06");
        // Adds a second failed price change (goods 1002 on the device that just came back), which
        // raises the failure count from 1 to 2 on the next load.
        session.server.monitor.failPriceChange("S001", "3A-5C-00-06", 2, "1002", "price", "6.50", "6.80", "Bind again");
        // The count is taken before the clock moves, so the assertion below can demand exactly one
        // more request.
        int asked = session.server.requestCount("proxy/monitor/pda/getMonitorData");
        // 61 seconds passes the 60-second timer once; because of the scheduler redirect in
        // start(), idleFor runs that tick on the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // The response arrives asynchronously. 7 is the earlier 6 online plus 3A-5C-00-06.
        SeedSession.waitFor(() -> "7".equals(text(monitor, R.id.tvOnlineCount)));
        // Exactly one extra request: a second tick would need 120 seconds of looper time.
        assertEquals(asked + 1, session.server.requestCount("proxy/monitor/pda/getMonitorData"));
        assertEquals("2", text(monitor, R.id.tvOfflineCount));
        // 2 of 9 is about 22 %, under the 30 % threshold, so the handling panel is hidden again.
        assertEquals(View.GONE, monitor.findViewById(R.id.llHandle).getVisibility());
        assertEquals(monitor.getString(R.string.goods_error_count, "2"), text(monitor, R.id.tvGoodsUpdateErrorCount));
        // The new tag is announced.
        assertEquals(monitor.getString(R.string.refreshed_count_data, "2"), ShadowToast.getTextOfLatestToast());
        // A tile opening sends no push callback.
        assertEquals(0, session.server.monitor.callbacks().size());
    }

    @Test
    public void anOpenedPushLogsInOpensTheMonitorAndConfirmsTheTag() {
        // Registers a send tag for S001 on the server; the callback checked later must carry this
        // same value back.
        String tag = session.server.monitor.sendTag("S001");
        // The extras a push would carry go to LoginActivity, so they reach the monitor only if
        // login and the hub pass them on.
        Intent push = new Intent(session.app, LoginActivity.class)
                .putExtra("intent_merchant_code", "M001")
                .putExtra("intent_store_code", "S001")
                .putExtra("intent_send_tag", tag);
        // setup() runs the activity through create, start and resume, so its views exist for the
        // fields below.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, push).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText("admin");
        ((EditText) login.findViewById(R.id.et_password)).setText("admin123");
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        // Login is asynchronous; the activity finishes only after it has started the hub.
        SeedSession.waitFor(login::isFinishing);
        Intent toHub = shadowOf(login).getNextStartedActivity();
        // If login failed, the latest toast is put in the failure message to show why.
        assertNotNull("login did not start the hub; toast: " + SeedSession.toastText(), toHub);
        // The hub is built from login's own intent, so the push extras arrive as login forwarded
        // them.
        HomepageActivity hub = Robolectric.buildActivity(HomepageActivity.class, toHub).setup().get();
        // Runs the work the hub posted on creation, which is where it starts the monitor for the
        // pushed store.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(hub).getNextStartedActivity();
        assertEquals(SystemMonitorActivity.class.getName(), started.getComponent().getClassName());
        SystemMonitorActivity monitor = (SystemMonitorActivity) open(started);

        // The callback post and the data load finish in either order, so both are waited for
        // together.
        SeedSession.waitFor(() -> session.server.monitor.callbacks().size() == 1
                && !text(monitor, R.id.tvDeviceCount).isEmpty());
        JsonObject callback = session.server.monitor.callbacks().get(0).getAsJsonObject();
        // The merchant code from the push extra is sent under the name customerCode.
        assertEquals("M001", callback.get("customerCode").getAsString());
        assertEquals("S001", callback.get("storeCode").getAsString());
        assertEquals(tag, callback.get("sendTag").getAsString());
        assertEquals("9", text(monitor, R.id.tvDeviceCount));
        // Also holds when no dialog was ever shown, since instanceof is false for null; for the
        // matching store S001, no mismatch warning appears.
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof TipDialog));

        // A push for the other store, opened as the hub opens it, warns that it does not match.
        hub.startToSystemMonitorActivity("M001", "S002", session.server.monitor.sendTag("S002"));
        open(shadowOf(hub).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog() instanceof TipDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Fails with ClassCastException if the id is not a TextView, and with NullPointerException if
     * the screen lacks that id.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
