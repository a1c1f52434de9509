/*
 * Defines the login feature as three roles: an abstract presenter, a view it reports to, and a
 * model that does the network calls. The presenter is tied to its model and view through the type
 * parameters of ApiRequestPresenter. Every model method returns an RxJava Observable, so no
 * request runs until something subscribes.
 */
package com.calvirio.boundtick.login;

import android.content.Context;

import com.google.gson.JsonObject;
import com.calvirio.boundtick.bean.AllStarResultBean;
import com.calvirio.boundtick.bean.NoticeBean;
import com.calvirio.boundtick.bean.PsResultBean;
import com.calvirio.boundtick.bean.ResultBean;
import com.calvirio.boundtick.bean.Terminal;
import com.calvirio.boundtick.bean.TerminalInfo;
import com.calvirio.boundtick.bean.UserAndDeviceInfo;
import com.calvirio.boundtick.bean.UserDetailInfo;
import com.calvirio.boundtick.common.ApiRequestPresenter;
import com.calvirio.common.mvp.base.BaseModel;
import com.calvirio.common.mvp.base.BaseView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

public interface LoginContract {
    /**
     * Subclasses supply the two entry points below, and what they do with the model is left to
     * them.
     */
    public static abstract class LoginPresenter extends ApiRequestPresenter<LoginModel, LoginView> {
        /**
         * Receives a list of terminals, one chosen terminal and a list of notices, and works out
         * the store from them.
         */
        public abstract void allStarCheckStore(List<Terminal> list, Terminal terminal, List<NoticeBean> list2);

        /**
         * The Context is passed in per call and not held by this contract.
         */
        public abstract void login(String userName, String password, Context context);
    }

    public interface LoginView extends BaseView {
        /**
         * Gets the terminals and the notice data that the presenter reports after a successful
         * login.
         */
        void loginSuccessAllStar(List<Terminal> terminals, List<NoticeBean> data);

        void showSuperAppPortal();

        /**
         * Called when login yields no terminals, which is a distinct outcome from success.
         */
        void terminalsIsEmpty();
    }

    public interface LoginModel extends BaseModel{
        Observable<ResultBean<List<NoticeBean>>> getBannerInfo(String url, RequestBody requestBody);

        Observable<AllStarResultBean<JsonObject>> getJavaScript(String url);

        Observable<PsResultBean<List<TerminalInfo>>> getSaasSubscribeDetail(String org, List<String> listTerminal);

        Observable<AllStarResultBean<UserDetailInfo>> getUserDetailInfo(String url);

        Observable<AllStarResultBean<UserAndDeviceInfo>> getUserInfo(String url, String deviceConfig);

        Observable<ResultBean<LoginBean>> login(RequestBody requestBody);

        /**
         * Overloaded: this form sends no body, and the other form sends the given RequestBody.
         */
        Observable<JsonObject> loginAllStar(String url);

        Observable<JsonObject> loginAllStar(String url, RequestBody requestBody);

        Observable<JsonObject> loginPrisMart(String url);

        Observable<JsonObject> loginPrisMartStore(String url, HashMap<String, String> record);
    }
}
