/*
 * Implements the template-bind data API as a set of Retrofit calls built from ApiService, each
 * composed with RxSchedulers.rxSchedulerHelper. Most methods return the Observable without
 * subscribing, so the caller decides when the request runs and handles the raw JsonObject or
 * ResultBean. getDeviceType is different: it subscribes itself and reports through callbacks,
 * using the companion helpers to turn results and errors into message strings. Goods lookups go to
 * a GoodsSearchRepository created on first use. URLs come either from the caller or from HOST
 * concatenated with a fixed endpoint path.
 */
package com.calvirio.boundtick.prismart.bind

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
import io.reactivex.disposables.Disposable
import okhttp3.RequestBody

class PrisMartBindRepository : TemplateBindContract.TemplateBindApi {

    /**
     * 延迟创建 GoodsSearchRepository
     */
    private val repository by lazy { GoodsSearchRepository() }

    /**
     * These helpers are used only by getDeviceType to turn its AllStarResultBean stream into the
     * onSuccess or onFailure callbacks.
     */
    companion object {
        /**
         * 处理请求结果
         *
         * @param onSuccess 成功回调
         * @param onFailure 失败回调
         * @param it 结果实体
         */
        private fun <T> handleResult(
            onSuccess: (T) -> Unit,
            onFailure: (String) -> Unit,
            it: AllStarResultBean<T>
        ) {
            // On success, data is passed on unchanged. Otherwise resultCode is mapped through
            // ResultMessages, so the caller receives only a readable message, never the code.
            if (it.isSuccess()) {
                onSuccess(it.data)
            } else {
                onFailure(ResultMessages.getAllStarMessage(it.resultCode))
            }
        }

        /**
         * 处理错误
         *
         * @param onFailure 回调函数
         * @param it Throwable对象
         */
        private fun handleFailure(onFailure: (String) -> Unit, it: Throwable) {
            // Every error, whatever its type, is reported with the same message, the one
            // ResultMessages gives for code "999".
            onFailure(ResultMessages.getAllStarMessage("999"))
        }
    }

    override fun cancelTemplateReleaseAndBindGoods(url: String, requestBody: RequestBody): Observable<JsonObject> {
        return RetrofitHelper.getApi(ApiService::class.java)
            .cancelTemplateReleaseAndBindGoods(url, requestBody)
            .compose(RxSchedulers.rxSchedulerHelper())
    }

    /**
     * The interface method is createGoodsList, but the request goes through
     * ApiService.createArticleList with the caller's url and body.
     */
    override fun createGoodsList(url: String, requestBody: RequestBody): Observable<JsonObject> {
        return RetrofitHelper.getApi(ApiService::class.java)
            .createArticleList(url, requestBody)
            .compose(RxSchedulers.rxSchedulerHelper())
    }

    /**
     * This sends the same prisMartGet request as queryDeviceIsExist. The two differ only in the
     * URL the caller passes.
     */
    override fun getDeviceCode(url: String): Observable<JsonObject> {
        return RetrofitHelper.getApi(ApiService::class.java)
            .prisMartGet(url)
            .compose(RxSchedulers.rxSchedulerHelper())
    }

    /**
     * The URL is AllStarEndpoints.HOST joined with an AuroraEndpoints path. templateBind,
     * templateClear and getDeviceVerify build their URLs the same way.
     */
    override fun getDeviceCodeLcd(body: RequestBody): Observable<ResultBean<JsonObject>> {
        return RetrofitHelper.getApi(ApiService::class.java)
            .getdeviceBySku(ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AuroraEndpoints.GET_DEVICE_BY_SKU, body)
            .compose(RxSchedulers.rxSchedulerHelper())
    }

    override fun getDeviceType(
        onSuccess: (List<AllStarDeviceTypeBean>) -> Unit,
        onFailure: (String) -> Unit
    ): Disposable {
        // The URL is plain concatenation, so no separator is added between HOST and the path.
        val url = ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AllStarEndpoints.GET_DEVICE_TYPE
        // The request runs as soon as this returns. Disposing the returned Disposable stops
        // onSuccess or onFailure from being called later.
        return RetrofitHelper.getApi(ApiService::class.java).getDeviceType(url)
            .compose(RxSchedulers.rxSchedulerHelper())
            .subscribe(
                { handleResult(onSuccess, onFailure, it) },
                { handleFailure(onFailure, it) }
            )
    }

    override fun getDeviceVerify(body: RequestBody): Observable<ResultBean<JsonObject>> {
        return RetrofitHelper.getApi(ApiService::class.java)
            .deviceVerify(ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AuroraEndpoints.DEVICE_VERIFY, body)
            .compose(RxSchedulers.rxSchedulerHelper())
    }

    override fun queryDeviceIsExist(url: String): Observable<JsonObject> {
        return RetrofitHelper.getApi(ApiService::class.java)
            .prisMartGet(url)
            .compose(RxSchedulers.rxSchedulerHelper())
    }

    override fun queryGoods(
        code: String,
        onSuccess: (AllStarGoodsBean) -> Unit,
        onFailure: (String, String) -> Unit
    ): Disposable {
        // code is passed on as a SKU. onFailure goes to the goods repository unchanged, so it
        // receives that repository's two strings.
        return repository.queryGoodsBySku(code, { onSuccess(it) }, onFailure)
    }

    override fun queryGoodsByName(
        goodsName: String,
        onSuccess: (AllStarGoodsBean) -> Unit,
        onFailure: (String, String) -> Unit
    ): Disposable {
        // The failure lambda keeps the message-then-resultCode order, so onFailure gets the
        // arguments exactly as the repository supplies them.
        return repository.queryGoodsByName(goodsName, { onSuccess(it) }, { msg, resultCode -> onFailure(msg, resultCode) })
    }

    /**
     * Posts body to whatever url the caller gives. No fixed endpoint is involved.
     */
    override fun submitData(url: String, body: RequestBody): Observable<JsonObject> {
        return RetrofitHelper.getApi(ApiService::class.java)
            .prisMartPost(url, body)
            .compose(RxSchedulers.rxSchedulerHelper())
    }

    override fun templateBind(body: RequestBody): Observable<JsonObject> {
        return RetrofitHelper.getApi(ApiService::class.java)
            .templateBind(
                ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AuroraEndpoints.TEMPLATE_BIND,
                body
            )
            .compose(RxSchedulers.rxSchedulerHelper())
    }

    override fun templateBindGoods(url: String, requestBody: RequestBody): Observable<JsonObject> {
        return RetrofitHelper.getApi(ApiService::class.java)
            .templateBindGoods(url, requestBody)
            .compose(RxSchedulers.rxSchedulerHelper())
    }

    override fun templateClear(body: RequestBody): Observable<JsonObject> {
        return RetrofitHelper.getApi(ApiService::class.java)
            .templateClear(
                ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AuroraEndpoints.TEMPLATE_CLEAR,
                body
            )
            .compose(RxSchedulers.rxSchedulerHelper())
    }

    override fun uploadLocation(url: String, body: RequestBody): Observable<JsonObject> {
        return RetrofitHelper.getApi(ApiService::class.java)
            .uploadLocation(url, body)
            .compose(RxSchedulers.rxSchedulerHelper())
    }
}
