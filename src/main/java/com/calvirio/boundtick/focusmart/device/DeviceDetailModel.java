/*
 * Implements the device model by sending each request body to a fixed server path through the
 * Retrofit ApiService and returning the Observable for a presenter to subscribe to. Both methods
 * build the address as HOST plus the path constant with nothing between them, so any separator
 * must already be part of one of the two strings. Both apply the shared RxSchedulers transformer.
 */
package com.calvirio.boundtick.focusmart.device;

import com.calvirio.boundtick.api.ApiEndpoints;
import com.calvirio.boundtick.api.ApiService;
import com.calvirio.boundtick.bean.DeviceInfoBean;
import com.calvirio.boundtick.bean.ResultBean;
import com.calvirio.common.http.RetrofitHelper;
import com.calvirio.common.mvp.rx.RxSchedulers;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class DeviceDetailModel implements DeviceContract.DeviceModel {
    @Override
    public Observable<ResultBean<DeviceInfoBean>> getDeviceInfo(RequestBody body) {
        return RetrofitHelper.getApi(ApiService.class)
                .getDeviceInfo(ApiEndpoints.HOST+ ApiEndpoints.DeviceApiEndpoints.getDeviceInfo,body)
                .compose(RxSchedulers.<ResultBean<DeviceInfoBean>>rxSchedulerHelper());
    }

    @Override
    public Observable<ResultBean<Object>> setDeviceInfo(RequestBody body) {
        return RetrofitHelper.getApi(ApiService.class)
                .setDeviceInfo(ApiEndpoints.HOST+ ApiEndpoints.DeviceApiEndpoints.setDeviceInfo,body)
                .compose(RxSchedulers.<ResultBean<Object>>rxSchedulerHelper());
    }
}
