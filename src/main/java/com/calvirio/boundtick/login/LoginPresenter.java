/*
 * Runs the login screen's sign-in flow and the chain of follow-up requests that finish it. login
 * picks one of two paths from the "check_all_star" preference. The direct path posts a request
 * body and ends in onLoginResult. The other path works through a sequence of requests: login
 * response, user info, an optional subscription lookup, user detail, script, notices, session, and
 * finally finishLogin. Each request's success and error handlers call the next step, so after user
 * info has been accepted every later failure still ends in finishLogin. Results are written to
 * SpUtils preferences and to static endpoint fields, and these are read again by later steps.
 */
package com.calvirio.boundtick.login;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.calvirio.boundtick.R;
import com.calvirio.boundtick.api.ApiEndpoints;
import com.calvirio.boundtick.bean.AllStarLoginBean;
import com.calvirio.boundtick.bean.AllStarResultBean;
import com.calvirio.boundtick.bean.CustomerBean;
import com.calvirio.boundtick.bean.NoticeBean;
import com.calvirio.boundtick.bean.PsResultBean;
import com.calvirio.boundtick.bean.RequestBean;
import com.calvirio.boundtick.bean.ResultBean;
import com.calvirio.boundtick.bean.TagGroupBean;
import com.calvirio.boundtick.bean.TagItemBean;
import com.calvirio.boundtick.bean.Terminal;
import com.calvirio.boundtick.bean.UserAndDeviceInfo;
import com.calvirio.boundtick.bean.UserDetailInfo;
import com.calvirio.boundtick.common.AppConstants;
import com.calvirio.boundtick.common.MyApplication;
import com.calvirio.boundtick.focusmanager.util.ClickUtils;
import com.calvirio.boundtick.util.MenuManager;
import com.calvirio.boundtick.util.NetworkUtils;
import com.calvirio.boundtick.util.ResultMessages;
import com.calvirio.boundtick.util.ToastUtils;
import com.calvirio.common.log.Logger;
import com.calvirio.common.mvp.rx.RxBus;
import com.calvirio.common.utils.SpUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLHandshakeException;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import retrofit2.HttpException;

/**
 * Every network call is registered with disposableRegistry, and its callbacks report to the view
 * through hideProgress, showToast and the LoginView methods.
 */
public class LoginPresenter extends LoginContract.LoginPresenter {

    private static final String TAG = "LoginPresenter";
    /**
     * Holds the analytics parameters for the "login" event. It is cleared only at the start of
     * login, so a later event can still carry keys that an earlier one put in, such as "desc".
     */
    private final Map<String, Object> eventParams = new HashMap<>();

    /**
     * Handles the subscription lookup. On result code "1001" it stores the data serialized with
     * Gson. For any other code it stores an empty string, so a list from an earlier login never
     * remains.
     */
    private void onSaasDetailSuccess(Terminal selectTerminal, List terminalList, PsResultBean psResultBean) throws Exception {
        view.hideProgress();
        if (psResultBean.getResultCode().equals("1001")) {
            String string = new Gson().toJson(psResultBean.getData());
            SpUtils.putString(MyApplication.getContext(),"saas_terminal_info_list",string);
        } else {
            SpUtils.putString(MyApplication.getContext(),"saas_terminal_info_list","");
        }
        // Both outcomes go on to the user detail step, so the subscription lookup never stops the
        // chain.
        fetchUserDetail(selectTerminal,terminalList);
    }

    /**
     * A failed subscription lookup is handled like an empty result: the list is cleared and the
     * flow moves on to user detail.
     */
    private void onSaasDetailError(Terminal selectTerminal,List terminalList, Throwable throwable) throws Exception {
        view.hideProgress();
        SpUtils.putString(MyApplication.getContext(),"saas_terminal_info_list","");
        fetchUserDetail(selectTerminal,terminalList);
    }

    /**
     * Reads the "PDA" entry of the user detail's extend map into preferences, stores the
     * organisation name as "merchant_name", then calls fetchJavaScript. fetchUserDetail has
     * already reset these keys to defaults, so any key missing here keeps its default.
     */
    private void onUserDetailSuccess(Terminal selectTerminal, List terminalList, AllStarResultBean<UserDetailInfo> object) throws Exception {
        UserDetailInfo bean = object.getData();
        if (bean != null) {
            HashMap<String, HashMap<String, String>> endConfig = bean.getExtend();
            if (endConfig != null && endConfig.containsKey("PDA")) {
                HashMap<String, String> configInfo = endConfig.get("PDA");
                if (configInfo != null) {
                    // Defaults to 4, which matches the reset in fetchUserDetail. A value that
                    // cannot be parsed therefore leaves 4 stored.
                    int goodsCount = 4;
                    try {
                        String bindGoodsCount = configInfo.get("bindGoodsCount");
                        // A value containing a comma is treated as a list of options, not a single
                        // count.
                        if (bindGoodsCount != null && bindGoodsCount.contains(",")) {
                            String[] result = bindGoodsCount.split(",");
                            for (String s : result) {
                                // Any negative entry throws before anything is stored. The catch
                                // below swallows it, so "bind_goods_options" keeps its empty
                                // default and goodsCount stays 4.
                                if (Integer.parseInt(s) < 0) {
                                    throw new IllegalArgumentException("配置参数必须大于0");
                                }
                            }
                            List<String> sortList = new ArrayList<>(Arrays.asList(result));
                            // Sorts by numeric value, not text. For example, "8,10,2" becomes "2",
                            // "8", "10", whereas a string sort would put "10" first.
                            Collections.sort(sortList, (a, b) -> Integer.compare(Integer.parseInt(a), Integer.parseInt(b)));
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < sortList.size(); i++) {
                                sb.append(sortList.get(i)).append(",");
                            }
                            // Removes the trailing comma that the loop appended after the last
                            // entry, so "2,8,10," is stored as "2,8,10".
                            String sbStr = sb.substring(0, sb.toString().length() - 1);
                            SpUtils.putString(MyApplication.getContext(), "bind_goods_options", sbStr);
                            // A zero marks the options case, and the check below then skips
                            // writing "bind_goods_count", which keeps its reset value.
                            goodsCount = 0;
                        } else if (bindGoodsCount != null) {
                            // A single number such as "6" becomes the count. A value of "0" is
                            // also skipped by the check below, so the stored count stays 4.
                            goodsCount = Integer.parseInt(configInfo.get("bindGoodsCount"));
                        }
                    } catch (Exception e) {

                    }

                    // Only a non-zero count is written. This covers the options case and a literal
                    // zero.
                    if (goodsCount != 0) {
                        SpUtils.putInt(MyApplication.getContext(), "bind_goods_count", goodsCount);
                    }

                    // The script is saved only when it is non-empty. A successful fetch in
                    // onJavaScriptResult later overwrites "java_script_code" in any case.
                    String javaScriptCode = configInfo.get("javaScriptCode");
                    if (!TextUtils.isEmpty(javaScriptCode)) {
                        SpUtils.putString(MyApplication.getContext(), "java_script_code", javaScriptCode);
                    }

                    // Both extend values are written even when absent from the config, so a null
                    // from the map is passed straight to SpUtils.
                    String bindGoodsExtend = configInfo.get("bindGoodsExtend");
                    SpUtils.putString(MyApplication.getAppContext(), "bind_goods_extend", bindGoodsExtend);

                    String modifyGoodsExtend = configInfo.get("modifyGoodsExtend");
                    SpUtils.putString(MyApplication.getContext(), "modify_goods_extend", modifyGoodsExtend);
                }
            }

            // Runs whenever data is present, even if the "PDA" entry is missing.
            SpUtils.putString(MyApplication.getAppContext(), "merchant_name", bean.getOrgName());
        }
        // Always called, whatever was found in the detail, to continue the chain.
        fetchJavaScript(selectTerminal, terminalList);
    }

    /**
     * A failed detail request is only logged. The defaults set by fetchUserDetail stay in place
     * and the chain continues.
     */
    private void onUserDetailError(Terminal selectTerminal, List terminalList, Throwable throwable) throws Exception {
        Logger.d("HomePresenter", "");
        fetchJavaScript(selectTerminal, terminalList);
    }

    /**
     * Forwards the user-info response, together with the typed user name, to handleUserInfo, which
     * decides whether the flow continues.
     */
    private void onUserInfoResult(String userName, AllStarResultBean<UserAndDeviceInfo> object) throws Exception {
        handleUserInfo(object, userName);
    }

    /**
     * A failed user-info request ends the flow here: progress is hidden, a generic HTTP failure
     * toast is shown, and no analytics event is sent.
     */
    private void onUserInfoError(Throwable throwable) throws Exception {
        view.hideProgress();
        ToastUtils.showToast(R.string.toast_http_fail);
    }

    /**
     * Converts the Gson tree to an org.json object, because handleAllStarLogin reads fields with
     * optString.
     */
    private void onLoginObject(String userName, String password, JsonObject responseObject) throws Exception {
        JSONObject responseJson = new JSONObject(responseObject.toString());
        handleAllStarLogin(responseJson, userName, password);
    }

    /**
     * Maps a failed login request to a message by exception type. Host, TLS and connect failures
     * also open the portal screen on the view. The timeout case and the fallback case also record
     * a failed "login" event.
     */
    private void onLoginError(String userName, Throwable e) throws Exception {
        view.hideProgress();
        // These three types all mean the configured server could not be reached, so they share the
        // address-check message.
        if (e instanceof UnknownHostException || e instanceof SSLHandshakeException || (e instanceof ConnectException)) {
            ToastUtils.showToast(R.string.toast_login_failed_please_check_the_system_configuration_address);
            ((LoginContract.LoginView) view).showSuperAppPortal();
            eventParams.put("result", "登陆失败");
            eventParams.put("desc", getMsg(R.string.toast_login_failed_please_check_the_system_configuration_address));
            eventParams.put("userName", userName);
            MobclickAgent.onEventObject(MyApplication.getContext(), "login", eventParams);
        } else if (e instanceof TimeoutException) {
            ToastUtils.showToast(R.string.aurora_timeout);
            eventParams.put("result", "登陆失败");
            eventParams.put("desc", getMsg(R.string.aurora_timeout));
            eventParams.put("userName", userName);
            MobclickAgent.onEventObject(MyApplication.getContext(), "login", eventParams);
        } else if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            // For a 400, the server's error body is read as JSON and its "resultCode" is turned
            // into a message. An unreadable or missing body falls back to the system-error
            // message.
            if (exception.code() == 400) {
                try {
                    if (exception.response() != null && exception.response().errorBody() != null) {
                        JSONObject errorObj = new JSONObject(exception.response().errorBody().string());
                        // optString gives an empty string when "resultCode" is missing, and that
                        // empty code is still passed to getAllStarMessage.
                        String errorCode = errorObj.optString("resultCode");
                        ToastUtils.showToast(ResultMessages.getAllStarMessage(errorCode));
                    } else {
                        ToastUtils.showToast(R.string.aurora_system_error);
                    }
                } catch (JSONException jsonException) {
                    ToastUtils.showToast(R.string.aurora_system_error);
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                    ToastUtils.showToast(R.string.aurora_system_error);
                }
            } else if (exception.code() >= 500) {
                ToastUtils.showToast(R.string.aurora_system_error);
            } else {
                ToastUtils.showToast(R.string.aurora_system_error);
            }
        } else {
            ToastUtils.showToast(R.string.aurora_system_error);
            eventParams.put("result", "登陆失败");
            eventParams.put("desc", getMsg(R.string.aurora_system_error));
            eventParams.put("userName", userName);
            MobclickAgent.onEventObject(MyApplication.getContext(), "login", eventParams);
        }
    }

    /**
     * Handles the direct-login reply. checkResponseCode decides success. On success the user
     * fields are stored, the menus are reset and the view is told the login succeeded with no
     * terminals or notices. Known error codes map to specific messages. Every branch reaches
     * hideProgress at the end.
     */
    private void onLoginResult(String user, ResultBean<LoginBean> result) throws Exception {
        String responseCode = result.getResponseCode();
        if (checkResponseCode(responseCode)) {
            LoginBean loginBean = result.getData();
            LoginBean.UserInfoBean userInfo = loginBean.getUserInfo();

            // If a different user was stored before, the saved store data is cleared so the new
            // account does not inherit it. An empty stored name clears nothing.
            String storeName = SpUtils.getString(MyApplication.getContext(), "user_name", "");
            if (!TextUtils.isEmpty(storeName) && !TextUtils.equals(storeName, user)) {
                AppConstants.LoginConstants.clearStore();
            }
            SpUtils.putString(MyApplication.getContext(), "user_id", userInfo.getUserId());
            SpUtils.putString(MyApplication.getContext(), "work_code", userInfo.getWorkCode());
            SpUtils.putString(MyApplication.getContext(), "true_name", userInfo.getTrueName());
            SpUtils.putString(MyApplication.getContext(), "security_key", userInfo.getSecurityKey());

            // On this path the merchant id fills "customerStoreCode", which later steps read as
            // the organisation code.
            SpUtils.putString(MyApplication.getContext(), "customerStoreCode", userInfo.getMerchantId());
            // Replaces the menus with the set built by initFocusMartMenus. The other path uses the
            // server's permission list instead.
            MenuManager.getInstance().setMenus(MenuManager.getInstance().initFocusMartMenus());
            ((LoginContract.LoginView) view).loginSuccessAllStar(null, null);
        } else if (TextUtils.equals(responseCode, "E01_USER_NO_EXIST")) {
            // These three codes all show the same wrong-number-or-password message.
            view.showToast("Aurora: " + getMsg(R.string.number_or_password_is_wrong));
        } else if (TextUtils.equals(responseCode, "E00_USER_PASSWORD_INCORRECT")) {
            view.showToast("Aurora: " + getMsg(R.string.number_or_password_is_wrong));
        } else if (TextUtils.equals(responseCode, "E11_ARG_IS_INVALID")) {
            view.showToast("Aurora: " + getMsg(R.string.number_or_password_is_wrong));
        } else if (TextUtils.equals(responseCode, "E11_ACL_ARG_USER_UNGRANT_RESOURCE")) {
            view.showToast("Aurora: " + getMsg(R.string.toast_merchant_wrong));
        } else {
            view.showToast("Aurora: " + getMsg(R.string.toast_login_fail));
        }
        // Runs after every branch, so progress is hidden on both success and failure.
        view.hideProgress();
    }

    /**
     * Handles a transport failure on the direct path: progress is hidden, the stack trace is
     * printed and an HTTP failure toast is shown with the "Aurora: " prefix.
     */
    private void onLoginRequestError(Throwable throwable) throws Exception {
        view.hideProgress();
        throwable.printStackTrace();
        view.showToast("Aurora: " + getMsg(R.string.toast_http_fail));
    }

    @Override
    public void onStart() {

    }

    /**
     * Starts the server login. It returns early with an analytics event when no network is
     * available. Otherwise it shows progress and sends the credentials as query parameters, and
     * the reply is delivered on the main thread to onLoginObject or onLoginError.
     */
    private void loginWithAllStar(String user, String pwd, Context context) {
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast("AllStar: " + getMsg(R.string.tip_login_error_network_error));
            eventParams.put("result", "登陆失败");
            eventParams.put("desc", getMsg(R.string.tip_login_error_network_error));
            eventParams.put("userName", user);
            MobclickAgent.onEventObject(MyApplication.getContext(), "login", eventParams);
            return;
        }
        view.showProgress();
        // Falls back to the raw name if UTF-8 encoding throws, so the request is still sent.
        String userName = user;
        try {
            // The name is URL-encoded because it is placed directly into the query string. For
            // example, a space becomes "+".
            userName = URLEncoder.encode(user, "utf-8");
        } catch (UnsupportedEncodingException e) {
            Logger.e(TAG, e.getMessage());
        }
        ((MyApplication) context.getApplicationContext()).initRetrofit();
        // The password is sent only as the uppercase result of ClickUtils.md5 over the password
        // and the raw, unencoded user name.
        String loginUrl = ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AllStarEndpoints.LOGIN + "?username=" + userName + "&password=" + ClickUtils.md5(pwd, user).toUpperCase();
        // observeOn moves the callbacks to the main thread, because they touch the view.
        disposableRegistry.register(model.loginAllStar(loginUrl).observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseObject -> onLoginObject(user, pwd, responseObject),
                        e -> onLoginError(user, e)));
    }

    /**
     * Starts the direct login with a JSON body. It returns early with a toast when offline.
     * Results go to onLoginResult, and failures go to onLoginRequestError.
     */
    private void loginDirect(String user, String pwd) {
        if (!NetworkUtils.isNetworkAvailable()) {
            view.hideProgress();
            view.showToast("Aurora: " + getMsg(R.string.tip_network_error));
            return;
        }
        RequestLoginBean loginBean = new RequestLoginBean();
        loginBean.setLoginName(user);
        loginBean.setPassword(pwd);
        // The merchant id is left null in the login bean and set to an empty string on the outer
        // request envelope.
        loginBean.setMerchantId(null);
        RequestBean bean = getRequestBean(loginBean);
        bean.setMerchantId("");
        String reqJson = toJson(bean);
        RequestBody requestBody = jsonToRequestBody(reqJson);
        view.showProgress();
        disposableRegistry.register(model.login(requestBody)
                .subscribe(resultBean -> {
                    onLoginResult(user, resultBean);
                }, throwable -> onLoginRequestError(throwable)));
    }

    /**
     * Parses config XML from the stream into one TagGroupBean for each "group" element. Each group
     * gets its name attribute, an initial false flag and its item list. The list is empty when
     * there are no groups. Parse errors and missing names propagate to the caller as exceptions.
     */
    @NonNull
    private ArrayList<TagGroupBean> parseTagGroups(ByteArrayInputStream byteArrayInputStream) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Asks the parser to reject DOCTYPE declarations. A parser that does not support this
        // feature throws ParserConfigurationException, which is ignored, so parsing continues
        // without the setting.
        try {
            // refuse DOCTYPE declarations so no external entities get resolved
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException ignored) {
        }
        // getElementsByTagName returns matches at any depth, so nested "group" elements are also
        // collected.
        Document doc = factory.newDocumentBuilder().parse(byteArrayInputStream);
        NodeList groupTags = doc.getElementsByTagName("group");
        ArrayList<TagGroupBean> dataSource = new ArrayList<>();

        for (int i = 0; i < groupTags.getLength(); i++) {
            Node groupNode = groupTags.item(i);
            // The non-element check guards the cast below.
            if (groupNode.getNodeType() == Node.ELEMENT_NODE) {
                Element groupElement = (Element) groupNode;
                TagGroupBean group = new TagGroupBean(readGroupName(groupElement),
                        false, parseTagItems(groupElement));
                dataSource.add(group);
            }
        }
        return dataSource;
    }

    /**
     * Logs in again using the stored "login_refresh_token" instead of credentials. The reply goes
     * to onAllStarLoginObject on the main thread, and failures go to onRefreshTokenError.
     */
    private void refreshLogin(String user, String pwd) {
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast("AllStar: " + getMsg(R.string.tip_login_error_network_error));
            return;
        }
        view.showProgress();
        // If no refresh token is stored, the default gives an empty "refreshToken" parameter.
        String loginUrl = ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AllStarEndpoints.LOGIN + "?refreshToken=" + SpUtils.getString(MyApplication.getAppContext(), "login_refresh_token", "");
        disposableRegistry.register(model.loginAllStar(loginUrl).observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseObject -> onAllStarLoginObject(user, pwd, responseObject),
                        throwable -> onRefreshTokenError(throwable)));
    }

    /**
     * Converts the Gson tree to org.json and passes it to handleRefreshLogin.
     */
    private void onAllStarLoginObject(String user, String pwd, JsonObject responseObject) throws Exception {
        JSONObject responseJson = new JSONObject(responseObject.toString());
        handleRefreshLogin(responseJson, user, pwd);
    }

    /**
     * Uses the same exception mapping as onLoginError, except that it does not open the portal
     * screen and records no user name.
     */
    private void onRefreshTokenError(Throwable throwable) throws Exception {
        view.hideProgress();
        // Unreachable-server errors share the address-check message.
        if (throwable instanceof UnknownHostException || throwable instanceof SSLHandshakeException || (throwable instanceof ConnectException)) {
            ToastUtils.showToast(R.string.toast_login_failed_please_check_the_system_configuration_address);
            eventParams.put("result", "登陆失败");
            eventParams.put("desc", getMsg(R.string.toast_login_failed_please_check_the_system_configuration_address));
            MobclickAgent.onEventObject(MyApplication.getContext(), "login", eventParams);
        } else if (throwable instanceof TimeoutException) {
            ToastUtils.showToast(R.string.aurora_timeout);
            eventParams.put("result", "登陆失败");
            eventParams.put("desc", getMsg(R.string.aurora_timeout));
            MobclickAgent.onEventObject(MyApplication.getContext(), "login", eventParams);
        } else if (throwable instanceof HttpException) {
            // As in onLoginError, only a 400 reads the error body. An IOException while reading it
            // only prints the stack trace.
            HttpException exception = (HttpException) throwable;
            if (exception.code() == 400) {
                try {
                    if (exception.response() != null && exception.response().errorBody() != null) {
                        JSONObject errorObj = new JSONObject(exception.response().errorBody().string());
                        String errorCode = errorObj.optString("resultCode");
                        ToastUtils.showToast(ResultMessages.getAllStarMessage(errorCode));
                    } else {
                        ToastUtils.showToast(R.string.aurora_system_error);
                    }
                } catch (JSONException jsonException) {
                    ToastUtils.showToast(R.string.aurora_system_error);
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }
            } else if (exception.code() >= 500) {
                ToastUtils.showToast(R.string.aurora_system_error);
            } else {
                ToastUtils.showToast(R.string.aurora_system_error);
            }
        } else {
            ToastUtils.showToast(R.string.aurora_system_error);
            eventParams.put("result", "登陆失败");
            eventParams.put("desc", getMsg(R.string.aurora_system_error));
            MobclickAgent.onEventObject(MyApplication.getContext(), "login", eventParams);
        }
    }

    /**
     * Last step of the chain. It marks the chosen terminal in the list, saves its code, id and
     * name as the current store, broadcasts a store-update event and reports success to the view
     * with the terminals and notices. The notice list may be null.
     */
    private void finishLogin(List<Terminal> terminalList, Terminal selectTerminal, List<NoticeBean> list) {
        for (Terminal terminal : terminalList) {
            // A match needs both the terminal code and the org to be equal, so the same code under
            // another org is not marked.
            if (terminal.getTerminal().equals(selectTerminal.getTerminal()) && terminal.getOrg().equals(selectTerminal.getOrg())) {
                terminal.setCheck(true);
            }
        }
        // These store keys are what handleUserInfo reads as "store_code" on the next login to
        // preselect the same terminal.
        SpUtils.putString(MyApplication.getAppContext(), "store_code", selectTerminal.getTerminal());
        SpUtils.putString(MyApplication.getAppContext(), "store_id", selectTerminal.getId());
        SpUtils.putString(MyApplication.getAppContext(), "store_name", selectTerminal.getTerminalName());
        // Sent after the store keys are written, so listeners read the new values.
        RxBus.get().send(AppConstants.RxEventCodes.RX_STORE_UPDATE);
        ((LoginContract.LoginView) view).loginSuccessAllStar(terminalList, list);
    }

    /**
     * Returns the group's "name" attribute. If the attribute is missing, getAttributeNode gives
     * null and the call below throws NullPointerException, which ends the whole parse.
     */
    private String readGroupName(Element groupElement) {
        Node nameNode = groupElement.getAttributeNode("name");
        return nameNode.getNodeValue();
    }

    /**
     * Requests notices for the selected terminal's org from the pullNotice path on the current
     * host. Both outcomes go to allStarCheckStore.
     */
    private void fetchBannerNotice(final Terminal selectTerminal, final List<Terminal> terminalList) {
        String reqUrl = ApiEndpoints.AllStarEndpoints.HOST + "proxy/OperationCenter/pda/pullNotice";
        // The org code is wrapped in a CustomerBean with the value 2 and serialized by the
        // superclass's beanToWiseRequestBody.
        RequestBody requestBody = beanToWiseRequestBody(new CustomerBean(selectTerminal.getOrg(), 2));
        disposableRegistry.register(model.getBannerInfo(reqUrl, requestBody)
                .subscribe(resultBean -> onNoticeResult(terminalList, selectTerminal, resultBean),
                        throwable -> onNoticeError(terminalList, selectTerminal, throwable)));
    }

    /**
     * Builds one unselected TagItemBean for each "item" element under the group, at any depth. The
     * id is the value of the item's first child node.
     */
    @NonNull
    private ArrayList<TagItemBean> parseTagItems(Element groupElement) {
        final NodeList items = groupElement.getElementsByTagName("item");
        final ArrayList<TagItemBean> groups = new ArrayList<>();
        for (int i = 0; i < items.getLength(); i++) {
            final Node itemNode = items.item(i);
            // For an item like "<item>t1</item>" the first child is the text node, whose value
            // "t1" becomes the id.
            final NodeList topics = itemNode.getChildNodes();
            // An empty item has no first child and is skipped. If the first child is an element,
            // getNodeValue returns null, so that item is also skipped.
            final String topicId = topics.item(0) == null ? null : topics.item(0).getNodeValue();
            if (topicId != null) {
                final TagItemBean item = new TagItemBean(topicId, false);
                groups.add(item);
            }
        }
        return groups;
    }

    /**
     * Fetches the script for the current organisation, stored earlier as "customerStoreCode", and
     * then moves on to notices whether the fetch succeeds or fails.
     */
    private void fetchJavaScript(final Terminal selectTerminal, final List<Terminal> terminalList) {
        String customerStoreCode = SpUtils.getString(MyApplication.getAppContext(), "customerStoreCode", "");
        // The org code is appended as the last path segment. An empty stored code leaves the path
        // ending in "/".
        String javaScriptKey =
                ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AllStarEndpoints.GET_JAVA_SCRIPT + "/" + customerStoreCode;
        disposableRegistry.register(model.getJavaScript(javaScriptKey)
                .subscribe(resultBean -> onJavaScriptResult(selectTerminal, terminalList, resultBean),
                        throwable -> onJavaScriptError(selectTerminal, terminalList, throwable)));
    }

    /**
     * Requests subscription details for the organisation and every terminal code in the list. Both
     * outcomes continue to fetchUserDetail.
     */
    private void fetchSaasSubscribe(Terminal selectTerminal, List<Terminal> terminalList){
        String customerStoreCode = SpUtils.getString(MyApplication.getAppContext(), "customerStoreCode", "");
        List<String> terminalBeanList = new ArrayList<>();
        // The list keeps the same order as terminalList and includes duplicates if any occur.
        for (Terminal bd : terminalList) {
            terminalBeanList.add(bd.getTerminal());
        }
        view.showProgress();
        // Progress is shown again here, and onSaasDetailSuccess or onSaasDetailError hides it.
        disposableRegistry.register(model.getSaasSubscribeDetail(customerStoreCode, terminalBeanList)
                .subscribe(result -> onSaasDetailSuccess(selectTerminal, terminalList, result),
                        throwable -> onSaasDetailError(selectTerminal, terminalList, throwable)));
    }

    /**
     * Turns the config string into bytes and parses it with parseTagGroups.
     */
    @NonNull
    private ArrayList<TagGroupBean> parseMqttConfig(String mqttConfig) throws Exception {
        final ByteArrayInputStream byteArrayInputStream;
        // From KitKat on, the bytes are taken explicitly as UTF-8. On older versions the
        // platform's default charset is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            byteArrayInputStream = new ByteArrayInputStream(mqttConfig.getBytes(StandardCharsets.UTF_8));
        } else {
            byteArrayInputStream = new ByteArrayInputStream(mqttConfig.getBytes());
        }
        return parseTagGroups(byteArrayInputStream);
    }

    /**
     * Resets the device config preferences to defaults before requesting the user detail for the
     * current org. Keys the detail response does not supply therefore keep these defaults, not
     * values from an earlier login.
     */
    private void fetchUserDetail(Terminal selectTerminal, List<Terminal> terminalList){
        String customerStoreCode = SpUtils.getString(MyApplication.getAppContext(), "customerStoreCode", "");
        String userDetailInfoUrl = ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AllStarEndpoints.GET_DETAIL_USER_INFO
                + "?org=" + customerStoreCode;
        // Clears the cached config so a value from an earlier session is not reused.
        AppConstants.ConfigKeys.PDA_CONFIG = null;
        // 4 is the same default that onUserDetailSuccess falls back to.
        SpUtils.putInt(MyApplication.getContext(), "bind_goods_count", 4);
        SpUtils.putString(MyApplication.getContext(), "bind_goods_options", "");
        SpUtils.putString(MyApplication.getContext(), "java_script_code", "");
        SpUtils.putString(MyApplication.getContext(), "modify_goods_extend", "");
        SpUtils.putString(MyApplication.getAppContext(), "bind_goods_extend", "");
        disposableRegistry.register(model.getUserDetailInfo(userDetailInfoUrl)
                .subscribe(object -> onUserDetailSuccess(selectTerminal, terminalList, object),
                        throwable -> onUserDetailError(selectTerminal, terminalList, throwable)));
    }

    /**
     * Handles the login reply. On "1001" it stores tokens and flags, moves HOST to the returned
     * system address and requests user info from that host. Any other code shows a mapped message,
     * records a failed event and hides progress.
     */
    private void handleAllStarLogin(JSONObject responseObj, String user, String pwd) {
        String resultCode = responseObj.optString("resultCode");
        if (resultCode.equals("1001")) {
            String data = responseObj.optString("data");
            AllStarLoginBean loginBean = new Gson().fromJson(data, AllStarLoginBean.class);

            String accessToken = loginBean.getAccessToken();
            String refreshToken = loginBean.getRefreshToken();
            String systemAddress = loginBean.getSystemAddress();
            String systemType = loginBean.getSystemType();
            // A flag is true only when the field is exactly the string "true". A null value or any
            // other text stores false.
            SpUtils.putBoolean(MyApplication.getAppContext(), "force_modify_password",
                    loginBean.getPasswordModifyExpires() != null && loginBean.getPasswordModifyExpires().equals("true"));
            SpUtils.putBoolean(MyApplication.getAppContext(), "is_user_first_login",
                    loginBean.getUserFirstLogin() != null && loginBean.getUserFirstLogin().equals("true"));
            SpUtils.putString(MyApplication.getAppContext(), "login_username", user);
            SpUtils.putString(MyApplication.getAppContext(), "login_access_token", accessToken);
            SpUtils.putString(MyApplication.getAppContext(), "login_refresh_token", refreshToken);
            // This is stored before HOST is replaced, so it records the login endpoint on the host
            // that was used for this request.
            SpUtils.putString(MyApplication.getAppContext(), "login_url", ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AllStarEndpoints.LOGIN);
            SpUtils.putString(MyApplication.getAppContext(), "login_system_star", systemAddress);
            SpUtils.putString(MyApplication.getAppContext(), "login_system_type", systemType);
            // A trailing slash is added when missing, so later HOST + path concatenations do not
            // run segments together. A null address leaves HOST unchanged.
            if (systemAddress != null) {
                if (systemAddress.endsWith("/")) {
                    ApiEndpoints.AllStarEndpoints.HOST = systemAddress;
                } else {
                    ApiEndpoints.AllStarEndpoints.HOST = systemAddress + "/";
                }
            }
            // Built after HOST is updated, so user info comes from the returned system address.
            String userInfoUrl = ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AllStarEndpoints.INFO;
            disposableRegistry.register(model.getUserInfo(userInfoUrl,null)
                    .subscribe(object -> onUserInfoResult(user, object),
                            throwable -> onUserInfoError(throwable)));
        } else {
            eventParams.put("result", "登陆失败");
            // These two result codes get a fixed invalid-client message. Every other code goes
            // through ResultMessages.
            if (resultCode.equals("C0102") || resultCode.equals("C0110")) {
                ToastUtils.showToast(MyApplication.getContext().getString(R.string.invalid_client));
                eventParams.put("desc", getMsg(R.string.invalid_client));
            } else {
                ToastUtils.showToast(ResultMessages.getAllStarMessage(resultCode));
                eventParams.put("desc", ResultMessages.getAllStarMessage(resultCode));
            }
            eventParams.put("userName", user);
            MobclickAgent.onEventObject(MyApplication.getContext(), "login", eventParams);
            view.hideProgress();
        }
    }

    /**
     * Stores the same values as handleAllStarLogin after a token refresh. However, it saves
     * tokenType as "login_system_type" and does not request user info afterwards.
     */
    private void handleRefreshLogin(JSONObject responseObj, String user, String pwd) {
        String resultCode = responseObj.optString("resultCode");
        if (resultCode.equals("1001")) {
            String data = responseObj.optString("data");
            AllStarLoginBean loginBean = new Gson().fromJson(data, AllStarLoginBean.class);

            String accessToken = loginBean.getAccessToken();
            String refreshToken = loginBean.getRefreshToken();
            String systemAddress = loginBean.getSystemAddress();
            String tokenType = loginBean.getTokenType();
            SpUtils.putBoolean(MyApplication.getAppContext(), "force_modify_password",
                    loginBean.getPasswordModifyExpires() != null && loginBean.getPasswordModifyExpires().equals("true"));
            SpUtils.putBoolean(MyApplication.getAppContext(), "is_user_first_login",
                    loginBean.getUserFirstLogin() != null && loginBean.getUserFirstLogin().equals("true"));
            SpUtils.putString(MyApplication.getAppContext(), "login_username", user);
            SpUtils.putString(MyApplication.getAppContext(), "login_access_token", accessToken);
            SpUtils.putString(MyApplication.getAppContext(), "login_refresh_token", refreshToken);
            SpUtils.putString(MyApplication.getAppContext(), "login_url", ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AllStarEndpoints.LOGIN);
            SpUtils.putString(MyApplication.getAppContext(), "login_system_star", systemAddress);
            SpUtils.putString(MyApplication.getAppContext(), "login_system_type", tokenType);
            if (systemAddress != null) {
                if (systemAddress.endsWith("/")) {
                    ApiEndpoints.AllStarEndpoints.HOST = systemAddress;
                } else {
                    ApiEndpoints.AllStarEndpoints.HOST = systemAddress + "/";
                }
            }
        } else {
            eventParams.put("result", "登陆失败");
            if (resultCode.equals("C0102") || resultCode.equals("C0110")) {
                ToastUtils.showToast(MyApplication.getContext().getString(R.string.invalid_client));
                eventParams.put("desc", getMsg(R.string.invalid_client));
            } else {
                ToastUtils.showToast(ResultMessages.getAllStarMessage(resultCode));
                eventParams.put("desc", ResultMessages.getAllStarMessage(resultCode));
            }
            eventParams.put("userName", user);
            MobclickAgent.onEventObject(MyApplication.getContext(), "login", eventParams);
            view.hideProgress();
        }
    }

    /**
     * Checks the user info and continues to the next step. The flow stops with a failed event if
     * there are no orgs, more than one org, no permissions or no terminals. Otherwise it selects a
     * terminal, applies endpoint and MQTT config, and goes either to the subscription lookup or
     * directly to user detail.
     */
    private void handleUserInfo(AllStarResultBean<UserAndDeviceInfo> responseBean, final String user) {
        if (responseBean.isSuccess()) {
            UserAndDeviceInfo userInfo = responseBean.getData();
            // A null org list is reported as permission denied. An empty non-null list passes this
            // check and the size check below.
            if (userInfo.getOrgs() == null) {
                view.showToast("AllStar: " + getMsg(R.string.permission_denied));
                view.hideProgress();
                eventParams.put("result", "登陆失败");
                eventParams.put("desc", getMsg(R.string.permission_denied));
                eventParams.put("userName", user);
                MobclickAgent.onEventObject(MyApplication.getContext(), "login", eventParams);
                return;
            }
            // Only single-org accounts are accepted.
            if (userInfo.getOrgs().size() > 1) {
                view.showToast("AllStar: " + getMsg(R.string.multi_merchant_is_not_supported));
                view.hideProgress();
                eventParams.put("result", "登陆失败");
                eventParams.put("desc", getMsg(R.string.multi_merchant_is_not_supported));
                eventParams.put("userName", user);
                MobclickAgent.onEventObject(MyApplication.getContext(), "login", eventParams);
                return;
            }
            // This org becomes "customerStoreCode", which fetchJavaScript, fetchSaasSubscribe and
            // fetchUserDetail all read.
            SpUtils.putString(MyApplication.getContext(), "customerStoreCode", userInfo.getOrgs().get(0));
            SpUtils.putString(MyApplication.getContext(), "user_id", userInfo.getId());
            List<String> list = userInfo.getPermissions();
            // Permissions become the menu list, so a null or empty list cannot be used and stops
            // the login.
            if (list == null || list.size() == 0) {
                view.showToast("AllStar: " + getMsg(R.string.permission_denied));
                view.hideProgress();
                eventParams.put("result", "登陆失败");
                eventParams.put("desc", getMsg(R.string.permission_denied));
                eventParams.put("userName", user);
                MobclickAgent.onEventObject(MyApplication.getContext(), "login", eventParams);
                return;
            }
            MenuManager.getInstance().setMenus(list);
            List<Terminal> terminalList = userInfo.getTerminal();
            // No terminals means there is nothing to select, so the view is told, and the event
            // uses a fixed description without going through getMsg.
            if (terminalList == null || terminalList.size() == 0) {
                view.terminalsIsEmpty();
                view.hideProgress();
                eventParams.put("result", "登陆失败");
                eventParams.put("desc", "商户下无门店");
                eventParams.put("userName", user);
                MobclickAgent.onEventObject(MyApplication.getContext(), "login", eventParams);
                return;
            }
            // The success event is sent here, before the remaining steps, which all continue even
            // if they fail.
            eventParams.put("result", "登陆成功");
            eventParams.put("userName", user);
            MobclickAgent.onEventObject(MyApplication.getContext(), "login", eventParams);
            Terminal selectTerminal = null;
            // Preselects the terminal saved by finishLogin on an earlier login. If none matches,
            // for example on a first login where the key is empty, the first terminal is used.
            String storeCode = SpUtils.getString(MyApplication.getContext(), "store_code", "");
            for (Terminal terminal : terminalList) {
                if (terminal.getTerminal().equals(storeCode)) {
                    terminal.setCheck(true);
                    selectTerminal = terminal;
                    break;
                }
            }
            if (selectTerminal == null) {
                selectTerminal = terminalList.get(0);
            }
            // Each webroot is applied only when it is non-empty and differs from the current value
            // in the matching constant.
            if (userInfo.getWebroots() != null) {
                if (!TextUtils.isEmpty(userInfo.getWebroots().getAllStar())) {
                    if (!ApiEndpoints.AllStarEndpoints.ALL_STAR_WAY.equals(userInfo.getWebroots().getAllStar())) {
                        ApiEndpoints.AllStarEndpoints.changeUrl(userInfo.getWebroots().getAllStar());
                    }
                }
                if (!TextUtils.isEmpty(userInfo.getWebroots().getPriSmart())) {
                    if (!ApiEndpoints.PrismartEndpoints.PRISMART_WAY.equals(userInfo.getWebroots().getPriSmart())) {
                        ApiEndpoints.PrismartEndpoints.changeUrl(userInfo.getWebroots().getPriSmart());
                    }
                }
                if (!TextUtils.isEmpty(userInfo.getWebroots().getAurora())) {
                    if (!ApiEndpoints.AuroraEndpoints.AURORA_WAY.equals(userInfo.getWebroots().getAurora())) {
                        ApiEndpoints.AuroraEndpoints.changeUrl(userInfo.getWebroots().getAurora());
                    }
                }
            }

            // The shared list is cleared before parsing, so a missing or failed config leaves it
            // empty and not stale.
            AppConstants.ConfigKeys.LUMINA_MQTT_CONFIG.clear();
            UserAndDeviceInfo.Config config = userInfo.getConfig();
            if (config != null) {
                UserAndDeviceInfo.ExtendConfig extendConfig = config.getExtendConfig();
                if (extendConfig != null) {
                    UserAndDeviceInfo.PDA deviceManagerConfig = extendConfig.getPda();
                    if(deviceManagerConfig!=null){
                        String mqttConfig = deviceManagerConfig.getMqttConfig();
                        if (mqttConfig != null) {
                            try {
                                // addAll runs only after a complete parse. Any parse error is
                                // caught below and adds nothing.
                                AppConstants.ConfigKeys.LUMINA_MQTT_CONFIG.addAll(parseMqttConfig(deviceManagerConfig.getMqttConfig()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

            // The subscription lookup runs only when the plugin status is present and enabled.
            // Otherwise its stored list is cleared and the flow skips straight to user detail.
            if(userInfo.getPluginStatus() != null && userInfo.getPluginStatus().isSaasSubscribe()) {
                fetchSaasSubscribe(selectTerminal,terminalList);
            } else {
                SpUtils.putString(MyApplication.getContext(),"saas_terminal_info_list","");
                fetchUserDetail(selectTerminal,terminalList);
            }
        } else {
            // A failed response shows the message for its result code and records the same text as
            // the event description.
            ToastUtils.showToast(ResultMessages.getAllStarMessage(responseBean.getResultCode()));
            view.hideProgress();
            eventParams.put("result", "登陆失败");
            eventParams.put("desc", ResultMessages.getAllStarMessage(responseBean.getResultCode()));
            eventParams.put("userName", user);
            MobclickAgent.onEventObject(MyApplication.getContext(), "login", eventParams);
        }
    }

    /**
     * 此接口成功后直接登陆
     */
    private void handleSessionResponse(List<Terminal> terminalList, Terminal selectTerminal, final List<NoticeBean> list, JsonObject result) throws Exception {
        // The session response is converted to org.json so the optional "resObjs" field can be
        // read without throwing.
        JSONObject response = new JSONObject(result.toString());
        JSONObject resObjs = response.optJSONObject("resObjs");
        // Without a resObjs object, login still finishes, and the previous session id is kept.
        if (resObjs == null) {
            finishLogin(terminalList, selectTerminal, list);
            return;
        }
        String sessionId = resObjs.optString("jsessionid");
        if (!TextUtils.isEmpty(sessionId)) {
            // For example, id "abc" becomes ";jsessionid=abc" for use in later Prismart request
            // paths. An empty id changes nothing.
            ApiEndpoints.PrismartEndpoints.JSESSIONID = ";jsessionid=" + sessionId;
            SpUtils.putString(MyApplication.getContext(), "sessionId", sessionId);
        }
        finishLogin(terminalList, selectTerminal, list);
    }

    /**
     * A session failure is only printed, and login finishes anyway.
     */
    private void onSessionError(List<Terminal> terminalList, Terminal selectTerminal, final List<NoticeBean> list, Throwable throwable) throws Exception {
        throwable.printStackTrace();
        finishLogin(terminalList, selectTerminal, list);
    }

    /**
     * Passes the notices on only when the response code is "20000". Any other code, or a null
     * result, continues with no notices.
     */
    private void onNoticeResult(List<Terminal> terminalList, Terminal selectTerminal, ResultBean<List<NoticeBean>> result) throws Exception {
        if (result != null && "20000".equals(result.getResponseCode())) {
            allStarCheckStore(terminalList, selectTerminal, result.getData());
        } else {
            allStarCheckStore(terminalList, selectTerminal, null);
        }
    }

    /**
     * A notice failure continues with no notices.
     */
    private void onNoticeError(List<Terminal> terminalList, Terminal selectTerminal, Throwable throwable) throws Exception {
        allStarCheckStore(terminalList, selectTerminal, null);
    }

    /**
     * Stores the "jscript" field of the response data. optString gives an empty string when the
     * field is missing, which clears the key. The flow then continues to notices.
     */
    private void onJavaScriptResult(Terminal selectTerminal, List<Terminal> terminalList, AllStarResultBean<JsonObject> object) throws Exception {
        JSONObject resoponse = new JSONObject(String.valueOf(object.getData()));
        String jscript = resoponse.optString("jscript");
        SpUtils.putString(MyApplication.getContext(), "java_script_code", jscript);
        fetchBannerNotice(selectTerminal, terminalList);
    }

    /**
     * A failed script fetch is only logged, and the "java_script_code" value from user detail is
     * kept.
     */
    private void onJavaScriptError(Terminal selectTerminal, List<Terminal> terminalList, Throwable throwable) throws Exception {
        Logger.d("tester123","result = " + throwable.getMessage());
        fetchBannerNotice(selectTerminal, terminalList);
    }

    /**
     * Requests a session for the selected terminal, then finishes login whether the request
     * succeeds or fails. When offline it shows a toast and stops, so finishLogin is not reached.
     */
    @Override
    public void allStarCheckStore(List<Terminal> terminalList, Terminal selectTerminal, final List<NoticeBean> list) {
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast(getMsg(R.string.tip_network_error));
            return;
        }
        // The session path is appended to the AllStar host, not to a Prismart host.
        String session = ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.PrismartEndpoints.GETSESSION;
        HashMap<String, String> map = new HashMap<>(1);
        // The id joins org and terminal codes with a dot. For example, org "O1" and terminal "T9"
        // give "O1.T9".
        map.put("id", selectTerminal.getOrg() + "." + selectTerminal.getTerminal());
        disposableRegistry.register(model.loginPrisMartStore(session, map)
                .subscribe(responseObj -> handleSessionResponse(terminalList, selectTerminal, list, responseObj),
                        throwable -> onSessionError(terminalList, selectTerminal, list, throwable)));
    }

    /**
     * Supplies a new LoginModelImpl as the model that all requests in this presenter go through.
     */
    @Override
    protected LoginContract.LoginModel getModel() {
        return new LoginModelImpl();
    }

    /**
     * Entry point for a login attempt. It resets the analytics parameters, stops with a failed
     * event when offline and otherwise chooses the login path.
     */
    @Override
    public void login(String user, String pwd, Context context) {
        eventParams.clear();
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast(getMsg(R.string.tip_login_error_network_error));
            eventParams.put("result", "登陆失败");
            eventParams.put("userName", user);
            eventParams.put("desc", getMsg(R.string.tip_login_error_network_error));
            MobclickAgent.onEventObject(MyApplication.getContext(), "login", eventParams);
            return;
        }
        // When the flag has never been set, it defaults to true, which selects loginWithAllStar.
        boolean check_all_star = SpUtils.getBoolean(MyApplication.getAppContext(), "check_all_star", true);
        if (check_all_star) {
            loginWithAllStar(user, pwd, context);
        } else {
            loginDirect(user, pwd);
        }
    }
}
