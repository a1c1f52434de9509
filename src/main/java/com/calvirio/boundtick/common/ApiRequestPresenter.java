/*
 * Builds JSON request bodies for OkHttp calls and checks server response codes for presenters.
 * beanToRequestBody and beanToWiseRequestBody wrap the caller's data in an envelope, serialize it
 * with the shared Gson, and return an application/json RequestBody. The envelope is filled from
 * values read through SpUtils and from this instance's fixed id and timestamp. checkResponseCode
 * then reads the reply code. On a security error it sends the view to login, and when a message is
 * present it shows a toast.
 */
package com.calvirio.boundtick.common;

import android.text.TextUtils;

import androidx.annotation.StringRes;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.calvirio.boundtick.R;
import com.calvirio.boundtick.bean.RequestBean;
import com.calvirio.boundtick.bean.RequestWiseBean;
import com.calvirio.common.mvp.base.BaseModel;
import com.calvirio.common.mvp.base.BasePresenter;
import com.calvirio.common.mvp.base.BaseView;
import com.calvirio.common.utils.SpUtils;

import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class ApiRequestPresenter<M extends BaseModel, V extends BaseView> extends BasePresenter<M, V> {
    public static final String SUC = "SUC";
    private String clientType = "21";
    private String deviceNum = "1";
    /**
     * Computed once per presenter instance as a UUID with its hyphens removed, giving 32 hex
     * characters. Every envelope this instance builds reuses it as the requestId.
     */
    private String requestId = UUID.randomUUID().toString().replaceAll("-", "");
    /**
     * Also fixed at construction, so every request from one instance carries the same
     * epoch-millisecond timestamp.
     */
    private String timestamp = String.valueOf(System.currentTimeMillis());

    /**
     * serializeNulls makes Gson write null fields as JSON null instead of omitting them.
     */
    public Gson gson = new GsonBuilder().serializeNulls().create();

    private String toWiseJson(RequestWiseBean requestBean) {
        return gson.toJson(requestBean);
    }

    /**
     * In the wise envelope, language falls back to zh-CN when nothing is stored, and user and
     * customer fall back to an empty string. Customer is taken from the merchant id key.
     */
    private <T> RequestWiseBean<T> buildWiseRequest(T data) {
        RequestWiseBean<T> bean = new RequestWiseBean();
        bean.setRequestId(this.requestId);
        bean.setTimestamp(this.timestamp);
        bean.setLanguage(SpUtils.getString(MyApplication.getContext(), AppConstants.LANGUAGE, "zh-CN"));
        bean.setUserId(SpUtils.getString(MyApplication.getContext(), AppConstants.LoginConstants.USER_ID, ""));
        bean.setCustomer(SpUtils.getString(MyApplication.getContext(), AppConstants.LoginConstants.MERCHANT_ID, ""));
        // A null data argument skips the setter, so the envelope's data field is left as the bean
        // initialized it.
        if (data != null) {
            bean.setData(data);
        }
        return bean;
    }

    private RequestBody createRequestBody(String json, String mediaType) {
        return RequestBody.create(MediaType.parse(mediaType), json);
    }

    protected String toJson(RequestBean requestBean) {
        return gson.toJson(requestBean);
    }

    /**
     * Standard envelope path: getRequestBean, then toJson, then an application/json body.
     */
    public <T> RequestBody beanToRequestBody(T data) {
        return jsonToRequestBody(toJson(getRequestBean(data)));
    }

    public <T> RequestBody beanToWiseRequestBody(T data) {
        return jsonToRequestBody(toWiseJson(buildWiseRequest(data)));
    }

    /**
     * Resolves the resource id to text, then follows the String overload.
     */
    public boolean checkResponseCode(String responseCode, int msg) {
        return checkResponseCode(responseCode, MyApplication.getContext().getString(msg));
    }

    public String getMerchantId() {
        return SpUtils.getString(MyApplication.getContext(), AppConstants.LoginConstants.MERCHANT_ID, "");
    }

    public String getMsg(@StringRes int msg) {
        return MyApplication.getContext().getString(msg);
    }

    /**
     * The merchant, store, user id and security key are read through SpUtils at call time, each
     * defaulting to an empty string. Values saved after the presenter was created are therefore
     * still picked up.
     */
    public <T> RequestBean<T> getRequestBean(T data) {
        RequestBean<T> bean = new RequestBean();
        bean.setMerchantId(SpUtils.getString(MyApplication.getContext(), AppConstants.LoginConstants.MERCHANT_ID, ""));
        bean.setClientType(this.clientType);
        bean.setDeviceNum(this.deviceNum);
        bean.setRequestId(this.requestId);
        bean.setStoreId(SpUtils.getString(MyApplication.getContext(), AppConstants.LoginConstants.STORE_ID, ""));
        bean.setTimestamp(this.timestamp);
        bean.setUserId(SpUtils.getString(MyApplication.getContext(), AppConstants.LoginConstants.USER_ID, ""));
        bean.setSecurityKey(SpUtils.getString(MyApplication.getContext(), AppConstants.LoginConstants.SECURITY_KEY, ""));
        if (data != null) {
            bean.setData(data);
        }
        return bean;
    }

    public String getStoreCode() {
        return SpUtils.getString(MyApplication.getAppContext(), AppConstants.LoginConstants.STORE_CODE, "");
    }

    public RequestBody jsonToRequestBody(String json) {
        return createRequestBody(json, "application/json");
    }

    /**
     * Passes an empty message, so an ordinary failure returns false without a toast. Only the
     * security-error branch supplies text.
     */
    public boolean checkResponseCode(String responseCode) {
        return checkResponseCode(responseCode, "");
    }

    public String getMsg(@StringRes int msg, Object... formatArgs) {
        return MyApplication.getContext().getString(msg, formatArgs);
    }

    public boolean checkResponseCode(String responseCode, String msg) {
        // Success is either SUC or the numeric code in SUC_PRISMART. Any other value, including
        // null, is treated as a failure.
        if (!TextUtils.equals(SUC, responseCode) && !TextUtils.equals(AppConstants.ErrorCodes.SUC_PRISMART, responseCode)) {
            // Example: code E99_SECURITY_ERROR with an empty message swaps in the login-timeout
            // text, calls startLogin, shows that toast and returns false.
            if (TextUtils.equals(AppConstants.ErrorCodes.E99_SECURITY_ERROR, responseCode) || TextUtils.equals(AppConstants.ErrorCodes.FOCUSMART_SECURITY_ERROR, responseCode)) {
                msg = MyApplication.getContext().getString(R.string.toast_login_timeout);
                ((BaseView) this.view).startLogin();
            }
            // For a failure code such as E10_SYS_ERROR, a toast appears only if the caller passed
            // text.
            if (!TextUtils.isEmpty(msg)) {
                ((BaseView) this.view).showToast(msg);
            }
            return false;
        } else {
            return true;
        }

    }
}
