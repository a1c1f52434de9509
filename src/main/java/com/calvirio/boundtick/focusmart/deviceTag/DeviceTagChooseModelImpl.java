/*
 * Sends the given body to the tag-group search endpoint, whose URL is the host constant plus the
 * path constant, through the Retrofit ApiService. It then applies the shared RxSchedulers
 * transformer and returns the resulting observable to the caller.
 */
package com.calvirio.boundtick.focusmart.deviceTag;

import com.calvirio.boundtick.api.ApiEndpoints;
import com.calvirio.boundtick.api.ApiService;
import com.calvirio.boundtick.bean.ResultBean;
import com.calvirio.common.http.RetrofitHelper;
import com.calvirio.common.mvp.rx.RxSchedulers;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class DeviceTagChooseModelImpl implements DeviceTagChooseContract.DeviceTagChooseModel {

    @Override
    public Observable<ResultBean<ResultDeviceTagChooseBean>> searchGroupTagList(RequestBody body) {
        return RetrofitHelper
                .getApi(ApiService.class)
                .searchGroupTagList(ApiEndpoints.HOST + ApiEndpoints.DeviceApiEndpoints.searchGroupTagList, body)
                .compose(RxSchedulers.rxSchedulerHelper());
    }
}
