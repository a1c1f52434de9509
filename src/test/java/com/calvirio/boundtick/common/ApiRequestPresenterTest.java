/*
 * Checks the shared presenter logic through LocationPresenterImpl with a view that only records
 * its calls. Response codes are sorted three ways: success codes return true with no side effect,
 * session codes return false, show the login-timeout toast and send the view to login, and other
 * codes return false and toast the given message only when it is non-empty. A further test writes
 * merchant, store and user ids into the preferences and checks that both request envelopes carry
 * them. attach builds a fresh presenter and view before each test, so toasts and login counts
 * never carry over between tests.
 */
package com.calvirio.boundtick.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.bean.RequestBean;
import com.calvirio.boundtick.focusmart_new.bean.MaerketingLocationBean;
import com.calvirio.boundtick.focusmart_new.put_marketing.LocationContract;
import com.calvirio.boundtick.focusmart_new.put_marketing.LocationPresenterImpl;
import com.calvirio.common.utils.SpUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import okio.Buffer;

/** The response codes and request envelopes every presenter of the program rests on. */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestPresenterTest {
    /**
     * Recording view attached to the presenter; its lists and counters are what every test asserts
     * on.
     */
    private final RecordingView view = new RecordingView();
    private LocationPresenterImpl presenter;

    @Before
    public void attach() {
        presenter = new LocationPresenterImpl();
        // The view must be attached before any checkResponseCode call, because the toasts and
        // login calls go to it.
        presenter.attachView(view);
    }

    @Test
    public void successCodesPassWithoutToastOrLogin() {
        // Both the textual and the numeric success code pass. The message argument plays no part
        // in them.
        assertTrue(presenter.checkResponseCode("SUC", "ignored"));
        assertTrue(presenter.checkResponseCode("20000", "ignored"));
        assertEquals(0, view.toasts.size());
        assertEquals(0, view.logins);
    }

    @Test
    public void sessionCodesSendTheViewToLoginWithTheTimeoutMessage() {
        // The expected text comes from the app's own string resource, so it holds in whatever
        // locale the run uses.
        String timeout = MyApplication.getContext().getString(R.string.toast_login_timeout);
        assertFalse(presenter.checkResponseCode("E99_SECURITY_ERROR", "ignored"));
        // With an empty message the timeout text is still shown, so for session codes the given
        // message plays no part.
        assertFalse(presenter.checkResponseCode("20010", ""));
        assertEquals(2, view.logins);
        // One timeout toast for each of the two session-code calls, in call order.
        assertEquals(List.of(timeout, timeout), view.toasts);
    }

    @Test
    public void otherCodesShowTheGivenMessageAndNothingWhenItIsEmpty() {
        // Only this call, the one with a non-empty message, adds a toast. The empty message and
        // the one-argument overload add none.
        assertFalse(presenter.checkResponseCode("E50_NOT_FOUND", "No such device"));
        assertFalse(presenter.checkResponseCode("E50_NOT_FOUND", ""));
        assertFalse(presenter.checkResponseCode("E50_NOT_FOUND"));
        assertEquals(List.of("No such device"), view.toasts);
        assertEquals(0, view.logins);
    }

    @Test
    public void envelopesCarryTheMerchantStoreAndUserThePreferencesHold() throws Exception {
        // The ids are read from the preferences when the envelope is built, so they must be
        // written before getRequestBean.
        SpUtils.putString(MyApplication.getContext(), AppConstants.LoginConstants.MERCHANT_ID, "M001");
        SpUtils.putString(MyApplication.getContext(), AppConstants.LoginConstants.STORE_ID, "S01");
        SpUtils.putString(MyApplication.getContext(), AppConstants.LoginConstants.USER_ID, "u7");

        RequestBean<String> bean = presenter.getRequestBean("payload");
        assertEquals("M001", bean.getMerchantId());
        assertEquals("S01", bean.getStoreId());
        assertEquals("u7", bean.getUserId());

        Buffer buffer = new Buffer();
        // The request body is written into an okio Buffer so that its JSON can be read back as
        // text.
        presenter.beanToWiseRequestBody("payload").writeTo(buffer);
        JsonObject wise = JsonParser.parseString(buffer.readUtf8()).getAsJsonObject();
        // The merchant id goes out under the key "customer" here, not under a merchant key.
        assertEquals("M001", wise.get("customer").getAsString());
        assertEquals("u7", wise.get("userId").getAsString());
        // The language field is fixed at zh-CN for this call.
        assertEquals("zh-CN", wise.get("language").getAsString());
        assertEquals("payload", wise.get("data").getAsString());
    }

    /**
     * Only showToast and startLogin record anything. The other view callbacks are left empty
     * because these tests do not reach them.
     */
    private static class RecordingView implements LocationContract.LocationView {
        final List<String> toasts = new ArrayList<>();
        int logins;

        @Override
        public void getLocationResult(List<? extends MaerketingLocationBean> resultList) {
        }

        @Override
        public void showToast(String msg) {
            toasts.add(msg);
        }

        @Override
        public void showProgress() {
        }

        @Override
        public void hideProgress() {
        }

        @Override
        public void startLogin() {
            logins++;
        }
    }
}
