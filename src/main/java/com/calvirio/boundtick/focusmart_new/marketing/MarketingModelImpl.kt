/*
 * Implements MarketingListModel with three stateless request methods that share one pattern. Each
 * builds the full URL by joining the AllStar host with an Aurora endpoint path. It passes the
 * caller's RequestBody to an ApiService obtained from RetrofitHelper, then applies the
 * RxSchedulers.rxSchedulerHelper transformer before returning the Observable. No fields are kept,
 * so each call fetches the API instance again.
 */
package com.calvirio.boundtick.focusmart_new.marketing

import com.google.gson.JsonObject
import com.calvirio.boundtick.api.ApiEndpoints
import com.calvirio.boundtick.api.ApiService
import com.calvirio.boundtick.bean.ResultBean
import com.calvirio.boundtick.bean.SchedulerBean
import com.calvirio.boundtick.bean.SchedulerPageVO
import com.calvirio.boundtick.focusmart_new.marketing.MarketingListContract.MarketingListModel
import com.calvirio.common.http.RetrofitHelper
import com.calvirio.common.mvp.rx.RxSchedulers
import io.reactivex.Observable
import okhttp3.RequestBody

class MarketingModelImpl : MarketingListModel {

    /**
     * The host comes from AllStarEndpoints but the path from AuroraEndpoints. Changing the HOST
     * constant moves all three requests at once.
     */
    override fun getDeviceVerify(body: RequestBody): Observable<ResultBean<JsonObject>> =
            RetrofitHelper.getApi(ApiService::class.java)
                    .deviceVerify(ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AuroraEndpoints.DEVICE_VERIFY, body)
                    .compose(RxSchedulers.rxSchedulerHelper())


    /**
     * Yields a plain list of SchedulerPageVO, whereas getSchedulerPage yields one SchedulerBean.
     */
    override fun getSchedulerByDeviceId(body: RequestBody): Observable<ResultBean<List<SchedulerPageVO>>> =
            RetrofitHelper.getApi(ApiService::class.java)
                    .getSchedulerPageByDeviceId(ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AuroraEndpoints.GET_SCHEDULER_BY_DEVICE_ID, body)
                    .compose(RxSchedulers.rxSchedulerHelper())

    override fun getSchedulerPage(body: RequestBody): Observable<ResultBean<SchedulerBean>> =
            RetrofitHelper.getApi(ApiService::class.java)
                    .getSchedulerPage(ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AuroraEndpoints.GET_SCHEDULER_PAGE, body)
                    .compose(RxSchedulers.rxSchedulerHelper())

}
