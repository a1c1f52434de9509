/*
 * Drives the login screen, the server settings screen, the hub and the personal page through
 * Robolectric against the PlatformServer that SeedSession starts. Each test checks what its path
 * leaves behind: the screen started next, the toast shown, the SpUtils values saved and how many
 * token requests reached the server. Every test gets a new session in startServer, which
 * stopServer stops afterwards. The helpers at the end type into fields, open screens and pump the
 * main looper, and showToCamera turns a bitmap into a camera frame so the scanner can read a QR
 * code.
 */
package com.calvirio.boundtick.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.calvirio.boundtick.SeedSession.toastText;
import static com.calvirio.boundtick.SeedSession.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.SeedSession;
import com.calvirio.boundtick.api.ApiEndpoints;
import com.calvirio.boundtick.common.ScanActivity;
import com.calvirio.boundtick.home.BannerWebViewActivity;
import com.calvirio.boundtick.home.HomepageActivity;
import com.calvirio.boundtick.home.MenuAdapter;
import com.calvirio.boundtick.home.mine.SystemMaintainActivity;
import com.calvirio.libzxing.CaptureActivity;
import com.calvirio.boundtick.util.ResultMessages;
import com.calvirio.common.utils.SpUtils;
import com.calvirio.stubs.server.PlatformServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Logging in through the login screen against the stand-in platform server. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    /**
     * Path of the token request on PlatformServer; counting requests to it shows whether a login
     * attempt reached the network at all, as the empty-field and unticked-agreement tests require.
     */
    private static final String TOKEN_PATH = "proxy/allstar/v2/oauth/pda/token";

    /**
     * Made new for each test in startServer; server and app are read out of it only as shorthand.
     */
    private SeedSession session;
    private PlatformServer server;
    private Application app;

    @Before
    public void startServer() {
        session = SeedSession.start();
        server = session.server;
        app = session.app;
    }

    @After
    public void stopServer() {
        // Stops only the session's own server; the settings test stops its second server itself in
        // a finally block.
        session.stop();
    }

    @Test
    public void aGoodLoginReachesTheHubWithThatUsersMenus() {
        // Both logins run in one session, so the clerk's list must not keep the admin's tools; it
        // is compared whole, so any extra tool fails.
        List<String> adminTools = toolsOnTheHub(session.logIn("admin", "admin123"));
        List<String> clerkTools = toolsOnTheHub(session.logIn("clerk", "clerk123"));

        assertTrue(adminTools.containsAll(List.of("PDA:esl:goods", "PDA:esl:pop", "PDA:esl:monitor",
                "PDA:esl:systemMonitor", "PDA:esl:templateSkin", "PDA:esl:marketingPut")));
        assertEquals(List.of("PDA:esl:goods"), clerkTools);
        // With default "", a key never written also passes, so this checks only that no password
        // text sits under login_password after two logins.
        assertEquals("the login keeps no copy of the password", "", SpUtils.getString(app, "login_password", ""));
    }

    @Test
    public void aWrongPasswordShowsTheRefusalAndStaysOnLogin() {
        LoginActivity login = session.typeAndLogIn("admin", "wrong");
        // The refusal comes back with the server's reply, after the click returns, so the test
        // waits for the first toast before reading it.
        waitFor(() -> ShadowToast.getLatestToast() != null);

        // The expected text is looked up through ResultMessages by the same code, so rewording
        // that message does not break the test.
        assertEquals(ResultMessages.getAllStarMessage("A0211"), toastText());
        assertFalse(login.isFinishing());
        // getNextStartedActivity returns null when nothing was started, which shows the refusal
        // opened no hub.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void anEmptyAccountOrPasswordShowsItsPromptAndSendsNothing() {
        session.typeAndLogIn("", "admin123");
        // The toast is read straight after the click with no waitFor, so the empty-account prompt
        // must be shown during the click itself.
        assertEquals(app.getString(R.string.login_alert_name), toastText());

        session.typeAndLogIn("admin", "");
        assertEquals(app.getString(R.string.login_alert_pwd), toastText());

        // Zero token requests after both attempts shows that neither prompt let the login reach
        // the server.
        assertEquals(0, server.requestCount(TOKEN_PATH));
    }

    @Test
    public void aSessionExpiredAnswerReturnsToLogin() {
        // The direct device API, chosen on the server settings screen: the hub asks it for the
        // user's stores, and that answer carries the session-expired code.
        SpUtils.putBoolean(app, "check_all_star", false);
        // Tokens are expired on the server only after this login, so the first store request the
        // hub sends is the one answered with the expired code.
        Intent home = session.logIn("admin", "admin123");
        server.expireTokens("admin");

        HomepageActivity hub = Robolectric.buildActivity(HomepageActivity.class, home).setup().get();
        // peek leaves the intent queued, so getNextStartedActivity below can still take it.
        waitFor(() -> shadowOf(hub).peekNextStartedActivity() != null);

        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(hub.isFinishing());
        // Reading with default null tells an emptied password apart from one never written.
        assertEquals("", SpUtils.getString(app, "password", null)); // auto-login does not retry it
    }

    @Test
    public void loggingOutFromThePersonalPageReturnsToLogin() {
        HomepageActivity hub = Robolectric.buildActivity(HomepageActivity.class, session.logIn("admin", "admin123")).setup().get();
        hub.findViewById(R.id.bt_logout).performClick();
        // The logout button only opens a confirm dialog; its OK button does the logout, and idling
        // the looper lets the posted work run before the checks.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(LoginActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        // Default true makes the check fail when the key is missing, so logout must write false
        // itself.
        assertFalse(SpUtils.getBoolean(app, "auto_login", true));
        assertEquals("", SpUtils.getString(app, "password", null));
    }

    @Test
    public void theGearsSettingsScreenSavesTheAddressAndTheNextLoginGoesThere() {
        // A second server on its own port; the login after saving must reach it and not the
        // session's server.
        PlatformServer other = new PlatformServer().start();
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            login.findViewById(R.id.iv_setting).performClick();
            ConfigActivity config = Robolectric.buildActivity(ConfigActivity.class,
                    shadowOf(login).getNextStartedActivity()).setup().get();
            // The screen starts filled from the saved settings, shown by the port field holding
            // the session server's port.
            assertEquals(String.valueOf(server.port()), text(config, R.id.et_config_port_prismart));

            typeAddress(config, other.host(), String.valueOf(other.port()), other.portal());
            config.findViewById(R.id.sys_btn).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(app.getString(R.string.settingOk), ShadowToast.getTextOfLatestToast());
            assertTrue(config.isFinishing());
            ShadowToast.reset(); // SeedSession reads only its own toasts
            // One token request on the new server and none on the old proves the saved address is
            // used by the very next login.
            session.logIn("admin", "admin123");
            assertEquals(1, other.requestCount(TOKEN_PATH));
            assertEquals(0, server.requestCount(TOKEN_PATH));
        } finally {
            other.stop();
        }
    }

    @Test
    public void aMalformedAddressOrPortOrAnEmptyFieldIsRefusedAndNothingIsSaved() {
        ConfigActivity config = Robolectric.buildActivity(ConfigActivity.class).setup().get();
        // Each row is host, port, portal and the expected message id; the last row shows that a
        // portal of a single space counts as empty.
        Object[][] cases = {
                {"platform example", "8080", "portal", R.string.toast_not_rule_ip},
                {"http://10.0.0.5", "0", "portal", R.string.toast_not_rule_port},
                {"http://10.0.0.5", "65536", "portal", R.string.toast_not_rule_port},
                {"http://10.0.0.5", "80a", "portal", R.string.toast_not_rule_port},
                {"http://10.0.0.5", "8080", " ", R.string.toast_not_null_ip},
        };
        for (Object[] c : cases) {
            typeAddress(config, (String) c[0], (String) c[1], (String) c[2]);
            config.findViewById(R.id.sys_btn).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The host:port pair is the assertion message, so a failing row names itself.
            assertEquals(c[0] + ":" + c[1], app.getString((Integer) c[3]), ShadowToast.getTextOfLatestToast());
        }
        assertFalse(config.isFinishing());
        // After all five refusals the saved host and port still equal the session server's, so no
        // row saved anything.
        assertEquals(server.host(), SpUtils.getString(app, "host", null));
        assertEquals(String.valueOf(server.port()), SpUtils.getString(app, "port", null));
    }

    @Test
    public void theMaintenanceViewShowsTheSettingsAsACodeThatFillsThemInOnAnotherInstall() throws Exception {
        HomepageActivity hub = session.hub("admin", "admin123");
        hub.findViewById(R.id.personal_goods_setting).performClick();
        Activity maintain = Robolectric.buildActivity(SystemMaintainActivity.class,
                shadowOf(hub).getNextStartedActivity()).setup().get();
        maintain.findViewById(R.id.layout_system_setting).performClick();
        ConfigActivity shown = Robolectric.buildActivity(ConfigActivity.class,
                shadowOf(maintain).getNextStartedActivity()).setup().get();
        // Opened from the maintenance view the settings screen is read-only, with fields disabled
        // and the save button gone, and shows the settings as a QR code.
        assertFalse(shown.findViewById(R.id.et_config_ip_prismart).isEnabled());
        assertEquals(View.GONE, shown.findViewById(R.id.sys_btn).getVisibility());
        // The QR image is taken as a Bitmap straight from the ImageView so it can be fed to the
        // scanner's camera below.
        Bitmap code = ((BitmapDrawable) ((ImageView) shown.findViewById(R.id.img_qrcode)).getDrawable()).getBitmap();

        // Another install, with other settings typed, scans the code from its gear's screen.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // A second ConfigActivity in the same app plays the other install; the scan must overwrite
        // the values typed into it.
        ConfigActivity other = Robolectric.buildActivity(ConfigActivity.class).setup().get();
        typeAddress(other, "https://elsewhere.example", "443", "elsewhere");
        other.findViewById(R.id.tv_scan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The permission check opens its own screen first; the scanner is the one started for a result.
        waitFor(() -> {
            ShadowActivity.IntentForResult started = shadowOf(other).peekNextStartedActivityForResult();
            // Intents with request code -1 are taken off the queue so the next peek can reach the
            // scanner launch; the wait ends only on request code 1.
            if (started != null && started.requestCode == -1) {
                shadowOf(other).getNextStartedActivityForResult();
            }
            return started != null && started.requestCode == 1;
        });
        // Taking the intent off the queue also gives the exact Intent to hand back to
        // receiveResult.
        Intent scan = shadowOf(other).getNextStartedActivityForResult().intent;
        // ScanActivity is built from the scan intent and cast to CaptureActivity to reach its
        // capture helper and camera.
        CaptureActivity scanner = (CaptureActivity) Robolectric.buildActivity(ScanActivity.class, scan).setup().get();
        showToCamera(scanner, code);
        String scanned = shadowOf(scanner).getResultIntent().getStringExtra("SCAN_RESULT");
        // The code is JSON with check, ip, port and portal in that order, and port written as a
        // string.
        assertEquals("{\"check\":true,\"ip\":\"" + server.host() + "\",\"port\":\"" + server.port()
                + "\",\"portal\":\"" + server.portal() + "\"}", scanned);
        // receiveResult hands the scanner's result code and intent to the settings screen as a
        // finished activity would, and idling lets it fill the fields.
        shadowOf(other).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(server.host(), text(other, R.id.et_config_ip_prismart));
        assertEquals(String.valueOf(server.port()), text(other, R.id.et_config_port_prismart));
        assertEquals(server.portal(), text(other, R.id.et_config_portal_prismart));
    }

    @Test
    public void loggingInWithTheAgreementUntickedShowsTheStatementWhoseLinkOpensThePrivacyPage() {
        SpUtils.putString(app, "des_key", "login-test-key");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText("admin");
        ((EditText) login.findViewById(R.id.et_password)).setText("admin123");
        login.findViewById(R.id.btn_login).performClick();
        Dialog statement = ShadowDialog.getLatestDialog();
        // With the agreement unticked the login button shows the statement dialog instead of
        // sending, which the zero token count confirms.
        assertTrue(statement instanceof CalvirioStatementDialog && statement.isShowing());
        assertEquals(0, server.requestCount(TOKEN_PATH));

        TextView text = statement.findViewById(R.id.tv_alert_content);
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
        // Clicking the first clickable span in the statement text starts the privacy page from the
        // login screen, with its address in the H5Url extra.
        Intent privacy = shadowOf(login).getNextStartedActivity();
        String page = ApiEndpoints.AllStarEndpoints.HOST + "base/privacy/privacy-domestic.html";
        assertEquals(page, privacy.getStringExtra("H5Url"));
        BannerWebViewActivity web = Robolectric.buildActivity(BannerWebViewActivity.class, privacy).setup().get();
        assertEquals(app.getString(R.string.privacy_agreement), text(web, R.id.tv_title));
        // The web view loads the page with a query beginning ?&uid= appended, so only that prefix
        // is compared.
        assertTrue(loadedUrl(web).startsWith(page + "?&uid="));

        // Agreeing in the dialog ticks the checkbox and carries on with the held-back login, which
        // ends on the hub.
        statement.findViewById(R.id.btn_ok).performClick();
        waitFor(login::isFinishing);
        assertTrue(((CheckBox) login.findViewById(R.id.cb_agreement)).isChecked());
        assertEquals(HomepageActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRememberedAccountLogsInOnTheNextStartAndTheAccountListFillsTheFields() {
        // With auto-login off the account name is still remembered, but no password is kept.
        logInWithoutAutoLogin(loginScreen(), "clerk", "clerk123");
        assertEquals("without auto-login no password is kept", "", SpUtils.getString(app, "password", null));
        LoginActivity second = loginScreen();
        assertEquals("clerk", text(second, R.id.et_account));
        assertEquals("", text(second, R.id.et_password));
        logInWithoutAutoLogin(second, "admin", "admin123");

        // After two remembered accounts the list holds both, newest first: admin at position 0,
        // clerk at 1.
        LoginActivity third = loginScreen();
        third.findViewById(R.id.iv_account_expend).performClick();
        RecyclerView accounts = latestPopup().getContentView().findViewById(R.id.rv);
        // A RecyclerView creates no child views until measured and laid out; without these calls
        // getChildCount would be 0.
        accounts.measure(0, 0);
        accounts.layout(0, 0, 600, 400);
        assertEquals(2, accounts.getChildCount());
        assertEquals("admin", ((TextView) accounts.getChildAt(0).findViewById(R.id.tv_account_name)).getText().toString());
        // Picking an account fills only the account field; the password stays empty because none
        // was kept.
        accounts.getChildAt(1).performClick();
        assertEquals("clerk", text(third, R.id.et_account));
        assertEquals("", text(third, R.id.et_password));
        third.findViewById(R.id.iv_account_expend).performClick();
        accounts = latestPopup().getContentView().findViewById(R.id.rv);
        accounts.measure(0, 0);
        accounts.layout(0, 0, 600, 400);
        accounts.getChildAt(0).performClick();
        assertEquals("admin", text(third, R.id.et_account));
        assertEquals("", text(third, R.id.et_password));
        assertTrue("the agreement given at login is remembered", ((CheckBox) third.findViewById(R.id.cb_agreement)).isChecked());

        // Remembered this time: the next start logs in by itself.
        ((EditText) third.findViewById(R.id.et_password)).setText("admin123");
        ((CheckBox) third.findViewById(R.id.cb_auto_login)).setChecked(true);
        ((CheckBox) third.findViewById(R.id.cb_agreement)).setChecked(true);
        third.findViewById(R.id.btn_login).performClick();
        waitFor(third::isFinishing);
        // Counted just before the next start, so the auto-login must send exactly one more token
        // request.
        int logins = server.requestCount(TOKEN_PATH);
        LoginActivity fourth = loginScreen();
        waitFor(fourth::isFinishing);
        assertEquals(logins + 1, server.requestCount(TOKEN_PATH));
        // The request sent by auto-login carries the remembered username in its query.
        assertEquals("admin", server.lastRequest(TOKEN_PATH).query.get("username"));
        assertEquals(HomepageActivity.class.getName(), shadowOf(fourth).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Idles the main looper after setup so work the screen posts on start, such as filling the
     * remembered account or starting an auto-login, has run.
     */
    private static LoginActivity loginScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    /**
     * Turns auto-login off and ticks the agreement so the click goes straight to the server; if
     * the screen never finishes, the assert message shows the latest toast.
     */
    private static void logInWithoutAutoLogin(LoginActivity login, String account, String password) {
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        ((CheckBox) login.findViewById(R.id.cb_auto_login)).setChecked(false);
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        waitFor(login::isFinishing);
        assertTrue("no login as " + account + "; toast: " + toastText(), login.isFinishing());
    }

    /**
     * Idles first so a popup shown by posted work exists before the latest one is read.
     */
    private PopupWindow latestPopup() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getLatestPopupWindow();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void typeAddress(ConfigActivity config, String host, String port, String portal) {
        ((EditText) config.findViewById(R.id.et_config_ip_prismart)).setText(host);
        ((EditText) config.findViewById(R.id.et_config_port_prismart)).setText(port);
        ((EditText) config.findViewById(R.id.et_config_portal_prismart)).setText(portal);
    }

    /** The address the web page of a BannerWebViewActivity was loaded from. */
    static String loadedUrl(Activity web) {
        // The view wraps a platform WebView, reached through getView, whose shadow records the
        // last address loaded.
        com.tencent.smtt.sdk.WebView view = web.findViewById(R.id.web_view_content);
        return shadowOf((android.webkit.WebView) view.getView()).getLastLoadedUrl();
    }

    /** Hands the scanner's camera a 640x480 NV21 preview frame with the image in its middle. */
    private static void showToCamera(CaptureActivity scanner, Bitmap image) throws Exception {
        // The frame is 640x480 luma bytes followed by a chroma plane of half that size:
        // 640*480*3/2 = 460800 bytes, of which the first 307200 are luma.
        int width = 640, height = 480, size = 240;
        byte[] frame = new byte[width * height * 3 / 2];
        // 128 in every chroma byte leaves the picture grey; the loop below overwrites only the
        // luma bytes.
        java.util.Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The image fills a 240x240 square offset by (640-240)/2 = 200 and (480-240)/2 =
                // 120, so frame pixel (200,120) gives cx=0, cy=0 and pixel (100,50) falls outside.
                int cx = x - (width - size) / 2, cy = y - (height - size) / 2;
                boolean dark = cx >= 0 && cy >= 0 && cx < size && cy < size
                        && (image.getPixel(cx * image.getWidth() / size, cy * image.getHeight() / size) & 0xff) < 128;
                frame[y * width + x] = (byte) (dark ? 20 : 230);
            }
        }
        // The frame goes to the preview callback set on the scanner's camera, as a real preview
        // would deliver it.
        shadowOf(scanner.getCaptureHelper().getCamera()).invokePreviewCallback(frame);
        waitFor(scanner::isFinishing);
        // RESULT_OK shows the scanner decoded the frame; the caller reads its result intent.
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
    }

    /**
     * Builds the hub from the login's intent, idles so the menu loads, and requires the menu
     * layout to be visible before returning the adapter's list of tool codes.
     */
    private List<String> toolsOnTheHub(Intent home) {
        Activity hub = Robolectric.buildActivity(HomepageActivity.class, home).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView menu = hub.findViewById(R.id.rv_menu);
        assertEquals(View.VISIBLE, hub.findViewById(R.id.layout_menu_bind).getVisibility());
        return ((MenuAdapter) menu.getAdapter()).getList();
    }
}
