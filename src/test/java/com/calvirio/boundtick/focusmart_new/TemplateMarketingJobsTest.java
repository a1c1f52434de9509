package com.calvirio.boundtick.focusmart_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.SeedSession;
import com.calvirio.boundtick.focusmart_new.goods_material.GoodsMaterialActivity;
import com.calvirio.boundtick.focusmart_new.material.GoodsImageActivity;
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
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/**
 * The template, material and marketing jobs, each opened from the hub's tool grid as a user
 * would, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class TemplateMarketingJobsTest {
    private static final String AURORA = "proxy/aurora/pda/";
    private SeedSession session;
    private HomepageActivity hub;

    @Before
    public void logIn() {
        session = SeedSession.start();
        hub = session.hub("admin", "admin123");
    }

    @After
    public void stop() {
        session.stop();
    }

    @Test
    public void goodsMaterialsAssignsAnImageFromTheLibraryAndTheNextLookUpShowsIt() {
        GoodsMaterialActivity screen = (GoodsMaterialActivity) openTile("PDA:esl:material");
        search(screen, "1001");
        SeedSession.waitFor(() -> text(screen, R.id.tv_goods_detail_title).equals("Apple Juice 1L"));
        assertEquals("Apple Juice 1L", text(screen, R.id.tv_goods_detail_title));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_material_count).getVisibility());

        // The panel's "replace image" opens the library on images; the first one is picked.
        screen.findViewById(R.id.img).performClick();
        screen.findViewById(R.id.tv_add_img).performClick();
        GoodsImageActivity library = openedForResult(screen, GoodsImageActivity.class);
        RecyclerView grid = library.findViewById(R.id.rv_goods_img);
        SeedSession.waitFor(() -> grid.getAdapter().getItemCount() > 0 && grid.getChildCount() > 0);
        grid.getChildAt(0).performClick();
        returnResult(screen, library);
        assertEquals("1", text(screen, R.id.tv_material_count));

        screen.findViewById(R.id.tv_save).performClick();
        SeedSession.waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());
        JsonObject sent = JsonParser.parseString(session.server.lastBody(AURORA + "goods/bindMaterial"))
                .getAsJsonObject().getAsJsonObject("data");
        assertEquals("1001", sent.get("sku").getAsString());
        assertEquals("S001", sent.get("storeCode").getAsString());

        // The next look-up of the same goods shows the saved image.
        GoodsMaterialActivity again = (GoodsMaterialActivity) openTile("PDA:esl:material");
        search(again, "1001");
        SeedSession.waitFor(() -> text(again, R.id.tv_material_count).equals("1"));
        assertEquals("1", text(again, R.id.tv_material_count));
    }

    // ---- Helpers --------------------------------------------------------------------------------

    /** Taps the hub's tile for the menu code and opens the screen it starts. */
    private Activity openTile(String code) {
        RecyclerView grid = hub.findViewById(R.id.rv_menu);
        MenuAdapter tools = (MenuAdapter) grid.getAdapter();
        int position = tools.getList().indexOf(code);
        assertTrue(code + " is not on the hub", position >= 0);
        @SuppressWarnings({"rawtypes", "unchecked"})
        RecyclerView.Adapter raw = tools;
        RecyclerView.ViewHolder tile = raw.createViewHolder(grid, tools.getItemViewType(position));
        raw.bindViewHolder(tile, position);
        tile.itemView.performClick();
        Intent started = shadowOf(hub).getNextStartedActivity();
        return open(started);
    }

    private static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen the caller started for a result, opened with the caller's intent. */
    private static <T extends Activity> T openedForResult(Activity caller, Class<T> type) {
        ShadowActivity.IntentForResult started = shadowOf(caller).peekNextStartedActivityForResult();
        assertNotNull(type.getSimpleName() + " was not started", started);
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        return type.cast(open(started.intent));
    }

    /** Hands the result the finished screen set back to the caller that started it. */
    private static void returnResult(Activity caller, Activity finished) {
        SeedSession.waitFor(finished::isFinishing);
        assertTrue(finished.getClass().getSimpleName() + " did not finish", finished.isFinishing());
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        shadowOf(caller).receiveResult(started.intent, shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the code with the newline a scanner ends it with, and lets the search's delay pass. */
    private static void search(Activity screen, String code) {
        ((EditText) screen.findViewById(R.id.et_search)).setText(code + "\n");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
