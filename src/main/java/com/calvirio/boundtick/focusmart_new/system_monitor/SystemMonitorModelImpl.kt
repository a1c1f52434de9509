/*
 * Performs the system-monitor network calls through RetrofitHelper's ApiService, applying the
 * RxSchedulers.rxSchedulerHelper transformer to each. getMonitorData and msgCallback return
 * Observables for the caller to subscribe to. getGoodsI18n subscribes at once and turns the
 * response into exactly one callback through handleAllStarResult or handleAllStarError.
 */
package com.calvirio.boundtick.focusmart_new.system_monitor

import com.google.gson.JsonObject
import com.calvirio.boundtick.R
import com.calvirio.boundtick.api.ApiEndpoints
import com.calvirio.boundtick.api.ApiService
import com.calvirio.boundtick.bean.AllStarResultBean
import com.calvirio.boundtick.bean.ResultBean
import com.calvirio.boundtick.bean.TranslateGoodsBean
import com.calvirio.boundtick.common.MyApplication
import com.calvirio.boundtick.focusmart_new.bean.MonitorData
import com.calvirio.boundtick.util.ResultMessages
import com.calvirio.common.http.RetrofitHelper
import com.calvirio.common.mvp.rx.RxSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import okhttp3.RequestBody

class SystemMonitorModelImpl : SystemMonitorContract.SystemMonitorModel {
    /**
     * The URL is the AllStar host joined with the monitor path, so unlike msgCallback, the caller
     * supplies only the body.
     */
    override fun getMonitorData(body: RequestBody): Observable<ResultBean<MonitorData>> {
        return RetrofitHelper.getApi(ApiService::class.java).getMonitorData(
            ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.MonitorEndpoints.GET_MONITOR_DATA,
            body
        )
            .compose(RxSchedulers.rxSchedulerHelper())
    }

    override fun msgCallback(url: String, body: RequestBody): Observable<JsonObject> {
        return RetrofitHelper.getApi(ApiService::class.java).msgCallback(url, body)
            .compose(RxSchedulers.rxSchedulerHelper())
    }

    override fun getGoodsI18n(
        url: String,
        onSuccess: (List<TranslateGoodsBean>) -> Unit,
        onFailure: (String) -> Unit
    ): Disposable {
        return RetrofitHelper.getApi(ApiService::class.java).getGoodsI18n(url)
            .compose(RxSchedulers.rxSchedulerHelper())
            .subscribe({ it ->
                handleAllStarResult(onSuccess, onFailure, it)
            }, { it ->
                handleAllStarError(onFailure, it)
            })
    }

    private fun handleAllStarResult(
        onSuccess: (List<TranslateGoodsBean>) -> Unit,
        onFailure: (String) -> Unit,
        it: AllStarResultBean<List<TranslateGoodsBean>>
    ) {
        // A response that is not isSuccess still arrives on the stream's success path, so its
        // resultCode is mapped to a message and passed to onFailure.
        if (it.isSuccess) {
            onSuccess(it.data)
        } else {
            onFailure(ResultMessages.getAllStarMessage(it.resultCode))
        }
    }

    private fun handleAllStarError(onFailure: (String) -> Unit, it: Throwable) {
        // Every throwable, whatever its type, produces the same toast_http_fail string.
        onFailure(MyApplication.getAppContext().getString(R.string.toast_http_fail))
    }
}
