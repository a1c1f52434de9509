/*
 * Robolectric tests open the template, material and marketing screens from the hub, as a user
 * would after the admin login in @Before. They then check what each screen shows and the JSON
 * bodies the session's server last received under the AURORA path. Screens started for a result
 * are opened with openedForResult, which records the start in requests. returnResult later passes
 * the finished screen's result code and intent back through that recorded start, so each
 * returnResult must follow an openedForResult for the same screen. Screens started normally are
 * opened from the caller shadow's next started intent. The helpers find tiles, rows and calendar
 * cells by their visible text and visibility, among the children that are laid out.
 */
package com.calvirio.boundtick.focusmart_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.calvirio.boundtick.SeedSession.open;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.SeedSession;
import com.calvirio.boundtick.focusmart_new.goods_material.GoodsMaterialActivity;
import com.calvirio.boundtick.focusmart_new.marketing.MarketingDetailActivity;
import com.calvirio.boundtick.focusmart_new.material.GoodsImageActivity;
import com.calvirio.boundtick.focusmart_new.put_marketing.MarketingPutConfirmActivity;
import com.calvirio.boundtick.focusmart_new.material.ShowResourceActivity;
import com.calvirio.boundtick.focusmart_new.template_skin.SkinNameAdapter;
import com.calvirio.boundtick.focusmart_new.template_skin.TemplateEslAdapter;
import com.calvirio.boundtick.focusmart_new.template_skin.TemplateSkinActivity;
import com.calvirio.boundtick.focusmanager.ui.main.QRCodeDialog;
import com.calvirio.boundtick.view.dialog.ImagesDialog;
import com.calvirio.boundtick.home.HomepageActivity;
import com.calvirio.boundtick.home.MenuAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

/**
 * The template, material and marketing jobs, each opened from the hub's tool grid as a user
 * would, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so that every tile of the short seeded lists is laid out.
@Config(qualifiers = "w480dp-h2000dp")
public class TemplateMarketingJobsTest {
    /**
     * Prefix joined to endpoint paths for the lastBody lookups, for example AURORA +
     * "goods/bindMaterial".
     */
    private static final String AURORA = "proxy/aurora/pda/";
    private SeedSession session;
    /**
     * Set in logIn() before every test; openTile and the intents built by hand all start from it.
     */
    private HomepageActivity hub;
    /** How each screen opened for a result was started. */
    private final Map<Activity, ShadowActivity.IntentForResult> requests = new HashMap<>();

    @Before
    public void logIn() {
        session = SeedSession.start();
        // Every test runs as admin against the logged-in store S001, which the request assertions
        // expect.
        hub = session.hub("admin", "admin123");
    }

    @After
    public void stop() {
        // Stops the session created in logIn(), so no server state carries into the next test.
        session.stop();
    }

    @Test
    public void goodsMaterialsAssignsAnImageFromTheLibraryAndTheNextLookUpShowsIt() {
        // The cast holds only while this tile code opens GoodsMaterialActivity.
        GoodsMaterialActivity screen = (GoodsMaterialActivity) openTile("PDA:esl:material");
        // Types the goods code with the scanner's trailing newline and moves the clock past the
        // search delay.
        search(screen, "1001");
        SeedSession.waitFor(() -> text(screen, R.id.tv_goods_detail_title).equals("Apple Juice 1L"));
        assertEquals("Apple Juice 1L", text(screen, R.id.tv_goods_detail_title));
        // The material count stays hidden while the goods has no material bound.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_material_count).getVisibility());

        // The panel's "replace image" opens the library on images; the first one is picked.
        screen.findViewById(R.id.img).performClick();
        // The add-image control is tapped after the image, which the preceding comment calls
        // opening the panel.
        screen.findViewById(R.id.tv_add_img).performClick();
        // Finds the library among the caller's starts for a result and records that start, which
        // returnResult needs later.
        GoodsImageActivity library = openedForResult(screen, GoodsImageActivity.class);
        RecyclerView grid = library.findViewById(R.id.rv_goods_img);
        // Both conditions are needed: the adapter can hold items before any row is laid out, and
        // getChildAt needs laid-out rows.
        SeedSession.waitFor(() -> grid.getAdapter().getItemCount() > 0 && grid.getChildCount() > 0);
        grid.getChildAt(0).performClick();
        // Passes the library's result to the goods screen, which then counts one material.
        returnResult(screen, library);
        assertEquals("1", text(screen, R.id.tv_material_count));

        // Saving sends bindMaterial and then finishes the screen, which the next wait depends on.
        screen.findViewById(R.id.tv_save).performClick();
        SeedSession.waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());
        // The request wraps its fields in a "data" object, so the fields are read from there.
        JsonObject sent = JsonParser.parseString(session.server.lastBody(AURORA + "goods/bindMaterial"))
                .getAsJsonObject().getAsJsonObject("data");
        assertEquals("1001", sent.get("sku").getAsString());
        assertEquals("S001", sent.get("storeCode").getAsString());

        // The next look-up of the same goods shows the saved image.
        GoodsMaterialActivity again = (GoodsMaterialActivity) openTile("PDA:esl:material");
        // A fresh screen and search, so the count can only come from what the server now holds for
        // 1002.
        search(again, "1001");
        SeedSession.waitFor(() -> text(again, R.id.tv_material_count).equals("1"));
        assertEquals("1", text(again, R.id.tv_material_count));
    }

    @Test
    public void theLibraryFiltersByNameTagAndResolutionAndAPreviewedMaterialIsUsed() {
        GoodsMaterialActivity screen = (GoodsMaterialActivity) openTile("PDA:esl:material");
        // Goods 1002 already has one material, so the wait for count "1" shows the look-up has
        // finished.
        search(screen, "1002");
        SeedSession.waitFor(() -> text(screen, R.id.tv_material_count).equals("1"));
        screen.findViewById(R.id.img).performClick();
        screen.findViewById(R.id.tv_add_img).performClick();
        GoodsImageActivity library = openedForResult(screen, GoodsImageActivity.class);
        RecyclerView grid = library.findViewById(R.id.rv_goods_img);
        // names() lists only tiles that show a size, so the public-centre tile is left out of
        // these four.
        SeedSession.waitFor(() -> names(grid).size() == 4);
        assertEquals(List.of("Apple sale", "Milk week", "Bread poster", "Red price skin"), names(grid));

        ((EditText) library.findViewById(R.id.et_search)).setText("milk\n");
        // Submitting "milk" keeps only "Milk week", so the match ignores case.
        SeedSession.waitFor(() -> names(grid).size() == 1);
        assertEquals(List.of("Milk week"), names(grid));
        // A line break inside the text: the break goes and the joined text is searched.
        ((EditText) library.findViewById(R.id.et_search)).setText("mi\nlk");
        // The screen strips the line break from the field's text, leaving "milk".
        assertEquals("milk", text(library, R.id.et_search));

        // The filter drawer: the resolutions and tags come from the stand-in; "Summer" and 800x600.
        ((EditText) library.findViewById(R.id.et_search)).setText("");
        // Opens the filter drawer; its tag and resolution lists load asynchronously, hence the
        // wait that follows.
        library.findViewById(R.id.tv_filter).performClick();
        RecyclerView tagItems = library.findViewById(R.id.rv_tag_right);
        RecyclerView resolutions = library.findViewById(R.id.rv_relation);
        // Three tag items and more than one resolution, so the child indexes and text lookups
        // below have rows to hit.
        SeedSession.waitFor(() -> tagItems.getChildCount() == 3 && resolutions.getChildCount() > 1);
        // Picks the second tag item, which the summary below shows as "Summer".
        tagItems.getChildAt(1).performClick();
        // The drawer writes resolutions as "800 * 600", while the summary after confirming writes
        // "800 x 600".
        childWithText(resolutions, "800 * 600").performClick();
        library.findViewById(R.id.tv_tag_confirm).performClick();
        // Only "Apple sale" matches both the tag and the resolution.
        SeedSession.waitFor(() -> names(grid).equals(List.of("Apple sale")));
        assertEquals(List.of("Apple sale"), names(grid));
        assertEquals("800 x 600", text(library, R.id.tv_filter_resolution));
        assertEquals("Summer", text(library, R.id.tv_filter_tags));

        // Its preview offers it for use, and using it hands it back to the goods.
        grid.getChildAt(0).findViewById(R.id.tv_preview).performClick();
        // The preview is started for a result from the library, not from the goods screen.
        ShowResourceActivity preview = openedForResult(library, ShowResourceActivity.class);
        assertEquals(View.VISIBLE, preview.findViewById(R.id.img_view).getVisibility());
        // Opened from the library, the close control reads "use" instead of closing.
        assertEquals(preview.getString(R.string.text_use), text(preview, R.id.tv_close));
        preview.findViewById(R.id.tv_close).performClick();
        // Results go back in order: preview to library, which then finishes, and only then library
        // to goods screen.
        returnResult(library, preview);
        returnResult(screen, library);
        screen.findViewById(R.id.tv_save).performClick();
        SeedSession.waitFor(screen::isFinishing);
        // The bound material is sent as the string "101", the id the test expects for "Apple
        // sale".
        assertTrue(session.server.lastBody(AURORA + "goods/bindMaterial").contains("\"materialId\":\"101\""));
    }

    @Test
    public void aStoreTemplateTakesAPublicSkinMaterialShowsTheRenderedPreviewAndIsPublished() {
        // The template-skin tile's screen; its list loads asynchronously.
        Activity templates = openTile("PDA:esl:templateSkin");
        RecyclerView list = templates.findViewById(R.id.rv_template);
        // Only the store's template with skins comes back, so one laid-out row is expected.
        SeedSession.waitFor(() -> list.getChildCount() == 1);
        // Only the store's template with skins is listed; its preview opens the image pager.
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.tv_preview).performClick();
        // The image pager dialog opens after its images load, so the test waits for it.
        SeedSession.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ImagesDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Dismissed, so the next dialog check cannot pass on this one.
        ShadowDialog.getLatestDialog().dismiss();

        // Next starts the skin screen normally, not for a result, so it is read from the next
        // started intent.
        templates.findViewById(R.id.btn_next).performClick();
        TemplateSkinActivity skins = (TemplateSkinActivity) open(shadowOf(templates).getNextStartedActivity());
        RecyclerView bound = skins.findViewById(R.id.rv_skin_name);
        // Waits for the store's own skins, which load after the bound skins are set up.
        SeedSession.waitFor(() -> skins.<RecyclerView>findViewById(R.id.rv_mine_skin).getChildCount() > 0);
        SkinNameAdapter boundSkins = (SkinNameAdapter) bound.getAdapter();
        // The checked bound skin is the one the library's choice will be applied to.
        assertEquals("Background", boundSkins.getCheckItem().getName());

        // The library at the skin's size; its first tile is the public centre, where a skin is taken.
        skins.findViewById(R.id.tv_look_material).performClick();
        // Opened for a result from the skin screen at that skin's size.
        GoodsImageActivity library = openedForResult(skins, GoodsImageActivity.class);
        RecyclerView grid = library.findViewById(R.id.rv_goods_img);
        SeedSession.waitFor(() -> names(grid).contains("Red price skin"));
        // With null, tile() returns the tile that shows no size, which is the public centre's
        // entry.
        tile(grid, null).performClick();
        // The centre is started normally from the library, not for a result.
        Activity centre = open(shadowOf(library).getNextStartedActivity());
        RecyclerView publicGrid = centre.findViewById(R.id.rv_goods_img);
        // The public centre lists one material.
        SeedSession.waitFor(() -> names(publicGrid).size() == 1);
        assertEquals(List.of("Holiday price skin"), names(publicGrid));
        // Its preview offers the download into the store's library.
        publicGrid.getChildAt(0).performClick();
        // Tapping the public tile starts its preview normally.
        Activity shown = open(shadowOf(centre).getNextStartedActivity());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.img_view).getVisibility());
        // In this preview, close downloads the material into the store's library and confirms with
        // a toast.
        shown.findViewById(R.id.tv_close).performClick();
        // The resource name is used exactly as it is defined.
        String downloaded = shown.getString(R.string.toast_downlaod_success);
        SeedSession.waitFor(() -> downloaded.equals(SeedSession.toastText()));
        assertEquals(downloaded, SeedSession.toastText());
        // The download request lists the public material's id.
        assertTrue(session.server.lastBody(AURORA + "materialcenter/useDesignatedMaterial").contains("[\"202\"]"));

        // Finds the named tile among those that show a size.
        tile(grid, "Red price skin").performClick();
        // The library finishes on the pick, and its result goes to the skin screen.
        returnResult(skins, library);
        // The assertion ties the picked tile to that image file; the message shows the actual url
        // if it differs.
        String chosen = boundSkins.getCheckItem().getCheckUrl();
        assertTrue("chosen " + chosen, chosen != null && chosen.endsWith("focusmart_new-apple-sale.png"));

        // Preview shows a QR code dialog once the render is ready.
        skins.findViewById(R.id.btn_preview).performClick();
        SeedSession.waitFor(() -> ShadowDialog.getLatestDialog() instanceof QRCodeDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // Confirm opens a dialog; its submit button sends the publish request, and then the skin
        // screen finishes.
        skins.findViewById(R.id.btn_confirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_submit).performClick();
        SeedSession.waitFor(skins::isFinishing);
        assertTrue(skins.isFinishing());

        // The next opening of the template shows the published material on its skin.
        Intent again = new Intent(hub, TemplateSkinActivity.class).putExtra("intent_key",
                ((TemplateEslAdapter) list.getAdapter()).getcheckTemplate());
        // Reopens the same template with the template that the list adapter had checked, passed
        // under intent_key.
        TemplateSkinActivity reopened = (TemplateSkinActivity) open(again);
        SkinNameAdapter reloaded = (SkinNameAdapter) reopened.<RecyclerView>findViewById(R.id.rv_skin_name).getAdapter();
        // The bound skins reload from the server, so the first skin's url shows the published
        // material.
        SeedSession.waitFor(() -> !reloaded.getData().isEmpty());
        assertTrue(reloaded.getData().get(0).getUrl().endsWith("focusmart_new-apple-sale.png"));
    }

    @Test
    public void aReleasedSystemTemplateShowsAmongTheStoresTemplates() {
        Activity system = openTile("PDA:esl:sysTemRelease");
        // Waits until the first tab's page has put its list in place.
        RecyclerView list = templateList(system);
        SeedSession.waitFor(() -> templateNames(list).contains("Price wall 10 inch"));
        assertEquals(List.of("Price wall 10 inch"), templateNames(list));
        // Tapping the row starts its detail normally.
        list.getChildAt(0).performClick();
        Activity detail = open(shadowOf(system).getNextStartedActivity());
        SeedSession.waitFor(() -> text(detail, R.id.tv_template_name).equals("Price wall 10 inch"));
        // The detail shows the model's size as width x height.
        assertEquals("1280x800", text(detail, R.id.tv_model_space));

        // Use asks for confirmation; OK in that dialog sends sysTemplateRelease and finishes the
        // detail.
        detail.findViewById(R.id.btn_use).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        SeedSession.waitFor(detail::isFinishing);
        assertTrue(detail.isFinishing());
        // The release targets only the logged-in store S001.
        assertTrue(session.server.lastBody(AURORA + "marketing/template/sysTemplateRelease").contains("\"storeCodes\":[\"S001\"]"));

        // The store's own templates (the POP tile's 10-inch tab) now hold it.
        Activity pop = openTile("PDA:esl:pop");
        RecyclerView popList = templateList(pop);
        // The 10-inch tab now holds the released template alongside the store's existing one.
        SeedSession.waitFor(() -> templateNames(popList).contains("Price wall 10 inch"));
        assertTrue(templateNames(popList).contains("Price wall 10 inch"));
        assertTrue(templateNames(popList).contains("Riverside promo"));
    }

    @Test
    public void aCampaignIsPutOnAScreenFoundByItsGoodsAfterTheRefusals() {
        Activity put = openTile("PDA:esl:marketingPut");
        RecyclerView areas = put.findViewById(R.id.rv_put_location);
        // Two play areas are listed for the store.
        SeedSession.waitFor(() -> areas.getChildCount() == 2);
        // The add control and Next are on screen (a click alone would ignore their size).
        for (int id : new int[]{R.id.tv_material_add, R.id.tv_next}) {
            // performClick ignores size and position, so the test checks that both controls have
            // width and height before tapping them.
            assertTrue(put.findViewById(id).getWidth() > 0 && put.findViewById(id).getHeight() > 0);
        }
        // Next without any material is refused with a toast.
        put.findViewById(R.id.tv_next).performClick();
        assertEquals(put.getString(R.string.toast_add_material), SeedSession.toastText());

        // The library, at the chosen area's size, gives the material's detail back.
        put.findViewById(R.id.tv_material_add).performClick();
        // The library opens filtered to the chosen area's size.
        GoodsImageActivity library = openedForResult(put, GoodsImageActivity.class);
        RecyclerView grid = library.findViewById(R.id.rv_goods_img);
        // "Bread poster" is the only material at that size.
        SeedSession.waitFor(() -> names(grid).equals(List.of("Bread poster")));
        tile(grid, "Bread poster").performClick();
        returnResult(put, library);
        // The chosen material now fills the check list with one row.
        assertEquals(1, put.<RecyclerView>findViewById(R.id.rv_put_marketing_check).getAdapter().getItemCount());
        put.findViewById(R.id.tv_next).performClick();
        // Next now starts the confirm screen for a result.
        MarketingPutConfirmActivity confirm = openedForResult(put, MarketingPutConfirmActivity.class);

        // Targets by device: none is refused; searching a goods adds the screen that shows it.
        confirm.findViewById(R.id.device_mark_text).performClick();
        // Confirming by device with no device added is refused.
        confirm.findViewById(R.id.tv_confirm).performClick();
        assertEquals(confirm.getString(R.string.please_add_the_specified_device), SeedSession.toastText());
        ((EditText) confirm.findViewById(R.id.device_code_input)).setText("1002\n");
        RecyclerView devices = confirm.findViewById(R.id.rv_devices);
        // Searching goods code 1002 adds the one screen that shows it.
        SeedSession.waitFor(() -> devices.getAdapter().getItemCount() == 1);
        assertEquals(1, devices.getAdapter().getItemCount());

        // The date-range sheet: a day before the chosen start becomes the start, not the end.
        confirm.findViewById(R.id.llSelectTime).performClick();
        // The date sheet is the latest dialog after the tap.
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        // The calendar cells are laid out asynchronously; an empty list means they are not ready
        // yet.
        SeedSession.waitFor(() -> !daysFromToday(sheet).isEmpty());
        List<View> days = daysFromToday(sheet);
        // Index n is today plus n days. Day 5 is taken first, then the earlier day 2 replaces it
        // as the start, so OK is disabled with no end chosen.
        days.get(5).performClick();
        days.get(2).performClick();
        assertTrue(!sheet.findViewById(R.id.tvOk).isEnabled());
        // Day 4 comes after the start, so it becomes the end: the range is today+2 to today+4, and
        // OK is enabled.
        days.get(4).performClick();
        assertTrue(sheet.findViewById(R.id.tvOk).isEnabled());
        sheet.findViewById(R.id.tvOk).performClick();
        LocalDate today = LocalDate.now();
        DateTimeFormatter shown = DateTimeFormatter.ofPattern("yyyy/MM/dd");
        // The field shows both days as yyyy/MM/dd, joined by " - ".
        assertEquals(today.plusDays(2).format(shown) + " - " + today.plusDays(4).format(shown),
                text(confirm, R.id.tvTime));
        confirm.findViewById(R.id.tv_priority_high).performClick();
        // Confirm finishes this screen with its result; returnResult then passes the result to the
        // put screen, which finishes.
        confirm.findViewById(R.id.tv_confirm).performClick();
        returnResult(put, confirm);
        assertTrue(put.isFinishing());
        JsonObject sent = JsonParser.parseString(session.server.lastBody(AURORA + "marketing/scheduler/createScheduler"))
                .getAsJsonObject().getAsJsonObject("data");
        // labels holds the device code that the goods search found.
        assertEquals("[\"LCD0001\"]", sent.get("labels").toString());
        // With high priority chosen, the test expects the value "60".
        assertEquals("60", sent.get("priority").getAsString());
        // The id of the play area the campaign goes on.
        assertEquals("31", sent.get("playAreaId").getAsString());
        // LocalDate.toString gives yyyy-MM-dd, and the start is sent at midnight of today+2.
        assertEquals(today.plusDays(2) + " 00:00:00", sent.getAsJsonObject("schedulerTime")
                .getAsJsonArray("timePairList").get(0).getAsJsonObject().get("startTime").getAsString());

        // The launch history now lists it beside the seeded campaign.
        Activity history = historyFromTheTile();
        RecyclerView rows = history.findViewById(R.id.rvMarketList);
        // Two seeded campaigns plus the new one, which is named after its material.
        SeedSession.waitFor(() -> rowNames(rows).size() == 3);
        assertEquals(List.of("Spring bread", "Front zone bread", "Bread poster"), rowNames(rows));
    }

    @Test
    public void aCampaignIsFilteredOpenedEditedAndCancelled() {
        Activity history = historyFromTheTile();
        RecyclerView rows = history.findViewById(R.id.rvMarketList);
        // The two seeded campaigns, which the filters below work on.
        SeedSession.waitFor(() -> rowNames(rows).size() == 2);
        history.findViewById(R.id.tvNotStarted).performClick();
        // The not-started filter leaves nothing, so the empty view shows.
        SeedSession.waitFor(() -> history.findViewById(R.id.flEmpty).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, history.findViewById(R.id.flEmpty).getVisibility());
        history.findViewById(R.id.tvProgress).performClick();
        SeedSession.waitFor(() -> history.findViewById(R.id.flEmpty).getVisibility() == View.GONE);
        // The in-progress filter lists both seeded campaigns.
        assertEquals(List.of("Spring bread", "Front zone bread"), rowNames(rows));

        rows.getChildAt(0).performClick();
        // The row tap starts its detail normally.
        Activity detail = open(shadowOf(history).getNextStartedActivity());
        SeedSession.waitFor(() -> text(detail, R.id.tvPlanName).equals("Spring bread"));
        // The seeded campaign starts at low priority.
        assertEquals(detail.getString(R.string.low), text(detail, R.id.tv_priority));

        detail.findViewById(R.id.tvChangePlan).performClick();
        Activity update = open(shadowOf(detail).getNextStartedActivity());
        update.findViewById(R.id.tv_priority_high).performClick();
        // Submitting sends the edit and finishes the update screen.
        update.findViewById(R.id.tvPutPlan).performClick();
        SeedSession.waitFor(update::isFinishing);
        assertTrue(update.isFinishing());
        // The detail is opened again by scheduler id "9001"; the wait below confirms it is "Spring
        // bread".
        Activity reopened = open(new Intent(hub, MarketingDetailActivity.class).putExtra("intent_scheduler_id", "9001"));
        SeedSession.waitFor(() -> text(reopened, R.id.tvPlanName).equals("Spring bread"));
        assertEquals(reopened.getString(R.string.high), text(reopened, R.id.tv_priority));

        reopened.findViewById(R.id.tvCancelPlan).performClick();
        // Cancel asks for confirmation; OK sends it and finishes the detail.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        SeedSession.waitFor(reopened::isFinishing);
        assertTrue(reopened.isFinishing());
        Activity after = historyFromTheTile();
        RecyclerView cancelled = after.findViewById(R.id.rvMarketList);
        SeedSession.waitFor(() -> rowNames(cancelled).size() == 2);
        // The cancelled campaign is still listed first, with the cancelled status.
        assertEquals(after.getString(R.string.marketing_cancel),
                ((TextView) cancelled.getChildAt(0).findViewById(R.id.status_view)).getText().toString());
    }

    @Test
    public void aTagCampaignsDetailShowsItsTagsAndItsCreatorChangesIt() {
        Activity history = historyFromTheTile();
        RecyclerView rows = history.findViewById(R.id.rvMarketList);
        SeedSession.waitFor(() -> rowNames(rows).contains("Front zone bread"));
        // The row is found by its text, not by position.
        childWithText(rows, "Front zone bread").performClick();
        Activity detail = open(shadowOf(history).getNextStartedActivity());
        // The detail names the tag campaign's target as "Zone-Front door".
        SeedSession.waitFor(() -> text(detail, R.id.tvPutDevice).equals("Zone-Front door"));
        assertEquals("Zone-Front door", text(detail, R.id.tvPutDevice));

        // The change screen takes the tag back from the plan and sends it again.
        detail.findViewById(R.id.tvChangePlan).performClick();
        Activity update = open(shadowOf(detail).getNextStartedActivity());
        // The tag list must load before submitting, or the edit would be sent without the tag
        // taken from the plan.
        SeedSession.waitFor(() -> update.<RecyclerView>findViewById(R.id.tag1_list).getChildCount() > 0);
        update.findViewById(R.id.tvPutPlan).performClick();
        SeedSession.waitFor(update::isFinishing);
        // The edit resends the plan's tag D11 as labels.
        assertTrue(session.server.lastBody(AURORA + "marketing/scheduler/editScheduler").contains("\"labels\":[\"D11\"]"));
    }

    @Test
    public void aPickedOrFoundTemplateIsHandedToTheBindSteps() {
        Activity select = openTile("PDA:esl:pop");
        RecyclerView list = templateList(select);
        // The POP tile's list loads asynchronously.
        SeedSession.waitFor(() -> templateNames(list).contains("Riverside promo"));
        // The store's own 10-inch templates; the other store's are not offered.
        assertTrue(!templateNames(list).contains("Dairy banner"));
        // Selects the template by its text before the device step.
        childWithText(list, "Riverside promo").performClick();
        // Starts the bind screen normally, with the selected template.
        select.findViewById(R.id.btn_select_device).performClick();
        Activity bind = open(shadowOf(select).getNextStartedActivity());
        assertEquals("Riverside promo", text(bind, R.id.tv_template_name));
        // The bind screen puts its step fragment in the content container.
        assertNotNull(((FragmentActivity) bind).getSupportFragmentManager().findFragmentById(R.id.content));

        // The search finds the store's templates by name, and hands the found one on as well.
        select.findViewById(R.id.rlSearchLayout).performClick();
        // The search screen is started normally from the select screen.
        Activity search = open(shadowOf(select).getNextStartedActivity());
        ((EditText) search.findViewById(R.id.et_search)).setText("river\n");
        // Moves the clock past the search delay after the newline submits the query.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        RecyclerView found = templateList(search);
        SeedSession.waitFor(() -> templateNames(found).equals(List.of("Riverside promo")));
        assertEquals(List.of("Riverside promo"), templateNames(found));
        found.getChildAt(0).performClick();
        // The goods-and-device button sets is_show_select_goods on the intent it starts.
        search.findViewById(R.id.btn_select_goods_device).performClick();
        Intent withGoods = shadowOf(search).getNextStartedActivity();
        assertTrue(withGoods.getBooleanExtra("is_show_select_goods", false));
        // Opening that intent shows the template found by the search.
        assertEquals("Riverside promo", text(open(withGoods), R.id.tv_template_name));
    }

    // ---- Helpers --------------------------------------------------------------------------------

    /** Taps the hub's tile for the menu code and opens the screen it starts. */
    private Activity openTile(String code) {
        // Delegates with the hub logged in by logIn().
        return SeedSession.openTile(hub, code);
    }

    /**
     * The screen the caller started for a result, opened with the caller's intent. Robolectric
     * keeps one list of started screens for all activities, so earlier plain starts are skipped.
     */
    private <T extends Activity> T openedForResult(Activity caller, Class<T> type) {
        // Each call takes the next start for a result off the shared queue; starts of other
        // classes are skipped, and running out fails the assertion.
        ShadowActivity.IntentForResult started;
        do {
            started = shadowOf(caller).getNextStartedActivityForResult();
            assertNotNull(type.getSimpleName() + " was not started", started);
        } while (!type.getName().equals(started.intent.getComponent().getClassName()));
        // Builds and opens the matched intent; cast gives the caller the concrete screen type.
        T screen = type.cast(open(started.intent));
        // Keyed by the opened screen, so returnResult can find the original request later.
        requests.put(screen, started);
        return screen;
    }

    /** Hands the result the finished screen set back to the caller that started it. */
    private void returnResult(Activity caller, Activity finished) {
        // The result code and intent are read only after the screen has finished.
        SeedSession.waitFor(finished::isFinishing);
        assertTrue(finished.getClass().getSimpleName() + " did not finish", finished.isFinishing());
        // Passing the recorded intent lets the shadow match the request; requests.get gives null
        // for a screen not opened through openedForResult.
        shadowOf(caller).receiveResult(requests.get(finished).intent, shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        // Runs the work the caller posted while handling the result, so the assertions that follow
        // see it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the code with the newline a scanner ends it with, and lets the search's delay pass. */
    private static void search(Activity screen, String code) {
        ((EditText) screen.findViewById(R.id.et_search)).setText(code + "\n");
        // 600 ms moves the main looper clock far enough for the debounced search to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The names on the material tiles the grid shows. */
    private static List<String> names(RecyclerView grid) {
        // Only laid-out children count. A tile needs both a visible name and a visible size, so
        // the public-centre tile (no size) is skipped.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView name = grid.getChildAt(i).findViewById(R.id.tv_goods_material_name);
            if (name != null && name.getVisibility() == View.VISIBLE && grid.getChildAt(i).findViewById(R.id.tv_goods_img_resolution).getVisibility() == View.VISIBLE) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /** The template list of the first tab, once its page is shown. */
    private static RecyclerView templateList(Activity screen) {
        // The list sits in the first tab's page, which is added after the screen opens, so
        // findViewById can return null at first.
        SeedSession.waitFor(() -> screen.findViewById(R.id.rv_template) != null);
        RecyclerView list = screen.findViewById(R.id.rv_template);
        assertNotNull("no template list on " + screen.getClass().getSimpleName(), list);
        return list;
    }

    /** The template names the list shows. */
    private static List<String> templateNames(RecyclerView list) {
        // Collects the names of the laid-out rows only; rows off screen are not in the list.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_template_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /** The material tile with that name, or the public-centre tile (which shows no size) for null. */
    private static View tile(RecyclerView grid, String name) {
        // Returns the first matching laid-out child; tiles with no name view are skipped.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View child = grid.getChildAt(i);
            TextView shown = child.findViewById(R.id.tv_goods_material_name);
            if (shown == null) {
                continue;
            }
            // Whether the tile shows a size; the public-centre tile does not.
            boolean sized = child.findViewById(R.id.tv_goods_img_resolution).getVisibility() == View.VISIBLE;
            // With null, the first tile without a size matches. With a name, the tile must show a
            // size and match the text exactly.
            if (name == null ? !sized : sized && shown.getText().toString().equals(name)) {
                return child;
            }
        }
        // Fails the test instead of returning null when no tile matches.
        throw new AssertionError("no tile " + name);
    }

    private static View childWithText(RecyclerView list, String wanted) {
        // Returns the first laid-out child that has a descendant showing exactly the wanted text.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (hasText(child, wanted)) {
                return child;
            }
        }
        throw new AssertionError("no item shows " + wanted);
    }

    private static boolean hasText(View view, String wanted) {
        // A TextView, and so also an EditText or Button, is compared as a leaf: its text must
        // equal the wanted value.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().equals(wanted);
        }
        // Groups are searched depth first; any view that is neither a TextView nor a group matches
        // nothing.
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), wanted)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The launch history, opened from the marketing tile's title link. */
    private Activity historyFromTheTile() {
        // Each call opens a fresh marketing put screen, so the history always reloads from the
        // server.
        Activity put = openTile("PDA:esl:marketingPut");
        // The title's second link starts the history normally.
        put.findViewById(R.id.tv_title_second).performClick();
        return open(shadowOf(put).getNextStartedActivity());
    }

    /** The campaign names the history rows show. */
    private static List<String> rowNames(RecyclerView rows) {
        // Collects the names of the laid-out rows that have a name view.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.name_view);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /** The day cells of the date sheet, from today's (the preset start) on. */
    private static List<View> daysFromToday(android.app.Dialog sheet) {
        // Returns an empty list if the sheet has no calendar yet.
        RecyclerView calendar = sheet.findViewById(R.id.recyclerView);
        List<View> days = new ArrayList<>();
        // The start mark's text; the cell showing it is today's, the preset start.
        String start = sheet.getContext().getString(R.string.start_time);
        for (int i = 0; calendar != null && i < calendar.getChildCount(); i++) {
            View cell = calendar.getChildAt(i);
            TextView day = cell.findViewById(R.id.tv_day);
            TextView mark = cell.findViewById(R.id.tv_check_in_check_out);
            // Marks today's cell: its mark is visible and reads exactly the start text.
            boolean today = mark != null && mark.getVisibility() == View.VISIBLE && start.contentEquals(mark.getText());
            // Collecting starts at today's cell and takes each later cell with a day number; blank
            // padding cells and earlier days are skipped, so index 0 is today.
            if (day != null && day.getText().length() > 0 && (today || !days.isEmpty())) {
                days.add(cell);
            }
        }
        return days;
    }
}
