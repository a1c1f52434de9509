/*
 * Posts the scheduler edit body through the Retrofit ApiService.
 */
package com.calvirio.boundtick.focusmart_new.marketing

import com.google.gson.JsonObject
import com.calvirio.boundtick.api.ApiEndpoints
import com.calvirio.boundtick.api.ApiService
import com.calvirio.boundtick.bean.ResultBean
import com.calvirio.common.http.RetrofitHelper
import com.calvirio.common.mvp.rx.RxSchedulers
import io.reactivex.Observable
import okhttp3.RequestBody

class MarketingModelImpl2 : MarketingContract.MarketingModel {

    override fun editScheduler(body: RequestBody): Observable<ResultBean<JsonObject>> {
        // The URL is the host constant joined directly to the path constant. The result then goes
        // through the shared RxSchedulers helper before the presenter subscribes.
        return RetrofitHelper.getApi(ApiService::class.java)
                .editScheduler(ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AuroraEndpoints.EDIT_SCHEDULER, body)
                .compose(RxSchedulers.rxSchedulerHelper())
    }
}
