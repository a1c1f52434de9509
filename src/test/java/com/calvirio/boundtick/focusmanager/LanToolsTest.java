package com.calvirio.boundtick.focusmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.bean.TagGroupBean;
import com.calvirio.boundtick.bean.TagItemBean;
import com.calvirio.boundtick.common.AppConstants;
import com.calvirio.boundtick.focusmanager.control.FocusController;
import com.calvirio.boundtick.focusmanager.model.DeviceInfo;
import com.calvirio.boundtick.focusmanager.model.FocusSystem;
import com.calvirio.boundtick.focusmanager.ui.ConnectWifiActivity;
import com.calvirio.boundtick.focusmanager.ui.InputWifiActivity;
import com.calvirio.boundtick.focusmanager.ui.LuminaDetailActivity;
import com.calvirio.boundtick.focusmanager.ui.ScanActivity;
import com.calvirio.boundtick.focusmanager.ui.SearchLuminaActivity;
import com.calvirio.boundtick.focusmanager.ui.changePrice.OfflineChangePriceActivity;
import com.calvirio.boundtick.focusmanager.ui.changePrice.PreviewActivity;
import com.calvirio.boundtick.focusmanager.ui.changePrice.SelectTemplateFragment;
import com.calvirio.boundtick.focusmanager.ui.changePrice.SupperActivity;
import com.calvirio.common.utils.SpUtils;
import com.calvirio.stubs.lcd.LcdStandIn;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/**
 * The LCD LAN tools against the stand-in LCD on loopback: network setup (search, send the
 * configuration) and the offline price change (render sent over TCP).
 */
@RunWith(RobolectricTestRunner.class)
public class LanToolsTest {
    private static final String LABEL = "210100000000000001";

    private Application app;
    private LcdStandIn lcd;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        SpUtils.putString(app, "lcd_broadcast_address", "127.0.0.1");
        SpUtils.putString(app, "customerStoreCode", "M001");
        SpUtils.putString(app, "store_code", "S001");
        // what login keeps of the account's LCD MQTT config
        AppConstants.ConfigKeys.LUMINA_MQTT_CONFIG.clear();
        AppConstants.ConfigKeys.LUMINA_MQTT_CONFIG.addAll(Arrays.asList(
                group("ssl", "ssl://127.0.0.1:8883"), group("tcp", "tcp://127.0.0.1:1883"),
                group("user", "lcd"), group("password", "lcd-secret")));
        lcd = new LcdStandIn(new File("src/main/assets/manager.bks"), LABEL, "M001", "S001").start();
    }

    @After
    public void tearDown() {
        lcd.close();
        FocusController.getInstance().stop();
        FocusController.getInstance().clearDevice();
    }

    @Test
    public void searchFindsTheLcdAndSendsItTheConfig() throws Exception {
        Intent intent = new Intent(app, SearchLuminaActivity.class)
                .putExtra("wifi_ssid", "ShopWifi").putExtra("wifi_password", "shop-password")
                .putExtra("is_select_ssl", true);
        try (ActivityController<SearchLuminaActivity> controller =
                     Robolectric.buildActivity(SearchLuminaActivity.class, intent).setup()) {
            SearchLuminaActivity activity = controller.get();
            RecyclerView list = activity.findViewById(R.id.rvDeviceList);
            waitUntil(() -> list.getAdapter().getItemCount() == 1, 15_000);
            assertEquals(activity.getString(R.string.send_number, "1"),
                    ((TextView) activity.findViewById(R.id.tvSend)).getText().toString());

            activity.findViewById(R.id.tvSend).performClick();
            idle();
            Dialog confirm = ShadowDialog.getLatestDialog();
            confirm.findViewById(R.id.btn_ok).performClick();
            idle();

            JsonObject config = lcd.takeConfig(15_000);
            assertNotNull("the LCD got no configuration", config);
            assertEquals("ShopWifi", config.getAsJsonObject("wifi").get("ssid").getAsString());
            assertEquals("shop-password", config.getAsJsonObject("wifi").get("psk").getAsString());
            assertEquals("ssl://127.0.0.1:8883", config.getAsJsonObject("mqtt_broker").get("url").getAsString());
            assertEquals("M001", config.get("merchant_id").getAsString());
            assertEquals("S001", config.get("store_code").getAsString());
        }
    }

    @Test
    public void offlinePriceChangeSendsTheRenderToTheLcd() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        try (ActivityController<OfflineChangePriceActivity> controller =
                     Robolectric.buildActivity(OfflineChangePriceActivity.class).setup()) {
            OfflineChangePriceActivity activity = controller.get();
            // Wi-Fi step, then the template step once the offline templates are unpacked
            waitUntil(() -> {
                View next = activity.findViewById(R.id.tvSelectTemplate);
                if (next != null) {
                    next.performClick();
                }
                return hasFragment(activity, SelectTemplateFragment.class);
            }, 15_000);
            waitUntil(() -> {
                RecyclerView grid = activity.findViewById(R.id.rv_template);
                return grid != null && grid.getChildCount() > 0;
            }, 10_000);
            RecyclerView grid = activity.findViewById(R.id.rv_template);
            grid.getChildAt(0).performClick();
            activity.findViewById(R.id.tvInputGoods).performClick();
            waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null, 10_000);

            // the scanned label
            ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
            assertNotNull("no scanner was started", scan);
            shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK,
                    new Intent().putExtra("SCAN_RESULT", LABEL));
            idle();

            // the goods, then send
            ((EditText) activity.findViewById(R.id.et_goods_name)).setText("Apples");
            ((EditText) activity.findViewById(R.id.et_price1)).setText("3.5");
            activity.findViewById(R.id.tv_to_send).performClick();

            waitUntil(() -> activity.findViewById(R.id.clSuccess) != null
                    && activity.findViewById(R.id.clSuccess).getVisibility() == View.VISIBLE, 20_000);

            JsonObject render = lcd.takeRender(1_000);
            assertNotNull("the LCD got no render", render);
            assertEquals("M001", render.get("merchantId").getAsString());
            assertEquals(LABEL, render.getAsJsonArray("deviceCodeList").get(0).getAsString());
            JsonObject area = render.getAsJsonObject("data").getAsJsonArray("pageList").get(0).getAsJsonObject()
                    .getAsJsonArray("eslAreaList").get(0).getAsJsonObject();
            assertEquals(1280, area.get("width").getAsInt());
            assertFalse(area.get("eslImage").getAsString().isEmpty());
        }
    }

    @Test
    public void everyLanScreenOpensWithWhatItsCallerPasses() throws Exception {
        Intent wifi = new Intent().putExtra("wifi_ssid", "ShopWifi").putExtra("wifi_password", "shop-password")
                .putExtra("is_select_ssl", false);
        DeviceInfo device = new DeviceInfo();
        device.setID("LCD-" + LABEL);
        FocusSystem system = new FocusSystem();
        system.setDevice(device);
        File preview = new File(app.getCacheDir(), "preview.png");
        assertTrue(preview.createNewFile() || preview.exists());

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
            Intent intent = ((Intent) screen[1]).setClass(app, type);
            try (ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup()) {
                idle();
                assertFalse(type.getSimpleName() + " closed itself", controller.get().isFinishing());
                assertNotNull(type.getSimpleName() + " shows nothing",
                        controller.get().findViewById(android.R.id.content));
            }
        }
    }

    private static TagGroupBean group(String name, String value) {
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Runs the main looper (its clock moving 50 ms a round) until the condition holds. */
    private static void waitUntil(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
