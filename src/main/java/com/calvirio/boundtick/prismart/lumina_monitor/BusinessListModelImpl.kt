/*
 * Serves as the model for the lumina monitor list presenter: one call posts a ready-built request
 * body and returns the typed result as an Observable.
 */
package com.calvirio.boundtick.prismart.lumina_monitor

import com.calvirio.boundtick.api.ApiEndpoints.AllStarEndpoints
import com.calvirio.boundtick.api.ApiEndpoints.AuroraEndpoints
import com.calvirio.boundtick.api.ApiService
import com.calvirio.boundtick.bean.DeviceGoodsData
import com.calvirio.boundtick.bean.ResultBean
import com.calvirio.common.http.RetrofitHelper
import com.calvirio.common.mvp.rx.RxSchedulers
import io.reactivex.Observable
import okhttp3.RequestBody

class BusinessListModelImpl : LuminaMonitorContract.Model {

    /**
     * The URL is the AllStar host joined to the Aurora business-list path, and the stream is
     * composed with the shared RxSchedulers transformer before it is returned.
     */
    override fun getBusinessList(body: RequestBody): Observable<ResultBean<DeviceGoodsData>> =
        RetrofitHelper.getApi(ApiService::class.java)
            .getBusinessList("${AllStarEndpoints.HOST}${AuroraEndpoints.GET_BUSINESS_LIST}", body)
            .compose(RxSchedulers.rxSchedulerHelper())

}
