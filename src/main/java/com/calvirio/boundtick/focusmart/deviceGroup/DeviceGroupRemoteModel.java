/*
 * Supplies the network model behind DeviceGroupDetailPresenter. Each method appends a
 * DeviceApiEndpoints path to ApiEndpoints.HOST and passes the given RequestBody to the matching
 * ApiService call via RetrofitHelper. It then composes RxSchedulers.rxSchedulerHelper onto the
 * returned Observable.
 */
package com.calvirio.boundtick.focusmart.deviceGroup;

import com.calvirio.boundtick.api.ApiEndpoints;
import com.calvirio.boundtick.api.ApiService;
import com.calvirio.boundtick.bean.DeviceInfoBean;
import com.calvirio.boundtick.bean.ResultBean;
import com.calvirio.common.http.RetrofitHelper;
import com.calvirio.common.mvp.rx.RxSchedulers;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class DeviceGroupRemoteModel implements DeviceGroupContract.DeviceGroupModel {

    @Override
    public Observable<CheckDeviceGroupBean> checkAddDeviceGroup(RequestBody requestBody) {
        // Unlike the other methods, this one returns CheckDeviceGroupBean itself rather than a
        // ResultBean; the presenter reads the response code straight from it.
        return RetrofitHelper.getApi(ApiService.class).checkAddDeviceGroup(ApiEndpoints.HOST + ApiEndpoints.DeviceApiEndpoints.checkAddDeviceGroup,requestBody)
                .compose(RxSchedulers.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultBean<DeviceInfoBean>> getDeviceInfo(RequestBody requestBody) {
        return RetrofitHelper.getApi(ApiService.class).getDeviceInfo(ApiEndpoints.HOST + ApiEndpoints.DeviceApiEndpoints.getDeviceInfo,requestBody)
                .compose(RxSchedulers.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultBean<GroupInfoBean>> getGroupInfo(RequestBody requestBody) {
        return RetrofitHelper.getApi(ApiService.class).getGroupInfo(ApiEndpoints.HOST + ApiEndpoints.DeviceApiEndpoints.getGroupInfo,requestBody)
                .compose(RxSchedulers.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultBean<Object>> unbindDeviceGroup(RequestBody requestBody) {
        // Unbinding yields a ResultBean<Object>, and the presenter inspects only its response
        // code.
        return RetrofitHelper.getApi(ApiService.class).unbindDeviceGroup(ApiEndpoints.HOST + ApiEndpoints.DeviceApiEndpoints.unbindDeviceGroup,requestBody)
                .compose(RxSchedulers.rxSchedulerHelper());
    }
}
