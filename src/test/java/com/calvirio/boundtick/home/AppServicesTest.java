/*
 * Robolectric tests that start a fresh SeedSession per test, drive the hub and the screens it
 * opens, then check what the session's server received, what the app saved and which activities or
 * dialogs it showed. The private helpers do the observing: `shown` finds the newest showing dialog
 * of a class, `waitForStart` and `drained` empty the application's started-activity queue and look
 * for an intent by action or class name, and `bindDownloadService` hands the real DownloadService
 * binder to the upgrade dialog's bindService. Each test must run between `setUp` and `tearDown`,
 * since every helper reads `session`.
 */
package com.calvirio.boundtick.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.SeedSession;
import com.calvirio.boundtick.common.ActivityStackManager;
import com.calvirio.boundtick.common.JpushReceiver;
import com.calvirio.boundtick.e.CrashHandler;
import com.calvirio.boundtick.e.CrashHandlerInit;
import com.calvirio.boundtick.focusmanager.service.DownloadService;
import com.calvirio.boundtick.focusmart_new.saas_record.SaasOrderRecordActivity;
import com.calvirio.boundtick.focusmart_new.saas_record.TerminalExpiredDialog;
import com.calvirio.boundtick.focusmart_new.system_monitor.SystemMonitorActivity;
import com.calvirio.boundtick.home.shop_select.ShopSelectActivity;
import com.calvirio.boundtick.login.LoginActivity;
import com.calvirio.boundtick.view.dialog.CalviRioUpgradeDialog;
import com.calvirio.common.utils.FileUtils;
import com.calvirio.common.utils.SpUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.NotificationMessage;

/** App upgrade, push registration and routing, crash records, and the SaaS expiry notice, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppServicesTest {
    /**
     * Server path of the device registration call; its request bodies are parsed as JSON and their
     * "data" object is compared with the saved store.
     */
    private static final String REGISTER = "proxy/monitor/pda/registerDevice";
    /**
     * Server path of the crash-log upload; the crash test counts requests to it.
     */
    private static final String UPLOAD = "proxy/OperationCenter/deviceLog/deviceLogUpload";

    /**
     * Replaced before every test, so each test gets its own app, server and saved preferences.
     */
    private SeedSession session;

    @Before
    public void setUp() {
        session = SeedSession.start();
    }

    @After
    public void tearDown() {
        // Stops this test's session so the next test starts against a new server.
        session.stop();
    }

    /** The shown dialog of that class, newest first, or null. */
    private static <T extends Dialog> T shown(Class<T> type) {
        // The list keeps every dialog shown so far, dismissed ones included, so the loop walks
        // from the end and also requires `isShowing`.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (type.isInstance(dialogs.get(i)) && dialogs.get(i).isShowing()) {
                // The newest match wins: after a second version check, this returns the new
                // upgrade dialog rather than the one already closed.
                return type.cast(dialogs.get(i));
            }
        }
        return null;
    }

    /** The system side of the upgrade dialog's bindService: it gets the download service's binder. */
    private void bindDownloadService() {
        // This intent is only passed to `onBind`; the binding itself is keyed by the ComponentName
        // below.
        Intent intent = new Intent(session.app, DownloadService.class);
        // Creates the service and runs its lifecycle up to `onCreate`, so its binder is ready
        // before any dialog binds.
        DownloadService service = Robolectric.setupService(DownloadService.class);
        // Registers the binder for that component, so a later bindService for DownloadService in
        // this app connects to this service instance.
        shadowOf(session.app).setComponentNameAndServiceForBindService(
                new ComponentName(session.app, DownloadService.class), service.onBind(intent));
    }

    /** Activities started from anywhere in the app while waiting, until one with that class or action shows. */
    private Intent waitForStart(String classOrAction) {
        // `getNextStartedActivity` removes each intent it returns, so every drained intent is kept
        // here across polls; otherwise a match drained on an early poll would be lost.
        List<Intent> seen = new ArrayList<>();
        SeedSession.waitFor(() -> {
            for (Intent i = shadowOf(session.app).getNextStartedActivity(); i != null;
                 i = shadowOf(session.app).getNextStartedActivity()) {
                seen.add(i);
            }
            // Polls until any intent drained so far matches; intents that don't match are consumed
            // too and can't be seen by later calls.
            return matching(seen, classOrAction) != null;
        });
        // Returns the first matching intent in start order, which may come before intents started
        // after it.
        return matching(seen, classOrAction);
    }

    private static Intent matching(List<Intent> intents, String classOrAction) {
        for (Intent i : intents) {
            // The action is compared first; an intent with no component can match only by its
            // action, for example the installer's ACTION_VIEW.
            if (classOrAction.equals(i.getAction())
                    || (i.getComponent() != null && classOrAction.equals(i.getComponent().getClassName()))) {
                return i;
            }
        }
        return null;
    }

    private static View withText(View view, String text) {
        // Matches on substring, so "+ 365" also finds a row whose text only contains it.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        // Depth first: the first matching TextView in child order is returned, and null when no
        // descendant matches.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The stand-in offers build 2 (the app is build 1), as its version list would after a release. */
    private JsonObject offerNewerVersion() {
        // Edits the server's first offered version in place, so the hub's next version check
        // reports build 2 named 1.0.2.
        JsonObject offered = session.server.appVersions.get(0).getAsJsonObject();
        offered.addProperty("version", "2");
        offered.addProperty("name", "1.0.2");
        // The download service is bound before the hub opens, because the upgrade dialog binds to
        // it when the user starts the download.
        bindDownloadService();
        return offered;
    }

    @Test
    public void hubFindsNewerVersionWhichIsDownloadedCheckedAndInstalled() {
        offerNewerVersion();
        HomepageActivity hub = session.hub("admin", "admin123");
        SeedSession.waitFor(() -> shown(CalviRioUpgradeDialog.class) != null);
        CalviRioUpgradeDialog offer = shown(CalviRioUpgradeDialog.class);
        assertNotNull("the hub's version check shows no upgrade", offer);
        assertTrue(((TextView) offer.findViewById(R.id.tv_version_name)).getText().toString().contains("1.0.2"));
        // an ignorable version: ignoring it keeps the automatic check quiet, "Check for updates" still offers it
        TextView ignore = offer.findViewById(R.id.tv_ignore);
        assertEquals(View.VISIBLE, ignore.getVisibility());
        ignore.performClick();
        // Ignoring stores the offered version code, here "2", under the preference the automatic
        // check reads.
        assertEquals("2", SpUtils.getString(session.app, "ignore_app_version", ""));
        assertFalse(offer.isShowing());

        // The manual check reuses the same dialog class, so `shown` must pick the newest,
        // still-showing one.
        hub.findViewById(R.id.check_app_upgrade).performClick();
        SeedSession.waitFor(() -> shown(CalviRioUpgradeDialog.class) != null);
        CalviRioUpgradeDialog again = shown(CalviRioUpgradeDialog.class);
        assertNotNull("Check for updates shows no upgrade", again);
        again.findViewById(R.id.tv_upgrade).performClick();

        // The download ends in an ACTION_VIEW start for the package; waiting drains everything
        // else the hub started meanwhile.
        Intent install = waitForStart(Intent.ACTION_VIEW);
        assertNotNull("the downloaded package never reached the installer", install);
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(FileUtils.getAppPath(), "appservice-app.apk");
        // The saved package holds exactly what the server sent for the 1.0.2 file.
        assertEquals("appservice stand-in package 1.0.2\n", FileUtils.readFileContent(apk.getAbsolutePath()));

        // downloaded again, the package already there is resumed from its end and passes its MD5 check
        hub.findViewById(R.id.check_app_upgrade).performClick();
        SeedSession.waitFor(() -> shown(CalviRioUpgradeDialog.class) != null);
        shown(CalviRioUpgradeDialog.class).findViewById(R.id.tv_upgrade).performClick();
        assertNotNull("the second download never reached the installer", waitForStart(Intent.ACTION_VIEW));
        // Content unchanged after the second download, so resuming from the end appended nothing
        // to the file.
        assertEquals("appservice stand-in package 1.0.2\n", FileUtils.readFileContent(apk.getAbsolutePath()));
    }

    @Test
    public void forcedUpgradeWithWrongMd5IsRefused() {
        JsonObject offered = offerNewerVersion();
        // An upgradeType of "1" makes the offer forced; the test expects the ignore button hidden
        // both before and after the failure.
        offered.addProperty("upgradeType", "1");
        offered.addProperty("fileMd5", "00000000000000000000000000000000");
        session.hub("admin", "admin123");
        SeedSession.waitFor(() -> shown(CalviRioUpgradeDialog.class) != null);
        CalviRioUpgradeDialog forced = shown(CalviRioUpgradeDialog.class);
        assertNotNull(forced);
        assertEquals(View.GONE, forced.findViewById(R.id.tv_ignore).getVisibility());

        forced.findViewById(R.id.tv_upgrade).performClick();
        TextView content = forced.findViewById(R.id.tv_upgrade_content);
        String refused = session.app.getString(R.string.download_md5_error);
        // The dialog stays open and replaces its content text with the checksum error, which is
        // what the wait looks for.
        SeedSession.waitFor(() -> refused.equals(content.getText().toString()));
        assertEquals(refused, content.getText().toString());
        assertEquals(session.app.getString(R.string.retry), ((TextView) forced.findViewById(R.id.tv_upgrade)).getText().toString());
        assertEquals(View.GONE, forced.findViewById(R.id.tv_ignore).getVisibility());
        // The refused package is not left in the app's folder.
        assertFalse(new File(FileUtils.getAppPath(), "appservice-app.apk").exists());
        // `drained` empties the whole queue, so any install start at all would be found here.
        assertNull(matching(drained(), Intent.ACTION_VIEW));
    }

    @Test
    public void aPackageTheServerDoesNotHaveIsAFailedDownloadAndNothingIsInstalled() {
        JsonObject offered = offerNewerVersion();
        // Points the offer at a file the server does not serve, so the download itself fails.
        offered.addProperty("url", "files/withdrawn-app.apk");
        offered.addProperty("fileName", "withdrawn-app.apk");
        offered.addProperty("fileMd5", "");
        session.hub("admin", "admin123");
        SeedSession.waitFor(() -> shown(CalviRioUpgradeDialog.class) != null);
        CalviRioUpgradeDialog offer = shown(CalviRioUpgradeDialog.class);
        offer.findViewById(R.id.tv_upgrade).performClick();
        TextView content = offer.findViewById(R.id.tv_upgrade_content);
        String failed = session.app.getString(R.string.download_fail_retry);
        SeedSession.waitFor(() -> failed.equals(content.getText().toString()));
        assertEquals(failed, content.getText().toString());
        // As with the checksum failure, the upgrade button becomes a retry button.
        assertEquals(session.app.getString(R.string.retry), ((TextView) offer.findViewById(R.id.tv_upgrade)).getText().toString());
        assertNull(matching(drained(), Intent.ACTION_VIEW));
    }

    /**
     * Same draining loop as `waitForStart`, without waiting: returns whatever has been started so
     * far and leaves the queue empty.
     */
    private List<Intent> drained() {
        List<Intent> seen = new ArrayList<>();
        for (Intent i = shadowOf(session.app).getNextStartedActivity(); i != null;
             i = shadowOf(session.app).getNextStartedActivity()) {
            seen.add(i);
        }
        return seen;
    }

    @Test
    public void hubRegistersTheDeviceAndAgainWhenTheStoreChanges() {
        HomepageActivity hub = session.hub("admin", "admin123");
        // The hub registers on its own after login; the test waits for the first request to
        // arrive.
        SeedSession.waitFor(() -> session.server.lastRequest(REGISTER) != null);
        JsonObject first = JsonParser.parseString(session.server.lastBody(REGISTER)).getAsJsonObject().getAsJsonObject("data");
        // The registration carries the store saved at login, read back from the same preference
        // key.
        assertEquals(SpUtils.getString(session.app, "store_code", ""), first.get("storeCode").getAsString());
        assertEquals("CN", first.get("language").getAsString());
        assertTrue(first.has("pushCode"));

        hub.findViewById(R.id.tv_shop_name).performClick();
        Intent pick = shadowOf(hub).getNextStartedActivity();
        assertEquals(ShopSelectActivity.class.getName(), pick.getComponent().getClassName());
        ShopSelectActivity picker = Robolectric.buildActivity(ShopSelectActivity.class, pick).setup().get();
        // Chooses whichever store is not the current one: a first registration for S001 means the
        // picker row for "Hilltop Store", otherwise "Riverside Store".
        String other = "S001".equals(first.get("storeCode").getAsString()) ? "Hilltop Store" : "Riverside Store";
        RecyclerView rows = picker.findViewById(R.id.rv_shop);
        View row = null;
        // `row` is the whole list child, not the matching TextView, so the click reaches the row's
        // own listener; the loop stops at the first hit.
        for (int i = 0; i < rows.getChildCount() && row == null; i++) {
            row = withText(rows.getChildAt(i), other) == null ? null : rows.getChildAt(i);
        }
        assertNotNull(row);
        row.performClick();
        // The last registration body no longer holding the old store code shows that a second
        // registration was sent after the switch.
        SeedSession.waitFor(() -> !session.server.lastBody(REGISTER).contains(first.get("storeCode").getAsString()));
        JsonObject again = JsonParser.parseString(session.server.lastBody(REGISTER)).getAsJsonObject().getAsJsonObject("data");
        assertEquals(SpUtils.getString(session.app, "store_code", ""), again.get("storeCode").getAsString());
        assertFalse(first.get("storeCode").equals(again.get("storeCode")));
    }

    private void openNotification(String storeCode) throws Exception {
        NotificationMessage message = new NotificationMessage();
        // The extras always name customer M001 and sendTag "offline"; only the store code varies
        // between calls.
        message.notificationExtras = "{\"customerCode\":\"" + "M001" + "\",\"storeCode\":\""
                + storeCode + "\",\"sendTag\":\"offline\"}";
        // Calls the receiver directly with the application context, as the push library would when
        // the user opens a notification.
        new JpushReceiver().onNotifyMessageOpened(session.app, message);
    }

    @Test
    public void openedNotificationGoesToTheLiveHubTheLiveLoginOrANewLogin() throws Exception {
        // Empties the app's activity stack, so the receiver finds no live hub or login screen and
        // has to start a new login.
        ActivityStackManager.INSTANCE.clearActivity();
        openNotification("S002");
        Intent newLogin = waitForStart(LoginActivity.class.getName());
        assertNotNull("no login screen was started", newLogin);
        // The store from the notification travels to the login screen as an extra.
        assertEquals("S002", newLogin.getStringExtra("intent_store_code"));

        // a live login screen keeps the store, and the hub it starts after login opens the store monitor
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Sent while this login screen is alive; the test then expects the hub started after login
        // to carry S002.
        openNotification("S002");
        ((EditText) login.findViewById(R.id.et_account)).setText("admin");
        ((EditText) login.findViewById(R.id.et_password)).setText("admin123");
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        Intent toHub = waitForStart(HomepageActivity.class.getName());
        assertNotNull(toHub);
        assertEquals("S002", toHub.getStringExtra("intent_store_code"));
        // Building the hub from the login's intent is what makes it read the store extra and open
        // the monitor.
        Robolectric.buildActivity(HomepageActivity.class, toHub).setup();
        Intent monitor = waitForStart(SystemMonitorActivity.class.getName());
        assertNotNull("the hub did not open the store monitor", monitor);
        assertEquals("S002", monitor.getStringExtra("intent_store_code"));
        // The notification's sendTag reaches the monitor alongside the store code.
        assertEquals("offline", monitor.getStringExtra("intent_send_tag"));

        // the live hub opens the monitor itself
        openNotification("S001");
        monitor = waitForStart(SystemMonitorActivity.class.getName());
        assertNotNull(monitor);
        assertEquals("S001", monitor.getStringExtra("intent_store_code"));
        // Clears the singleton stack again so later tests don't find these activities in it.
        ActivityStackManager.INSTANCE.clearActivity();
    }

    @Test
    public void crashIsRecordedThenUploadedOnTheNextStartAndCleared() throws Exception {
        // The handler is installed once a process, but Robolectric runs each graphics mode in a sandbox
        // of its own: when another sandbox's app has since taken the JVM-wide default, this app starts again.
        Field once = CrashHandlerInit.class.getDeclaredField("isInit");
        once.setAccessible(true);
        // Only re-initialises when another app has taken the default handler; otherwise the
        // earlier install is still in place.
        if (Thread.getDefaultUncaughtExceptionHandler() != CrashHandler.getInstance()) {
            // Resets the private static flag that makes `init` run once, so the call below
            // installs the handler again.
            once.set(null, false);
            CrashHandlerInit.init(session.app);
        }
        session.hub("admin", "admin123");
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertSame("the app did not install its crash handler", CrashHandler.getInstance(), handler);
        // Swaps the handler's saved previous handler for a recorder, so the crash is handed to the
        // list instead of the JVM default.
        Field previous = CrashHandler.class.getDeclaredField("defaultHandler");
        previous.setAccessible(true);
        // Kept so the `finally` block can put the real previous handler back for other tests.
        Object original = previous.get(handler);
        List<Throwable> handedOn = new ArrayList<>();
        previous.set(handler, (Thread.UncaughtExceptionHandler) (t, e) -> handedOn.add(e));
        try {
            // An exception thrown on a new thread and not caught goes to the default
            // uncaught-exception handler, which is the app's.
            Thread crashing = new Thread(() -> {
                throw new IllegalStateException("shelf scan crashed");
            });
            crashing.start();
            crashing.join();
            SeedSession.waitFor(() -> handedOn.size() == 1);
            assertEquals("shelf scan crashed", handedOn.get(0).getMessage());
            // The crash is recorded as exactly one zip file in the crash folder.
            File[] zips = new File(FileUtils.getCrashPath()).listFiles((d, n) -> n.endsWith(".zip"));
            assertEquals(1, zips.length);

            // the next start, the session gone: the server refuses the upload and the record stays
            session.server.expireTokens("admin");
            // Simulates the next app start: the flag reset lets `init` run again, and that run
            // sends the recorded crash.
            once.set(null, false);
            CrashHandlerInit.init(session.app);
            SeedSession.waitFor(() -> session.server.requestCount(UPLOAD) == 1);
            // A further 300 ms pause, so a deletion following the refused upload would have
            // happened before the folder is counted.
            long settled = System.currentTimeMillis() + 300;
            SeedSession.waitFor(() -> System.currentTimeMillis() > settled);
            assertEquals(1, new File(FileUtils.getCrashPath()).listFiles().length);
            // The server stored nothing for the refused upload.
            assertEquals(0, session.server.lan.records().size());

            // logged in again, the next start uploads it and clears it
            session.hub("admin", "admin123");
            once.set(null, false);
            CrashHandlerInit.init(session.app);
            // After a fresh login the re-run upload succeeds, and the test waits for the crash
            // folder to empty.
            SeedSession.waitFor(() -> new File(FileUtils.getCrashPath()).listFiles().length == 0);
            assertEquals(0, new File(FileUtils.getCrashPath()).listFiles().length);
            assertEquals(1, session.server.lan.records().size());
            JsonObject record = session.server.lan.records().get(0).getAsJsonObject();
            assertEquals(SpUtils.getString(session.app, "store_code", ""), record.get("storeCode").getAsString());
            // The uploaded record is named after the crash file and carries the exception message
            // in its content.
            assertTrue(record.get("file").getAsString().startsWith("crash_"));
            assertTrue(record.get("content").getAsString().contains("shelf scan crashed"));
        } finally {
            previous.set(handler, original);
        }
    }

    @Test
    public void hubWarnsOfNearExpiryOnceADayAndListsTheRecords() {
        HomepageActivity hub = session.hub("admin", "admin123");
        View strip = hub.findViewById(R.id.llSaasExpired);
        // The default login's store data puts the near-expiry strip on the hub at once.
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertTrue(((TextView) hub.findViewById(R.id.textWarn)).getText().toString().contains("Riverside Store"));
        assertNotNull("no expiry dialog", shown(TerminalExpiredDialog.class));
        // Dismissed so `shown` below finds no showing expiry dialog unless a new one appeared.
        shown(TerminalExpiredDialog.class).dismiss();

        // the same day: the strip again, the dialog not
        HomepageActivity later = session.hub("admin", "admin123");
        assertEquals(View.VISIBLE, later.findViewById(R.id.llSaasExpired).getVisibility());
        // The hub shown again the same day shows the strip but opens no new dialog.
        assertNull(shown(TerminalExpiredDialog.class));

        later.findViewById(R.id.llSaasExpired).performClick();
        // Clicking the strip starts the records page from this hub, so its own queue holds the
        // intent.
        Intent records = shadowOf(later).getNextStartedActivity();
        assertEquals(SaasOrderRecordActivity.class.getName(), records.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(SaasOrderRecordActivity.class, records).setup().get();
        // The records page shows the day count 10 from the server's data.
        assertEquals("10", ((TextView) page.findViewById(R.id.tvDay)).getText().toString());
        RecyclerView list = page.findViewById(R.id.rvSingleRecord);
        assertEquals(2, list.getAdapter().getItemCount());
        // One of the two record rows contains the text "+ 365".
        assertNotNull(withText(list, "+ 365"));
    }
}
