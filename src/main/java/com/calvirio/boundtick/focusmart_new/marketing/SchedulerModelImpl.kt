/*
 * Implements the scheduler model with Retrofit calls through ApiService. Each call sends the given
 * RequestBody to a URL built from HOST plus an endpoint path, and its Observable is composed with
 * rxSchedulerHelper before it is returned.
 */
package com.calvirio.boundtick.focusmart_new.marketing

import com.google.gson.JsonObject
import com.calvirio.boundtick.api.ApiService
import com.calvirio.boundtick.api.ApiEndpoints
import com.calvirio.boundtick.bean.ResultBean
import com.calvirio.boundtick.bean.SchedulerInfo
import com.calvirio.common.http.RetrofitHelper
import com.calvirio.common.mvp.rx.RxSchedulers
import io.reactivex.Observable
import okhttp3.RequestBody

class SchedulerModelImpl : SchedulerContract.SchedulerModel {
    /**
     * Returns the raw JsonObject response; SchedulerPresenterImpl extracts responseCode from it.
     */
    override fun cancelScheduler(body: RequestBody): Observable<JsonObject> {
        return RetrofitHelper.getApi(ApiService::class.java)
            .cancelScheduler(ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AuroraEndpoints.CANCEL_SCHEDULER, body)
            .compose(RxSchedulers.rxSchedulerHelper<JsonObject>())

    }

    override fun getSchedulerInfo(body: RequestBody): Observable<ResultBean<SchedulerInfo>> {
        // The URL is a plain string concatenation, so HOST and the endpoint constant must join
        // without a missing or doubled slash.
        return RetrofitHelper.getApi(ApiService::class.java)
            .getSchedulerInfo(ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AuroraEndpoints.GET_SCHEDULER_INFO, body)
            .compose(RxSchedulers.rxSchedulerHelper<ResultBean<SchedulerInfo>>())
    }

}
