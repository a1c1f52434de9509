/*
 * Drives the maintenance screens through a SeedSession started before each test and stopped after
 * it. Each test logs in to the hub, clicks through to the screen under test, and follows started
 * intents with next(), which opens the matching activity and records its controller for teardown.
 * Results are checked in preferences, requests the session's server received, dialogs, toasts and
 * list rows. PostingWebView stands in for WebView.postUrl, so the feedback page's post is kept in
 * static fields instead of being sent.
 */
package com.calvirio.boundtick.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.SeedSession;
import com.calvirio.boundtick.common.MyApplication;
import com.calvirio.boundtick.common.ScanActivityProvider;
import com.calvirio.boundtick.focusmart.bindGood.BindGoodsActivity;
import com.calvirio.boundtick.home.mine.CollectLogActivity;
import com.calvirio.boundtick.home.mine.GoodsBindSettingActivity;
import com.calvirio.boundtick.home.mine.SelectScanActivity;
import com.calvirio.boundtick.home.mine.SystemMaintainActivity;
import com.calvirio.boundtick.home.mine.TalkWebViewActivity;
import com.calvirio.boundtick.home.mine.ap_bind.BindApActivity;
import com.calvirio.common.utils.FileUtils;
import com.calvirio.common.utils.SpUtils;
import com.calvirio.hwscan.HwScanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The maintenance jobs: feedback, log collection, goods-bind settings, scanner choice, access points. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MaintenanceJobsTest.PostingWebView.class)
public class MaintenanceJobsTest {

    /** The system WebView the feedback page posts through: keeps what was posted, fetches nothing. */
    @Implements(android.webkit.WebView.class)
    public static class PostingWebView extends ShadowWebView {
        /**
         * Static, so they hold the last post from any test in this class and are not reset between
         * tests; only the feedback test reads them.
         */
        static String postedUrl;
        static byte[] postedData;

        /**
         * Replaces the real post: the URL and body are only recorded and nothing is loaded.
         */
        @Implementation
        public void postUrl(String url, byte[] data) {
            postedUrl = url;
            postedData = data;
        }
    }

    /**
     * A new session for each test, from setUp.
     */
    private SeedSession session;
    /**
     * Every controller opened through open() is added here and torn down after the test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        // Started before each test and stopped in tearDown.
        session = SeedSession.start();
    }

    @After
    public void tearDown() {
        // Screens are torn down before the session stops; the hub activities that session.hub
        // opens are not in this list.
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        session.stop();
    }

    // ---- 9. feedback ------------------------------------------------------------------------------

    @Test
    public void feedbackPostsTheClientsDetailsToThePage() {
        // Logs in and returns the home screen, the start of every path below.
        HomepageActivity hub = session.hub("admin", "admin123");
        hub.findViewById(R.id.personal_talk).performClick();
        // Consumes the started-intent queue up to the feedback screen's intent.
        TalkWebViewActivity talk = next(hub, TalkWebViewActivity.class);

        assertEquals(talk.getString(R.string.text_talk), ((TextView) talk.findViewById(R.id.tv_title)).getText().toString());
        assertNotNull(PostingWebView.postedUrl);
        // The body is decoded as UTF-8 and read as form fields: clientInfo first, netType
        // somewhere inside, customInfo last.
        String posted = new String(PostingWebView.postedData, StandardCharsets.UTF_8);
        // The store code comes from preferences the login wrote; checked non-empty so the
        // customInfo check below really includes a store.
        String store = SpUtils.getString(MyApplication.getContext(), "store_code", "");
        assertFalse(store.isEmpty());
        assertTrue(posted, posted.startsWith("clientInfo="));
        assertTrue(posted, posted.contains("&netType="));
        // URLEncoder with a charset encodes spaces as + and colons as %3A, so the page must
        // receive customInfo encoded exactly this way, with unKnow for any unset merchant or user.
        assertTrue(posted, posted.endsWith("&customInfo=" + URLEncoder.encode("merchant:" + SpUtils.getString(talk, "customerStoreCode", "unKnow")
                + " storeCode:" + store + " user:" + SpUtils.getString(talk, "user_name", "unKnow"), StandardCharsets.UTF_8)));
    }

    // ---- 10. log collection, goods-bind settings, scanner choice ------------------------------------

    @Test
    public void logCollectionTurnsOnAndOffAndClearsTheLogs() throws Exception {
        // Collection is still off here, as when the app starts.
        SystemMaintainActivity maintain = maintenance();
        // off, as it starts: the hub's logged device registration writes no file
        SeedSession.waitFor(() -> session.server.requestCount("proxy/monitor/pda/registerDevice") == 1);
        // A deadline 300 ms from now; waiting past it gives a late log write time to appear before
        // the directory is checked.
        long settled = System.currentTimeMillis() + 300;
        SeedSession.waitFor(() -> System.currentTimeMillis() > settled);
        // No files at all in the log directory while collection is off.
        assertEquals(0, FileUtils.getLogPath().listFiles().length);
        maintain.findViewById(R.id.layout_collection_log).performClick();
        CollectLogActivity logs = next(maintain, CollectLogActivity.class);
        Switch on = logs.findViewById(R.id.sw_hint_log);
        assertFalse(on.isChecked());
        // The switch saves the preference as soon as it changes; there is no save button on this
        // screen.
        on.setChecked(true);
        assertTrue(SpUtils.getBoolean(logs, "turn_on_log_collection", false));
        // on: the next hub's registration is a line in the day's file
        session.hub("admin", "admin123");
        // The day's log file is named by the date pattern yyyy-MM-dd plus .log; Locale.US keeps
        // the digits ASCII.
        File log = new File(FileUtils.getLogPath(), new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()) + ".log");
        SeedSession.waitFor(log::exists);
        // The line carries the HomePresenter debug tag.
        assertTrue(FileUtils.readFileContent(log.getAbsolutePath()).contains(" D/HomePresenter: "));
        // Turning the switch off clears the preference at once; the default of true in the check
        // proves the key holds false.
        on.setChecked(false);
        assertFalse(SpUtils.getBoolean(logs, "turn_on_log_collection", true));

        // Clearing asks first; the positive button confirms.
        logs.findViewById(R.id.layout_clear_log).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the deletion and its toast run on the main loop before the checks.
        idle();
        assertFalse(log.exists());
        assertEquals(0, FileUtils.getLogPath().listFiles().length);
        assertEquals(logs.getString(R.string.clear_success), SeedSession.toastText());
    }

    @Test
    public void goodsBindSettingsAreKeptAndReadByTheMarketingBindScreen() throws Exception {
        // Submit mode off, delay on, and the delay set by the plus and minus buttons.
        SystemMaintainActivity maintain = maintenance();
        maintain.findViewById(R.id.layout_goods_bind_setting).performClick();
        GoodsBindSettingActivity settings = next(maintain, GoodsBindSettingActivity.class);
        ((Switch) settings.findViewById(R.id.sw_goods_submit)).setChecked(false);
        ((Switch) settings.findViewById(R.id.sw_goods_time)).setChecked(true);
        TextView time = settings.findViewById(R.id.tv_time);
        // Seven taps: with steps of 5 the value reaches 30 after five, and the last two leave it
        // there.
        for (int i = 0; i < 7; i++) {
            settings.findViewById(R.id.tv_time_add).performClick();  // 5 -> 30, then stays
        }
        assertEquals("30", time.getText().toString());
        // One step down, 30 to 25, is the value saved below.
        settings.findViewById(R.id.tv_time_reduce).performClick();
        settings.findViewById(R.id.btn_save).performClick();
        // Saving closes the screen.
        assertTrue(settings.isFinishing());
        // The default of 5 is used only if the key was never written, so 25 proves the save.
        assertEquals(25, SpUtils.getInt(settings, "request_goods_delay_time", 5));

        // opened again it shows what was kept; the delay switched off is kept as 0
        GoodsBindSettingActivity again = open(GoodsBindSettingActivity.class, new Intent(maintain, GoodsBindSettingActivity.class));
        // A new screen reads back the saved submit mode and delay.
        assertFalse(((Switch) again.findViewById(R.id.sw_goods_submit)).isChecked());
        assertEquals("25", ((TextView) again.findViewById(R.id.tv_time)).getText().toString());
        ((Switch) again.findViewById(R.id.sw_goods_time)).setChecked(false);
        // Saved with the delay switched off, the stored value becomes 0.
        again.findViewById(R.id.btn_save).performClick();
        assertEquals(0, SpUtils.getInt(again, "request_goods_delay_time", 5));

        // the marketing bind screen reads the submit mode
        BindGoodsActivity bind = open(BindGoodsActivity.class, new Intent(maintain, BindGoodsActivity.class));
        // Reads the private field submitMode by reflection, so renaming it breaks this test; false
        // matches the submit switch turned off above.
        Field submitMode = BindGoodsActivity.class.getDeclaredField("submitMode");
        submitMode.setAccessible(true);
        assertFalse(submitMode.getBoolean(bind));
    }

    @Test
    public void theChosenScannerIsTheOneTheNextScanStarts() throws Exception {
        // The scanner choice screen starts with the Huawei switch off.
        SystemMaintainActivity maintain = maintenance();
        maintain.findViewById(R.id.layout_switch_scan).performClick();
        SelectScanActivity select = next(maintain, SelectScanActivity.class);
        Switch huawei = select.findViewById(R.id.sw_hint_hua_wei_scan);
        assertFalse(huawei.isChecked());
        // Like log collection, the choice is saved when the switch changes.
        huawei.setChecked(true);

        assertTrue(SpUtils.getBoolean(select, "turn_on_huawei_scan", false));
        // the scanner the scan screens start (ScanActivityProvider) is now the chosen one
        assertEquals(HwScanActivity.class, ScanActivityProvider.INSTANCE.getScanActivity());

        // its code comes back to the access-point screen (request 1) and is bound like a typed one
        BindApActivity ap = openAccessPoints(maintain);
        // onActivityResult is called by reflection with request code 1, standing in for the
        // scanner returning a code.
        Method result = BindApActivity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        // A lower-case code with spaces around it is listed trimmed and upper-cased, the same as a
        // typed one.
        result.invoke(ap, 1, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", " ap0c0de1 "));
        SeedSession.waitFor(() -> rows(ap).contains("AP0C0DE1"));
        // The rows are printed if the code is not listed.
        assertTrue(rows(ap).toString(), rows(ap).contains("AP0C0DE1"));
    }

    // ---- 11. access points ------------------------------------------------------------------------

    @Test
    public void anAccessPointIsBoundListedAndDeleted() {
        // The seed binds one access point to the admin's chosen store.
        SystemMaintainActivity maintain = maintenance();
        BindApActivity ap = openAccessPoints(maintain);
        // The store the server holds as the admin's choice, also expected in the screen's header.
        String store = session.server.chosenStore("admin");
        assertEquals("S001", store);
        SeedSession.waitFor(() -> rows(ap).size() == 1);
        assertEquals(List.of("AP00A1B2C3"), rows(ap));
        assertEquals(ap.getString(R.string.text_store_id_) + store,
                ((TextView) ap.findViewById(R.id.tv_store_id)).getText().toString());

        // The code is trimmed and upper-cased before it is sent, as the POST path with AP00FF01
        // shows; type() also clears the last dialog first, so the message read below is the
        // bind's.
        type(ap, " ap00ff01\n");
        SeedSession.waitFor(() -> rows(ap).size() == 2);
        // The new code is listed before the seeded one.
        assertEquals(List.of("AP00FF01", "AP00A1B2C3"), rows(ap));
        // The bind is a POST whose path carries the code followed by 0.
        assertEquals("POST", session.server.lastRequest("proxy/prismart/cgi/api/ap/AP00FF01/0").method);
        assertEquals(ap.getString(R.string.toast_bind_success), dialogMessage());

        // delete the seeded one: asked first, removed once the server has done it
        RecyclerView list = ap.findViewById(R.id.ap_list);
        // Position 1 is the seeded AP00A1B2C3, given the order checked above.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The row goes only once the server has done the delete, hence the wait.
        SeedSession.waitFor(() -> rows(ap).size() == 1);
        assertEquals(List.of("AP00FF01"), rows(ap));

        // opened again, the screen lists what the server now holds for the store
        BindApActivity again = openAccessPoints(maintain);
        SeedSession.waitFor(() -> rows(again).size() == 1);
        assertEquals(List.of("AP00FF01"), rows(again));
    }

    @Test
    public void anEmptyCodeSendsNothingAndAnotherStoresAccessPointIsRefused() {
        SystemMaintainActivity maintain = maintenance();
        BindApActivity ap = openAccessPoints(maintain);
        SeedSession.waitFor(() -> rows(ap).size() == 1);
        // The request count before a blank code is typed; it must not change.
        int before = session.server.requests().size();

        type(ap, "   \n");
        // Advances main-loop time by 200 ms so that any delayed request would have run before
        // counting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(before, session.server.requests().size());
        // The blank input is cleared from the field.
        assertEquals("", ((EditText) ap.findViewById(R.id.et_ap_code)).getText().toString());

        // bound to the other store (S002) in the seed
        type(ap, "AP00D4E5F6\n");
        // The refusal arrives as a dialog; the list keeps only the store's own access point.
        SeedSession.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(ap.getString(R.string.toast_bind_fail), dialogMessage());
        assertEquals(List.of("AP00A1B2C3"), rows(ap));
    }

    // ---- helpers ----------------------------------------------------------------------------------

    private SystemMaintainActivity maintenance() {
        // Logs in, then the hub's personal_goods_setting entry opens the maintenance screen.
        HomepageActivity hub = session.hub("admin", "admin123");
        hub.findViewById(R.id.personal_goods_setting).performClick();
        return next(hub, SystemMaintainActivity.class);
    }

    private BindApActivity openAccessPoints(SystemMaintainActivity maintain) {
        // The maintenance entry layout_epd_setting is the one that opens the access-point screen.
        maintain.findViewById(R.id.layout_epd_setting).performClick();
        return next(maintain, BindApActivity.class);
    }

    private static void type(BindApActivity ap, String text) {
        // Clears the latest dialog so later waits and dialogMessage() see only a dialog shown
        // after this input.
        ShadowDialog.reset();
        ((EditText) ap.findViewById(R.id.et_ap_code)).setText(text);
    }

    /**
     * Measured and laid out at a fixed 480 by 2000 so the RecyclerView creates child views; only
     * rows that fit are read, in display order.
     */
    private static List<String> rows(BindApActivity ap) {
        RecyclerView list = ap.findViewById(R.id.ap_list);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.ap_name)).getText().toString());
        }
        return rows;
    }

    /**
     * Waits for any dialog, then reads its message from tv_binging_content, so the latest dialog
     * must use that layout.
     */
    private static String dialogMessage() {
        SeedSession.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog tip = ShadowDialog.getLatestDialog();
        return ((TextView) tip.findViewById(R.id.tv_binging_content)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main loop first so starts posted by a click happen, then drains intents, discarding
     * those for other classes, until one names the wanted class; returns null if none does, and
     * the discarded intents are gone for later calls.
     */
    private static Intent started(Activity from, Class<? extends Activity> type) {
        idle();
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /**
     * The failure message includes the last toast, which usually says why a screen did not open.
     */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = started(from, type);
        assertNotNull(from.getClass().getSimpleName() + " did not start " + type.getSimpleName()
                + "; toast: " + SeedSession.toastText(), intent);
        return open(type, intent);
    }

    /**
     * Records the controller for tearDown, and runs the main loop so work posted during setup is
     * done before the screen is used.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        idle();
        return controller.get();
    }
}
