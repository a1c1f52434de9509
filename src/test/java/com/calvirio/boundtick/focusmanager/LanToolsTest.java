/*
 * Drives the LAN tools end to end: a logged-in session against the local platform server, and an
 * LcdStandIn listening on loopback. Each test opens screens through helpers that record their
 * controllers, and tearDown closes them in reverse before stopping the LCD, the FocusController
 * singleton and the session. Waits go through waitUntil, which advances the main looper 50 ms per
 * round against a wall-clock deadline, so timers inside the app fire sooner than real time. Static
 * state is shared between tests: LUMINA_MQTT_CONFIG, the FocusController device list and
 * Robolectric's toast and dialog records. setUp and tearDown reset or clear each of these.
 */
package com.calvirio.boundtick.focusmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.SeedSession;
import com.calvirio.boundtick.bean.RenderDataBean;
import com.calvirio.boundtick.bean.TagGroupBean;
import com.calvirio.boundtick.bean.TagItemBean;
import com.calvirio.boundtick.common.AppConstants;
import com.calvirio.boundtick.common.ScanActivityProvider;
import com.calvirio.boundtick.focusmanager.control.FocusController;
import com.calvirio.boundtick.focusmanager.control.Lumina;
import com.calvirio.boundtick.focusmanager.control.LuminaManager;
import com.calvirio.boundtick.focusmanager.model.DeviceInfo;
import com.calvirio.boundtick.focusmanager.model.FocusSystem;
import com.calvirio.boundtick.focusmanager.render.RenderFrameLayout;
import com.calvirio.boundtick.focusmanager.render.VelocityRenderer;
import com.calvirio.boundtick.focusmanager.ui.ConnectWifiActivity;
import com.calvirio.boundtick.focusmanager.ui.InputWifiActivity;
import com.calvirio.boundtick.focusmanager.ui.LuminaDetailActivity;
import com.calvirio.boundtick.focusmanager.ui.ScanActivity;
import com.calvirio.boundtick.focusmanager.ui.SearchLuminaActivity;
import com.calvirio.boundtick.focusmanager.ui.changePrice.OfflineChangePriceActivity;
import com.calvirio.boundtick.focusmanager.ui.changePrice.PreviewActivity;
import com.calvirio.boundtick.focusmanager.ui.changePrice.SelectTemplateFragment;
import com.calvirio.boundtick.focusmanager.ui.changePrice.SupperActivity;
import com.calvirio.boundtick.home.HomepageActivity;
import com.calvirio.boundtick.home.mine.SystemMaintainActivity;
import com.calvirio.boundtick.login.LoginActivity;
import com.calvirio.common.utils.CalviRioAlertDialog;
import com.calvirio.common.utils.FileUtils;
import com.calvirio.common.utils.SpUtils;
import com.calvirio.stubs.lcd.LcdStandIn;
import com.calvirio.stubs.server.PlatformServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.GZIPInputStream;

/**
 * The LCD LAN tools from the start, against the stand-in platform server and the stand-in LCD on
 * loopback: network setup, one screen's detail, the offline price change, the offline portal and
 * identifying a screen by tapping its tag.
 */
@RunWith(RobolectricTestRunner.class)
public class LanToolsTest {
    /**
     * The label code the LCD answers to. Its device id is "LCD-" followed by it.
     */
    private static final String LABEL = "210100000000000001";
    /**
     * The path counted to prove that no setup record was uploaded.
     */
    private static final String LOG_UPLOAD = "proxy/OperationCenter/deviceLog/deviceLogUpload";

    private SeedSession session;
    private PlatformServer server;
    private Application app;
    private LcdStandIn lcd;
    /**
     * Every controller opened in a test, in order, so tearDown can close them all.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Each test gets a new session, with a new server and application.
        session = SeedSession.start();
        server = session.server;
        app = session.app;
        // Points the LAN search at loopback, where the LcdStandIn listens.
        SpUtils.putString(app, "lcd_broadcast_address", "127.0.0.1");
        // The list is static and may have been filled by an earlier test or by login, so it is
        // cleared here.
        AppConstants.ConfigKeys.LUMINA_MQTT_CONFIG.clear();
        // The scanner screens need the camera permission to open without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Defaults to the 1280x800 resolution of the offline template. Tests that need another LCD
        // close this one and make their own.
        lcd = newLcd(1280, 800);
    }

    @After
    public void tearDown() {
        // closing the screens unregisters their listeners from the LAN controller
        for (int i = opened.size() - 1; i >= 0; i--) {
            // Closing in reverse order, newest first, matches how the screens were stacked.
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyClosed) {
                // a screen that finished itself
            }
        }
        lcd.close();
        try {
            // stop throws NullPointerException when no LAN screen started the controller, so that
            // case is swallowed.
            FocusController.getInstance().stop();
        } catch (NullPointerException notStarted) {
            // no LAN screen was opened
        }
        // The device list on the singleton would otherwise carry into the next test.
        FocusController.getInstance().clearDevice();
        session.stop();
    }

    // ---- 1. network setup ------------------------------------------------------------------------

    @Test
    public void networkSetupSendsTheWifiToTheLcdAndUploadsTheRecord() throws Exception {
        // The helper walks the real path through the screens, so the Wi-Fi details entered here
        // are the ones the search screen sends.
        SearchLuminaActivity search = searchFromTheMaintenanceRow("ShopWifi", "shop-password");
        RecyclerView list = search.findViewById(R.id.rvDeviceList);
        // Waits until the local LCD has been found. One device is expected because only one
        // LcdStandIn is running.
        waitUntil(() -> list.getAdapter().getItemCount() == 1, 15_000);
        // The send button's label carries the device count, here "1".
        assertEquals(search.getString(R.string.send_number, "1"), text(search, R.id.tvSend));

        search.findViewById(R.id.tvSend).performClick();
        idle();
        // Sending asks for confirmation first. Nothing reaches the LCD until OK is pressed.
        lastAlert().findViewById(R.id.btn_ok).performClick();
        idle();

        // the screen keeps what it was sent and reports it
        assertNotNull("the LCD got no configuration", lcd.takeConfig(15_000));
        // The LCD holds the configuration it kept, with its wifi, mqtt_broker, merchant and store
        // fields.
        JsonObject kept = lcd.config();
        assertEquals("ShopWifi", kept.getAsJsonObject("wifi").get("ssid").getAsString());
        assertEquals("shop-password", kept.getAsJsonObject("wifi").get("psk").getAsString());
        // The SSL broker URL goes out because the input screen starts the connect screen with
        // is_select_ssl true, as the Wi-Fi test below checks.
        assertEquals("ssl://127.0.0.1:8883", kept.getAsJsonObject("mqtt_broker").get("url").getAsString());
        assertEquals("M001", kept.get("merchant_id").getAsString());
        assertEquals("S001", kept.get("store_code").getAsString());
        assertEquals("pool.ntp.org", kept.get("ntp_server").getAsString());
        // The app's own record of the LCD changes only once the LCD reports back, so this waits
        // for that report.
        waitUntil(() -> "ShopWifi".equals(reportedSsid()), 15_000);

        // the record of the setup reaches the server
        waitUntil(() -> server.lan.records().size() == 1, 10_000);
        // The upload reaches the server on its own schedule, so the wait before this line is
        // needed before the record can be read.
        JsonObject record = server.lan.records().get(0).getAsJsonObject();
        assertEquals("M001", record.get("customer").getAsString());
        assertEquals("S001", record.get("storeCode").getAsString());
        // The file name starts with the prefix, merchant and store. What follows them is not
        // checked.
        assertTrue(record.get("file").getAsString().startsWith("lcdLog_M001_S001_"));
        JsonObject content = record.getAsJsonObject("content");
        assertEquals("LCD-" + LABEL, content.getAsJsonArray("deviceIds").get(0).getAsString());
        // The uploaded record uses upper-case WIFI and SSID keys, unlike the lower-case wifi and
        // ssid the LCD keeps.
        assertEquals("ShopWifi", content.getAsJsonObject("config").getAsJsonObject("WIFI").get("SSID").getAsString());
    }

    @Test
    public void wifiDetailsAreRememberedTenDeepAndTheRefusalsStopTheSetup() throws Exception {
        // The maintenance row starts the Wi-Fi input screen directly, unlike the NFC row, which
        // opens MainActivity.
        SystemMaintainActivity maintain = maintenance();
        maintain.findViewById(R.id.layout_lcd_connect).performClick();
        InputWifiActivity input = next(maintain, InputWifiActivity.class);

        // refusals: no SSID, no password, a password under 8 characters
        assertEquals(input.getString(R.string.input_wifi_name), confirm(input, "", "shop-password"));
        assertEquals(input.getString(R.string.input_wifi_password), confirm(input, "ShopWifi", ""));
        assertEquals(input.getString(R.string.the_minimum_password_length_is_8), confirm(input, "ShopWifi", "short"));
        // None of the three refusals started the connect screen.
        assertNull(started(input, ConnectWifiActivity.class));

        // eleven networks: the last ten are kept, newest first; using one again moves it to the front
        for (int i = 1; i <= 11; i++) {
            // Eleven networks are entered. Each accepted one starts the connect screen and is
            // drained here, so only the last start remains.
            confirm(input, "Wifi" + i, "password" + i);
            assertNotNull(started(input, ConnectWifiActivity.class));
        }
        // Wifi5 is entered again. The list now reads Wifi5, Wifi11, Wifi10, Wifi9 and so on, with
        // Wifi1 dropped as the eleventh.
        confirm(input, "Wifi5", "password5");
        Intent toConnect = started(input, ConnectWifiActivity.class);
        assertEquals("Wifi5", toConnect.getStringExtra("wifi_ssid"));
        assertTrue(toConnect.getBooleanExtra("is_select_ssl", false));
        String kept = SpUtils.getString(app, "connected_wifi_list", "");
        // The list is stored as JSON text, newest first.
        assertTrue(kept, kept.startsWith("[{\"ssid\":\"Wifi5\""));
        // The quotes keep Wifi10 and Wifi11 from matching Wifi1.
        assertFalse(kept, kept.contains("\"Wifi1\""));
        // Ten "ssid" keys split the text into eleven parts, hence the -1.
        assertEquals(10, kept.split("\"ssid\"").length - 1);

        // they are offered again: picking one fills both fields
        ((EditText) input.findViewById(R.id.ssid_input)).setText("");
        ((EditText) input.findViewById(R.id.et_wifi_psw)).setText("");
        input.findViewById(R.id.select_wifi).performClick();
        idle();
        RecyclerView offered = null;
        // The last showing dialog that holds the Wi-Fi list wins, in case earlier dialogs are
        // still recorded.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.rvWifi) != null) {
                offered = dialog.findViewById(R.id.rvWifi);
            }
        }
        assertEquals(10, offered.getAdapter().getItemCount());
        // The dialog's RecyclerView has no size in this test, so it is measured and laid out by
        // hand. Without that it creates no child views and getChildAt returns null.
        offered.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        offered.layout(0, 0, 720, 1600);
        // Row 2 of Wifi5, Wifi11, Wifi10 is Wifi10, as the next two asserts check.
        offered.getChildAt(2).findViewById(R.id.tv_connected_wifi).performClick();
        idle();
        assertEquals("Wifi10", text(input, R.id.ssid_input));
        assertEquals("password10", text(input, R.id.et_wifi_psw));

        // no screen answers: nothing to send to, and the screen gets nothing
        lcd.close();
        // The connect screen is opened with the intent from the Wi-Fi5 confirm, after the LCD has
        // been closed.
        ConnectWifiActivity connect = open(ConnectWifiActivity.class, toConnect);
        connect.findViewById(R.id.tvNext).performClick();
        SearchLuminaActivity search = next(connect, SearchLuminaActivity.class);
        // Waits the full 6 seconds instead of until a condition, so the search runs out with no
        // LCD answering.
        waitUntil(() -> false, 6_000, true);
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.rvDeviceList)).getAdapter().getItemCount());
        search.findViewById(R.id.tvSend).performClick();
        idle();
        assertEquals(search.getString(R.string.no_search_device), SeedSession.toastText());
        // With nothing sent, no setup record is uploaded.
        assertEquals(0, server.requestCount(LOG_UPLOAD));
    }

    @Test
    public void withoutTheAccountsLcdConfigTheSetupDoesNotOpen() {
        SystemMaintainActivity maintain = maintenance();
        // Cleared after login, which may have filled it, so the row finds no LCD configuration.
        AppConstants.ConfigKeys.LUMINA_MQTT_CONFIG.clear();
        maintain.findViewById(R.id.layout_lcd_connect).performClick();
        idle();
        assertEquals(maintain.getString(R.string.failed_to_obtain_configuration_information), SeedSession.toastText());
        // The failed configuration lookup leaves the maintenance screen where it is.
        assertNull(shadowOf(maintain).getNextStartedActivity());
    }

    // ---- 2. one screen's detail ------------------------------------------------------------------

    @Test
    public void aScreensDetailShowsWhatItReportsAndTakesAChangedConfig() throws Exception {
        SearchLuminaActivity search = searchFromTheMaintenanceRow("BackroomWifi", "backroom-pass");
        RecyclerView list = search.findViewById(R.id.rvDeviceList);
        // Waits on child views, not the adapter count, because the first row must exist as a view
        // to be clicked.
        waitUntil(() -> list.getChildCount() == 1, 15_000);
        list.getChildAt(0).performClick();
        LuminaDetailActivity detail = next(search, LuminaDetailActivity.class);
        // The detail screen's pages are fragments, and the asserts read all five.
        waitUntil(() -> detail.getSupportFragmentManager().getFragments().size() >= 5, 5_000);

        assertEquals("LCD-" + LABEL, text(detail, R.id.device_id));
        // 1280 and 800 come from the LCD's resolution, formatted through the screen_info string.
        assertEquals(detail.getString(R.string.screen_info, "1280", "800"), tab(detail, R.id.tv_screen));
        assertEquals("2.5.4.5", tab(detail, R.id.tv_release_version));
        assertEquals("M001", tab(detail, R.id.tv_merchant_id));
        assertEquals("S001", tab(detail, R.id.tv_store_code));
        // The LCD answers from loopback, so that is the IPv4 it reports.
        assertEquals("127.0.0.1", tab(detail, R.id.tv_ipv4));
        assertEquals("-48", tab(detail, R.id.tv_rssi));
        assertEquals("12", tab(detail, R.id.tv_routines));
        RecyclerView feedback = null;
        for (Fragment page : detail.getSupportFragmentManager().getFragments()) {
            // Several pages carry an rv_feedback view. The one whose parent is visible is the page
            // on show.
            if (((View) page.getView().findViewById(R.id.rv_feedback).getParent()).getVisibility() == View.VISIBLE) {
                feedback = page.getView().findViewById(R.id.rv_feedback);
            }
        }
        assertTrue(feedback.getAdapter().getItemCount() > 0);
        // Before sending, the LCD holds no Wi-Fi section, so the later assert proves it came from
        // this screen.
        assertFalse(lcd.config().has("wifi"));

        // send this screen the setup's configuration
        detail.findViewById(R.id.send).performClick();
        idle();
        // The same confirm dialog as in the setup guards the send from the detail screen.
        lastAlert().findViewById(R.id.btn_ok).performClick();
        assertNotNull("the LCD got no configuration", lcd.takeConfig(15_000));
        assertEquals("BackroomWifi", lcd.config().getAsJsonObject("wifi").get("ssid").getAsString());
        assertEquals("backroom-pass", lcd.config().getAsJsonObject("wifi").get("psk").getAsString());
        // The success toast shows once the LCD has answered the configuration.
        waitUntil(() -> detail.getString(R.string.hint_success).equals(ShadowToast.getTextOfLatestToast()), 10_000);
        waitUntil(() -> "BackroomWifi".equals(reportedSsid()), 10_000);

        // and the record of it reaches the server once the screen's answers are in
        waitUntil(() -> server.lan.records().size() == 1, 20_000);
        // The wait before this line allows 20 seconds, because the record goes out only after all
        // the LCD's answers have come back.
        JsonObject content = server.lan.records().get(0).getAsJsonObject().getAsJsonObject("content");
        assertEquals("LCD-" + LABEL, content.getAsJsonArray("deviceIds").get(0).getAsString());
        assertEquals("BackroomWifi", content.getAsJsonObject("config").getAsJsonObject("WIFI").get("SSID").getAsString());
    }

    // ---- 3. offline price change -----------------------------------------------------------------

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h760dp")
    public void offlinePriceChangePreviewsAndSendsTwoGoodsAsTwoRenders() throws Exception {
        // Runs at a 360x760 dp phone size, so the goods step must scroll for its buttons to fit.
        SystemMaintainActivity maintain = maintenance();
        maintain.findViewById(R.id.layout_offline_price_adjustment).performClick();
        OfflineChangePriceActivity activity = next(maintain, OfflineChangePriceActivity.class);
        // The helper passes the Wi-Fi step, picks the first template and scans the label.
        chooseTemplateAndScan(activity, LABEL);
        enterGoods(activity, "Apples", "3.5");
        // on a phone's screen the goods step scrolls: preview and send keep their size
        assertTrue(activity.findViewById(R.id.tv_preview).getHeight() > 0);
        // A height above 0 shows both buttons still have room after layout at this phone size.
        assertTrue(activity.findViewById(R.id.tv_to_send).getHeight() > 0);

        // preview
        activity.findViewById(R.id.tv_preview).performClick();
        // A one-element array lets the lambda store the intent it finds.
        Intent[] preview = new Intent[1];
        waitUntil(() -> (preview[0] = started(activity, PreviewActivity.class)) != null, 10_000);
        // a PNG of the template's size (its IHDR: width and height from byte 16)
        ByteBuffer png = ByteBuffer.wrap(Files.readAllBytes(new File(preview[0].getStringExtra("bitmap_path")).toPath()));
        // The preview file is a PNG, whose width and height are big-endian ints at bytes 16 and
        // 20, read here by ByteBuffer's default order.
        assertEquals(1280, png.getInt(16));
        assertEquals(800, png.getInt(20));
        // The preview screen is opened with the intent the price screen built and closed with its
        // own button.
        PreviewActivity previewScreen = open(PreviewActivity.class, preview[0]);
        previewScreen.findViewById(R.id.tv_close).performClick();
        waitUntil(previewScreen::isFinishing, 5_000);

        // send, and the screen's acknowledgement is shown
        JsonObject first = send(activity);
        // The success line joins the congratulations text, a comma, the goods name and the success
        // text.
        assertEquals(activity.getString(R.string.congratulations) + ",Apples"
                + activity.getString(R.string.offline_price_success), text(activity, R.id.tv_success_result_state));
        assertEquals("M001", first.get("merchantId").getAsString());
        // The render is addressed to the scanned label code.
        assertEquals(LABEL, first.getAsJsonArray("deviceCodeList").get(0).getAsString());

        // the next label: other goods give another render
        activity.findViewById(R.id.tvToInputGoods).performClick();
        // tvToInputGoods returns to the goods step, which starts a new scan.
        scan(activity, LABEL);
        enterGoods(activity, "Pears", "4.2");
        JsonObject second = send(activity);
        // Different goods give a different image and checksum, so the two renders are not the same
        // payload.
        assertNotEquals(area(first).get("md5").getAsString(), area(second).get("md5").getAsString());
        assertNotEquals(area(first).get("eslImage").getAsString(), area(second).get("eslImage").getAsString());
        // the LCD's image: its resolution, a light ground, and the second goods alone on it
        Bitmap image = image(second);
        assertEquals(1280, image.getWidth());
        assertEquals(800, image.getHeight());
        // Pixel (4, 4) sits near the corner, on the ground and not on text. Each channel above 200
        // counts as a light ground.
        int ground = image.getPixel(4, 4);
        assertTrue(Integer.toHexString(ground), Color.red(ground) > 200 && Color.green(ground) > 200 && Color.blue(ground) > 200);
        // The second image is compared with the template drawn for Pears alone. Any trace of
        // Apples would push it over the pixel limit.
        assertSameImage(renderAlone(activity, "Pears", "4.2"), image);

        // each change's record reaches the server
        waitUntil(() -> server.lan.records().size() == 2, 10_000);
        // Two records, one for each send, in send order.
        JsonArray records = server.lan.records();
        assertTrue(records.get(0).getAsJsonObject().get("file").getAsString().startsWith("offlineChangePrice_M001_S001_"));
        assertEquals("Apples", records.get(0).getAsJsonObject().getAsJsonObject("content")
                .getAsJsonObject("data").get("itemName").getAsString());
        assertEquals("Pears", records.get(1).getAsJsonObject().getAsJsonObject("content")
                .getAsJsonObject("data").get("itemName").getAsString());
    }

    /**
     * In order: a resolution mismatch, a wrong label, a missing name, and finally no LCD at all.
     */
    @Test
    public void aScreenOfAnotherSizeIsRefusedAndNoScreenEndsOnTheTimeOut() throws Exception {
        SystemMaintainActivity maintain = maintenance();
        maintain.findViewById(R.id.layout_offline_price_adjustment).performClick();
        // The start intent is taken now but used after the LCD has been swapped, so the screen
        // opens against the 1024x600 one.
        Intent start = shadowOf(maintain).getNextStartedActivity();

        // a 7-inch screen for the 10-inch template
        lcd.close();
        // A 1024x600 LCD, which does not match the 1280x800 template.
        lcd = newLcd(1024, 600);
        OfflineChangePriceActivity activity = open(OfflineChangePriceActivity.class, start);
        chooseTemplateAndScan(activity, LABEL);
        // The alert names the LCD's resolution and the template it would need.
        waitUntil(() -> alertShown(activity.getString(R.string.device_resolution_un_mate, "1024", "600",
                activity.getString(R.string.screen_7_template))), 15_000);

        // a wrong label code asks for a new scan; goods without a name are refused
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The resolution alert is dismissed so that lastAlert below finds only the re-scan
            // prompt.
            if (dialog instanceof CalviRioAlertDialog) {
                dialog.dismiss();
            }
        }
        // With the LCD closed, the final send finds nothing.
        lcd.close();
        activity.findViewById(R.id.tvInputGoods).performClick();
        ShadowActivity.IntentForResult scan = nextScan(activity);
        // "12345" is not a valid label code, so a prompt asks for a new scan.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "12345"));
        idle();
        assertTrue(alertText().startsWith(activity.getString(R.string.please_input_esl_id)));
        // OK on the prompt must close it and start a new scan, which the scan call below consumes.
        lastAlert().findViewById(R.id.btn_ok).performClick();
        assertNull("the re-scan prompt stays open", lastAlert());
        scan(activity, LABEL);
        ((EditText) activity.findViewById(R.id.et_price1)).setText("3.5");
        activity.findViewById(R.id.tv_to_send).performClick();
        // The goods name is still empty, so the send is refused with a toast.
        idle();
        assertEquals(activity.getString(R.string.product_name_cannot_be_empty), SeedSession.toastText());

        // no screen answers: the search ends on the time-out
        ((EditText) activity.findViewById(R.id.et_goods_name)).setText("Apples");
        activity.findViewById(R.id.tv_to_send).performClick();
        // No LCD answers, so the screen switches to its not-found view after the search's time
        // limit. 20 s of wall-clock time covers that at the looper's faster clock.
        waitUntil(() -> visible(activity, R.id.scrollViewUnSearch), 20_000);
        assertFalse(visible(activity, R.id.clSuccess));
        // 100 ms is enough to confirm that nothing arrived, since the LCD is closed.
        assertNull(lcd.takeRender(100));
    }

    @Test
    public void aScreenOfAnotherMerchantIsRefused() throws Exception {
        lcd.close();
        // This constructor takes no resolution. The LCD belongs to merchant M999 and store S009,
        // not the session's M001 and S001.
        lcd = new LcdStandIn(new File("src/main/assets/manager.bks"), LABEL, "M999", "S009").start();
        SystemMaintainActivity maintain = maintenance();
        maintain.findViewById(R.id.layout_offline_price_adjustment).performClick();
        OfflineChangePriceActivity activity = next(maintain, OfflineChangePriceActivity.class);
        chooseTemplateAndScan(activity, LABEL);
        // The LCD's merchant and store differ from the account's, so the price change stops at the
        // mismatch alert.
        waitUntil(() -> alertShown(activity.getString(R.string.merchant_store_mismatch)), 15_000);
        assertNull(lcd.takeRender(100));
    }

    // ---- 4. the offline portal -------------------------------------------------------------------

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void withTheServerOutOfReachTheLoginScreenOffersTheOfflinePriceChange() throws Exception {
        // The server is stopped before login, so the login request fails.
        server.stop();
        LoginActivity login = session.typeAndLogIn("admin", "admin123");
        // The offline entry shows only after the login has failed.
        waitUntil(() -> visible(login, R.id.tv_supper_app), 10_000);
        assertEquals(login.getString(R.string.toast_login_failed_please_check_the_system_configuration_address),
                SeedSession.toastText());

        login.findViewById(R.id.tv_supper_app).performClick();
        // The portal screen leads straight to the offline price change.
        SupperActivity portal = next(login, SupperActivity.class);
        portal.findViewById(R.id.img_next).performClick();
        OfflineChangePriceActivity activity = next(portal, OfflineChangePriceActivity.class);
        chooseTemplateAndScan(activity, LABEL);
        enterGoods(activity, "Plums", "2.9");
        JsonObject render = send(activity);
        // With the server stopped, the merchant id in the render still comes out as M001.
        assertEquals("M001", render.get("merchantId").getAsString());
        assertSameImage(renderAlone(activity, "Plums", "2.9"), image(render));
    }

    // ---- 5. identifying a screen by tapping it ---------------------------------------------------

    @Test
    public void tappingAScreensTagOpensItsDetailAndAnUnknownTagIsRefused() throws Exception {
        SystemMaintainActivity maintain = maintenance();
        maintain.findViewById(R.id.layout_lcd_nfc).performClick();
        idle();
        // The NFC row starts MainActivity, which is built from the intent the maintenance screen
        // produced.
        ActivityController<MainActivity> nfc =
                Robolectric.buildActivity(MainActivity.class, started(maintain, MainActivity.class)).setup();
        opened.add(nfc);
        // Every refused tag shows this same text.
        String refused = nfc.get().getString(R.string.no_search_device);

        // a tag naming no screen: refused at once without a text record, after the search with one
        tap(nfc, NdefRecord.createUri("https://example.com/lcd"));
        // A URI record carries no text, so it is refused at once without a search.
        assertEquals(refused, SeedSession.toastText());
        // text records too short for their language code: refused, not a crash
        for (byte[] payload : new byte[][] {{}, {5, 'e', 'n'}}) {
            // The reset before each tap lets the assert see only that tap's toast.
            ShadowToast.reset();
            // The empty payload has no status byte. The second payload's status byte claims a
            // 5-byte language code, but only 2 bytes follow.
            tap(nfc, new NdefRecord(NdefRecord.TNF_WELL_KNOWN, NdefRecord.RTD_TEXT, new byte[0], payload));
            assertEquals(refused, SeedSession.toastText());
        }
        // A well-formed text record naming an unknown LCD is refused only after a search, hence
        // the long wait.
        tap(nfc, NdefRecord.createTextRecord("en", "LCD-000000000000000000"));
        waitUntil(() -> refused.equals(SeedSession.toastText()), 20_000);
        // A refused tag must not open the detail screen.
        assertNull(started(nfc.get(), LuminaDetailActivity.class));

        // the screen's own tag opens its detail
        tap(nfc, NdefRecord.createTextRecord("en", "LCD-" + LABEL));
        // A one-element array holds the intent the lambda finds.
        Intent[] detail = new Intent[1];
        waitUntil(() -> (detail[0] = started(nfc.get(), LuminaDetailActivity.class)) != null, 15_000);
        LuminaDetailActivity shown = open(LuminaDetailActivity.class, detail[0]);
        assertEquals("LCD-" + LABEL, text(shown, R.id.device_id));
        // The detail screen receives the LCD's address through the FocusSystem extra.
        assertEquals("127.0.0.1", ((FocusSystem) detail[0].getSerializableExtra("focusSystemValue")).getIP());
    }

    @Test
    public void everyLanScreenOpensWithWhatItsCallerPasses() throws Exception {
        // Fills the configuration an account would supply, so that screens which read it can open.
        AppConstants.ConfigKeys.LUMINA_MQTT_CONFIG.addAll(Arrays.asList(
                group("ssl", "ssl://127.0.0.1:8883"), group("tcp", "tcp://127.0.0.1:1883"),
                group("user", "lcd"), group("password", "lcd-secret")));
        // Several screens take their extras from this intent, so each copies it with new
        // Intent(wifi).
        Intent wifi = new Intent().putExtra("wifi_ssid", "ShopWifi").putExtra("wifi_password", "shop-password")
                .putExtra("is_select_ssl", false);
        DeviceInfo device = new DeviceInfo();
        device.setID("LCD-" + LABEL);
        FocusSystem system = new FocusSystem();
        system.setDevice(device);
        File preview = new File(app.getCacheDir(), "preview.png");
        // The preview file only has to exist. createNewFile returns false when it already does.
        assertTrue(preview.createNewFile() || preview.exists());

        // OfflineChangePriceActivity appears twice: once bare and once started from the portal
        // with source SupperActivity.
        Object[][] screens = {
                {MainActivity.class, new Intent()},
                {InputWifiActivity.class, new Intent()},
                {ConnectWifiActivity.class, new Intent(wifi)},
                {SearchLuminaActivity.class, new Intent(wifi)},
                {LuminaDetailActivity.class, new Intent(wifi).putExtra("focusSystemValue", system)},
                {ScanActivity.class, new Intent()},
                {OfflineChangePriceActivity.class, new Intent()},
                {SupperActivity.class, new Intent()},
                {OfflineChangePriceActivity.class, new Intent().putExtra("source", "SupperActivity")},
                {PreviewActivity.class, new Intent().putExtra("bitmap_path", preview.getAbsolutePath())},
        };
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) screen[0];
            // setClass gives each intent its component, so it resolves to the activity under test.
            Intent intent = ((Intent) screen[1]).setClass(app, type);
            Activity activity = open(type, intent);
            idle();
            // A screen that finishes itself on these extras fails here with its name in the
            // message.
            assertFalse(type.getSimpleName() + " closed itself", activity.isFinishing());
            assertNotNull(type.getSimpleName() + " shows nothing", activity.findViewById(android.R.id.content));
        }
    }

    // ---- the program's ways in -------------------------------------------------------------------

    private LcdStandIn newLcd(int width, int height) throws Exception {
        // The keystore path is relative to the module root, which is the working directory for the
        // run.
        return new LcdStandIn(new File("src/main/assets/manager.bks"), LABEL, "M001", "S001", width, height).start();
    }

    /** Logs in as the seed admin and opens the maintenance screen from the hub's personal page. */
    private SystemMaintainActivity maintenance() {
        // session.hub logs in and returns the hub screen.
        HomepageActivity hub = session.hub("admin", "admin123");
        hub.findViewById(R.id.personal_goods_setting).performClick();
        // next opens the screen the hub started, the same way a user would reach it.
        return next(hub, SystemMaintainActivity.class);
    }

    /** Maintenance row, Wi-Fi input, instructions, search: the search screen as the setup opens it. */
    private SearchLuminaActivity searchFromTheMaintenanceRow(String ssid, String password) {
        SystemMaintainActivity maintain = maintenance();
        maintain.findViewById(R.id.layout_lcd_connect).performClick();
        InputWifiActivity input = next(maintain, InputWifiActivity.class);
        // The details are accepted here, so the input screen starts the connect screen.
        confirm(input, ssid, password);
        ConnectWifiActivity connect = next(input, ConnectWifiActivity.class);
        connect.findViewById(R.id.tvNext).performClick();
        return next(connect, SearchLuminaActivity.class);
    }

    /** The tag tapped while the screen is shown: the intent the NFC dispatch delivers to it. */
    private static void tap(ActivityController<MainActivity> screen, NdefRecord record) {
        // The reset lets the caller read only the toast raised by this tap.
        ShadowToast.reset();
        // newIntent delivers the tag to the screen while it stays open, as foreground NFC dispatch
        // does.
        screen.newIntent(new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED)
                .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new NdefMessage[] {new NdefMessage(record)}));
        idle();
    }

    /** Types the Wi-Fi details, presses next and returns the toast shown (null for none). */
    private static String confirm(InputWifiActivity input, String ssid, String password) {
        ((EditText) input.findViewById(R.id.ssid_input)).setText(ssid);
        ((EditText) input.findViewById(R.id.et_wifi_psw)).setText(password);
        // The reset makes the returned toast this press's own, or null when the press raised none.
        ShadowToast.reset();
        input.findViewById(R.id.next).performClick();
        idle();
        return SeedSession.toastText();
    }

    /** Wi-Fi step, the offline template, then the scanned label. */
    private static void chooseTemplateAndScan(OfflineChangePriceActivity activity, String label) throws Exception {
        // The Wi-Fi step may not have shown the template button yet, so each round clicks it if
        // present and stops once the template fragment is attached.
        waitUntil(() -> {
            View next = activity.findViewById(R.id.tvSelectTemplate);
            if (next != null) {
                next.performClick();
            }
            return hasFragment(activity, SelectTemplateFragment.class);
        }, 15_000);
        // The template grid fills asynchronously, so this waits for its first child view to exist.
        waitUntil(() -> {
            RecyclerView grid = activity.findViewById(R.id.rv_template);
            return grid != null && grid.getChildCount() > 0;
        }, 10_000);
        ((RecyclerView) activity.findViewById(R.id.rv_template)).getChildAt(0).performClick();
        activity.findViewById(R.id.tvInputGoods).performClick();
        scan(activity, label);
    }

    /** The scanner the screen started for its result (starts recorded before it are passed over). */
    private static ShadowActivity.IntentForResult nextScan(Activity activity) throws Exception {
        // A one-element array carries the match out of the lambda.
        ShadowActivity.IntentForResult[] scan = new ShadowActivity.IntentForResult[1];
        waitUntil(() -> {
            ShadowActivity.IntentForResult next;
            // Drains the queue of activities started for a result. Entries before the scanner are
            // dropped for good.
            while ((next = shadowOf(activity).getNextStartedActivityForResult()) != null) {
                // startActivity records a request code of -1, so a value of 0 or more marks a
                // start for a result. The scanner class is looked up from the provider at the time
                // of the call.
                if (next.requestCode >= 0 && next.intent.getComponent() != null && next.intent.getComponent()
                        .getClassName().equals(ScanActivityProvider.INSTANCE.getScanActivity().getName())) {
                    scan[0] = next;
                    return true;
                }
            }
            return false;
        }, 10_000);
        // If no scanner start appears, waitUntil fails first, so this never returns null to a
        // caller.
        return scan[0];
    }

    private static void scan(Activity activity, String code) throws Exception {
        ShadowActivity.IntentForResult scan = nextScan(activity);
        // The result goes to the screen's onActivityResult as if the scanner had read the code.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
        idle();
    }

    private static void enterGoods(Activity activity, String name, String price) {
        ((EditText) activity.findViewById(R.id.et_goods_name)).setText(name);
        ((EditText) activity.findViewById(R.id.et_price1)).setText(price);
    }

    /** Presses send, waits for the acknowledgement on screen and returns the render the LCD took. */
    private JsonObject send(Activity activity) throws Exception {
        // Sending searches the LAN for the label first, so the screen waits on the LCD before
        // showing success.
        activity.findViewById(R.id.tv_to_send).performClick();
        // Up to 30 s, because success shows only after the LCD has taken the render.
        waitUntil(() -> visible(activity, R.id.clSuccess), 30_000);
        // By the time success is shown, the render should already be with the LCD, so one second
        // is enough.
        JsonObject render = lcd.takeRender(1_000);
        assertNotNull("the LCD got no render", render);
        return render;
    }

    /** The image the LCD took: base64 of the gzipped JPEG. */
    private static Bitmap image(JsonObject render) throws Exception {
        // The MIME decoder accepts line breaks inside the base64 text.
        byte[] gzip = java.util.Base64.getMimeDecoder().decode(area(render).get("eslImage").getAsString());
        // Gunzips the bytes, then decodes the JPEG inside.
        return BitmapFactory.decodeStream(new GZIPInputStream(new ByteArrayInputStream(gzip)));
    }

    /** The offline template drawn for these goods alone on a new frame, on white. */
    private static Bitmap renderAlone(Activity activity, String name, String price) {
        RenderDataBean goods = new RenderDataBean();
        goods.setItemName(name);
        goods.setPrice1(price);
        // The unit comes from the app's string resource, so it matches the text the app renders.
        goods.setUnit(activity.getString(R.string.catty));
        // An empty parameter list, so the template draws no extra fields.
        goods.setParam(new ArrayList<>());
        RenderFrameLayout frame = new RenderFrameLayout(activity);
        // The same font file as the template's, so the glyphs match the LCD image.
        frame.setTypeFace(Typeface.createFromFile(FileUtils.getTemplatePath() + "/template_list/fonts/DejaVuSansMono-Bold.ttf"));
        VelocityRenderer.INSTANCE.render(frame, goods, FileUtils.getTemplatePath() + "/template_list/price_10", "template.vm");
        // on the screen, as the app's is: a text taller than its block is scrolled to its gravity before drawing
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Adding the frame to the content view at 1280x800 gives it a real layout. Without that
        // its texts are not scrolled to their gravity and the drawing differs.
        content.addView(frame, new ViewGroup.LayoutParams(1280, 800));
        idle();
        Bitmap bitmap = Bitmap.createBitmap(1280, 800, Bitmap.Config.ARGB_8888);
        // White ground, since the drawn frame may leave its background clear.
        bitmap.eraseColor(Color.WHITE);
        frame.draw(new Canvas(bitmap));
        // The frame is removed again so the screen is left as it was.
        content.removeView(frame);
        return bitmap;
    }

    /** Same size, and under one pixel in a thousand off by more than the JPEG's blur. */
    private static void assertSameImage(Bitmap expected, Bitmap actual) {
        assertEquals(expected.getWidth(), actual.getWidth());
        int off = 0;
        for (int y = 0; y < expected.getHeight(); y++) {
            for (int x = 0; x < expected.getWidth(); x++) {
                int a = expected.getPixel(x, y);
                int b = actual.getPixel(x, y);
                // A pixel counts as off when the summed channel differences exceed 192. For
                // example, a 70-per-channel gap gives 210.
                if (Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b))
                        + Math.abs(Color.blue(a) - Color.blue(b)) > 192) {
                    off++;
                }
            }
        }
        // For 1280x800 the limit is 1,024,000 / 1000 = 1024 pixels.
        assertTrue(off + " pixels differ", off < expected.getWidth() * expected.getHeight() / 1000);
    }

    private static JsonObject area(JsonObject render) {
        // The first page's first area holds the image and its md5.
        return render.getAsJsonObject("data").getAsJsonArray("pageList").get(0).getAsJsonObject()
                .getAsJsonArray("eslAreaList").get(0).getAsJsonObject();
    }

    /** The SSID the app's record of the screen holds, from what the screen last reported. */
    private static String reportedSsid() {
        Lumina lumina = LuminaManager.getInstance().get("LCD-" + LABEL);
        // Null when the app has no record of the LCD yet, or when its last report held no Wi-Fi
        // section.
        return lumina == null || lumina.getSystem().getConfig().getWIFI() == null
                ? null : lumina.getSystem().getConfig().getWIFI().getSSID();
    }

    /** The intent of the next activity of that type the given one started (others before it are passed over), or null. */
    private static Intent started(Activity from, Class<? extends Activity> type) {
        Intent intent;
        // Intents of other types are consumed and lost, so a later call cannot find them.
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /** Opens the activity of that type that the given one started, with the intent it built. */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        // Runs posted work first, so a start that the click scheduled gets recorded.
        idle();
        Intent intent = started(from, type);
        // The failure message includes the last toast, which usually says why nothing was started.
        assertNotNull(from.getClass().getSimpleName() + " did not start " + type.getSimpleName()
                + "; toast: " + SeedSession.toastText(), intent);
        return open(type, intent);
    }

    /** Opens a screen with an intent; the test's screens are closed again after it. */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Recorded so that tearDown closes this screen after the test.
        opened.add(controller);
        return controller.get();
    }

    /** The text of a view on the detail page that shows it. */
    private static String tab(LuminaDetailActivity detail, int id) {
        for (Fragment page : detail.getSupportFragmentManager().getFragments()) {
            View view = page.getView().findViewById(id);
            // The visible parent marks the page on show. The first such match wins.
            if (((View) view.getParent()).getVisibility() == View.VISIBLE) {
                return ((TextView) view).getText().toString();
            }
        }
        // Null when no page's view is visible.
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The LAN tools' alert shown last and still showing (the hub's own dialogs aside), or null. */
    private static Dialog lastAlert() {
        Dialog alert = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only CalviRioAlertDialog instances that are still showing count. The last one in
            // shown order wins.
            if (dialog instanceof CalviRioAlertDialog && dialog.isShowing()) {
                alert = dialog;
            }
        }
        return alert;
    }

    private static String alertText() {
        Dialog alert = lastAlert();
        // Null when no alert is showing, so alertShown is then false.
        return alert == null ? null : ((TextView) alert.findViewById(R.id.tv_alert_content)).getText().toString();
    }

    private static boolean alertShown(String text) {
        return text.equals(alertText());
    }

    private static boolean visible(Activity activity, int id) {
        View view = activity.findViewById(id);
        // A missing view counts as not visible rather than an error.
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    private static TagGroupBean group(String name, String value) {
        // Each group holds one unselected item, which is the form the account's LCD config takes
        // in LUMINA_MQTT_CONFIG.
        return new TagGroupBean(name, false, new ArrayList<>(Arrays.asList(new TagItemBean(value, false))));
    }

    private static boolean hasFragment(OfflineChangePriceActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return true;
            }
        }
        return false;
    }

    private static void idle() {
        // Advances the looper's clock 50 ms and runs the tasks that come due, so delayed work
        // inside the app fires without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static void waitUntil(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        // A timeout fails the test.
        waitUntil(condition, timeoutMs, false);
    }

    /**
     * Runs the main looper (its clock moving 50 ms a round) until the condition holds; with
     * justWait, runs it for the whole time and returns.
     */
    private static void waitUntil(BooleanSupplier condition, long timeoutMs, boolean justWait) throws InterruptedException {
        // The deadline is wall-clock time. Each round moves the looper 50 ms and sleeps 20 ms, so
        // the app's clock runs ahead. For example, 6000 ms gives at most about 300 rounds, which
        // is up to 15 s of looper time.
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            idle();
            // The condition is checked after each idle, so it sees the work that round ran.
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() >= end) {
                // Without justWait a timeout fails with "timed out". With it, the wait simply
                // ends.
                assertTrue("timed out", justWait);
                return;
            }
            // The sleep gives background threads, such as the LCD and server sockets, real time to
            // answer.
            Thread.sleep(20);
        }
    }
}
