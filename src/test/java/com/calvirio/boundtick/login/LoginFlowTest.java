package com.calvirio.boundtick.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.calvirio.boundtick.SeedSession.toastText;
import static com.calvirio.boundtick.SeedSession.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.SeedSession;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Logging in through the login screen against the stand-in platform server. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    private static final String TOKEN_PATH = "proxy/allstar/v2/oauth/pda/token";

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
        session.stop();
    }

    @Test
    public void aGoodLoginReachesTheHubWithThatUsersMenus() {
        List<String> adminTools = toolsOnTheHub(session.logIn("admin", "admin123"));
        List<String> clerkTools = toolsOnTheHub(session.logIn("clerk", "clerk123"));

        assertTrue(adminTools.containsAll(List.of("PDA:esl:goods", "PDA:esl:pop", "PDA:esl:monitor",
                "PDA:esl:systemMonitor", "PDA:esl:templateSkin", "PDA:esl:marketingPut")));
        assertEquals(List.of("PDA:esl:goods"), clerkTools);
    }

    @Test
    public void aWrongPasswordShowsTheRefusalAndStaysOnLogin() {
        LoginActivity login = session.typeAndLogIn("admin", "wrong");
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals(ResultMessages.getAllStarMessage("A0211"), toastText());
        assertFalse(login.isFinishing());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void anEmptyAccountOrPasswordShowsItsPromptAndSendsNothing() {
        session.typeAndLogIn("", "admin123");
        assertEquals(app.getString(R.string.login_alert_name), toastText());

        session.typeAndLogIn("admin", "");
        assertEquals(app.getString(R.string.login_alert_pwd), toastText());

        assertEquals(0, server.requestCount(TOKEN_PATH));
    }

    @Test
    public void aSessionExpiredAnswerReturnsToLogin() {
        // The direct device API, chosen on the server settings screen: the hub asks it for the
        // user's stores, and that answer carries the session-expired code.
        SpUtils.putBoolean(app, "check_all_star", false);
        Intent home = session.logIn("admin", "admin123");
        server.expireTokens("admin");

        HomepageActivity hub = Robolectric.buildActivity(HomepageActivity.class, home).setup().get();
        waitFor(() -> shadowOf(hub).peekNextStartedActivity() != null);

        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(hub.isFinishing());
    }

    @Test
    public void loggingOutFromThePersonalPageReturnsToLogin() {
        HomepageActivity hub = Robolectric.buildActivity(HomepageActivity.class, session.logIn("admin", "admin123")).setup().get();
        hub.findViewById(R.id.bt_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(LoginActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SpUtils.getBoolean(app, "auto_login", true));
        assertEquals("", SpUtils.getString(app, "password", null));
    }

    private List<String> toolsOnTheHub(Intent home) {
        Activity hub = Robolectric.buildActivity(HomepageActivity.class, home).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView menu = hub.findViewById(R.id.rv_menu);
        assertEquals(View.VISIBLE, hub.findViewById(R.id.layout_menu_bind).getVisibility());
        return ((MenuAdapter) menu.getAdapter()).getList();
    }
}
