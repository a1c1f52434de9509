/*
 * Implements the lumina monitor detail model with two calls, force push and business detail. Each
 * posts the caller's request body to the AllStar host plus its Aurora path, through the ApiService
 * obtained from RetrofitHelper. Both streams are composed with RxSchedulers.rxSchedulerHelper, and
 * the presenter subscribes to them as returned.
 */
package com.calvirio.boundtick.prismart.lumina_monitor

import com.google.gson.JsonObject
import com.calvirio.boundtick.api.ApiEndpoints.AllStarEndpoints
import com.calvirio.boundtick.api.ApiEndpoints.AuroraEndpoints
import com.calvirio.boundtick.api.ApiService
import com.calvirio.boundtick.bean.DeviceGoodsListVO
import com.calvirio.boundtick.bean.ResultBean
import com.calvirio.common.http.RetrofitHelper
import com.calvirio.common.mvp.rx.RxSchedulers
import io.reactivex.Observable
import okhttp3.RequestBody

class TemplatePresenter : LuminaMonitorContract2.LuminaMonitorModel {

    /**
     * Returns the raw JsonObject; the caller judges success from its responseCode.
     */
    override fun forcePush(body: RequestBody): Observable<JsonObject> {
        return RetrofitHelper.getApi(ApiService::class.java)
            .forcePush("${AllStarEndpoints.HOST}${AuroraEndpoints.FORCE_PUSH}", body)
            .compose(RxSchedulers.rxSchedulerHelper())
    }

    override fun getBusinessDetail(body: RequestBody): Observable<ResultBean<DeviceGoodsListVO>> {
        return RetrofitHelper.getApi(ApiService::class.java)
            .getBusinessDetail("${AllStarEndpoints.HOST}${AuroraEndpoints.GET_DETAILS_WITH_DEVICE_STATUS}", body)
            .compose(RxSchedulers.rxSchedulerHelper())
    }
}
