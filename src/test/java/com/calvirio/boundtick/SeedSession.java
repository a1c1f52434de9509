package com.calvirio.boundtick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.calvirio.boundtick.common.MyApplication;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirio.boundtick.home.HomepageActivity;
import com.calvirio.boundtick.home.MenuAdapter;
import com.calvirio.boundtick.login.LoginActivity;
import com.calvirio.common.utils.SpUtils;
import com.calvirio.stubs.server.PlatformServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** The stand-in platform server with the app's server-address settings pointed at it, and logins through the login screen. */
public final class SeedSession {
    public final PlatformServer server;
    public final Application app;

    private SeedSession(PlatformServer server, Application app) {
        this.server = server;
        this.app = app;
    }

    /** Starts the stand-in server and points the host/port/portal settings at it, as ConfigActivity saves them. */
    public static SeedSession start() {
        PlatformServer server = new PlatformServer().start();
        Application app = RuntimeEnvironment.getApplication();
        SpUtils.putString(app, "host", server.host());
        SpUtils.putString(app, "port", String.valueOf(server.port()));
        SpUtils.putString(app, "portal", server.portal());
        ((MyApplication) app).initRetrofit();
        return new SeedSession(server, app);
    }

    public void stop() {
        server.stop();
    }

    /** A fresh login screen with the account and password typed, the agreement ticked and login pressed. */
    public LoginActivity typeAndLogIn(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    /** Logs in on a fresh login screen and returns the intent it starts the hub with. */
    public Intent logIn(String account, String password) {
        LoginActivity login = typeAndLogIn(account, password);
        waitFor(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertNotNull("login did not start the hub; toast: " + toastText(), next);
        assertEquals(HomepageActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Logs in and opens the hub as the login screen starts it. */
    public HomepageActivity hub(String account, String password) {
        HomepageActivity hub = Robolectric.buildActivity(HomepageActivity.class, logIn(account, password)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return hub;
    }

    /** Taps the hub's tile for the menu code and opens the screen it starts. */
    public static Activity openTile(HomepageActivity hub, String code) {
        RecyclerView grid = hub.findViewById(R.id.rv_menu);
        MenuAdapter tools = (MenuAdapter) grid.getAdapter();
        int position = tools.getList().indexOf(code);
        assertTrue(code + " is not on the hub", position >= 0);
        @SuppressWarnings({"rawtypes", "unchecked"})
        RecyclerView.Adapter raw = tools;
        RecyclerView.ViewHolder tile = raw.createViewHolder(grid, tools.getItemViewType(position));
        raw.bindViewHolder(tile, position);
        tile.itemView.performClick();
        return open(shadowOf(hub).getNextStartedActivity());
    }

    /** Opens the activity the intent names, with that intent. */
    public static Activity open(Intent intent) {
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

    /** The text of the latest toast (ToastUtils' own layout), or null. */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.hs_toast)).getText().toString();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
