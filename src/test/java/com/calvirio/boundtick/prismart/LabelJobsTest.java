/*
 * Drives the label and screen tools end to end under Robolectric. Each test starts a SeedSession
 * with its PlatformServer, opens a screen from the hub's tiles or directly after logging in, feeds
 * it input as a scanner or keyboard would, and checks toasts, dialogs, drawn pixels and the
 * server's records read back through PrismartPaths. All input goes through enter or scan, which
 * clear the toast (and, for enter, dialog) records first, so later checks see only what that entry
 * caused. The main looper is then advanced with later or await so the screens' delayed and
 * asynchronous work runs, and list items are laid out on demand by item before they are read.
 */
package com.calvirio.boundtick.prismart;

import static com.calvirio.boundtick.SeedSession.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.SeedSession;
import com.calvirio.boundtick.home.HomepageActivity;
import com.calvirio.boundtick.home.MenuAdapter;
import com.calvirio.boundtick.focusmart_new.template_bind.TemplateBean;
import com.calvirio.boundtick.focusmart_new.template_bind.TemplateBindActivity;
import com.google.gson.Gson;
import com.calvirio.boundtick.prismart.lumina_monitor.LuminaMonitorActivity;
import com.calvirio.boundtick.prismart.lumina_monitor.MonitorDetailActivity;
import com.calvirio.boundtick.prismart.suguo.GoodsModifyActivity;
import com.calvirio.boundtick.prismart.suguo.SuGuoBindEditActivity;
import com.calvirio.boundtick.prismart.goodsdetail.GoodsDetailActivity;
import com.calvirio.boundtick.prismart.rotate.RotateLcdActivity;
import com.calvirio.boundtick.prismart.unbind.UnBindActivity;
import com.calvirio.boundtick.util.ResultMessages;
import com.calvirio.common.utils.SpUtils;
import com.calvirio.boundtick.prismart.bind.BindActivity;
import com.calvirio.stubs.server.PlatformServer;
import com.calvirio.stubs.server.PrismartPaths;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The label jobs (bind, unbind, goods detail, rotation, LCD monitor, the customer's screens) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LabelJobsTest {
    /**
     * A fresh session per test, built in startServer and stopped in stopServer, so no server state
     * or login carries from one test to the next.
     */
    private SeedSession session;
    /**
     * Kept separately because nearly every assertion reads the server's records or its last
     * requests.
     */
    private PlatformServer server;

    /**
     * Runs before each test, so every test starts from the session's seeded data, e.g. label
     * 3A-5C-00-02 showing goods 1002.
     */
    @Before
    public void startServer() {
        session = SeedSession.start();
        server = session.server;
    }

    @After
    public void stopServer() {
        // Stops the session after each test, even a failed one, so the next test's session starts
        // without this one's running.
        session.stop();
    }

    @Test
    public void bindingGoodsToALabelAndToAScreenFromTheHubsBindTile() {
        // The phone knows where it is, and may say so: the bind screen reports the store's location.
        shadowOf(session.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) session.app.getSystemService(Context.LOCATION_SERVICE);
        // A fixed GPS fix with a current time; the asserted latitude further down (31.23) is this
        // value carried through to the server.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Both the permissions and an enabled provider are set before the location is simulated,
        // so the bind screen can read this fix when it opens.
        shadowOf(locations).simulateLocation(here);
        // Opening from the hub logs in as admin first; the store code S001 the later assertions
        // expect comes from that login.
        BindActivity bind = open(session.hub("admin", "admin123"), R.id.layout_menu_bind, BindActivity.class);

        // An electronic label: goods found by code, then by name, on two rows.
        enter(row(bind, 0), "1001");
        // The goods name is filled by a server look-up, so the test polls; text returns null until
        // row 0 exists and its name view is visible.
        await(() -> "Apple Juice 1L".equals(text(bind.findViewById(R.id.ll_parent), R.id.tv_item_goods_name_value, 0)));
        // Two goods on this label: the count picker adds a row.
        item(bind.findViewById(R.id.rv_bind_goods_count), 1).performClick();
        // The name search "rye" resolves to goods 1003, as the shownGoods assertion below shows,
        // while row 0 was found by code.
        enter(row(bind, 1), "rye");
        await(() -> "Rye Bread".equals(text(bind.findViewById(R.id.ll_parent), R.id.tv_item_goods_name_value, 1)));
        // Entering the label code is what sends the bind; both rows go with it, so the label ends
        // up showing 1001 then 1003 in row order.
        enter(bind.findViewById(R.id.right_edi4), "3A-5C-00-01");
        await(() -> ShadowToast.getLatestToast() != null);

        assertEquals(bind.getString(R.string.binding_is_ok), toastText());
        // The list is compared in order, so a bind that sent the rows reversed would fail here.
        assertEquals(List.of("1001", "1003"), PrismartPaths.shownGoods(server, "3A-5C-00-01"));
        // A successful bind clears the label field, ready for the next scan.
        assertEquals("", ((EditText) bind.findViewById(R.id.right_edi4)).getText().toString());
        // The location report is sent separately from the bind and may arrive later, so the test
        // waits for the store record to gain it before reading it.
        await(() -> PrismartPaths.storeRecord(server, "S001").has("reportedLocation"));
        assertEquals(31.23, PrismartPaths.storeRecord(server, "S001").getAsJsonObject("reportedLocation")
                .getAsJsonObject("data").getAsJsonObject("location").get("lat").getAsDouble(), 1e-9);

        // An LCD screen goes by its own path.
        enter(row(bind, 0), "6901234567908");
        // Row 0 is reused: the EAN 6901234567908 replaces Apple Juice with goods 1002.
        await(() -> "Whole Milk 500ml".equals(text(bind.findViewById(R.id.ll_parent), R.id.tv_item_goods_name_value, 0)));
        enter(bind.findViewById(R.id.right_edi4), "LCD000000000000101");
        await(() -> ShadowToast.getLatestToast() != null);

        assertEquals(bind.getString(R.string.binding_is_ok), toastText());
        assertEquals(List.of("1002"), PrismartPaths.shownGoods(server, "LCD000000000000101"));
        // The LCD bind request carries the store code from the logged-in session rather than
        // anything typed.
        assertEquals("S001", server.lastRequest("proxy/aurora/pda/deviceBusiness/bind").data().get("storeCode").getAsString());
    }


    @Test
    public void unbindingByLabelAndByGoodsFromTheHubsUnbindTile() {
        // The same hub login as the bind test; the unbind tile must open UnBindActivity or open
        // fails its assertion.
        UnBindActivity unbind = open(session.hub("admin", "admin123"), R.id.layout_menu_unbind, UnBindActivity.class);
        EditText code = unbind.findViewById(R.id.right_edit);

        // A label code frees that label: its shown goods become an empty list.
        enter(code, "3A-5C-00-02");
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(unbind.getString(R.string.toast_operate_success), toastText());
        assertEquals(List.of(), PrismartPaths.shownGoods(server, "3A-5C-00-02"));

        // By goods (found by name): the label that shows them is freed.
        ShadowToast.reset();
        enter(code, "rye");
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(unbind.getString(R.string.toast_operate_success), toastText());
        assertEquals(List.of(), PrismartPaths.shownGoods(server, "3A-5C-00-01"));
        // The regex replaces the whole one-line body with its eslId value, e.g.
        // {"eslId":"3A-5C-00-01",...} becomes 3A-5C-00-01; with no match the body comes back
        // unchanged and the assertion fails.
        assertEquals("3A-5C-00-01", server.lastRequest("proxy/prismart/unbind").body.replaceAll(".*\"eslId\":\"([^\"]+)\".*", "$1"));
    }

    @Test
    public void unbindingRefusesAnEmptyCodeAnUnknownLabelAndGoodsOnNoLabel() {
        // Starts the screen directly with an empty intent; loggedIn has already logged in as
        // admin.
        UnBindActivity unbind = start(UnBindActivity.class, loggedIn());
        EditText code = unbind.findViewById(R.id.right_edit);

        // An empty code is refused at once, before any request, so no await is needed.
        enter(code, "");
        assertEquals(unbind.getString(R.string.please_input_priceid), toastText());

        enter(code, "3A-5C-99-99");
        // The await only waits; the assertion after it reports the failure if the ten seconds ran
        // out.
        await(() -> unbind.getString(R.string.shopwep_1006).equals(toastText()));
        assertEquals(unbind.getString(R.string.shopwep_1006), toastText());

        // Goods 1002 are looked up and refused with the "more devices" message, so the screen does
        // not pick a label to free.
        enter(code, "1002");
        await(() -> unbind.getString(R.string.toast_bind_more_device).equals(toastText()));
        assertEquals(unbind.getString(R.string.toast_bind_more_device), toastText());

        enter(code, "nothing like this");
        await(() -> unbind.getString(R.string.toast_no_goods).equals(toastText()));
        assertEquals(unbind.getString(R.string.toast_no_goods), toastText());
        // After all four refusals label 3A-5C-00-02 still shows 1002, so none of them unbound
        // anything.
        assertEquals(List.of("1002"), PrismartPaths.shownGoods(server, "3A-5C-00-02"));
    }

    @Test
    public void goodsDetailFindsEditsAndSavesWithTheEditRight() {
        // The admin login carries the goods edit right, which is what makes the price field
        // focusable below.
        HomepageActivity hub = session.hub("admin", "admin123");
        // PDA:esl:goods is the menu code the hub's adapter lists for the goods detail tile.
        GoodsDetailActivity detail = openTool(hub, "PDA:esl:goods", GoodsDetailActivity.class);

        // scan ends the text with a newline rather than sending key events; the search reacts to
        // that.
        scan(detail.findViewById(R.id.et_search), "1001");
        await(() -> "Apple Juice 1L".equals(((TextView) detail.findViewById(R.id.tv_goods_detail_title)).getText().toString()));
        RecyclerView prices = detail.findViewById(R.id.rv_price);
        EditText price = item(prices, 0).findViewById(R.id.et_goods_price_value);
        // The price row shows the stored price with two decimals, here 12.50.
        assertEquals("12.50", price.getText().toString());
        assertTrue(price.isFocusable());
        price.setText("13.80");
        detail.findViewById(R.id.tv_goods_detail_save).performClick();
        await(() -> ShadowToast.getLatestToast() != null);

        assertEquals(detail.getString(R.string.toast_goods_save_success), toastText());
        // The new price reaches the goods record as the same string the user typed.
        assertEquals("13.80", PrismartPaths.goodsRecord(server, "1001").get("price").getAsString());
        // The save is sent as an UPDATE command to the article path for the org and store
        // (M001/S001).
        assertEquals("UPDATE", server.lastRequest("proxy/allstar/v2/pda/article/M001/S001").json().get("command").getAsString());

        // By name, the next look-up shows the saved price.
        scan(detail.findViewById(R.id.et_search), "apple");
        await(() -> "Apple Juice 1L".equals(((TextView) detail.findViewById(R.id.tv_goods_detail_title)).getText().toString()));
        assertEquals("13.80", ((EditText) item(detail.findViewById(R.id.rv_price), 0).findViewById(R.id.et_goods_price_value)).getText().toString());
    }

    @Test
    public void goodsDetailIsReadOnlyWithoutTheEditRightAndRefusesBadInput() {
        // The clerk login lacks the edit right, so the same price field is not focusable.
        GoodsDetailActivity detail = start(GoodsDetailActivity.class, loggedInAs("clerk", "clerk123"));

        scan(detail.findViewById(R.id.et_search), "1002");
        await(() -> "Whole Milk 500ml".equals(((TextView) detail.findViewById(R.id.tv_goods_detail_title)).getText().toString()));
        EditText price = item(detail.findViewById(R.id.rv_price), 0).findViewById(R.id.et_goods_price_value);
        assertFalse(price.isFocusable());

        // Unknown goods show the empty page.
        scan(detail.findViewById(R.id.et_search), "999999");
        await(() -> detail.findViewById(R.id.ll_goods_detail_null).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_goods_detail_null).getVisibility());

        // A price that is not a number is not sent.
        scan(detail.findViewById(R.id.et_search), "1002");
        await(() -> "Whole Milk 500ml".equals(((TextView) detail.findViewById(R.id.tv_goods_detail_title)).getText().toString()));
        ((EditText) item(detail.findViewById(R.id.rv_price), 0).findViewById(R.id.et_goods_price_value)).setText("6.8.0");
        // The request count is taken just before the save so the comparison counts only what this
        // click sends.
        int puts = server.requestCount("proxy/allstar/v2/pda/article/M001/S001");
        detail.findViewById(R.id.tv_goods_detail_save).performClick();
        // later rather than await: nothing is expected to happen, so the test only gives the
        // screen its usual delay before checking.
        later();
        assertEquals(puts, server.requestCount("proxy/allstar/v2/pda/article/M001/S001"));
        // The stored price is still 6.80, as seeded.
        assertEquals("6.80", PrismartPaths.goodsRecord(server, "1002").get("price").getAsString());
    }

    @Test
    public void rotatingScreensInABatchFromTheBindScreensLink() {
        BindActivity bind = start(BindActivity.class, loggedIn());
        // The bind screen's second title link starts the rotation screen; the intent it started is
        // taken from the bind screen's shadow and launched here.
        bind.findViewById(R.id.tv_title_second).performClick();
        RotateLcdActivity rotate = start(RotateLcdActivity.class, shadowOf(bind).getNextStartedActivity());

        scan(rotate.findViewById(R.id.et_device_code), "LCD000000000000101");
        // Each scanned screen adds one row to the device list, so the counts 1 then 2 show both
        // scans were accepted.
        await(() -> ((RecyclerView) rotate.findViewById(R.id.rv_devices)).getAdapter().getItemCount() == 1);
        // A screen found by the goods it shows (their EAN).
        scan(rotate.findViewById(R.id.et_device_code), "6901234567908");
        await(() -> ((RecyclerView) rotate.findViewById(R.id.rv_devices)).getAdapter().getItemCount() == 2);
        // Choosing the install mode sets the angle; without it confirm is refused, as the next
        // test shows.
        rotate.findViewById(R.id.container_vertical_hoisting).performClick();
        rotate.findViewById(R.id.tv_confirm).performClick();
        // The screen finishes itself after a successful batch, so finishing is the signal that
        // both rotations were sent.
        await(rotate::isFinishing);

        assertEquals(rotate.getString(R.string.price_tag_rotate_success), toastText());
        assertEquals(1, PrismartPaths.device(server, "LCD000000000000101").get("rotation").getAsInt());
        // Both screens in the batch get rotation 1, the one scanned by id and the one found by
        // goods.
        assertEquals(1, PrismartPaths.device(server, "LCD0001").get("rotation").getAsInt());
    }

    @Test
    public void rotatingRefusesALabelAScreenOfAnotherResolutionAndNoAngle() {
        // Logging in before the start gives the screen a session without going through the hub.
        RotateLcdActivity rotate = start(RotateLcdActivity.class, loggedIn());
        RecyclerView devices = rotate.findViewById(R.id.rv_devices);

        // A label code is refused with shopwep_1006 and adds no row.
        scan(rotate.findViewById(R.id.et_device_code), "3A-5C-00-01");
        await(() -> rotate.getString(R.string.shopwep_1006).equals(toastText()));
        assertEquals(0, devices.getAdapter().getItemCount());

        scan(rotate.findViewById(R.id.et_device_code), "LCD000000000000101");
        await(() -> devices.getAdapter().getItemCount() == 1);
        rotate.findViewById(R.id.tv_confirm).performClick();
        // With no install mode chosen, confirm answers at once with the prompt, before any
        // request.
        assertEquals(rotate.getString(R.string.please_select_the_price_tag_installation_method), toastText());

        scan(rotate.findViewById(R.id.et_device_code), "LCD000000000000103");
        await(() -> devices.getAdapter().getItemCount() == 2);
        rotate.findViewById(R.id.container_horizontal_pendulum_table).performClick();
        rotate.findViewById(R.id.tv_confirm).performClick();
        // Waits for a toast other than the install-mode prompt, so a repeat of that prompt cannot
        // end the wait early.
        await(() -> ShadowToast.getLatestToast() != null && !rotate.getString(R.string.please_select_the_price_tag_installation_method).equals(toastText()));
        // The message for server code 20008, looked up through ResultMessages rather than written
        // out.
        assertEquals(ResultMessages.getAuroraMessage("20008"), toastText());
        // The refusal leaves even the first screen, LCD000000000000101, at rotation 0, so nothing
        // in the batch was applied.
        assertEquals(0, PrismartPaths.device(server, "LCD000000000000101").get("rotation").getAsInt());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theLcdMonitorListsSearchesShowsAScreenAndForcesAPush() {
        LuminaMonitorActivity monitor = openTool(session.hub("admin", "admin123"), "PDA:esl:monitor", LuminaMonitorActivity.class);
        RecyclerView screens = monitor.findViewById(R.id.template_list);
        // The card list fills from the server, so the test waits until four cards show ids.
        await(() -> screenIds(screens).size() == 4);
        // Cards show ids grouped with spaces, while the search and the detail intent below use the
        // raw id.
        assertEquals(List.of("LCD0001", "LCD0 0000000000 0101", "LCD0 0000000000 0102", "LCD0 0000000000 0103"), screenIds(screens));
        // Each card shows its page (prismart-page.png's blue); LCD0001's play area, its right third, shows the Ad block.
        await(() -> colour(item(screens, 0).findViewById(R.id.monitor_preview), 0.3f) == PAGE);
        assertEquals(PAGE, colour(item(screens, 0).findViewById(R.id.monitor_preview), 0.3f));
        assertTrue(colour(item(screens, 0).findViewById(R.id.monitor_preview), 0.9f) != PAGE);
        // The second card's preview shows the page even at 0.9, so its right third has no separate
        // play area.
        await(() -> colour(item(screens, 1).findViewById(R.id.monitor_preview), 0.9f) == PAGE);
        assertEquals(PAGE, colour(item(screens, 1).findViewById(R.id.monitor_preview), 0.9f));

        // The failed filter and a search by screen id.
        monitor.findViewById(R.id.failed).performClick();
        await(() -> screenIds(screens).size() == 1);
        assertEquals(List.of("LCD0 0000000000 0103"), screenIds(screens));
        monitor.findViewById(R.id.all).performClick();
        await(() -> screenIds(screens).size() == 4);
        scan(monitor.findViewById(R.id.et_search), "LCD000000000000103");
        await(() -> screenIds(screens).size() == 1);

        item(screens, 0).performClick();
        Intent intent = shadowOf(monitor).getNextStartedActivity();
        // The card passes the raw device id to the detail screen, not the spaced form it shows.
        assertEquals("LCD000000000000103", intent.getStringExtra("intent_device_id"));
        MonitorDetailActivity detail = start(MonitorDetailActivity.class, intent);
        await(() -> texts(detail.findViewById(R.id.ll_goods_list)).contains("Apple Juice 1L"));
        assertTrue(texts(detail.findViewById(R.id.ll_goods_list)).contains("Apple Juice 1L"));
        // The detail screen reports this screen as offline.
        assertEquals(detail.getString(R.string.text_offline), ((TextView) detail.findViewById(R.id.tv_online_state)).getText().toString());

        detail.findViewById(R.id.tv_re_push).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(detail.getString(R.string.re_push_succeeded), toastText());
        // One forced push is counted in the device record after the re-push.
        assertEquals(1, PrismartPaths.device(server, "LCD000000000000103").get("pushes").getAsInt());

        // The next card, of a screen without goods, shows no state (not the failed one before it).
        scan(monitor.findViewById(R.id.et_search), "LCD000000000000101");
        await(() -> screenIds(screens).equals(List.of("LCD0 0000000000 0101")));
        // The state view is hidden for a screen with no goods, so the card does not keep the
        // failed state from the previous search result.
        assertEquals(View.GONE, item(screens, 0).findViewById(R.id.state_view).getVisibility());

        // The carousel screen turns from its first page to its second, a file of another colour (red).
        scan(monitor.findViewById(R.id.et_search), "LCD000000000000102");
        await(() -> screenIds(screens).equals(List.of("LCD0 0000000000 0102")));
        item(screens, 0).performClick();
        // Built with a controller rather than start so it can be destroyed at the end.
        ActivityController<MonitorDetailActivity> carousel =
                Robolectric.buildActivity(MonitorDetailActivity.class, shadowOf(monitor).getNextStartedActivity()).setup();
        TextView page = carousel.get().findViewById(R.id.tv_current_page);
        View preview = carousel.get().findViewById(R.id.lumina_monitor_preview);
        // Polling lets the virtual clock run, which is what moves the carousel from page 1 to page
        // 2.
        await(() -> colour(preview, 0.5f) == PAGE);
        assertEquals(carousel.get().getString(R.string.current_page, "1", "2"), page.getText().toString());
        // The second page file is red, 0xdc2828; the counter changes to 2 of 2 along with it.
        await(() -> colour(preview, 0.5f) == 0xdc2828);
        assertEquals(carousel.get().getString(R.string.current_page, "2", "2"), page.getText().toString());
        // Destroys the carousel screen once checked.
        carousel.destroy();
    }

    @Test
    public void theCustomersBindEditScreenListsALabelsGoodsAndTheGoodsFormSavesThem() {
        // The suguo login shows the customer's own tiles; suguo_edit is that tile's menu code.
        SuGuoBindEditActivity edit = openTool(session.hub("suguo", "suguo123"), "suguo_edit", SuGuoBindEditActivity.class);
        EditText code = edit.findViewById(R.id.right_edit);

        enter(code, "");
        assertEquals(edit.getString(R.string.please_input_priceid), toastText());
        // Unknown label: the toast is awaited since the refusal comes from the server.
        enter(code, "3A-5C-99-99");
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(edit.getString(R.string.shopwep_1006), toastText());

        enter(code, "3A-5C-10-02");
        RecyclerView goods = edit.findViewById(R.id.rv_goods);
        // Label 3A-5C-10-02 shows one goods row, Green Tea 500ml.
        await(() -> goods.getAdapter().getItemCount() == 1);
        View row = item(goods, 0);
        assertEquals("Green Tea 500ml", ((TextView) row.findViewById(R.id.tv_item_name)).getText().toString());
        row.findViewById(R.id.tv_modify).performClick();
        // The form is started by the edit screen; its intent is taken from the edit screen's
        // shadow and launched here.
        Intent form = shadowOf(edit).getNextStartedActivity();
        GoodsModifyActivity modify = start(GoodsModifyActivity.class, form);

        EditText price = modify.findViewById(R.id.layout_goods_price).findViewById(R.id.et_goods_price_value);
        assertEquals("4.50", price.getText().toString());
        price.setText("5.20");
        modify.findViewById(R.id.tv_goods_detail_save).performClick();
        // A successful save closes the form, so finishing is the signal to check the record.
        await(modify::isFinishing);
        assertEquals(modify.getString(R.string.toast_operate_success), toastText());
        // Goods records of this customer are keyed as sku and code joined by a hyphen, here
        // 2001-6901234567946.
        assertEquals("5.20", PrismartPaths.goodsRecord(server, "2001-6901234567946").get("price").getAsString());
    }

    @Test
    public void theGoodsFormCreatesGoodsAndRefusesMissingFieldsAndATakenCode() {
        // The customer's base goods (a sku without a code) get a row link that opens the form.
        BindActivity bind = openTool(session.hub("suguo", "suguo123"), "suguo_bind", BindActivity.class);
        // Sku 3001 has no code, so instead of a goods name the row shows a create-goods link.
        enter(row(bind, 0), "3001");
        TextView link = ((ViewGroup) bind.findViewById(R.id.ll_parent)).getChildAt(0).findViewById(R.id.tv_item_goods_edit);
        await(() -> bind.getString(R.string.text_create_goods).contentEquals(link.getText()));
        link.performClick();
        // The form is started for a result, so the intent comes from
        // getNextStartedActivityForResult rather than getNextStartedActivity.
        GoodsModifyActivity modify = start(GoodsModifyActivity.class, shadowOf(bind).getNextStartedActivityForResult().intent);

        // The checks run in order and before any request: an empty form fails on the name first.
        modify.findViewById(R.id.tv_goods_detail_save).performClick();
        assertEquals(modify.getString(R.string.toast_goods_name), toastText());
        field(modify, R.id.layout_goods_name).setText("Oat Cookies");
        field(modify, R.id.layout_goods_code).setText("6901234567953");
        modify.findViewById(R.id.tv_goods_detail_save).performClick();
        // With name and code filled, the next missing field reported is the price.
        assertEquals(modify.getString(R.string.toast_goods_price), toastText());
        field(modify, R.id.layout_goods_price).setText("7.90");
        modify.findViewById(R.id.tv_goods_detail_save).performClick();
        await(modify::isFinishing);

        assertEquals(modify.getString(R.string.toast_operate_success), toastText());
        // The created goods are stored under the row's sku and the typed code: 3001 and
        // 6901234567953 give 3001-6901234567953.
        JsonObject created = PrismartPaths.goodsRecord(server, "3001-6901234567953");
        assertEquals("Oat Cookies", created.get("name").getAsString());
        assertEquals("7.90", created.get("price").getAsString());

        // The same code again is refused by the server and the form stays open.
        link.performClick();
        GoodsModifyActivity again = start(GoodsModifyActivity.class, shadowOf(bind).getNextStartedActivityForResult().intent);
        // Cleared so the await waits for the server's refusal, not the earlier success toast.
        ShadowToast.reset();
        field(again, R.id.layout_goods_name).setText("Oat Cookies");
        field(again, R.id.layout_goods_code).setText("6901234567953");
        field(again, R.id.layout_goods_price).setText("7.90");
        again.findViewById(R.id.tv_goods_detail_save).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        // The refusal is the message for server code A0428, and the form stays open so the user
        // can change the code.
        assertEquals(ResultMessages.getAllStarMessage("A0428"), toastText());
        assertFalse(again.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCustomersBindVariantBindsEditableGoodsAndRefusesOthers() {
        BindActivity bind = openTool(session.hub("suguo", "suguo123"), "suguo_bind", BindActivity.class);
        ViewGroup rows = bind.findViewById(R.id.ll_parent);

        enter(row(bind, 0), "3002");
        // Sku 3002 is refused with an alert dialog, read by alertText, rather than a toast.
        await(() -> alertText() != null);
        assertEquals(bind.getString(R.string.toast_goods_edit_unenable), alertText());

        enter(row(bind, 0), "6901234567946");
        // The row line joins key, name and price with " / "; texts collects it from anywhere under
        // the rows.
        await(() -> texts(rows).contains("2001-6901234567946 / Green Tea 500ml / 4.50"));
        // the row's Edit link is drawn whole inside the row and opens the goods form on these goods
        TextView edit = rows.getChildAt(0).findViewById(R.id.tv_item_goods_edit);
        // The link's width must hold its whole measured text, and its right edge must sit within
        // its parent, so the text is neither cut nor pushed outside.
        assertTrue(edit.getWidth() >= edit.getPaint().measureText(edit.getText().toString())
                && edit.getRight() <= ((View) edit.getParent()).getWidth());
        edit.performClick();
        GoodsModifyActivity modify = start(GoodsModifyActivity.class, shadowOf(bind).getNextStartedActivityForResult().intent);
        assertEquals("6901234567946", field(modify, R.id.layout_goods_code).getText().toString());
        // For existing goods the form shows the code but disables the field.
        assertFalse(field(modify, R.id.layout_goods_code).isEnabled());
        // Binding goes on from the bind screen while the form has been started from it.
        enter(bind.findViewById(R.id.right_edi4), "3A-5C-10-01");
        await(() -> ShadowToast.getLatestToast() != null);

        assertEquals(bind.getString(R.string.binding_is_ok), toastText());
        // The label shows the goods under the customer's joined key.
        assertEquals(List.of("2001-6901234567946"), PrismartPaths.shownGoods(server, "3A-5C-10-01"));
    }

    @Test
    public void theTemplateBindStepBindsATemplateAndGoodsToAScreen() {
        // Logs in directly instead of through the hub, then starts the template bind step with the
        // template object as an extra.
        session.logIn("admin", "admin123");
        TemplateBindActivity bind = start(TemplateBindActivity.class,
                new Intent(session.app, TemplateBindActivity.class).putExtra("intent_template_id", template("T3", "1920x1080")));

        enter(row(bind, 0), "1001");
        await(() -> "Apple Juice 1L".equals(text(bind.findViewById(R.id.ll_parent), R.id.tv_item_goods_name_value, 0)));
        enter(bind.findViewById(R.id.right_edi4), "LCD000000000000101");
        // A successful template bind closes the step, so finishing marks the bind as done.
        await(bind::isFinishing);

        assertEquals(bind.getString(R.string.binding_is_ok), toastText());
        JsonObject screen = PrismartPaths.device(server, "LCD000000000000101");
        // The screen's record carries the template id as well as the goods.
        assertEquals("T3", screen.get("template").getAsString());
        assertEquals(List.of("1001"), PrismartPaths.shownGoods(server, "LCD000000000000101"));

        // A screen of another resolution, and a label, are refused.
        TemplateBindActivity again = start(TemplateBindActivity.class,
                new Intent(session.app, TemplateBindActivity.class).putExtra("intent_template_id", template("T3", "1920x1080")));
        enter(row(again, 0), "1001");
        await(() -> "Apple Juice 1L".equals(text(again.findViewById(R.id.ll_parent), R.id.tv_item_goods_name_value, 0)));
        enter(again.findViewById(R.id.right_edi4), "LCD000000000000103");
        await(() -> alertText() != null);
        // LCD000000000000103 has another resolution than the template's 1920x1080, so the alert
        // refuses it.
        assertEquals(again.getString(R.string.template_binding_failed_the_template_does_not_match_the_device_resolution), alertText());
        enter(again.findViewById(R.id.right_edi4), "3A-5C-00-01");
        await(() -> again.getString(R.string.shopwep_1006).equals(alertText()));
        assertEquals(again.getString(R.string.shopwep_1006), alertText());
        // The refused screen still shows only its seeded goods, 1001, so neither refusal bound
        // anything.
        assertEquals(List.of("1001"), PrismartPaths.shownGoods(server, "LCD000000000000103"));
    }

    @Test
    public void theTagPickersBringTheChoiceBackToTheBindRowAndToTheGoodsDetail() {
        // The organisation's settings give the bind rows a two-level "Origin" tag and the goods form a one-level one.
        BindActivity bind = start(BindActivity.class, loggedIn());
        // The first extended field of row 0 is the two-level Origin picker the settings define.
        ViewGroup extend = ((ViewGroup) bind.findViewById(R.id.ll_parent)).getChildAt(0).findViewById(R.id.ll_goods_extend);
        extend.getChildAt(0).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        item(picker.findViewById(R.id.rvTag1), 0).performClick();
        // Level 1 position 0, then level 2 position 1, gives Yunnan in the row.
        item(picker.findViewById(R.id.rvTag2), 1).performClick();
        assertTrue(texts(extend).contains("Yunnan"));
        enter(row(bind, 0), "1001");
        await(() -> "Apple Juice 1L".equals(text(bind.findViewById(R.id.ll_parent), R.id.tv_item_goods_name_value, 0)));
        enter(bind.findViewById(R.id.right_edi4), "3A-5C-00-01");
        await(() -> ShadowToast.getLatestToast() != null);
        // The picked value travels with the bind into the device's first extra, as rsrvTxt1.
        assertEquals("Yunnan", PrismartPaths.device(server, "3A-5C-00-01").getAsJsonArray("extras")
                .get(0).getAsJsonObject().get("rsrvTxt1").getAsString());

        // An empty intent is enough: the admin login from loggedIn is still in place.
        GoodsDetailActivity detail = start(GoodsDetailActivity.class, new Intent());
        scan(detail.findViewById(R.id.et_search), "1001");
        await(() -> "Apple Juice 1L".equals(((TextView) detail.findViewById(R.id.tv_goods_detail_title)).getText().toString()));
        TextView origin = ((ViewGroup) detail.findViewById(R.id.ll_expend)).getChildAt(0).findViewById(R.id.tv_select_value);
        origin.performClick();
        // The goods form has a one-level list; position 1 gives Kunming.
        item(ShadowDialog.getLatestDialog().findViewById(R.id.tag1_list), 1).performClick();
        assertEquals("Kunming", origin.getText().toString());
        detail.findViewById(R.id.tv_goods_detail_save).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(detail.getString(R.string.toast_goods_save_success), toastText());
        // Saving the goods detail stores the pick as the goods' place of origin.
        assertEquals("Kunming", PrismartPaths.goodsRecord(server, "1001").getAsJsonObject("attribute").get("placeOfOrigin").getAsString());
    }

    @Test
    public void bindingRefusesUnknownGoodsAnEmptyCodeAndAnUnknownLabelAndCreatesGoodsWhenTheSettingSaysSo() {
        BindActivity bind = start(BindActivity.class, loggedIn());

        // Unknown goods are refused with an alert while the create setting is off.
        enter(row(bind, 0), "8888");
        await(() -> alertText() != null);
        assertEquals(bind.getString(R.string.toast_no_goods), alertText());

        enter(row(bind, 0), "1001");
        await(() -> "Apple Juice 1L".equals(text(bind.findViewById(R.id.ll_parent), R.id.tv_item_goods_name_value, 0)));
        enter(bind.findViewById(R.id.right_edi4), "");
        // An empty label code is refused at once, with no request, so no await.
        assertEquals(bind.getString(R.string.please_input_priceid), alertText());
        enter(bind.findViewById(R.id.right_edi4), "3A-5C-99-99");
        await(() -> bind.getString(R.string.shopwep_1006).equals(alertText()));
        assertEquals(bind.getString(R.string.shopwep_1006), alertText());

        // The goods-query setting "create goods": unknown goods are created, then bound.
        SpUtils.putBoolean(session.app, "create_goods_type", true);
        enter(row(bind, 0), "8888");
        // The state view on the row appears when the goods were created rather than found.
        await(() -> View.VISIBLE == ((ViewGroup) bind.findViewById(R.id.ll_parent)).getChildAt(0).findViewById(R.id.tv_goods_state).getVisibility());
        enter(bind.findViewById(R.id.right_edi4), "3A-5C-00-02");
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(bind.getString(R.string.binding_is_ok), toastText());
        // The created goods get the default name string as their name.
        assertEquals(bind.getString(R.string.default1), PrismartPaths.goodsRecord(server, "8888").get("name").getAsString());
        assertEquals(List.of("8888"), PrismartPaths.shownGoods(server, "3A-5C-00-02"));
    }

    // ---- helpers ----

    /** The colour of stubs/server/files/prismart-page.png. */
    private static final int PAGE = 0x1e78c8;

    /** The colour (RGB) the view draws halfway down, at the given share of its width. */
    private static int colour(View view, float x) {
        // The bitmap takes the view's current size, so the view must already be laid out with a
        // width and height above zero.
        Bitmap image = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(image));
        // The mask drops alpha so the result compares with plain RGB constants; e.g. x 0.3 on a
        // 1000-pixel-wide view reads column 300 at half height.
        return image.getPixel((int) (x * view.getWidth()), view.getHeight() / 2) & 0xffffff;
    }

    /**
     * Builds a TemplateBean from JSON text, e.g. ("T3", "1920x1080") gives id T3, resolution
     * 1920x1080 and scenes 1 and 2; the values are pasted in unescaped, so they must not contain
     * quotes.
     */
    private static TemplateBean template(String id, String resolution) {
        return new Gson().fromJson("{\"id\":\"" + id + "\",\"name\":\"Promotion\",\"resolution\":\"" + resolution
                + "\",\"sceneNumberList\":[\"1\",\"2\"]}", TemplateBean.class);
    }

    /**
     * Every goods form row, whatever it holds, uses an input with the id et_goods_price_value, so
     * the row id picks the field.
     */
    private static EditText field(Activity form, int row) {
        return form.findViewById(row).findViewById(R.id.et_goods_price_value);
    }

    /** The screen ids the monitor's cards show. */
    private static List<String> screenIds(RecyclerView list) {
        // Cards without an id view are skipped, so the result can be shorter than the adapter's
        // count.
        List<String> ids = new ArrayList<>();
        int count = list.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            // Each card is laid out by item before its text is read.
            View card = item(list, i);
            TextView id = card.findViewById(R.id.device_id_view);
            if (id != null) {
                ids.add(id.getText().toString());
            }
        }
        return ids;
    }

    /** Every text shown under the view. */
    private static List<String> texts(View view) {
        // Depth-first in child order; any TextView, EditText included, gives its text and is not
        // descended into.
        List<String> all = new ArrayList<>();
        if (view instanceof TextView) {
            all.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all;
    }

    /** Logs in as admin and returns an intent of nothing but the settings it left. */
    private Intent loggedIn() {
        // Kept as a shorthand: most tests that start a screen directly do so as admin.
        return loggedInAs("admin", "admin123");
    }

    private Intent loggedInAs(String login, String password) {
        // The login goes through the session first; the empty intent returned is only what the
        // screen is started with.
        session.logIn(login, password);
        return new Intent();
    }

    /** Opens a tool from the hub's menu grid, as its tile does. */
    private static <T extends Activity> T openTool(HomepageActivity hub, String code, Class<T> type) {
        RecyclerView menu = hub.findViewById(R.id.rv_menu);
        // The tile's position is where its code sits in the adapter's list, so the code must be
        // one the logged-in user's menu has.
        int position = ((MenuAdapter) menu.getAdapter()).getList().indexOf(code);
        // Drains every intent already recorded, so the one read after the click is the tile's own.
        while (shadowOf(hub).getNextStartedActivity() != null) {
            // Screens the hub opened by itself are not the tile's.
        }
        item(menu, position).performClick();
        Intent intent = shadowOf(hub).getNextStartedActivity();
        // Fails here if the tile opened some other screen.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** Text followed by a newline, as a scanner types it into a search field. */
    private static void scan(View field, String text) {
        // Clears the latest toast so a wait for a toast sees only this search's answer.
        ShadowToast.reset();
        ((EditText) field).setText(text + "\n");
        // No key event is sent; only the newline ends the input.
        later();
    }

    private static <T extends Activity> T open(Activity from, int tile, Class<T> type) {
        // Empties the started-intent queue before the click, for the same reason as in openTool.
        while (shadowOf(from).getNextStartedActivity() != null) {
            // Screens the hub opened by itself are not the tile's.
        }
        from.findViewById(tile).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the screen through its lifecycle to resumed; the idle then runs what it
        // posted on the main looper at once.
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return screen;
    }

    /** The view of one item of a list, laid out as on a phone screen. */
    private static View item(RecyclerView list, int position) {
        // Scrolls first so the list creates a holder for the position once laid out.
        list.scrollToPosition(position);
        // Width is fixed at 1080 pixels and height at most 1920, the size of a phone screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        // The height is at least 1 so even a list that measured to zero is laid out.
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 1));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Waits (at most ten seconds) for the condition while the main looper runs, its clock moving on so that
     * what the screens post for later runs too.
     */
    private static void await(BooleanSupplier condition) {
        // The ten seconds are wall-clock time, while each round moves the looper's clock 100 ms; a
        // timeout returns quietly and the assertion after it fails instead.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // The short real sleep gives work on other threads, such as server calls, time to
                // finish and post back.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag and returns without the final later.
                Thread.currentThread().interrupt();
                return;
            }
        }
        // One more delay after success so the screen's follow-up to what just appeared has run
        // too.
        later();
    }

    /** Runs what the screen posts for later (the screens wait 50 to 500 ms before they act on input). */
    private static void later() {
        // 600 ms is beyond the longest 500 ms the screens wait.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Types the text and presses Enter, as a keyboard-wedge scanner does. */
    private static void enter(View field, String text) {
        // Both records are cleared so latest-toast and alertText checks see only this entry's
        // answer.
        ShadowToast.reset();
        ShadowDialog.reset();
        ((EditText) field).setText(text);
        // Down and up are both sent, as a real key press gives them.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        later();
    }

    private static EditText row(Activity screen, int position) {
        ViewGroup rows = screen.findViewById(R.id.ll_parent);
        // Each bind row holds its own sku input; position counts rows from the top.
        return rows.getChildAt(position).findViewById(R.id.et_item_goods_sku);
    }

    private static String text(ViewGroup rows, int id, int position) {
        // Returns null when the row does not exist yet, e.g. position 1 with one row, so polls
        // with equals simply keep waiting.
        if (rows.getChildCount() <= position) {
            return null;
        }
        TextView view = rows.getChildAt(position).findViewById(id);
        // A hidden name view counts as no name.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    /** The message of the latest prompt dialog (TipDialog), or null; the hub's own dialogs may come later. */
    private static String alertText() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches from the newest shown dialog back, so a later dialog of the hub without that
        // message view does not hide the prompt.
        for (int i = shown.size() - 1; i >= 0; i--) {
            // Only dialogs holding tv_binging_content count as prompts.
            TextView message = shown.get(i).findViewById(R.id.tv_binging_content);
            if (message != null) {
                return message.getText().toString();
            }
        }
        return null;
    }
}
