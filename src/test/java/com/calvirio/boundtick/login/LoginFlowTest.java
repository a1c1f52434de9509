package com.calvirio.boundtick.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.common.MyApplication;
import com.calvirio.boundtick.home.HomepageActivity;
import com.calvirio.boundtick.home.MenuAdapter;
import com.calvirio.boundtick.util.ResultMessages;
import com.calvirio.common.utils.SpUtils;
import com.calvirio.stubs.server.PlatformServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

/** Logging in through the login screen against the stand-in platform server. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    private static final String TOKEN_PATH = "proxy/allstar/v2/oauth/pda/token";

    private PlatformServer server;
    private Application app;

    @Before
    public void startServer() {
        server = new PlatformServer().start();
        app = RuntimeEnvironment.getApplication();
        SpUtils.putString(app, "host", server.host());
        SpUtils.putString(app, "port", String.valueOf(server.port()));
        SpUtils.putString(app, "portal", server.portal());
        ((MyApplication) app).initRetrofit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aGoodLoginReachesTheHubWithThatUsersMenus() {
        List<String> adminTools = toolsOnTheHub(logIn("admin", "admin123"));
        List<String> clerkTools = toolsOnTheHub(logIn("clerk", "clerk123"));

        assertTrue(adminTools.containsAll(List.of("PDA:esl:goods", "PDA:esl:pop", "PDA:esl:monitor",
                "PDA:esl:systemMonitor", "PDA:esl:templateSkin", "PDA:esl:marketingPut")));
        assertEquals(List.of("PDA:esl:goods"), clerkTools);
    }

    @Test
    public void aWrongPasswordShowsTheRefusalAndStaysOnLogin() {
        LoginActivity login = typeAndLogIn("admin", "wrong");
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals(ResultMessages.getAllStarMessage("A0211"), toastText());
        assertFalse(login.isFinishing());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void anEmptyAccountOrPasswordShowsItsPromptAndSendsNothing() {
        typeAndLogIn("", "admin123");
        assertEquals(app.getString(R.string.login_alert_name), toastText());

        typeAndLogIn("admin", "");
        assertEquals(app.getString(R.string.login_alert_pwd), toastText());

        assertEquals(0, server.requestCount(TOKEN_PATH));
    }

    @Test
    public void aSessionExpiredAnswerReturnsToLogin() {
        // The direct device API, chosen on the server settings screen: the hub asks it for the
        // user's stores, and that answer carries the session-expired code.
        SpUtils.putBoolean(app, "check_all_star", false);
        Intent home = logIn("admin", "admin123");
        server.expireTokens("admin");

        HomepageActivity hub = Robolectric.buildActivity(HomepageActivity.class, home).setup().get();
        waitFor(() -> shadowOf(hub).peekNextStartedActivity() != null);

        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(hub.isFinishing());
    }

    @Test
    public void loggingOutFromThePersonalPageReturnsToLogin() {
        HomepageActivity hub = Robolectric.buildActivity(HomepageActivity.class, logIn("admin", "admin123")).setup().get();
        hub.findViewById(R.id.bt_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(LoginActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SpUtils.getBoolean(app, "auto_login", true));
        assertEquals("", SpUtils.getString(app, "password", null));
    }

    /** Logs in on a fresh login screen and returns the intent it starts the hub with. */
    private Intent logIn(String account, String password) {
        LoginActivity login = typeAndLogIn(account, password);
        waitFor(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertNotNull("login did not start the hub; toast: " + toastText(), next);
        assertEquals(HomepageActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private LoginActivity typeAndLogIn(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    private List<String> toolsOnTheHub(Intent home) {
        Activity hub = Robolectric.buildActivity(HomepageActivity.class, home).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView menu = hub.findViewById(R.id.rv_menu);
        assertEquals(View.VISIBLE, hub.findViewById(R.id.layout_menu_bind).getVisibility());
        return ((MenuAdapter) menu.getAdapter()).getList();
    }

    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.hs_toast)).getText().toString();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    private static void waitFor(BooleanSupplier condition) {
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
