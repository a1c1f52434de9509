/*
 * Implements the marketing placement model as thin wrappers over ApiService, each building its
 * address from the host constant plus an endpoint path and applying the shared RxSchedulers
 * transformer. Most methods return the Observable for the presenter to subscribe to. getDeviceType
 * instead subscribes itself and reports through callbacks, and the goods queries delegate to a
 * GoodsSearchRepository.
 */
package com.calvirio.boundtick.focusmart_new.put_marketing

import com.google.gson.JsonObject
import com.calvirio.boundtick.api.ApiEndpoints
import com.calvirio.boundtick.api.ApiService
import com.calvirio.boundtick.bean.AllStarDeviceTypeBean
import com.calvirio.boundtick.bean.AllStarGoodsBean
import com.calvirio.boundtick.bean.AllStarResultBean
import com.calvirio.boundtick.bean.ResultBean
import com.calvirio.boundtick.bean.ResultListBean
import com.calvirio.boundtick.common.GoodsSearchRepository
import com.calvirio.boundtick.focusmart_new.material.filter.ContentTagBean
import com.calvirio.boundtick.util.ResultMessages
import com.calvirio.common.http.RetrofitHelper
import com.calvirio.common.mvp.rx.RxSchedulers
import io.reactivex.Observable
import okhttp3.RequestBody

class MarketingPutRepository : MarketingPutContract.MarketingPutModel {

    /**
     * Created on first use, so the goods repository is built only if a goods query runs.
     */
    private val goodsModel: GoodsSearchRepository by lazy {
        GoodsSearchRepository()
    }

    @JvmName("goodsSearchModel") private fun getGoodsModel(): GoodsSearchRepository = goodsModel

    /**
     * Passes the caller's full url unchanged to prisMartGet; queryDeviceIsExist below issues the
     * same call.
     */
    override fun getDeviceCode(url: String): Observable<JsonObject> = RetrofitHelper.getApi(ApiService::class.java)
            .prisMartGet(url)
            .compose(RxSchedulers.rxSchedulerHelper())

    /**
     * Shares getTagData with getGoodsTagData; only the endpoint path differs.
     */
    override fun getDeviceData(body: RequestBody): Observable<ResultBean<ResultListBean<ContentTagBean>>> =
            RetrofitHelper.getApi(ApiService::class.java).getTagData(
                    ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AuroraEndpoints.GET_DEVICE_TAG_LIST,
                    body
            ).compose(RxSchedulers.rxSchedulerHelper())

    override fun getDeviceIdBySku(body: RequestBody): Observable<ResultBean<JsonObject>> =
            RetrofitHelper.getApi(ApiService::class.java).getdeviceBySku(
                    ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AuroraEndpoints.GET_DEVICE_BY_SKU,
                    body
            ).compose(RxSchedulers.rxSchedulerHelper())

    /**
     * Subscribes immediately and returns the resulting Disposable, which the caller must keep in
     * order to cancel the request. Outcomes arrive only through onSuccess or onFailure.
     */
    override fun getDeviceType(
            onSuccess: (typelist: List<AllStarDeviceTypeBean>) -> Unit,
            onFailure: (msg: String) -> Unit
    ) = RetrofitHelper.getApi(ApiService::class.java).getDeviceType(
            ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AllStarEndpoints.GET_DEVICE_TYPE
    ).compose(RxSchedulers.rxSchedulerHelper())
            .subscribe({ bean -> handleSuccess(onSuccess, onFailure, bean) },
                    { e -> handleFailure(onFailure, e) })

    /**
     * 统一处理成功响应
     */
    private fun <T> handleSuccess(
            onSuccess: (data: T) -> Unit,
            onFailure: (msg: String) -> Unit,
            bean: AllStarResultBean<T>
    ) {
        // A response flagged as failed is turned into message text looked up from its resultCode,
        // so onFailure receives a message rather than the raw code.
        if (bean.isSuccess) {
            onSuccess.invoke(bean.data)
        } else {
            val msg = ResultMessages.getAllStarMessage(bean.resultCode)
            onFailure.invoke(msg)
        }
    }

    /**
     * 统一处理网络错误
     */
    private fun handleFailure(onFailure: (msg: String) -> Unit, e: Throwable) {
        // Every error from the request maps to the same message, looked up from the fixed code
        // "999".
        val msg = ResultMessages.getAllStarMessage("999")
        onFailure.invoke(msg)
    }

    override fun getDeviceVerify(body: RequestBody): Observable<ResultBean<JsonObject>> =
            RetrofitHelper.getApi(ApiService::class.java).deviceVerify(
                    ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AuroraEndpoints.DEVICE_VERIFY,
                    body
            ).compose(RxSchedulers.rxSchedulerHelper())

    override fun getGoodsTagData(body: RequestBody): Observable<ResultBean<ResultListBean<ContentTagBean>>> =
            RetrofitHelper.getApi(ApiService::class.java).getTagData(
                    ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AuroraEndpoints.MATERIAL_TAG_GROUP_LIST,
                    body
            ).compose(RxSchedulers.rxSchedulerHelper())

    override fun marketingPut(body: RequestBody): Observable<ResultBean<JsonObject>> =
            RetrofitHelper.getApi(ApiService::class.java).marketingPut(
                    ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AuroraEndpoints.MARKETING_PUT,
                    body
            ).compose(RxSchedulers.rxSchedulerHelper())

    override fun queryDeviceIsExist(url: String): Observable<JsonObject> = RetrofitHelper.getApi(ApiService::class.java)
            .prisMartGet(url)
            .compose(RxSchedulers.rxSchedulerHelper())

    /**
     * Looks goods up by SKU code through the goods repository. onFailure is passed through as is
     * and receives a code and an sku.
     */
    override fun queryGoods(
            code: String,
            onSuccess: (goods: AllStarGoodsBean) -> Unit,
            onFailure: (code: String, sku: String) -> Unit
    ) = getGoodsModel().queryGoodsBySku(code, {
        onSuccess(it)
    }, onFailure)

    /**
     * Same delegation as queryGoods, but searching by goods name.
     */
    override fun queryGoodsByName(
            goodsName: String,
            onSuccess: (goods: AllStarGoodsBean) -> Unit,
            onFailure: (code: String, sku: String) -> Unit
    ) = getGoodsModel().queryGoodsByName(goodsName, {
        onSuccess(it)
    }, onFailure)

}
