/*
 * Implements the template model. Each method calls the matching ApiService method obtained from
 * RetrofitHelper, passing a full URL made of ApiEndpoints.HOST and the endpoint path, plus the
 * caller's request body unchanged. Every resulting Observable is composed with
 * RxSchedulers.rxSchedulerHelper(), the shared scheduler transformer, before it goes back to the
 * presenter. None of the methods inspects the ResultBean; checking success or failure is left to
 * whoever subscribes.
 */
package com.calvirio.boundtick.focusmart.bindTemplate;

import com.calvirio.boundtick.api.ApiEndpoints;
import com.calvirio.boundtick.api.ApiService;
import com.calvirio.boundtick.bean.DeviceInfoBean;
import com.calvirio.boundtick.bean.ResultBean;
import com.calvirio.boundtick.focusmart.bindGood.GoodsInfoBean;
import com.calvirio.common.http.RetrofitHelper;
import com.calvirio.common.mvp.rx.RxSchedulers;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class TemplateModelImpl implements TemplateContract.TemplateModel {
    @Override
    public Observable<ResultBean<Object>> bindTemplate(RequestBody requestBody) {
        return RetrofitHelper.getApi(ApiService.class).bindTemplate(ApiEndpoints.HOST + ApiEndpoints.DeviceApiEndpoints.bindTemplate, requestBody)
                .compose(RxSchedulers.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultBean<ResultTemplateBean>> getCurrentTemplateAndGoods(RequestBody id) {
        return RetrofitHelper.getApi(ApiService.class).getCurrentTemplateAndGoods(ApiEndpoints.HOST + ApiEndpoints.DeviceApiEndpoints.getCurrentTemplateAndGoods, id)
                .compose(RxSchedulers.rxSchedulerHelper());
    }


    @Override
    public Observable<ResultBean<DeviceInfoBean>> getDeviceInfo(RequestBody body) {
        return RetrofitHelper.getApi(ApiService.class).getDeviceInfo(ApiEndpoints.HOST + ApiEndpoints.DeviceApiEndpoints.getDeviceInfo, body)
                .compose(RxSchedulers.rxSchedulerHelper());
    }

    /**
     * The goods lookup is sent to the checkGoods endpoint, whose name differs from this method's.
     */
    @Override
    public Observable<ResultBean<GoodsInfoBean>> getGoodsInfo(RequestBody id) {
        return RetrofitHelper.getApi(ApiService.class).getGoodsInfo(ApiEndpoints.HOST + ApiEndpoints.DeviceApiEndpoints.checkGoods, id)
                .compose(RxSchedulers.rxSchedulerHelper());
    }
}
