package com.calvirio.boundtick.prismart;

import static com.calvirio.boundtick.SeedSession.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.SeedSession;
import com.calvirio.boundtick.home.HomepageActivity;
import com.calvirio.boundtick.prismart.bind.BindActivity;
import com.calvirio.stubs.server.PlatformServer;
import com.calvirio.stubs.server.PrismartPaths;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The label jobs (bind, unbind, goods detail, rotation, LCD monitor, the customer's screens) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LabelJobsTest {
    private SeedSession session;
    private PlatformServer server;

    @Before
    public void startServer() {
        session = SeedSession.start();
        server = session.server;
    }

    @After
    public void stopServer() {
        session.stop();
    }

    @Test
    public void bindingGoodsToALabelAndToAScreenFromTheHubsBindTile() {
        BindActivity bind = open(session.hub("admin", "admin123"), R.id.layout_menu_bind, BindActivity.class);

        // An electronic label: goods found by code, then by name, on two rows.
        enter(row(bind, 0), "1001");
        await(() -> "Apple Juice 1L".equals(text(bind.findViewById(R.id.ll_parent), R.id.tv_item_goods_name_value, 0)));
        // Two goods on this label: the count picker adds a row.
        item(bind.findViewById(R.id.rv_bind_goods_count), 1).performClick();
        enter(row(bind, 1), "rye");
        await(() -> "Rye Bread".equals(text(bind.findViewById(R.id.ll_parent), R.id.tv_item_goods_name_value, 1)));
        enter(bind.findViewById(R.id.right_edi4), "3A-5C-00-01");
        await(() -> ShadowToast.getLatestToast() != null);

        assertEquals(alertText() + " " + ShadowDialog.getLatestDialog() + trace(), bind.getString(R.string.binding_is_ok), toastText());
        assertEquals(List.of("1001", "1003"), PrismartPaths.shownGoods(server, "3A-5C-00-01"));
        assertEquals("", ((EditText) bind.findViewById(R.id.right_edi4)).getText().toString());

        // An LCD screen goes by its own path.
        ShadowToast.reset();
        enter(row(bind, 0), "6901234567908");
        await(() -> "Whole Milk 500ml".equals(text(bind.findViewById(R.id.ll_parent), R.id.tv_item_goods_name_value, 0)));
        enter(bind.findViewById(R.id.right_edi4), "LCD000000000000101");
        await(() -> ShadowToast.getLatestToast() != null);

        assertEquals(bind.getString(R.string.binding_is_ok), toastText());
        assertEquals(List.of("1002"), PrismartPaths.shownGoods(server, "LCD000000000000101"));
        assertEquals("S001", server.lastRequest("proxy/aurora/pda/deviceBusiness/bind").data().get("storeCode").getAsString());
    }

    // ---- helpers ----

    private static <T extends Activity> T open(Activity from, int tile, Class<T> type) {
        while (shadowOf(from).getNextStartedActivity() != null) {
            // Screens the hub opened by itself are not the tile's.
        }
        from.findViewById(tile).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return screen;
    }

    /** The view of one item of a list, laid out as on a phone screen. */
    private static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 1));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Waits (at most ten seconds) for the condition while the main looper runs, its clock moving on so that
     * what the screens post for later runs too.
     */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        later();
    }

    /** Runs what the screen posts for later (the screens wait 50 to 500 ms before they act on input). */
    private static void later() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Types the text and presses Enter, as a keyboard-wedge scanner does. */
    private static void enter(View field, String text) {
        ((EditText) field).setText(text);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        later();
    }

    private static EditText row(Activity screen, int position) {
        ViewGroup rows = screen.findViewById(R.id.ll_parent);
        return rows.getChildAt(position).findViewById(R.id.et_item_goods_sku);
    }

    private static String text(ViewGroup rows, int id, int position) {
        if (rows.getChildCount() <= position) {
            return null;
        }
        TextView view = rows.getChildAt(position).findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    private String trace() {
        StringBuilder b = new StringBuilder();
        for (PlatformServer.Request r : server.requests()) {
            b.append(r.method).append(' ').append(r.path).append(' ').append(r.body).append('\n');
        }
        return b.toString();
    }

    /** The message of the latest prompt dialog (TipDialog), or null. */
    private static String alertText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(R.id.tv_binging_content);
        return message == null ? null : message.getText().toString();
    }
}
