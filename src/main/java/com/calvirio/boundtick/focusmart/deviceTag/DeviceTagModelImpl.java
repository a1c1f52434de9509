/*
 * Implements the device-tag model by turning each call into a request on the shared ApiService.
 * Each method joins ApiEndpoints.HOST with a device endpoint path to form the full URL and passes
 * the caller's RequestBody on untouched. It then composes the result with the common
 * rxSchedulerHelper transformer before returning it.
 */
package com.calvirio.boundtick.focusmart.deviceTag;

import com.calvirio.boundtick.api.ApiEndpoints;
import com.calvirio.boundtick.api.ApiService;
import com.calvirio.boundtick.bean.DeviceInfoBean;
import com.calvirio.boundtick.bean.ResultBean;
import com.calvirio.common.http.RetrofitHelper;
import com.calvirio.common.mvp.rx.RxSchedulers;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class DeviceTagModelImpl implements DeviceTagContract.DeviceTagModel {

    @Override
    public Observable<ResultBean<Object>> bindTag(RequestBody params) {
        // Binding uses the bindTagsNew path, while the tag detail query below uses
        // getTagsByDevice.
        return RetrofitHelper.getApi(ApiService.class).bindTag(ApiEndpoints.HOST + ApiEndpoints.DeviceApiEndpoints.bindTagsNew, params).compose(RxSchedulers.<ResultBean<Object>>rxSchedulerHelper());
    }

    @Override
    public Observable<ResultBean<DeviceInfoBean>> getDeviceInfo(RequestBody params) {
        return RetrofitHelper.getApi(ApiService.class).getDeviceInfo(ApiEndpoints.HOST + ApiEndpoints.DeviceApiEndpoints.getDeviceInfo,params).compose(RxSchedulers.<ResultBean<DeviceInfoBean>>rxSchedulerHelper());
    }

    @Override
    public Observable<ResultBean<ResultDeviceTagBean>> getDeviceTagDetail(RequestBody params) {
        return RetrofitHelper.getApi(ApiService.class).getDeviceTagDetail(ApiEndpoints.HOST+ApiEndpoints.DeviceApiEndpoints.getTagsByDevice,params).compose(RxSchedulers.<ResultBean<ResultDeviceTagBean>>rxSchedulerHelper());
    }
}
