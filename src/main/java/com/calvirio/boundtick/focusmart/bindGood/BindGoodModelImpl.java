/*
 * Issues the four bind-goods network calls through the Retrofit ApiService. Each call posts the
 * given request body to a URL formed by appending an endpoint path to ApiEndpoints.HOST. It
 * applies the shared RxSchedulers transformer before returning the observable. The class keeps no
 * state, and it leaves response checks and error handling to the presenter.
 */
package com.calvirio.boundtick.focusmart.bindGood;

import com.calvirio.boundtick.api.ApiEndpoints;
import com.calvirio.boundtick.api.ApiService;
import com.calvirio.boundtick.bean.DeviceInfoBean;
import com.calvirio.boundtick.bean.ResultBean;
import com.calvirio.common.http.RetrofitHelper;
import com.calvirio.common.mvp.rx.RxSchedulers;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class BindGoodModelImpl implements BindGoodContract.BindGoodModel {

    @Override
    public Observable<ResultBean<Object>> bindGoods(RequestBody body) {
        return RetrofitHelper.getApi(ApiService.class)
                .bindGoods(ApiEndpoints.HOST + ApiEndpoints.DeviceApiEndpoints.bindGoods, body)
                .compose(RxSchedulers.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultBean<DeviceInfoBean>> getDeviceInfo(RequestBody body) {
        return RetrofitHelper.getApi(ApiService.class)
                .getDeviceInfo(ApiEndpoints.HOST + ApiEndpoints.DeviceApiEndpoints.getDeviceInfo, body)
                .compose(RxSchedulers.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultBean<GoodsInfoBean>> getGoodsInfo(RequestBody body) {
        // The goods lookup goes to the checkGoods endpoint, not to one named after goods info.
        return RetrofitHelper.getApi(ApiService.class)
                .getGoodsInfo(ApiEndpoints.HOST + ApiEndpoints.DeviceApiEndpoints.checkGoods, body)
                .compose(RxSchedulers.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultBean<ScreenGoodsBean>> getScreenGoods(RequestBody body) {
        // The goods shown on a device are fetched from the getGoodsByDevice endpoint.
        return RetrofitHelper.getApi(ApiService.class)
                .getScreenGoods(ApiEndpoints.HOST + ApiEndpoints.DeviceApiEndpoints.getGoodsByDevice, body)
                .compose(RxSchedulers.rxSchedulerHelper());
    }
}
