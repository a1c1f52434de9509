/*
 * Implements the device-list model with two stateless calls that send a request body to ApiService
 * at HOST plus a path constant and apply the shared RxSchedulers transformer. getDeviceInfo makes
 * the same call as DeviceDetailModel. getDeviceList returns the bare DeviceListBean rather than a
 * ResultBean wrapper, which is why its presenter reads the response code straight from that bean.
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

public class DeviceListModelImpl implements DeviceListContract.DeviceListModel {
    @Override
    public Observable<ResultBean<DeviceInfoBean>> getDeviceInfo(RequestBody body) {
        return RetrofitHelper.getApi(ApiService.class)
                .getDeviceInfo(ApiEndpoints.HOST + ApiEndpoints.DeviceApiEndpoints.getDeviceInfo, body)
                .compose(RxSchedulers.<ResultBean<DeviceInfoBean>>rxSchedulerHelper());
    }

    @Override
    public Observable<DeviceListBean> getDeviceList(RequestBody body) {
        return RetrofitHelper.getApi(ApiService.class)
                .getDeviceList(ApiEndpoints.HOST + ApiEndpoints.DeviceApiEndpoints.getDeviceList, body)
                .compose(RxSchedulers.<DeviceListBean>rxSchedulerHelper());
    }

}
