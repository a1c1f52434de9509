/*
 * Runs the password flows against the model. A change reads the user id and login username from
 * SpUtils and builds a JSON body in which both passwords go through ClickUtils.md5 with that
 * username and are upper-cased. It then sends the body to either the normal or the first-login
 * endpoint. Each response or error goes to a handler that hides progress, tells the view through
 * changeSuccess or a toast, and logs a MobclickAgent event holding the request's result map. The
 * strength query fetches a rule and a type and hands them to a PasswordStrengthCallback; every
 * subscription is registered with mRxManager.
 */
package com.calvirio.boundtick.home.mine.password_change;

import com.google.gson.JsonObject;
import com.calvirio.boundtick.R;
import com.calvirio.boundtick.api.ApiEndpoints;
import com.calvirio.boundtick.common.MyApplication;
import com.calvirio.boundtick.focusmanager.util.ClickUtils;
import com.calvirio.boundtick.util.ResultMessages;
import com.calvirio.boundtick.util.ToastUtils;
import com.calvirio.common.utils.SpUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.HttpException;

public class PasswordChangePresenter extends PasswordChangeContract.Presenter {


    @Override
    protected PasswordChangeContract.Model getModel() {
        return new PasswordChangeModel();
    }



    /**
     * A resultCode of "1001" counts as success. Any other code, including "" when the key is
     * absent, shows the text that ResultMessages gives for it. Either way the map gets a result
     * entry and the "midify_pwd" event is sent.
     */
    private void handleChangePswResponse(Map<String,String> map, JsonObject jsonObject) throws Exception {
            JSONObject jsonobj = new JSONObject(jsonObject.toString());
            String resultCode = jsonobj.optString("resultCode");
            mView.hideProgress();
            if (resultCode.equals("1001")){
                mView.changeSuccess();
                map.put("result", "修改成功");
            } else {
                mView.showToast(ResultMessages.getAllStarMessage(resultCode));
                map.put("result", "修改失败");
            }
            MobclickAgent.onEventObject(MyApplication.getContext(), "midify_pwd", map);

    }

    /**
     * Receives the "rule" and "type" strings from the data object of a successful strength
     * response.
     */
    interface PasswordStrengthCallback {
        void callback(String rule,String type);
    }

    private void handleChangePswError(Map<String,String> map, Throwable throwable) throws Exception {
        mView.hideProgress();
        // Only an HTTP 403 that carries an error body is parsed for its resultCode; other status
        // codes, or a 403 with no body, show the generic system error. HTTP failures toast through
        // ToastUtils and log no event, while non-HTTP failures toast through the view and log a
        // failed result.
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            int code = httpException.code();
            if (code == 403) {
                if (httpException.response() != null &&
                        httpException.response().errorBody() != null) {
                    String errorMessage = httpException.response().errorBody().string();
                    JSONObject jsonobj = new JSONObject(errorMessage);
                    String resultCode = jsonobj.optString("resultCode");
                    ToastUtils.showToast(ResultMessages.getAllStarMessage(resultCode));
                } else {
                    ToastUtils.showToast(R.string.aurora_system_error);
                }
            } else {
                ToastUtils.showToast(R.string.aurora_system_error);
            }
        } else {
            mView.showToast(MyApplication.getContext().getString(R.string.toast_http_fail));
            map.put("result", "修改失败");
            MobclickAgent.onEventObject(MyApplication.getContext(), "midify_pwd", map);
        }
    }


    @Override
    public void changePsw(String oldPassword, String newPassword) {
        String url = ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AllStarEndpoints.MODIFY_PASSWORD;
        String userId = SpUtils.getString(MyApplication.getContext(), "user_id", "");
        String username = SpUtils.getString(MyApplication.getContext(), "login_username", "");

        // Built by concatenation, so a userId of "7" gives
        // {"id":"7","oldPwd":"<hash>","newPwd":"<hash>"}; both hashes take the same stored
        // username, and a missing user id is sent as "".
        String param = "{\"id\":\"" + userId + "\",\"oldPwd\":\"" + ClickUtils.md5(oldPassword,username).toUpperCase() +
                "\",\"newPwd\":\"" + ClickUtils.md5(newPassword,username).toUpperCase() + "\"}";
        RequestBody objectRequestBody = jsonToRequestBody(param);
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        // A new map is made for each call and shared by both handlers, so whichever handler runs
        // adds its result to that one event map.
        mRxManager.register(mModel.changePsw(url, objectRequestBody).subscribe(jsonObject -> handleChangePswResponse(map,jsonObject), throwable -> {
                    handleChangePswError(map,throwable);
                }
        ));
    }



    private void handleFirstChangePswResponse(Map<String,String> map, JsonObject jsonObject) throws Exception {
            JSONObject jsonobj = new JSONObject(jsonObject.toString());
            String resultCode = jsonobj.optString("resultCode");
            mView.hideProgress();
            if (resultCode.equals("1001")){
                mView.changeSuccess();
                map.put("result", "修改成功");
            } else {
                mView.showToast(ResultMessages.getAllStarMessage(resultCode));
                map.put("result", "修改失败");
            }

           MobclickAgent.onEventObject(MyApplication.getContext(), "first_login_midify_pwd", map);

    }

    /**
     * Every failure is treated alike here: a network-failure toast and a failed
     * "first_login_midify_pwd" event, with no inspection of the HTTP status.
     */
    private void handleFirstChangePswError(Map<String, String> map, Throwable throwable) throws Exception {
        mView.hideProgress();
        mView.showToast(MyApplication.getContext().getString(R.string.toast_http_fail));
        map.put("result", "修改失败");

        MobclickAgent.onEventObject(MyApplication.getContext(), "first_login_midify_pwd", map);
    }

    @Override
    public void firstChangePsw(String oldPassword, String newPassword) {
        // The body is built the same way as in changePsw; only the endpoint path and the analytics
        // event name differ.
        String url = ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AllStarEndpoints.FIRST_LOGIN_MODIFY_PASSWORD;
        String userId = SpUtils.getString(MyApplication.getContext(), "user_id", "");
        String username = SpUtils.getString(MyApplication.getContext(), "login_username", "");
        String param = "{\"id\":\"" + userId + "\",\"oldPwd\":\"" + ClickUtils.md5(oldPassword,username).toUpperCase() +
                "\",\"newPwd\":\"" + ClickUtils.md5(newPassword,username).toUpperCase() + "\"}";
        RequestBody objectRequestBody = jsonToRequestBody(param);
        mView.showProgress();
        //用户修改密码事件统计
        Map<String, String> map = new HashMap<>();
        mRxManager.register(mModel.firstChangePsw(url, objectRequestBody).subscribe(jsonObject -> handleFirstChangePswResponse(map,jsonObject), throwable -> {
                    handleFirstChangePswError(map,throwable);
                }
        ));
    }

    private void handlePasswordStrengthResponse(PasswordStrengthCallback call, JsonObject jsonObject) throws Exception {
            JSONObject jsStr = new JSONObject(jsonObject.toString());
            String resultCode = jsStr.optString("resultCode");

            JSONObject dataObject = jsStr.optJSONObject("data");
            // A success code with no data object is reported as a network failure and handled no
            // further.
            if (dataObject == null && resultCode.equals("1001")) {
                mView.showToast(MyApplication.getContext().getString(R.string.toast_http_fail));
                return;
            }
            mView.hideProgress();
            if (resultCode.equals("1001")) {
                // getString, unlike optString, throws when "rule" or "type" is missing.
                call.callback(dataObject.getString("rule"),dataObject.getString("type"));
            } else {
                mView.showToast(ResultMessages.getAllStarMessage(resultCode));
            }

    }

    private void handlePasswordStrengthError(Throwable throwable) throws Exception {
        mView.hideProgress();
        mView.showToast(MyApplication.getContext().getString(R.string.toast_http_fail));
    }

    @Override
    public void passwordStrength(PasswordStrengthCallback call) {
        String url = ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AllStarEndpoints.PASSWORD_STRENGTH;
        mRxManager.register(mModel.passwordStrength(url).subscribe(jsonObject -> handlePasswordStrengthResponse(call, jsonObject), throwable -> {
                    handlePasswordStrengthError(throwable);
                }
        ));
    }

    @Override
    public void onStart() {

    }
}
