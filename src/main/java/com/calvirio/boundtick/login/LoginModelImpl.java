/*
 * Implements the login model by sending each request through the ApiService that RetrofitHelper
 * provides. Each call gets the service again and then applies RxSchedulers.rxSchedulerHelper(),
 * and the caller receives the result as an Observable. Most methods take a full URL from the
 * caller. login is an exception because it builds its own fixed address, and
 * getSaasSubscribeDetail builds both its URL and a JSON body. The class holds no state, so calls
 * do not affect each other.
 */
package com.calvirio.boundtick.login;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.calvirio.boundtick.api.ApiEndpoints;
import com.calvirio.boundtick.api.ApiService;
import com.calvirio.boundtick.bean.AllStarResultBean;
import com.calvirio.boundtick.bean.NoticeBean;
import com.calvirio.boundtick.bean.PsResultBean;
import com.calvirio.boundtick.bean.ResultBean;
import com.calvirio.boundtick.bean.SaasRequestBean;
import com.calvirio.boundtick.bean.TerminalInfo;
import com.calvirio.boundtick.bean.UserAndDeviceInfo;
import com.calvirio.boundtick.bean.UserDetailInfo;
import com.calvirio.common.http.RetrofitHelper;
import com.calvirio.common.mvp.rx.RxSchedulers;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginModelImpl implements LoginContract.LoginModel {

    @Override
    public Observable<ResultBean<List<NoticeBean>>> getBannerInfo(String url, RequestBody requestBody) {
        // Forwards the caller's URL and body unchanged; this layer only adds the scheduler
        // transformer.
        return RetrofitHelper.getApi(ApiService.class).getBannerInfo(url, requestBody).compose(RxSchedulers.rxSchedulerHelper());
    }

    @Override
    public Observable<AllStarResultBean<JsonObject>> getJavaScript(String url) {
        ApiService apiService = RetrofitHelper.getApi(ApiService.class);
        return apiService.getJavaScript(url).compose(RxSchedulers.rxSchedulerHelper());
    }

    @Override
    public Observable<PsResultBean<List<TerminalInfo>>> getSaasSubscribeDetail(String org, List<String> listTerminal) {
        // The URL joins a host constant from one endpoint group with a path from another. Changing
        // either constant changes where this request goes.
        String url = ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.MonitorEndpoints.SAAS_SUBSCRIBE_DETAIL;
        SaasRequestBean requestSubscribeBean = new SaasRequestBean();
        requestSubscribeBean.setOrg(org);
        requestSubscribeBean.setTerminals(listTerminal);
        // A new Gson serializes the request bean, so the JSON keys follow the bean's field names.
        // The string is then wrapped with an application/json media type.
        String json = new Gson().toJson(requestSubscribeBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);

        return RetrofitHelper.getApi(ApiService.class).saasSubscribeDetail(url, body).compose(RxSchedulers.rxSchedulerHelper());
    }

    @Override
    public Observable<AllStarResultBean<UserDetailInfo>> getUserDetailInfo(String url) {
        return RetrofitHelper.getApi(ApiService.class).getUserDetailInfo(url).compose(RxSchedulers.rxSchedulerHelper());
    }

    @Override
    public Observable<AllStarResultBean<UserAndDeviceInfo>> getUserInfo(String url, String deviceConfig) {
        // deviceConfig is passed through to ApiService.info as a separate argument and is not put
        // into the URL here.
        return RetrofitHelper.getApi(ApiService.class).info(url, deviceConfig).compose(RxSchedulers.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultBean<LoginBean>> login(RequestBody requestBody) {
        // The only method that builds its own address, from HOST and the login path, so the caller
        // supplies only the body.
        return  RetrofitHelper.getApi(ApiService.class).login(ApiEndpoints.HOST + ApiEndpoints.DeviceApiEndpoints.login, requestBody).compose(RxSchedulers.rxSchedulerHelper());
    }

    @Override
    public Observable<JsonObject> loginAllStar(String url) {
        // The one-argument form maps to ApiService.login(url) and the two-argument form maps to
        // login2. Both overloads are kept apart by their parameter lists.
        return RetrofitHelper.getApi(ApiService.class).login(url).compose(RxSchedulers.rxSchedulerHelper());
    }

    @Override
    public Observable<JsonObject> loginPrisMart(String url) {
        return RetrofitHelper.getApi(ApiService.class).prisMartGet(url).compose(RxSchedulers.rxSchedulerHelper());
    }

    @Override
    public Observable<JsonObject> loginPrisMartStore(String url, HashMap<String, String> record) {
        // The map goes to a form-posting service method as given. This method neither copies it
        // nor checks it for null.
        return RetrofitHelper.getApi(ApiService.class).prisMartPostForm(url, record).compose(RxSchedulers.rxSchedulerHelper());
    }

    @Override
    public Observable<JsonObject> loginAllStar(String url, RequestBody requestBody) {
        return RetrofitHelper.getApi(ApiService.class).login2(url, requestBody).compose(RxSchedulers.rxSchedulerHelper());
    }

}
