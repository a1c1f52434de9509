/*
 * Implements the device-relation model as four Retrofit calls. Each method builds a full URL from
 * the configured host plus an endpoint path, passes the prepared request body to the matching
 * ApiService method and applies the shared scheduler transformer, so the presenter only has to
 * subscribe. No state is kept between calls.
 */
package com.calvirio.boundtick.focusmart.relation;

import com.calvirio.boundtick.api.ApiEndpoints;
import com.calvirio.boundtick.api.ApiService;
import com.calvirio.boundtick.bean.DeviceInfoBean;
import com.calvirio.boundtick.bean.ResultBean;
import com.calvirio.boundtick.focusmart.bindGood.GoodsInfoBean;
import com.calvirio.boundtick.focusmart.bindGood.ScreenGoodsBean;
import com.calvirio.common.http.RetrofitHelper;
import com.calvirio.common.mvp.rx.RxSchedulers;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class DeviceRelationModelImpl implements DeviceRelationContract.DeviceRelationModel {
    @Override
    public Observable<ResultBean<DeviceInfoBean>> getDeviceInfo(RequestBody body) {
        String url = ApiEndpoints.HOST + ApiEndpoints.DeviceApiEndpoints.getDeviceInfo;
        // Obtains the API proxy from RetrofitHelper on every call instead of holding one in a
        // field.
        return RetrofitHelper.getApi(ApiService.class)
                .getDeviceInfo(url, body)
                .compose(RxSchedulers.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultBean<ScreenGoodsBean>> getDeviceRelation(RequestBody body) {
        // The relation lookup and the bind call use literal paths rather than ApiEndpoints
        // constants, so a path change for either must be made here.
        String url = ApiEndpoints.HOST + "deviceGoodsH5Pr/getDeviceGoodsH5PrByDeviceCode";
        return RetrofitHelper.getApi(ApiService.class)
                .getDeviceRelation(url, body)
                .compose(RxSchedulers.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultBean<GoodsInfoBean>> getGoodsInfo(RequestBody body) {
        String url = ApiEndpoints.HOST + ApiEndpoints.DeviceApiEndpoints.checkGoods;
        return RetrofitHelper.getApi(ApiService.class)
                .getGoodsInfo(url, body)
                .compose(RxSchedulers.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultBean<Object>> relationDeviceGoods(RequestBody body) {
        String url = ApiEndpoints.HOST + "deviceGoodsH5Pr/bindGoods";
        return RetrofitHelper.getApi(ApiService.class)
                .relationDeviceGoods(url, body)
                .compose(RxSchedulers.rxSchedulerHelper());
    }
}
