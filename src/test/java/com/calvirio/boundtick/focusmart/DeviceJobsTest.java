/*
 * Drives the store's marketing device screens end to end under Robolectric against the
 * PlatformServer that SeedSession starts. Before each test, a shared static toast is cleared, the
 * user logs in and the store is picked. Each test then opens screens through open(), which records
 * their controllers so that the teardown can pause, stop and destroy them before the session
 * stops. The helpers step the main looper, poll with waitFor until the server has counted requests
 * on a path, and read back the shown texts, toasts and the last request bodies.
 */
package com.calvirio.boundtick.focusmart;

import static com.calvirio.boundtick.SeedSession.toastText;
import static com.calvirio.boundtick.SeedSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import com.calvirio.boundtick.bean.DeviceInfoBean;
import com.calvirio.boundtick.focusmart.bindGood.BindGoodsActivity;
import com.calvirio.boundtick.focusmart.device.DeviceDetailActivity;
import com.calvirio.boundtick.focusmart.bindTemplate.BindTemplateActivity;
import com.calvirio.boundtick.focusmart.device.DeviceListActivity;
import com.calvirio.boundtick.focusmart.relation.RelationActivity;
import com.calvirio.boundtick.focusmart.deviceGroup.DeviceGroupDetailActivity;
import com.calvirio.boundtick.focusmart.deviceGroup.DeviceGroupTagActivity;
import com.calvirio.boundtick.focusmart.deviceGroup.GroupListActivity;
import com.calvirio.boundtick.focusmart.deviceTag.DeviceTagActivity;
import com.calvirio.boundtick.focusmart.deviceTag.DeviceTagChooseActivity;
import com.calvirio.boundtick.focusmart.goodsDetail.GoodsDetailActivity;
import com.calvirio.boundtick.focusmart.goodsDetail.GoodsImageActivity;
import com.calvirio.boundtick.home.HomepageActivity;
import com.calvirio.boundtick.home.mine.GoodsBindSettingActivity;
import com.calvirio.boundtick.home.mine.SystemMaintainActivity;
import com.calvirio.boundtick.home.shop_select.ShopSelectActivity;
import com.calvirio.boundtick.util.ToastUtils;
import com.calvirio.common.utils.SpUtils;
import com.calvirio.stubs.server.PlatformServer;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The marketing-screen device jobs against the stand-in: the user logs in on the device API (the
 * server settings' check_all_star off), picks the Riverside store, and opens each screen as the
 * program does; the afterTheNormalLogin tests log in again through the platform and open the
 * System maintenance rows and the hub's marketing tiles.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class DeviceJobsTest {
    /**
     * Device code scanned in most tests; the list and detail pages show it as "Entrance screen".
     */
    private static final String ENTRANCE = "100000000000000001";

    /**
     * Request path counted by requestCount and read back by sentGoods; the bind tests count one
     * request per change sent.
     */
    private static final String BIND_GOODS = "open/esl/bindGoods";

    /**
     * Replaced for each test in logInAtRiverside and stopped in stopServer.
     */
    private SeedSession session;
    private PlatformServer server;
    /**
     * The hub of the latest login; normalLogin replaces it, so bindTile and goodsTile always use
     * the hub of the most recent login.
     */
    private HomepageActivity hub;
    /**
     * Controllers built by open(Intent, Class), in the order they were opened. Activities built
     * directly with Robolectric.buildActivity, such as the store picker and the first detail page,
     * are not held here and are not torn down.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Runs before every test: clears the static toast, starts a session, logs in with the flag off
     * and picks the store, then checks that the pick was saved.
     */
    @Before
    public void logInAtRiverside() throws Exception {
        // ToastUtils keeps one toast in a static field; one made for an earlier test's application
        // would not be seen by this test's toast shadow.
        java.lang.reflect.Field reused = ToastUtils.class.getDeclaredField("mToast");
        reused.setAccessible(true);
        // The field is static, so set(null, null) clears it without an instance; the next toast is
        // then made for this test's application.
        reused.set(null, null);
        session = SeedSession.start();
        server = session.server;
        // Written before hub() so that the login which hub() performs reads it; normalLogin sets
        // it back to true in the same order.
        SpUtils.putBoolean(session.app, "check_all_star", false);
        hub = session.hub("admin", "admin123");
        // Blocks until the hub has started the store picker, and takes that intent so the picker
        // can be built with its extras.
        Intent pick = started(hub, ShopSelectActivity.class);
        // setup() runs the picker through create, start and resume, so its list is bound before
        // row() looks for the store.
        ShopSelectActivity shops = Robolectric.buildActivity(ShopSelectActivity.class, pick).setup().get();
        row((RecyclerView) shops.findViewById(R.id.rv_shop), "Riverside Store").performClick();
        // The saved store id shows that the click reached preferences; the later lookups are
        // scoped to this store.
        assertEquals("11", SpUtils.getString(session.app, "store_id", ""));
    }

    /**
     * Runs after every test; the controllers are destroyed before the session stops, so no screen
     * is still live when its server goes away.
     */
    @After
    public void stopServer() {
        // The screens leave the app's static bus and registries as they found them.
        for (ActivityController<?> controller : opened) {
            // Each controller moves through pause, stop and destroy in that order, as the platform
            // would take it down.
            controller.pause().stop().destroy();
        }
        session.stop();
    }

    @Test
    public void theStoresDevicesAreFoundAndOneIsRenamed() {
        // The page extra chooses how the list behaves; with 9012 a scanned code opens the detail
        // page for a result, which the test later feeds back.
        DeviceListActivity list = open(new Intent().putExtra("page", 9012), DeviceListActivity.class);
        waitShows(list, "Entrance screen");
        assertTrue(shows(list, "Bakery screen"));
        // A device that exists outside the picked store must not be listed.
        assertTrue(!shows(list, "Hilltop entrance"));

        // A scanned code opens the device's detail page.
        type(list, R.id.et_search, ENTRANCE + "\n");
        // peek leaves the intent queued, so the next line can still take it together with its
        // request details.
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        // The same intent is handed back in receiveResult below, so the list matches the result to
        // its request.
        Intent next = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(ENTRANCE, next.getStringExtra("device_code"));
        DeviceDetailActivity detail = Robolectric.buildActivity(DeviceDetailActivity.class, next).setup().get();
        // Advances the looper clock 600 ms, so the detail page's delayed posts run before the
        // polling starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(() -> "Entrance screen".equals(text(detail, R.id.et_device_detail_name)));
        // The expected text is built from the string resource, so the check holds whatever the
        // pixel suffix is.
        assertEquals("1920x1080" + detail.getString(R.string.text_pixel), text(detail, R.id.tv_device_detail_resolution));

        ((EditText) detail.findViewById(R.id.et_device_detail_name)).setText("Front door screen");
        press(detail, R.id.bt_bind_goods_confirm);
        waitFor(detail::isFinishing);
        // The detail page finishes with result code 9013, and the same code is passed to the list
        // below.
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
        // One request already, before any confirm, shows that adding the goods sent the bind at
        // once.
        waitFor(() -> server.requestCount(BIND_GOODS) == 1);
        waitShows(bind, "Whole Milk 500ml");
        // Both goods are in the body, as {sku,x,y}: the screen's existing goods and the new one.
        assertEquals("[{1001,0,0}, {1002,960,0}]", sentGoods());

        // The new goods is selected: move it; the last change of two seconds is sent.
        ((EditText) bind.findViewById(R.id.et_goods_x)).setText("700");
        ((EditText) bind.findViewById(R.id.et_goods_y)).setText("200");
        // 2100 ms of looper time passes the two-second wait after the last edit, so only one send
        // is due for both coordinate edits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        waitFor(() -> server.requestCount(BIND_GOODS) == 2);
        // The second request carries 700,200, so the earlier state with only x changed was never
        // sent.
        assertEquals("[{1001,0,0}, {1002,700,200}]", sentGoods());

        // Done; the screen scanned again shows what the server now holds.
        press(bind, R.id.bt_bind_goods_confirm);
        type(bind, R.id.et_search, ENTRANCE + "\n");
        waitShows(bind, "Whole Milk 500ml");
        assertTrue(shows(bind, "700"));
        // Still two requests: confirming and scanning again sent no further bind.
        assertEquals(2, server.requestCount(BIND_GOODS));
    }

    @Test
    public void withBackgroundSubmitOffGoodsTheServerStillImportsAreAskedAgainAndSentOnConfirm() {
        // The settings page: background submit off, the look-up delay left at 5 seconds.
        GoodsBindSettingActivity settings = open(new Intent(), GoodsBindSettingActivity.class);
        ((CompoundButton) settings.findViewById(R.id.sw_goods_submit)).setChecked(false);
        assertEquals("5", text(settings, R.id.tv_time));
        // Saving the settings stores them before the bind screen opens and reads them.
        press(settings, R.id.btn_save);

        BindGoodsActivity bind = bindTile();
        type(bind, R.id.et_search, "100000000000000003\n");
        // Waits for the screen's goods list request, so the device is taken up before the goods
        // code is scanned.
        answered("open/esl/getDeviceGoodsPrListByDeviceCode", 1);
        // Oat cookies are still being imported: the first answer is "no such goods", the retry
        // five seconds later finds them.
        type(bind, R.id.et_search, "6901234567922\n");
        waitFor(() -> server.requestCount("open/esl/storeGoodsVerify") == 1);
        // Real time and looper time are advanced separately: the sleep passes wall-clock time, and
        // idleFor then runs the looper posts due within five seconds, which includes the retry.
        sleep(2100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitShows(bind, "Oat Cookies");
        // Two verify requests: the first answer and the retry five seconds later.
        assertEquals(2, server.requestCount("open/esl/storeGoodsVerify"));
        // With background submit off, finding the goods sends no bind.
        assertEquals(0, server.requestCount(BIND_GOODS));

        press(bind, R.id.bt_bind_goods_confirm);
        waitFor(() -> server.requestCount(BIND_GOODS) == 1);
        // Only the confirm sends, and it carries just the one goods at 0,0.
        assertEquals("[{1004,0,0}]", sentGoods());
    }

    @Test
    public void bindingRefusesUnknownDevicesOtherStoresScreensAndUnknownGoods() {
        // The look-up delay switched off: unknown goods are refused at once, without a retry.
        GoodsBindSettingActivity settings = open(new Intent(), GoodsBindSettingActivity.class);
        ((CompoundButton) settings.findViewById(R.id.sw_goods_time)).setChecked(false);
        press(settings, R.id.btn_save);
        // Clears the toast from saving the settings, so the first waitFor below waits for the bind
        // screen's own toast.
        ShadowToast.reset();
        BindGoodsActivity bind = bindTile();

        // A screen whose resolution is no plain number is not taken up: the code scanned next is
        // looked up as a screen, not bound to one that was never measured.
        bind.deviceInfo(new Gson().fromJson("{\"code\":\"" + ENTRANCE + "\",\"xResolution\":\"1920\",\"yResolution\":\"auto\"}", DeviceInfoBean.class));
        // With no device taken up, the goods code is looked up as a device and refused as unknown.
        type(bind, R.id.et_search, "6901234567908\n");
        waitFor(() -> toastText() != null);
        assertEquals(bind.getString(R.string.toast_not_device), toast());
        ShadowToast.reset();
        // A device code the server does not know gives the same toast.
        type(bind, R.id.et_search, "100000000000000099\n");
        waitFor(() -> toastText() != null);
        assertEquals(bind.getString(R.string.toast_not_device), toast());
        ShadowToast.reset();
        // A device of another store is told apart from an unknown one.
        type(bind, R.id.et_search, "200000000000000001\n");
        waitFor(() -> toastText() != null);
        assertEquals(bind.getString(R.string.toast_device_not_in_store), toast());

        ShadowToast.reset();
        type(bind, R.id.et_search, "100000000000000002\n");
        answered("open/esl/getDeviceGoodsPrListByDeviceCode", 1);
        type(bind, R.id.et_search, "0000000000000\n");
        waitFor(() -> toastText() != null);
        assertEquals(bind.getString(R.string.toast_goods_fail), toast());
        // One verify and no retry, because the look-up delay is off; nothing is bound.
        assertEquals(1, server.requestCount("open/esl/storeGoodsVerify"));
        assertEquals(0, server.requestCount(BIND_GOODS));
    }

    @Test
    public void tagsChosenFromTheTagGroupsAreBoundToADevice() {
        DeviceTagActivity tags = open(new Intent(), DeviceTagActivity.class);
        type(tags, R.id.et_search, ENTRANCE + "\n");
        answered("pda/open/device/getDeviceTagDetail", 1);
        // The request paths and the last toast serve as the failure message; names are joined with
        // two spaces each, a trailing pair included.
        assertEquals(sent(), "Entrance  Promotion  ", text(tags, R.id.tv_select_tag_name));

        // The picker: "Area" takes one tag, "Theme" several.
        press(tags, R.id.rl_tag_list);
        // Taken for a result, so the picker's result code can be handed back with the same intent.
        Intent pick = shadowOf(tags).getNextStartedActivityForResult().intent;
        DeviceTagChooseActivity choose = open(pick, DeviceTagChooseActivity.class);
        waitShows(choose, "Fresh food");
        click(choose, "Fresh food");
        click(choose, "New arrivals");
        press(choose, R.id.tv_device_tag_choose_confirm);
        // Only the picker's result code is passed back, with no data.
        shadowOf(tags).receiveResult(pick, shadowOf(choose).getResultCode(), null);
        // "Fresh food" takes the place of the single "Area" tag, while "Promotion" stays and "New
        // arrivals" is added after it.
        assertEquals("Fresh food  Promotion  New arrivals  ", text(tags, R.id.tv_select_tag_name));

        press(tags, R.id.tv_device_tag_confirm);
        answered("pda/open/device/bindTagList", 1);
        assertEquals(tags.getString(R.string.binding_is_ok), toast());

        // The next look-up shows the device's new tags.
        type(tags, R.id.et_search, ENTRANCE + "\n");
        // The second detail request reads what the bind stored on the server.
        answered("pda/open/device/getDeviceTagDetail", 2);
        assertEquals("Fresh food  Promotion  New arrivals  ", text(tags, R.id.tv_select_tag_name));
        assertTrue(shows(tags, "Fresh food"));
    }

    /**
     * Checks the three refusals on the tag page: unknown device, device of another store and a
     * device already scanned.
     */
    @Test
    public void tagBindingRefusesUnknownOtherStoresAndRepeatedDevices() {
        DeviceTagActivity tags = open(new Intent(), DeviceTagActivity.class);
        type(tags, R.id.et_search, "100000000000000099\n");
        answered("pda/device/getDeviceByCode", 1);
        assertEquals(tags.getString(R.string.toast_not_device), toast());
        type(tags, R.id.et_search, "200000000000000001\n");
        answered("pda/device/getDeviceByCode", 2);
        assertEquals(tags.getString(R.string.toast_device_not_in_store), toast());

        type(tags, R.id.et_search, ENTRANCE + "\n");
        answered("pda/open/device/getDeviceTagDetail", 1);
        type(tags, R.id.et_search, ENTRANCE + "\n");
        assertEquals(tags.getString(R.string.toast_device_exist), toast());
        // Three look-ups: the unknown code, the other store's code and the first entrance scan;
        // the repeated entrance scan is refused without a request.
        assertEquals(3, server.requestCount("pda/device/getDeviceByCode"));
        // No tag binding is sent after any of the refusals.
        assertEquals(0, server.requestCount("pda/open/device/bindTagList"));
    }

    @Test
    public void aDeviceGroupIsCreatedWithAFreeNameTagsAndDevicesThatMayJoin() {
        GroupListActivity groups = open(new Intent(), GroupListActivity.class);
        waitShows(groups, "Entrance wall");
        // Groups of other stores are not listed.
        assertTrue(!shows(groups, "Hilltop wall"));

        press(groups, R.id.tv_group_list_binding);
        DeviceGroupDetailActivity detail = open(started(groups, DeviceGroupDetailActivity.class),
                DeviceGroupDetailActivity.class);
        type(detail, R.id.et_search, ENTRANCE + "\n");
        answered("pda/device/validBindDeviceGroup", 1);
        // The checkout strip is in the entrance wall already: refused.
        type(detail, R.id.et_search, "100000000000000004\n");
        answered("pda/device/validBindDeviceGroup", 2);
        assertEquals(detail.getString(R.string.toast_device_using), toast());
        type(detail, R.id.et_search, "100000000000000003\n");
        answered("pda/device/validBindDeviceGroup", 3);
        // Two rows: the entrance screen and the device with code ending in 3, while the device
        // already in a group was refused.
        assertEquals(sent(), 2, ((RecyclerView) detail.findViewById(R.id.rv_group_detail)).getAdapter().getItemCount());

        press(detail, R.id.tv_group_detail_confirm);
        DeviceGroupTagActivity tagPage = open(started(detail, DeviceGroupTagActivity.class),
                DeviceGroupTagActivity.class);
        waitShows(tagPage, "Summer");
        click(tagPage, "Summer");
        // A name the store's groups already use is refused.
        ((EditText) tagPage.findViewById(R.id.et_group_tag_name)).setText("Entrance wall");
        press(tagPage, R.id.tv_group_tag_confirm);
        answered("pda/device/validDeviceGroupName", 1);
        assertEquals(tagPage.getString(R.string.toast_group_name_exist), toast());
        // The name check refused the name before any create request.
        assertEquals(0, server.requestCount("pda/device/createDeviceGroup"));

        ((EditText) tagPage.findViewById(R.id.et_group_tag_name)).setText("Bakery pair");
        press(tagPage, R.id.tv_group_tag_confirm);
        answered("pda/device/createDeviceGroup", 1);
        assertTrue(tagPage.isFinishing());
        // Creating the group finishes both the tag page and the detail page that opened it.
        assertTrue(detail.isFinishing());
        // The list reloads: the new group, with its tag.
        waitShows(groups, "Bakery pair");
        // The group row shows its tag as group and tag name joined by a hyphen.
        assertTrue(shows(groups, "Season-Summer"));
    }

    /**
     * A group in use refuses edit and delete with toasts; another group is renamed through the tag
     * page, then deleted after a dialog.
     */
    @Test
    public void aGroupIsEditedAndDeletedButOneInUseIsNot() {
        GroupListActivity groups = open(new Intent(), GroupListActivity.class);
        waitShows(groups, "Menu boards");
        row((RecyclerView) groups.findViewById(R.id.rv_group_list), "Menu boards").performClick();
        DeviceGroupDetailActivity inUse = open(started(groups, DeviceGroupDetailActivity.class),
                DeviceGroupDetailActivity.class);
        // Counts are cumulative over the test: each detail page opened adds one group request,
        // hence 1, 2 and 3 below.
        answered("pda/device/getDeviceGroupById", 1);
        press(inUse, R.id.tv_group_detail_edit);
        assertEquals(inUse.getString(R.string.toast_group_using_edit), toast());
        press(inUse, R.id.tv_group_detail_unbinding);
        assertEquals(inUse.getString(R.string.toast_group_using_unbinding), toast());
        // Finished by hand, since the refusals leave the page open.
        inUse.finish();

        // Rename the entrance wall.
        row((RecyclerView) groups.findViewById(R.id.rv_group_list), "Entrance wall").performClick();
        DeviceGroupDetailActivity detail = open(started(groups, DeviceGroupDetailActivity.class),
                DeviceGroupDetailActivity.class);
        answered("pda/device/getDeviceGroupById", 2);
        // Edit, then confirm, opens the tag page with the group's current values.
        press(detail, R.id.tv_group_detail_edit);
        press(detail, R.id.tv_group_detail_confirm);
        DeviceGroupTagActivity tagPage = open(started(detail, DeviceGroupTagActivity.class),
                DeviceGroupTagActivity.class);
        // The tag page is filled with the group's current name.
        assertEquals("Entrance wall", text(tagPage, R.id.et_group_tag_name));
        ((EditText) tagPage.findViewById(R.id.et_group_tag_name)).setText("Door wall");
        press(tagPage, R.id.tv_group_tag_confirm);
        answered("pda/device/updateDeviceGroup", 1);
        waitShows(groups, "Door wall");
        assertTrue(!shows(groups, "Entrance wall"));
        detail.finish();

        // Delete it.
        row((RecyclerView) groups.findViewById(R.id.rv_group_list), "Door wall").performClick();
        DeviceGroupDetailActivity doomed = open(started(groups, DeviceGroupDetailActivity.class),
                DeviceGroupDetailActivity.class);
        answered("pda/device/getDeviceGroupById", 3);
        press(doomed, R.id.tv_group_detail_unbinding);
        // The delete waits for the dialog's submit button; the latest dialog is the one unbinding
        // opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_submit).performClick();
        answered("pda/device/deleteDeviceGroup", 1);
        assertTrue(doomed.isFinishing());
        // Polls until the reloaded list drops the row, then checks it once more along with the row
        // that stays.
        waitFor(() -> !shows(groups, "Door wall"));
        assertTrue(!shows(groups, "Door wall"));
        assertTrue(shows(groups, "Menu boards"));
    }

    @Test
    public void goodsAreRelatedToADeviceFromTheDeviceListWithPage9011() {
        // With page 9011, tapping a device opens the goods relation page with a plain start, not
        // for a result.
        DeviceListActivity list = open(new Intent().putExtra("page", 9011), DeviceListActivity.class);
        waitShows(list, "Bakery screen");
        // row() matches a row text exactly, so the " : " before the device name must be included.
        row((RecyclerView) list.findViewById(R.id.rv_device_list), " : Bakery screen").performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals("100000000000000003", next.getStringExtra("device_code"));
        RelationActivity relation = open(next, RelationActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        answered("deviceGoodsH5Pr/getDeviceGoodsH5PrByDeviceCode", 1);
        waitShows(relation, "Bakery screen");

        type(relation, R.id.et_search, "6901234567915\n");
        waitShows(relation, "Rye Bread");
        press(relation, R.id.bt_bind_goods_confirm);
        answered("deviceGoodsH5Pr/bindGoods", 1);

        // The device opened again shows the related goods the server now holds.
        RelationActivity again = open(new Intent().putExtra("device_code", "100000000000000003"), RelationActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        answered("deviceGoodsH5Pr/getDeviceGoodsH5PrByDeviceCode", 2);
        waitShows(again, "Rye Bread");
    }

    /**
     * Binds two goods to two template areas in order and checks the area list in the body sent.
     */
    @Test
    public void goodsAreBoundToATemplatesAreasFromTheDeviceListWithPage9010() {
        DeviceListActivity list = open(new Intent().putExtra("page", 9010), DeviceListActivity.class);
        waitShows(list, "Window screen");
        row((RecyclerView) list.findViewById(R.id.rv_device_list), " : Window screen").performClick();
        BindTemplateActivity bind = open(shadowOf(list).getNextStartedActivity(), BindTemplateActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        answered("deviceMouldSkuPr/getDeviceBindingSkuList", 1);
        waitShows(bind, "Apple Juice 1L");

        // The first area takes whole milk; the screen moves on to the second, which takes rye bread.
        type(bind, R.id.et_search, "6901234567908\n");
        answered("open/esl/storeGoodsVerify", 1);
        assertEquals(bind.getString(R.string.toast_add_success), toast());
        type(bind, R.id.et_search, "6901234567915\n");
        answered("open/esl/storeGoodsVerify", 2);
        waitShows(bind, "Rye Bread");
        press(bind, R.id.bt_bind_goods_confirm);
        answered("deviceMouldSkuPr/bindSku", 1);
        assertTrue(sent(), bind.isFinishing());
        // The first entry of bindList holds both areas in scan order, with areaOrder 1 and 2 on
        // page 0 and the sku the server returned for each EAN.
        assertEquals("[{\"ean\":\"6901234567908\",\"pageOrder\":0,\"sku\":\"1002\",\"areaOrder\":1},"
                + "{\"ean\":\"6901234567915\",\"pageOrder\":0,\"sku\":\"1003\",\"areaOrder\":2}]",
                server.lastRequest("deviceMouldSkuPr/bindSku").data().getAsJsonArray("bindList").get(0)
                        .getAsJsonObject().getAsJsonArray("areaList").toString());

        // The device opened again shows what the server now holds in the template's areas.
        BindTemplateActivity again = open(new Intent().putExtra("device_code", "100000000000000005"),
                BindTemplateActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        answered("deviceMouldSkuPr/getDeviceBindingSkuList", 2);
        waitShows(again, "Whole Milk 500ml");
        // The reloaded template shows the new goods, and the goods shown before the bind are gone.
        assertTrue(!shows(again, "Apple Juice 1L"));
    }

    @Test
    public void theGoodsManagerEditsTheConfiguredFieldsAndPicksAnImage() {
        GoodsDetailActivity goods = goodsTile();
        // Before any look-up there is nothing to save or to pick an image for.
        assertEquals(View.INVISIBLE, goods.findViewById(R.id.tv_goods_detail_save).getVisibility());
        while (shadowOf(goods).getNextStartedActivity() != null) ;
        press(goods, R.id.img_goods_detail);
        // Without goods looked up, pressing the image starts nothing.
        assertNull(shadowOf(goods).getNextStartedActivity());
        type(goods, R.id.et_search, "6901234567892\n");
        waitShows(goods, "Apple Juice 1L");
        // The configuration shows sku, ean, price and size in the grid and the two extra texts.
        assertTrue(shows(goods, "12.50"));
        assertEquals("Spain", text(goods, R.id.et_goods_detail_value1));
        ((EditText) goods.findViewById(R.id.et_goods_detail_value2)).setText("Premium");

        // The image screen searches the goods' name; picking one hands its link back.
        press(goods, R.id.img_goods_detail);
        Intent pick = shadowOf(goods).getNextStartedActivityForResult().intent;
        // The image page gets the goods name as its search term.
        assertEquals("Apple Juice 1L", pick.getStringExtra("goods_name"));
        GoodsImageActivity images = open(pick, GoodsImageActivity.class);
        // Looper time is advanced on either side of the resource request: first so it is sent,
        // then so its answer is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        answered("resource/getResourceListByConditionsForPage", 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        waitShows(images, "96 * 48");
        // Only the 96 * 48 resource row is listed.
        assertTrue(!shows(images, "48 * 96"));
        row((RecyclerView) images.findViewById(R.id.rv_goods_img), "96 * 48").performClick();
        assertTrue(images.isFinishing());
        // The picker's own result intent, with RESULT_OK, is passed back to the goods page.
        shadowOf(goods).receiveResult(pick, Activity.RESULT_OK, shadowOf(images).getResultIntent());

        press(goods, R.id.tv_goods_detail_save);
        answered("esl/modifyStoreGoods", 1);
        assertEquals(goods.getString(R.string.toast_goods_save_success), toast());

        // The next look-up carries what the stand-in now holds.
        type(goods, R.id.et_search, "1001\n");
        // Looking the goods up by sku "1001" is the second verify request and finds the same
        // goods.
        answered("open/esl/storeGoodsVerify", 2);
        waitShows(goods, "Apple Juice 1L");
        assertEquals("Premium", text(goods, R.id.et_goods_detail_value2));
        assertEquals("Spain", text(goods, R.id.et_goods_detail_value1));
        // The image link sent on save is the server's base URL joined with the file path the
        // picked resource gave.
        assertEquals(server.baseUrl() + "files/focusmart-juice-crate.png", server.lastRequest("esl/modifyStoreGoods").data().get("url").getAsString());
    }

    @Test
    public void theGoodsManagerRefusesGoodsTheServerDoesNotKnow() {
        GoodsBindSettingActivity settings = open(new Intent(), GoodsBindSettingActivity.class);
        ((CompoundButton) settings.findViewById(R.id.sw_goods_time)).setChecked(false);
        press(settings, R.id.btn_save);
        // Clears the settings save toast before the goods page is used.
        ShadowToast.reset();
        GoodsDetailActivity goods = goodsTile();
        type(goods, R.id.et_search, "0000000000000\n");
        answered("open/esl/storeGoodsVerify", 1);
        waitFor(() -> toastText() != null);
        assertEquals(goods.getString(R.string.toast_no_goods), toast());
        // Goods the server does not know stop the flow before the field configuration is fetched.
        assertEquals(0, server.requestCount("esl/getTableFieldConfig"));
        // The empty-state panel is shown instead of the goods fields.
        assertEquals(View.VISIBLE, goods.findViewById(R.id.ll_goods_detail_null).getVisibility());
    }

    @Test
    public void afterTheNormalLoginTheLookupRowRenamesADeviceAndTheReloadedListShowsEachDevicesTags() {
        // The list is reached through the System maintenance row, after normalLogin has cleared
        // the device-API login.
        DeviceListActivity list = open(normalLogin(), R.id.layout_marketing_search, DeviceListActivity.class);
        waitShows(list, "Entrance screen");
        row((RecyclerView) list.findViewById(R.id.rv_device_list), " : Entrance screen").performClick();
        Intent next = shadowOf(list).getNextStartedActivityForResult().intent;
        DeviceDetailActivity detail = open(next, DeviceDetailActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(() -> "Entrance screen".equals(text(detail, R.id.et_device_detail_name)));
        // An empty name is refused.
        ((EditText) detail.findViewById(R.id.et_device_detail_name)).setText("");
        press(detail, R.id.bt_bind_goods_confirm);
        // An empty name is still sent to the update request, and the refusal toast follows its
        // answer.
        answered("pda/device/update", 1);
        assertEquals(detail.getString(R.string.toast_update_device_fail), toast());
        ((EditText) detail.findViewById(R.id.et_device_detail_name)).setText("Front door screen");
        press(detail, R.id.bt_bind_goods_confirm);
        waitFor(detail::isFinishing);
        // Feeds result code 9013 back with the list's own request intent, so the list reloads.
        shadowOf(list).receiveResult(next, 9013, null);
        waitShows(list, "Front door screen");
        // Only the front door screen has tags; no reused row shows them under another device.
        RecyclerView rows = list.findViewById(R.id.rv_device_list);
        // Each laid-out row is checked on its own: the entrance tag must appear exactly when the
        // row is the renamed device's, so a recycled row carries no tags left from another device.
        for (int i = 0; i < rows.getChildCount(); i++) {
            List<String> shown = new ArrayList<>();
            collect(rows.getChildAt(i), shown);
            assertEquals(shown.toString(), shown.contains(" : Front door screen"), shown.contains("Area-Entrance"));
        }
    }

    @Test
    public void afterTheNormalLoginTheGroupAndTagRowsCreateAGroupAndBindATag() {
        SystemMaintainActivity maintain = normalLogin();
        GroupListActivity groups = open(maintain, R.id.layout_marketing_device_group, GroupListActivity.class);
        waitShows(groups, "Entrance wall");
        press(groups, R.id.tv_group_list_binding);
        DeviceGroupDetailActivity detail = open(started(groups, DeviceGroupDetailActivity.class),
                DeviceGroupDetailActivity.class);
        type(detail, R.id.et_search, ENTRANCE + "\n");
        answered("pda/device/validBindDeviceGroup", 1);
        type(detail, R.id.et_search, "100000000000000003\n");
        answered("pda/device/validBindDeviceGroup", 2);
        press(detail, R.id.tv_group_detail_confirm);
        DeviceGroupTagActivity tagPage = open(started(detail, DeviceGroupTagActivity.class),
                DeviceGroupTagActivity.class);
        waitShows(tagPage, "Summer");
        click(tagPage, "Summer");
        ((EditText) tagPage.findViewById(R.id.et_group_tag_name)).setText("Bakery pair");
        press(tagPage, R.id.tv_group_tag_confirm);
        waitShows(groups, "Bakery pair");

        // The same System maintenance page is reused; its tag row opens the tag page.
        DeviceTagActivity tags = open(maintain, R.id.layout_marketing_tag, DeviceTagActivity.class);
        type(tags, R.id.et_search, "100000000000000003\n");
        answered("pda/open/device/getDeviceTagDetail", 1);
        press(tags, R.id.rl_tag_list);
        Intent pick = shadowOf(tags).getNextStartedActivityForResult().intent;
        DeviceTagChooseActivity choose = open(pick, DeviceTagChooseActivity.class);
        waitShows(choose, "Fresh food");
        click(choose, "Fresh food");
        press(choose, R.id.tv_device_tag_choose_confirm);
        shadowOf(tags).receiveResult(pick, shadowOf(choose).getResultCode(), null);
        press(tags, R.id.tv_device_tag_confirm);
        answered("pda/open/device/bindTagList", 1);
        type(tags, R.id.et_search, "100000000000000003\n");
        answered("pda/open/device/getDeviceTagDetail", 2);
        // Only "Fresh food" is bound, because the device had no tags before this pick.
        assertEquals(sent(), "Fresh food  ", text(tags, R.id.tv_select_tag_name));
    }

    @Test
    public void afterTheNormalLoginTheHubsMarketingTilesLoadAScreensGoodsAndAGoodsRecord() {
        // The new login replaces the hub field, so the tiles used below belong to the hub after
        // this login.
        normalLogin();
        press(hub, R.id.rightTxt);
        BindGoodsActivity bind = bindTile();
        type(bind, R.id.et_search, ENTRANCE + "\n");
        waitShows(bind, "Apple Juice 1L");
        GoodsDetailActivity goods = goodsTile();
        type(goods, R.id.et_search, "6901234567892\n");
        waitShows(goods, "Apple Juice 1L");
    }

    // ---- Helpers --------------------------------------------------------------------------------

    /**
     * Logs in again with the normal login, as a user who never used the device-API login (no
     * security key, no store id), and opens the personal page's System maintenance.
     */
    private SystemMaintainActivity normalLogin() {
        // The flag and the emptied key and store id make this login take the normal path rather
        // than the device-API one.
        SpUtils.putBoolean(session.app, "check_all_star", true);
        SpUtils.putString(session.app, "security_key", "");
        SpUtils.putString(session.app, "store_id", "");
        // The new hub replaces the field, so later tile helpers use it.
        hub = session.hub("admin", "admin123");
        hub.findViewById(R.id.personal_goods_setting).performClick();
        // The personal page's setting entry starts System maintenance, which is then opened and
        // tracked.
        return open(started(hub, SystemMaintainActivity.class), SystemMaintainActivity.class);
    }

    /** Presses a System maintenance row and opens the screen it starts. */
    private <T extends Activity> T open(SystemMaintainActivity maintain, int row, Class<T> type) {
        // Presses the row, waits for the activity of the wanted class that the row started, and
        // opens it.
        press(maintain, row);
        return open(started(maintain, type), type);
    }

    /**
     * Opens a screen with the intent SystemMaintainActivity's row builds. Its device rows need the
     * system menus, which the device-API login does not enable (it enables the two marketing tiles).
     */
    private <T extends Activity> T open(Intent intent, Class<T> type) {
        // setClass rewrites the component to the given class within the test app; setup then runs
        // create, start and resume, and the controller is kept for teardown.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent.setClass(session.app, type)).setup();
        opened.add(controller);
        T screen = controller.get();
        // Runs the posts from creation and resume, so the first lookups are already queued when
        // the screen is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Waits until the path got n requests and the app has handled the answers (the stand-in is local). */
    private void answered(String path, int n) {
        // n is the total count for the path since the session started, so the second answer on a
        // path is waited for with n = 2.
        waitFor(() -> server.requestCount(path) >= n);
        // After the count is reached, 400 ms of real time is given for the answer to be parsed and
        // shown.
        long end = System.currentTimeMillis() + 400;
        waitFor(() -> System.currentTimeMillis() >= end);
    }

    /** The latest toast, after the main looper has shown what was posted. */
    private static String toast() {
        // Runs the main looper first, so a toast posted by a callback has been shown before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return toastText();
    }

    /**
     * Builds an assertion message: every request path in the order sent, then the last toast.
     */
    private String sent() {
        List<String> paths = new ArrayList<>();
        server.requests().forEach(r -> paths.add(r.path));
        return paths + "; toast: " + toastText();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of dropping the interruption.
            Thread.currentThread().interrupt();
        }
    }

    /** Presses a view; ButterKnife takes the next click only after the main looper has run. */
    private static void press(Activity screen, int id) {
        // Runs the looper after the click, so what the click posts has run and the next click is
        // taken.
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view showing the text (or the nearest of its parents that takes clicks). */
    private static void click(Activity screen, String text) {
        // Takes the first shown TextView whose whole text equals the given text, searching depth
        // first.
        View view = find(screen.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text + ": " + texts(screen));
        }
        // Climbs to the nearest ancestor with a click listener, for a label inside a row whose
        // layout holds the listener; with none, it stops at the view whose parent is no View.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search in pre-order, so a parent is checked before its children and the first
     * match wins; unlike shows(), the text must match exactly.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The hub's marketing bind tile and the screen it opens. */
    private BindGoodsActivity bindTile() {
        // The tile is found by the exact text of its string resource in the hub's menu list.
        RecyclerView tiles = hub.findViewById(R.id.rv_menu);
        row(tiles, hub.getString(R.string.bind_googs)).performClick();
        return open(started(hub, BindGoodsActivity.class), BindGoodsActivity.class);
    }

    /** The hub's goods manager tile and the screen it opens. */
    private GoodsDetailActivity goodsTile() {
        RecyclerView tiles = hub.findViewById(R.id.rv_menu);
        row(tiles, hub.getString(R.string.text_goods_manager)).performClick();
        return open(started(hub, GoodsDetailActivity.class), GoodsDetailActivity.class);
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
        // Each poll drains every started intent into the list, then looks for one whose component
        // class is the wanted type.
        List<Intent> seen = new ArrayList<>();
        waitFor(() -> {
            Intent i;
            while ((i = shadowOf(from).getNextStartedActivity()) != null) {
                seen.add(i);
            }
            // Intents for other activities are consumed as well; they stay in the list and are
            // never returned.
            return seen.stream().anyMatch(x -> type.getName().equals(x.getComponent().getClassName()));
        });
        // The first matching intent is returned; if waitFor returns with none, the error names the
        // type and the latest toast.
        return seen.stream().filter(x -> type.getName().equals(x.getComponent().getClassName())).findFirst()
                .orElseThrow(() -> new AssertionError(type.getSimpleName() + " not started; toast: " + toast()));
    }

    /** Types into a search box and lets its 500 ms debounce pass. */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
        // 600 ms of looper time passes the 500 ms debounce, so the search has fired when this
        // returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Waits until the screen shows the text, and says what it shows instead. */
    private void waitShows(Activity screen, String text) {
        // Polls until the text is shown, then asserts again with a message listing the shown
        // texts, the toast and the sent paths.
        waitFor(() -> shows(screen, text));
        List<String> paths = new ArrayList<>();
        server.requests().forEach(r -> paths.add(r.path));
        assertTrue(text + " not shown: " + texts(screen) + "; toast: " + toastText() + "; sent: " + paths,
                shows(screen, text));
    }

    /** Whether a shown view's text holds the text. */
    private static boolean shows(Activity screen, String text) {
        // Matches substrings: "700" is found in any shown text that contains it, "1700" included.
        return texts(screen).stream().anyMatch(t -> t.contains(text));
    }

    /**
     * Reads the view's whole current text; the view must be a TextView, an EditText included.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Every text shown in the screen's views. */
    private static List<String> texts(Activity screen) {
        // Collects texts from the whole window, in pre-order from the decor view.
        List<String> all = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), all);
        return all;
    }

    private static void collect(View view, List<String> all) {
        // isShown also checks the ancestors, so hidden subtrees are skipped completely.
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
        // Waits until at least one row is laid out; only laid-out children are searched, and a row
        // matches when one of its shown texts equals the text exactly.
        waitFor(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> shown = new ArrayList<>();
            collect(list.getChildAt(i), shown);
            if (shown.contains(text)) {
                return list.getChildAt(i);
            }
        }
        // Thrown when no laid-out row shows the text, which includes a row scrolled out of view.
        throw new AssertionError("no row shows " + text);
    }
}
