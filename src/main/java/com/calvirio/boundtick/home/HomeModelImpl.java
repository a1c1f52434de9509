/*
 * Implements the home model as thin wrappers over the Retrofit ApiService. Each method obtains the
 * service from RetrofitHelper, calls the matching endpoint with the given URL and body, and
 * applies the shared RxSchedulers transformer before returning. No method subscribes, so nothing
 * is sent until the presenter subscribes.
 */
package com.calvirio.boundtick.home;

import com.google.gson.JsonObject;
import com.calvirio.boundtick.api.ApiEndpoints;
import com.calvirio.boundtick.api.ApiService;
import com.calvirio.boundtick.bean.AppVersionBean;
import com.calvirio.boundtick.bean.NoticeBean;
import com.calvirio.boundtick.bean.ResultBean;
import com.calvirio.boundtick.home.shop_select.StoreBean;
import com.calvirio.common.http.RetrofitHelper;
import com.calvirio.common.mvp.rx.RxSchedulers;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class HomeModelImpl implements HomeContract.HomeModel {

    @Override
    public Observable<ResultBean<List<NoticeBean>>> getBanner(String url, RequestBody requestBody) {
        return RetrofitHelper.getApi(ApiService.class).getBannerInfo(url, requestBody)
                .compose(RxSchedulers.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultBean<NoticeBean>> getBannerDetail(String url, RequestBody requestBody) {
        return RetrofitHelper.getApi(ApiService.class).getBannerDetails(url, requestBody)
                .compose(RxSchedulers.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultBean<StoreBean>> getStoreInfo(RequestBody requestBody) {
        // Unlike the other methods, the endpoint is fixed here from ApiEndpoints.HOST and the
        // device store-list path, not passed in.
        String url = ApiEndpoints.HOST + ApiEndpoints.DeviceApiEndpoints.getStoreList;
        return RetrofitHelper.getApi(ApiService.class).getStoreInfo(url, requestBody)
                .compose(RxSchedulers.rxSchedulerHelper());
    }

    @Override
    public Observable<JsonObject> registerDevice(String url, RequestBody requestBody) {
        return RetrofitHelper.getApi(ApiService.class).registerDevice(url, requestBody)
                .compose(RxSchedulers.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultBean<AppVersionBean>> versionVerify(String url, RequestBody requestBody) {
        // Version verification goes through the pullApp service method.
        return RetrofitHelper.getApi(ApiService.class).pullApp(url, requestBody)
                .compose(RxSchedulers.rxSchedulerHelper());
    }

}
