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

import io.reactivex.z;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

/**
 * Groups the login presenter, view and model. The presenter's base class is parameterized with
 * this model and view, so changing either interface affects every presenter built on it.
 */
public interface LoginContract {
    public static abstract class LoginPresenter extends ApiRequestPresenter<LoginModel, LoginView> {
        public abstract void allStarCheckStore(List<Terminal> list, Terminal terminal, List<NoticeBean> list2);

        public abstract void login(String userName, String password, Context context);
    }

    public interface LoginView extends BaseView {
        void loginSuccessAllStar(List<Terminal> terminals, List<NoticeBean> data);

        void showSuperAppPortal();

        void terminalsIsEmpty();
    }

    public interface LoginModel extends BaseModel{
        /**
         * Callers pass complete URLs. Of the model methods, only login and getSaasSubscribeDetail
         * build their URLs inside the implementation.
         */
        z<ResultBean<List<NoticeBean>>> getBannerInfo(String url, RequestBody requestBody);

        z<AllStarResultBean<JsonObject>> getJavaScript(String url);

        z<PsResultBean<List<TerminalInfo>>> getSaasSubscribeDetail(String org, List<String> listTerminal);

        z<AllStarResultBean<UserDetailInfo>> getUserDetailInfo(String url);

        z<AllStarResultBean<UserAndDeviceInfo>> getUserInfo(String url, String deviceConfig);

        z<ResultBean<LoginBean>> login(RequestBody requestBody);

        /**
         * Two overloads: URL only, or URL plus a request body. The implementation routes them to
         * different ApiService calls.
         */
        z<JsonObject> loginAllStar(String url);

        z<JsonObject> loginAllStar(String url, RequestBody requestBody);

        z<JsonObject> loginPrisMart(String url);

        z<JsonObject> loginPrisMartStore(String url, HashMap<String, String> record);
    }
}
