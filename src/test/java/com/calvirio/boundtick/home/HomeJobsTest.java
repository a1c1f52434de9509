/*
 * Robolectric tests that log into the hub through a fresh SeedSession and drive the screens it
 * opens: goods-query settings and the bind screen's goods search, the store picker, notices and
 * the banner, password changes, the password prompts after login, and the language switch. Each
 * next screen is built by hand from the intent the previous one started (`next`, then `open`), and
 * the main looper is idled after each step so posted work finishes before assertions. The checks
 * read the server's request counts and stored state, shown dialogs and toasts, and saved
 * preferences. `startServer` stores the DES key preference before any screen opens.
 */
package com.calvirio.boundtick.home;

import static com.calvirio.boundtick.SeedSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.SeedSession;
import com.calvirio.boundtick.bean.AllStarGoodsBean;
import com.calvirio.boundtick.home.mine.MultiLanguage;
import com.calvirio.boundtick.home.mine.SystemMaintainActivity;
import com.calvirio.boundtick.home.mine.password_change.PassWordChangeActivity;
import com.calvirio.boundtick.home.shop_select.ShopSelectActivity;
import com.calvirio.boundtick.login.LoginActivity;
import com.calvirio.boundtick.login.QueryGoodsSettingActivity;
import com.calvirio.boundtick.prismart.bind.BindActivity;
import com.calvirio.boundtick.prismart.bind.BindGoodsAdapter;
import com.calvirio.boundtick.util.DESUtils;
import com.calvirio.boundtick.util.ResultMessages;
import com.calvirio.common.utils.CalviRioAlertDialog2;
import com.calvirio.common.utils.CalviRioOnlyOptDialog;
import com.calvirio.common.utils.SpUtils;
import com.calvirio.stubs.server.PlatformServer;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/** The hub's and the maintenance hub's jobs, from a login against the stand-in platform server. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Path prefix of the article lookups for customer M001 and store S001; the bind test counts
     * requests to its "indexes" and "names" endpoints.
     */
    private static final String ARTICLES = "proxy/allstar/v2/pda/article/M001/S001/";
    /**
     * Stored under "des_key" before each test; decryption in this class uses `DESUtils.PASSWORD`.
     */
    private static final String DES_KEY = "home-test-key";

    private SeedSession session;
    private PlatformServer server;
    private Application app;

    @Before
    public void startServer() {
        session = SeedSession.start();
        server = session.server;
        app = session.app;
        // Saved before the first login so every screen opened in the test reads it.
        SpUtils.putString(app, "des_key", DES_KEY);
    }

    @After
    public void stopServer() {
        session.stop();
    }

    @Test
    public void theGoodsQuerySettingsAreKeptAndTheBindScreensGoodsSearchFollowsThem() {
        HomepageActivity hub = session.hub("admin", "admin123");
        hub.findViewById(R.id.personal_goods_setting).performClick();
        // Two hops: the hub's click opens the maintenance screen, and its query-goods-setting row
        // opens the settings screen being tested.
        Activity settings = open(QueryGoodsSettingActivity.class, next(open(SystemMaintainActivity.class, next(hub)),
                R.id.layout_query_goods_setting));
        settings.findViewById(R.id.radio_other).performClick();
        settings.findViewById(R.id.radio_name_sort).performClick();
        settings.findViewById(R.id.btn_save).performClick();
        // Saving finishes the settings screen.
        assertTrue(settings.isFinishing());
        // A new instance with an empty intent can only show the choices from saved state.
        Activity again = open(QueryGoodsSettingActivity.class, new Intent());
        assertTrue(((RadioButton) again.findViewById(R.id.radio_other)).isChecked());
        assertTrue(((RadioButton) again.findViewById(R.id.radio_name_sort)).isChecked());

        // A name typed into the bind screen's first goods row: the forced search tries it as a code
        // first, then by name, and lists the matches by name.
        hub.findViewById(R.id.layout_menu_bind).performClick();
        Activity bind = open(BindActivity.class, shadowOf(hub).getNextStartedActivity());
        EditText goods = bind.findViewById(R.id.et_item_goods_sku);
        goods.setText("e");
        // An Enter key-down on the goods field starts the forced search.
        goods.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Advances the main looper's clock by 300 ms, so work posted with a delay after the key
        // runs too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The result dialog holding `rv_price_bind` shows only after both lookups have answered.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.rv_price_bind) != null);

        // Exactly one code lookup and one name lookup for the typed text.
        assertEquals(1, server.requestCount(ARTICLES + "indexes"));
        assertEquals(1, server.requestCount(ARTICLES + "names"));
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv_price_bind);
        List<String> names = new ArrayList<>();
        // Reads the adapter's own list, not the visible rows, so every match is checked whether
        // laid out or not.
        for (AllStarGoodsBean.PageData item : ((BindGoodsAdapter) list.getAdapter()).getMList()) {
            names.add(item.getArticleName());
        }
        assertEquals(List.of("Rye Bread", "Apple Juice 1L", "Green Tea 500ml", "Whole Milk 500ml"), names);
    }

    @Test
    public void theStorePickerListsTheUsersStoresAndTheChosenOneOpensItsSessionOnTheHub() {
        HomepageActivity hub = session.hub("admin", "admin123");
        TextView shop = hub.findViewById(R.id.tv_shop_name);
        assertEquals("Riverside Store", shop.getText().toString());

        shop.performClick();
        Activity picker = open(ShopSelectActivity.class, next(hub));
        RecyclerView rows = picker.findViewById(R.id.rv_shop);
        // The picker lists both of this user's stores.
        assertEquals(2, rows.getAdapter().getItemCount());
        ((EditText) picker.findViewById(R.id.et_search)).setText("s002");
        // Measures and lays out the list so it creates child views for the filtered data before
        // they are counted.
        layOut(rows);
        assertEquals(1, rows.getChildCount());
        rows.getChildAt(0).performClick();
        waitFor(picker::isFinishing);

        assertTrue(picker.isFinishing());
        // The server records the picked store for the user.
        assertEquals("S002", server.chosenStore("admin"));
        // The hub's own store label, still the same view object, shows the new store's name.
        assertEquals("Hilltop Store", shop.getText().toString());
    }

    @Test
    public void theHubPopsUpTheNewNoticeAndItsBannerOpensEachNoticesPage() throws Exception {
        HomepageActivity hub = session.hub("admin", "admin123");
        // After login the hub pulls the new notice and shows it in an alert dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CalviRioAlertDialog2);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("Stock count on Sunday", text(popup.findViewById(R.id.tv_alert_name)));
        assertEquals("Please finish the stock count before 10:00 on Sunday.",
                text(popup.findViewById(R.id.tv_alert_content)).trim());
        popup.findViewById(R.id.btn_cancel).performClick();
        assertFalse(popup.isShowing());

        // The banner holds both published notices: the first is a page address, opened with the
        // user's details encrypted, the second rich text.
        Banner banner = hub.findViewById(R.id.banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // `getRealCount` counts the notices themselves, without any extra pages the banner adds.
        assertEquals(2, banner.getRealCount());
        clickBannerItem(banner, 0);
        waitFor(() -> shadowOf(hub).peekNextStartedActivity() != null);
        Intent page = shadowOf(hub).getNextStartedActivity();
        assertEquals("New price labels", page.getStringExtra("title"));
        // The expected address is built from the server's host, port and portal path.
        String address = server.host() + ":" + server.port() + "/" + server.portal() + "/files/notice-1.html";
        assertEquals(address, page.getStringExtra("H5Url"));
        String loaded = loadedUrl(open(BannerWebViewActivity.class, page));
        assertTrue(loaded, loaded.startsWith(address + "?&uid="));
        // Everything after "?&uid=" is Base64 DES ciphertext; decrypted, it is the user and store
        // query string.
        assertEquals("uid=101&uname=admin&orgCode=M001&orgName=Plain Foods Ltd&shopCode=S001&shopName=Riverside Store",
                desDecrypt(loaded.substring((address + "?&uid=").length())));

        Thread.sleep(600);
        clickBannerItem(banner, 1);
        waitFor(() -> shadowOf(hub).peekNextStartedActivity() != null);
        BannerWebViewActivity richText = open(BannerWebViewActivity.class, shadowOf(hub).getNextStartedActivity());
        com.tencent.smtt.sdk.WebView web = richText.findViewById(R.id.web_view_content);
        // Rich-text notices are loaded as data with a base URL rather than by address.
        assertEquals("<p>Please finish the stock count before 10:00 on Sunday.</p>",
                shadowOf((android.webkit.WebView) web.getView()).getLastLoadDataWithBaseURL().data);

        // "Don't remind again" keeps that notice from popping up at the next login.
        int details = server.requestCount("proxy/OperationCenter/pda/pullNoticeDetail");
        session.hub("admin", "admin123");
        assertEquals(details, server.requestCount("proxy/OperationCenter/pda/pullNoticeDetail"));
    }

    @Test
    public void aGoodPasswordChangeMakesTheNextLoginNeedTheNewPassword() {
        Activity change = passwordScreen(session.hub("admin", "admin123"));
        typePasswords(change, "admin123", "Fresh2024", "Fresh2024");
        waitFor(change::isFinishing);

        // A successful change shows the success toast.
        assertEquals(app.getString(R.string.toast_update_success), ShadowToast.getTextOfLatestToast());
        // The login screen it goes back to, auto-login on, tries no saved (old) password; the new one logs in.
        LoginActivity fresh = open(LoginActivity.class, next(change));
        assertTrue(((CheckBox) fresh.findViewById(R.id.cb_auto_login)).isChecked());
        // The password field starts empty, so auto-login has nothing to send.
        assertEquals("", text(fresh.findViewById(R.id.et_password)));
        // Cleared so the null check below sees only toasts from this login.
        ShadowToast.reset();
        ((EditText) fresh.findViewById(R.id.et_password)).setText("Fresh2024");
        fresh.findViewById(R.id.btn_login).performClick();
        waitFor(fresh::isFinishing);
        assertEquals(HomepageActivity.class.getName(), next(fresh).getComponent().getClassName());
        // A successful login shows no toast at all.
        assertNull(ShadowToast.getLatestToast());
        LoginActivity refused = session.typeAndLogIn("admin", "admin123");
        // The old password is now refused with the server's A0211 message, and the login screen
        // stays open.
        waitFor(() -> ResultMessages.getAllStarMessage("A0211").equals(SeedSession.toastText()));
        assertFalse(refused.isFinishing());
    }

    @Test
    public void thePasswordChangeChecksItsFieldsAndTheServersRuleAndRefusesAWrongOldPassword() {
        Activity change = passwordScreen(session.hub("admin", "admin123"));
        // Each row gives the old, new and confirm entries and the toast expected when the screen
        // refuses them without calling the server.
        String[][] local = {
                {"", "Fresh2024", "Fresh2024", app.getString(R.string.toast_password_edit_old)},
                {"admin123", "Fresh2024", "", app.getString(R.string.toast_password_edit_confirm)},
                {"admin123", "admin123", "admin123", app.getString(R.string.the_new_and_old_passwords_cannot_be_the_same)},
                {"admin123", "Fresh2024", "Fresh2025", app.getString(R.string.toast_password_edit_new_different)},
        };
        for (String[] c : local) {
            typePasswords(change, c[0], c[1], c[2]);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // None of the rows above reached the password-strength check.
        assertEquals(0, server.requestCount("proxy/allstar/v2/pda/password-strength"));

        // The server's rule (letters and digits, 8 to 20) refuses a short one with its prompt.
        typePasswords(change, "admin123", "abc1", "abc1");
        waitFor(() -> app.getString(R.string.mediumRank).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(app.getString(R.string.mediumRank), ShadowToast.getTextOfLatestToast());
        // Because the strength check refused the password, no change request was sent.
        assertEquals(0, server.requestCount("proxy/allstar/v2/pda/users/pwd"));

        typePasswords(change, "wrong123", "Fresh2024", "Fresh2024");
        // Passes the local and strength checks, so one change request is sent; the server's A0211
        // refusal is shown as a toast.
        waitFor(() -> server.requestCount("proxy/allstar/v2/pda/users/pwd") == 1
                && ResultMessages.getAllStarMessage("A0211").equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(ResultMessages.getAllStarMessage("A0211"), ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());
    }

    @Test
    public void aFirstLoginOrAnExpiredPasswordMakesTheHubAskForANewOne() {
        // This account logs in with its initial password, so the hub shows its change-password
        // prompt.
        HomepageActivity hub = session.hub("newbie", "start123");
        CalviRioOnlyOptDialog ask = passwordPrompt();
        assertEquals(app.getString(R.string.please_change_the_password_because_you_logged_in_with_your_initial_password),
                text(ask.findViewById(R.id.tv_alert_content)));
        ask.findViewById(R.id.tv_ok).performClick();
        Intent first = next(hub);
        // The prompt opens the change screen in first-login mode, and the change then goes to the
        // first-time endpoint.
        assertTrue(first.getBooleanExtra("isFirstLogin", false));
        Activity change = open(PassWordChangeActivity.class, first);
        typePasswords(change, "start123", "Newbie2024", "Newbie2024");
        waitFor(change::isFinishing);
        assertEquals(1, server.requestCount("proxy/allstar/v3/users/password/first-time"));
        ask.dismiss(); // the change restarts the task, and the hub with its prompt goes
        ShadowToast.reset(); // SeedSession reads only its own toasts
        session.hub("newbie", "Newbie2024");
        // The changed password ends the prompt: the hub opened with it shows none.
        assertEquals(null, passwordPrompt());

        // An expired password gets a different prompt text and opens the normal change screen.
        HomepageActivity expired = session.hub("veteran", "old12345");
        ask = passwordPrompt();
        assertEquals(app.getString(R.string.please_change_the_password), text(ask.findViewById(R.id.tv_alert_content)));
        ask.findViewById(R.id.tv_ok).performClick();
        Intent normal = next(expired);
        assertEquals(PassWordChangeActivity.class.getName(), normal.getComponent().getClassName());
        assertFalse(normal.getBooleanExtra("isFirstLogin", false));
    }

    @Test
    public void choosingALanguageSavesItAndRestartsTheAppInIt() {
        HomepageActivity hub = session.hub("admin", "admin123");
        hub.findViewById(R.id.personal_language).performClick();
        Activity language = open(MultiLanguage.class, next(hub));
        // The French row; the looper is idled after this click and after saving so the queued work
        // runs.
        language.findViewById(R.id.rl_language_fr).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        language.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The choice is saved under "language" as "fr-".
        assertEquals("fr-", SpUtils.getString(app, "language", ""));
        assertTrue(hub.isFinishing());
        // The restart comes from the application, so it is read from the app's queue, not the
        // hub's.
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), restart.getComponent().getClassName());
        Activity login = Robolectric.buildActivity(LoginActivity.class, restart).setup().get();
        // The restarted login screen's resources use French (France) as their first locale.
        assertEquals(Locale.FRANCE, login.getResources().getConfiguration().getLocales().get(0));
    }

    /** The hub's showing prompt to change the password, or null. */
    private static CalviRioOnlyOptDialog passwordPrompt() {
        // Returns the first showing prompt in the order dialogs were shown, or null when none is
        // showing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof CalviRioOnlyOptDialog && dialog.isShowing()) {
                return (CalviRioOnlyOptDialog) dialog;
            }
        }
        return null;
    }

    private Activity passwordScreen(HomepageActivity hub) {
        hub.findViewById(R.id.personal_change_password).performClick();
        return open(PassWordChangeActivity.class, next(hub));
    }

    /**
     * Fills all three fields, presses save and idles the looper, so any toast or finish from the
     * save has happened before the caller checks.
     */
    private static void typePasswords(Activity change, String old, String fresh, String confirm) {
        ((EditText) change.findViewById(R.id.et_psw_old)).setText(old);
        ((EditText) change.findViewById(R.id.et_psw_new)).setText(fresh);
        ((EditText) change.findViewById(R.id.et_psw_confirm)).setText(confirm);
        change.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * `setup` takes the activity through create, start and resume; the idle then runs work those
     * steps posted.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The intent the activity started last, after the view with that id was clicked. */
    private static Intent next(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return next(activity);
    }

    private static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Fails at once with the starting screen's name when nothing was started, rather than with
        // a null pointer later.
        assertNotNull("nothing was started from " + activity.getClass().getSimpleName(), intent);
        return intent;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static void layOut(View view) {
        // Exact 720×1280 measure and layout, so a RecyclerView binds its visible children right
        // away.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }

    private static void clickBannerItem(Banner banner, int item) {
        // Adapter positions run one ahead of the item index: item 0 is at position 1 and item 1 at
        // position 2.
        banner.setCurrentItem(item + 1, false);
        layOut(banner);
        // Child 0 of the ViewPager2 is the RecyclerView holding its pages.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        layOut(pages);
        for (int i = 0; i < pages.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = pages.getChildViewHolder(pages.getChildAt(i));
            // Only a laid-out page with that adapter position is clicked; if none is laid out the
            // method throws.
            if (holder.getAdapterPosition() == item + 1) {
                holder.itemView.performClick();
                return;
            }
        }
        throw new AssertionError("banner item " + item + " is not laid out");
    }

    private static String loadedUrl(Activity web) {
        com.tencent.smtt.sdk.WebView view = web.findViewById(R.id.web_view_content);
        // Casts to the platform WebView so its Robolectric shadow reports the last URL loaded.
        return shadowOf((android.webkit.WebView) view.getView()).getLastLoadedUrl();
    }

    private static String desDecrypt(String base64) throws Exception {
        // DES in ECB mode with PKCS5 padding, keyed from the UTF-8 bytes of `DESUtils.PASSWORD`;
        // the input is standard Base64.
        Cipher des = Cipher.getInstance("DES/ECB/PKCS5Padding");
        des.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(DESUtils.PASSWORD.getBytes(StandardCharsets.UTF_8))));
        return new String(des.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
    }
}
