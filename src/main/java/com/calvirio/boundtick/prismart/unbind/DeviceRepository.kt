/*
 * Supplies the unbind screen's model: device submit, lookup and verify requests go through
 * RetrofitHelper's ApiService, and goods searches are handed to GoodsSearchRepository. Methods
 * that return an Observable only attach the RxSchedulers transformer and leave subscribing to the
 * caller. queryGoods, queryGoodsByName and getDeviceType subscribe themselves, report through
 * callbacks and return the Disposable so the caller can cancel the request.
 */
package com.calvirio.boundtick.prismart.unbind

import com.google.gson.JsonObject
import com.calvirio.boundtick.api.ApiEndpoints
import com.calvirio.boundtick.api.ApiService
import com.calvirio.boundtick.bean.AllStarDeviceTypeBean
import com.calvirio.boundtick.bean.AllStarGoodsBean
import com.calvirio.boundtick.bean.AllStarResultBean
import com.calvirio.boundtick.bean.ResultBean
import com.calvirio.boundtick.common.GoodsSearchRepository
import com.calvirio.boundtick.util.ResultMessages
import com.calvirio.common.http.RetrofitHelper
import com.calvirio.common.mvp.rx.RxSchedulers
import io.reactivex.Observable
import okhttp3.RequestBody

class DeviceRepository : UnBindContract.Model {

    /**
     * Created on the first goods query and then shared by both goods search methods.
     */
    private val service: GoodsSearchRepository by lazy { GoodsSearchRepository() }

    // ──────────────────── 泛化错误/成功处理 ────────────────────

    private fun <T : Any> handleResult(
        onSuccess: (T) -> Unit,
        onFailure: (String) -> Unit,
        bean: AllStarResultBean<T>
    ) {
        // A successful bean passes its data straight to onSuccess; otherwise resultCode is turned
        // into display text by ResultMessages, so callers receive a message rather than the raw
        // code.
        if (bean.isSuccess) {
            onSuccess(bean.data)
        } else {
            onFailure(ResultMessages.getAllStarMessage(bean.resultCode))
        }
    }

    private fun handleError(
        onFailure: (String) -> Unit,
        error: Throwable
    ) {
        // The throwable is not inspected: every transport or parsing failure reports the same
        // text, the one ResultMessages gives for code "999".
        onFailure(ResultMessages.getAllStarMessage("999"))
    }

    /**
     * Nothing is sent until the caller subscribes to the returned Observable.
     */
    override fun submitData(url: String, body: RequestBody): Observable<JsonObject> =
        RetrofitHelper.getApi(ApiService::class.java)
            .prisMartPost(url, body) // 使用 POST 方法来提交数据
            .compose(RxSchedulers.rxSchedulerHelper())

    /**
     * Issues the same GET as getDeviceCode; the two differ only in the URL the caller passes in.
     */
    override fun queryDeviceIsExist(url: String): Observable<JsonObject> =
        RetrofitHelper.getApi(ApiService::class.java)
            .prisMartGet(url)
            .compose(RxSchedulers.rxSchedulerHelper())

    override fun getDeviceCode(url: String): Observable<JsonObject> =
        RetrofitHelper.getApi(ApiService::class.java)
            .prisMartGet(url)
            .compose(RxSchedulers.rxSchedulerHelper())

    // ──────────────────── 商品搜索 ────────────────────

    override fun queryGoods(
        code: String,
        onSuccess: (AllStarGoodsBean) -> Unit,
        onFailure: (String, String) -> Unit
    ): io.reactivex.disposables.Disposable {
        return service.queryGoodsBySku(
            code = code,
            onSuccess = { onSuccess(it) },
            onFailure = onFailure
        )
    }

    override fun queryGoodsByName(
        goodsName: String,
        onSuccess: (AllStarGoodsBean) -> Unit,
        onFailure: (String, String) -> Unit
    ): io.reactivex.disposables.Disposable {
        return service.queryGoodsByName(
            goodsName = goodsName,
            onSuccess = { onSuccess(it) },
            onFailure = onFailure
        )
    }

    // ──────────────────── 设备 ────────────────────

    override fun getDeviceCodeLcd(body: RequestBody): Observable<ResultBean<JsonObject>> =
        RetrofitHelper.getApi(ApiService::class.java)
            .getdeviceBySku(ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AuroraEndpoints.GET_DEVICE_BY_SKU, body)
            .compose(RxSchedulers.rxSchedulerHelper())

    /**
     * Unlike the Observable-returning calls, this subscribes at once. A non-success bean reaches
     * onFailure through handleResult and a thrown error through handleError, so onFailure always
     * gets a single message string.
     */
    override fun getDeviceType(
        onSuccess: (List<AllStarDeviceTypeBean>) -> Unit,
        onFailure: (String) -> Unit
    ): io.reactivex.disposables.Disposable {
        val url = ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AllStarEndpoints.GET_DEVICE_TYPE
        return RetrofitHelper.getApi(ApiService::class.java)
            .getDeviceType(url)
            .compose(RxSchedulers.rxSchedulerHelper())
            .subscribe(
                { result -> handleResult(onSuccess, onFailure, result) },
                { handleError(onFailure, it) }
            )
    }

    /**
     * As in getDeviceCodeLcd, the URL joins the AllStar host with an Aurora endpoint path.
     */
    override fun getDeviceVerify(body: RequestBody): Observable<ResultBean<JsonObject>> =
        RetrofitHelper.getApi(ApiService::class.java)
            .deviceVerify(ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AuroraEndpoints.DEVICE_VERIFY, body)
            .compose(RxSchedulers.rxSchedulerHelper())
}
