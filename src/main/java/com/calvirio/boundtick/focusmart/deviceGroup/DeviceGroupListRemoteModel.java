/*
 * Provides the group-list model. It sends each request body to the matching ApiService call at
 * ApiEndpoints.HOST plus a DeviceApiEndpoints path, then composes RxSchedulers.rxSchedulerHelper
 * onto the returned Observable.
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

public class DeviceGroupListRemoteModel implements DeviceGroupListContract.DeviceGroupListModel {

    @Override
    public Observable<ResultBean<DeviceInfoBean>> getDeviceInfo(RequestBody requestBody) {
        // Uses the same endpoint and response type as DeviceGroupRemoteModel.getDeviceInfo.
        return RetrofitHelper.getApi(ApiService.class).getDeviceInfo(ApiEndpoints.HOST + ApiEndpoints.DeviceApiEndpoints.getDeviceInfo,requestBody)
                .compose(RxSchedulers.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultBean<GroupListBean>> getGroupList(RequestBody requestBody) {
        return RetrofitHelper.getApi(ApiService.class).getGroupList(ApiEndpoints.HOST + ApiEndpoints.DeviceApiEndpoints.getGroupList,requestBody)
                .compose(RxSchedulers.rxSchedulerHelper());
    }

    @Override
    public Observable<ResultBean<GroupListBean.DeviceGroup>> searchGroup(RequestBody requestBody) {
        // A search returns a single DeviceGroup wrapped in a ResultBean, not a GroupListBean.
        return RetrofitHelper.getApi(ApiService.class).searchGroup(ApiEndpoints.HOST + ApiEndpoints.DeviceApiEndpoints.searchGroup,requestBody)
                .compose(RxSchedulers.rxSchedulerHelper());
    }
}
