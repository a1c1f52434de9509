/*
 * Implements the goods detail model with three POST-style calls. Each call gets ApiService from
 * RetrofitHelper and prefixes the endpoint path with HOST. It passes the caller's RequestBody
 * through unchanged and composes RxSchedulers.rxSchedulerHelper() onto the result. Each method
 * creates a new observable.
 */
package com.calvirio.boundtick.focusmart.goodsDetail

import com.calvirio.boundtick.api.ApiEndpoints.DeviceApiEndpoints
import com.calvirio.boundtick.api.ApiEndpoints.HOST
import com.calvirio.boundtick.api.ApiService
import com.calvirio.boundtick.bean.ResultBean
import com.calvirio.boundtick.focusmart.bindGood.GoodsInfoBean
import com.calvirio.common.http.RetrofitHelper
import com.calvirio.common.mvp.rx.RxSchedulers
import io.reactivex.Observable
import okhttp3.RequestBody

class GoodsDetailModel: GoodsDetailContract.Model {

    /**
     * Only this call takes its path from DeviceApiEndpoints. The other two use literal paths
     * appended to HOST.
     */
    override fun getGoodsInfo(body: RequestBody): Observable<ResultBean<GoodsInfoBean>> {
        return RetrofitHelper.getApi(ApiService::class.java)
            .getGoodsInfo(HOST + DeviceApiEndpoints.checkGoods, body)
            .compose(RxSchedulers.rxSchedulerHelper())
    }

    override fun saveGoods(body: RequestBody): Observable<ResultBean<Any>> {
        return RetrofitHelper.getApi(ApiService::class.java)
            .saveGoodsInfo(HOST + "esl/modifyStoreGoods", body)
            .compose(RxSchedulers.rxSchedulerHelper())
    }

    /**
     * The response carries the field configuration that the presenter forwards to the view
     * alongside the goods entry.
     */
    override fun showInfo(body: RequestBody):  Observable<ResultBean<ShowBean>> {
        return RetrofitHelper.getApi(ApiService::class.java)
            .showGoodsInfo(HOST + "esl/getTableFieldConfig", body)
            .compose(RxSchedulers.rxSchedulerHelper())
    }
}
