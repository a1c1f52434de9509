/*
 * Implements the rotate model contract by sending HTTP requests through a Retrofit ApiService,
 * building each URL by prefixing the AllStar host to an endpoint path. Most methods return an
 * Observable already composed with the shared scheduler helper, so no request is sent until the
 * caller subscribes. getDeviceType instead subscribes itself and reports through success and
 * failure callbacks, turning result codes and errors into messages via ResultMessages. Goods
 * lookups are handed to a lazily created GoodsSearchRepository.
 */
package com.calvirio.boundtick.prismart.rotate

import com.google.gson.JsonObject
import com.calvirio.boundtick.api.ApiEndpoints
import com.calvirio.boundtick.api.ApiService
import com.calvirio.boundtick.bean.AllStarDeviceTypeBean
import com.calvirio.boundtick.bean.AllStarGoodsBean
import com.calvirio.boundtick.bean.AllStarResultBean
import com.calvirio.boundtick.bean.ResultBean
import com.calvirio.boundtick.common.GoodsSearchRepository
import com.calvirio.boundtick.prismart.bean.DeviceResolutionBean
import com.calvirio.boundtick.util.ResultMessages
import com.calvirio.common.http.RetrofitHelper
import com.calvirio.common.mvp.rx.RxSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import okhttp3.RequestBody

class AllStarRotateRepositoryImpl : RotateContract.RotateModel {

    /**
     * Created on the first goods query and then shared by both queryGoods and queryGoodsByName.
     */
    private val client: GoodsSearchRepository by lazy { GoodsSearchRepository() }

    /**
     * The type T is not checked at runtime, so the caller's onSuccess type must match what the
     * endpoint puts in data.
     */
    private fun <T> dispatchResult(onSuccess: (T) -> Unit, onFailure: (String) -> Unit, bean: AllStarResultBean<*>) {
        if (bean.isSuccess) {
            @Suppress("UNCHECKED_CAST")
            onSuccess(bean.data as T)
        } else {
            // A response that arrives but is not successful is reported by its own result code,
            // unlike transport errors, which all get the same message.
            onFailure(ResultMessages.getAllStarMessage(bean.resultCode))
        }
    }

    // Any request error is reported with the generic "999" message.
    private fun dispatchError(onFailure: (String) -> Unit, e: Throwable) {
        onFailure(ResultMessages.getAllStarMessage("999"))
    }

    /**
     * Cold Observable: the request runs only when subscribed, and each subscription sends it
     * again.
     */
    override fun getDeviceIdBySku(body: RequestBody): Observable<ResultBean<JsonObject>> {
        return RetrofitHelper.getApi(ApiService::class.java)
            .getdeviceBySku(ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AuroraEndpoints.GET_DEVICE_BY_SKU, body)
            .compose(RxSchedulers.rxSchedulerHelper())
    }

    override fun getDeviceVerify(body: RequestBody): Observable<ResultBean<JsonObject>> {
        return RetrofitHelper.getApi(ApiService::class.java)
            .deviceVerify(ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AuroraEndpoints.DEVICE_VERIFY, body)
            .compose(RxSchedulers.rxSchedulerHelper())
    }

    /**
     * The raw JsonObject is not wrapped in ResultBean, so the caller has to read success or
     * failure from its fields.
     */
    override fun batchRotate(body: RequestBody): Observable<JsonObject> {
        return RetrofitHelper.getApi(ApiService::class.java)
            .batchRotate(ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AuroraEndpoints.BATCH_ROTATE, body)
            .compose(RxSchedulers.rxSchedulerHelper())
    }

    override fun getDeviceType(onSuccess: (List<AllStarDeviceTypeBean>) -> Unit, onFailure: (String) -> Unit): Disposable {
        val url = ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AllStarEndpoints.GET_DEVICE_TYPE
        // Subscribes here, so the request starts at once. The returned Disposable lets the caller
        // cancel it, for example when the view goes away.
        return RetrofitHelper.getApi(ApiService::class.java)
            .getDeviceType(url)
            .compose(RxSchedulers.rxSchedulerHelper())
            .subscribe(
                { dispatchResult(onSuccess, onFailure, it) },
                { dispatchError(onFailure, it) }
            )
    }

    /**
     * Only onSuccess is wrapped. onFailure goes to the repository unchanged and gets its two
     * strings from there.
     */
    override fun queryGoods(code: String, onSuccess: (AllStarGoodsBean) -> Unit, onFailure: (String, String) -> Unit): Disposable {
        return client.queryGoodsBySku(code, { onSuccess(it) }, onFailure)
    }

    override fun queryGoodsByName(goodsName: String, onSuccess: (AllStarGoodsBean) -> Unit, onFailure: (String, String) -> Unit): Disposable {
        return client.queryGoodsByName(goodsName, { onSuccess(it) }, onFailure)
    }

    override fun getDeviceResolution(body: RequestBody): Observable<ResultBean<DeviceResolutionBean>> {
        return RetrofitHelper.getApi(ApiService::class.java)
            .getDeviceResolution(ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AuroraEndpoints.GET_DEVICE_RESOLUTION, body)
            .compose(RxSchedulers.rxSchedulerHelper())
    }
}
