/*
 * Implements the edit-screen model by calling ApiService through RetrofitHelper for each
 * operation. Each method builds the full URL from ApiEndpoints.HOST plus the matching
 * DeviceApiEndpoints path. It passes the caller's RequestBody on unchanged and composes
 * RxSchedulers.rxSchedulerHelper onto the returned Observable; the request runs when the presenter
 * subscribes.
 */
package com.calvirio.boundtick.focusmart.deviceGroup;

import com.calvirio.boundtick.api.ApiEndpoints;
import com.calvirio.boundtick.api.ApiService;
import com.calvirio.boundtick.bean.ResultBean;
import com.calvirio.common.http.RetrofitHelper;
import com.calvirio.common.mvp.rx.RxSchedulers;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class DeviceGroupEditRemoteModel implements DeviceGroupEditContract.DeviceGroupEditModel {

    @Override
    public Observable<ResultBean<Object>> checkDeviceGroupName(RequestBody requestBody) {
        return RetrofitHelper.getApi(ApiService.class).checkDeviceGroupName(ApiEndpoints.HOST + ApiEndpoints.DeviceApiEndpoints.checkDeviceGroupName,requestBody).compose(RxSchedulers.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultBean<GroupTagBean>> getGroupTagInfo(RequestBody requestBody) {
        // The tag call is the only one here whose ResultBean carries typed data, GroupTagBean; the
        // other three return ResultBean<Object>.
        return RetrofitHelper.getApi(ApiService.class).getGroupTagInfo(ApiEndpoints.HOST + ApiEndpoints.DeviceApiEndpoints.getGroupTagInfo, requestBody)
                .compose(RxSchedulers.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultBean<Object>> createDeviceGroup(RequestBody requestBody) {
        return RetrofitHelper.getApi(ApiService.class).createDeviceGroup(ApiEndpoints.HOST + ApiEndpoints.DeviceApiEndpoints.createDeviceGroup, requestBody)
                .compose(RxSchedulers.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultBean<Object>> updateDeviceGroup(RequestBody requestBody) {
        return RetrofitHelper.getApi(ApiService.class).updateDeviceGroup(ApiEndpoints.HOST + ApiEndpoints.DeviceApiEndpoints.updateDeviceGroup, requestBody)
                .compose(RxSchedulers.rxSchedulerHelper());
    }
}
