/*
 * Fetches goods from a remote API, either by name or by a code, and hands the result to
 * caller-supplied callbacks. Both queries build the URL from two store codes read from SpUtils,
 * log an analytics event, then subscribe through Retrofit and RxJava with the shared scheduler
 * transformer. Each query returns the Disposable, so the caller can drop the callbacks. A private
 * handler turns an empty page into a failure, passes a single item straight on, and sorts two or
 * more items through AppUtils.sortGoods before calling onSuccess.
 */
package com.calvirio.boundtick.common

import com.calvirio.boundtick.api.ApiEndpoints
import com.calvirio.boundtick.api.ApiService
import com.calvirio.boundtick.bean.AllStarGoodsBean
import com.calvirio.boundtick.bean.AllStarResultBean
import com.calvirio.boundtick.util.AppUtils
import com.calvirio.boundtick.util.BarcodeScriptConverter
import com.calvirio.boundtick.util.ResultMessages
import com.calvirio.common.utils.SpUtils
import com.umeng.analytics.MobclickAgent
import io.reactivex.disposables.Disposable

class GoodsSearchRepository {

    /**
     * The name is URL-encoded as UTF-8, so "milk tea" is sent as "milk+tea". Only page 1 is
     * requested, with at most 200 items, and no later pages are fetched.
     */
    fun queryGoodsByName(
        goodsName: String,
        onSuccess: (AllStarGoodsBean) -> Unit,
        onFailure: (errorCode: String, message: String) -> Unit
    ): Disposable {
        // A missing key gives an empty string, which leaves an empty segment in the path.
        val customerStoreCode = SpUtils.getString(MyApplication.getAppContext(), "customerStoreCode", "")
        val storeCode = com.calvirio.common.utils.SpUtils.getString(MyApplication.getAppContext(), "store_code", "")
        val encodedName = java.net.URLEncoder.encode(goodsName, "UTF-8")
        val url = ApiEndpoints.AllStarEndpoints.HOST +
                ApiEndpoints.AllStarEndpoints.GET_ARTICLE_BY_NAME +
                "/$customerStoreCode/$storeCode/names?pageNum=1&pageSize=200&name=$encodedName"
        // The event is logged before the request, so it counts attempts whatever their outcome.
        MobclickAgent.onEvent(MyApplication.getContext(), "get_goods_by_name")
        // Disposing the returned Disposable stops either callback from running.
        return com.calvirio.common.http.RetrofitHelper.getApi(ApiService::class.java)
            .getArticleByName(url)
            .compose(com.calvirio.common.mvp.rx.RxSchedulers.rxSchedulerHelper())
            .subscribe({ bean: AllStarResultBean<AllStarGoodsBean> ->
                onNameQueryResult(onFailure, onSuccess, bean)
            }, { e: Throwable ->
                onNameQueryError(onFailure, e)
            })
    }

    fun queryGoodsBySku(
        code: String,
        onSuccess: (AllStarGoodsBean) -> Unit,
        onFailure: (errorCode: String, message: String) -> Unit
    ): Disposable {
        // A stored conversion script rewrites the scanned code first; an empty setting skips
        // conversion.
        val barcodeScript = SpUtils.getString(MyApplication.getAppContext(), "java_script_code", "")
        val convertedCode = if (barcodeScript.isNotEmpty()) {
            BarcodeScriptConverter.convertCode(barcodeScript, code)
        } else {
            null
        }
        // If the converter returns null, the raw code is used, so the query always carries a
        // value.
        val finalCode = convertedCode ?: code
        val customerStoreCode = SpUtils.getString(MyApplication.getAppContext(), "customerStoreCode", "")
        val storeCode = com.calvirio.common.utils.SpUtils.getString(MyApplication.getAppContext(), "store_code", "")
        val encodedCode = java.net.URLEncoder.encode(finalCode, "UTF-8")
        val url = ApiEndpoints.AllStarEndpoints.HOST +
                ApiEndpoints.AllStarEndpoints.GET_ARTICLE_BY_SKU +
                "/$customerStoreCode/$storeCode/indexes?pageNum=1&pageSize=200&indexes=$encodedCode"
        MobclickAgent.onEvent(MyApplication.getContext(), "get_goods_by_sku")
        return com.calvirio.common.http.RetrofitHelper.getApi(ApiService::class.java)
            .getArticleBySku(url)
            .compose(com.calvirio.common.mvp.rx.RxSchedulers.rxSchedulerHelper())
            .subscribe({ bean: AllStarResultBean<AllStarGoodsBean> ->
                onSkuQueryResult(onFailure, onSuccess, bean)
            }, { e: Throwable ->
                onSkuQueryError(onFailure, e)
            })
    }

    /**
     * On success with null or empty pageData, this reports failure with the server's resultCode
     * and the "A0432" message. With one item it passes bean.data unchanged, and with two or more
     * it sorts them first.
     */
    private fun onNameQueryResult(
        onFailure: (String, String) -> Unit,
        onSuccess: (AllStarGoodsBean) -> Unit,
        bean: AllStarResultBean<AllStarGoodsBean>
    ) {
        if (bean.isSuccess) {
            if (bean.data.pageData == null || bean.data.pageData.isEmpty()) {
                onFailure(bean.resultCode, ResultMessages.getAllStarMessage("A0432"))
            } else {
                if (bean.data.pageData.size == 1) {
                    onSuccess(bean.data)
                } else {
                    // onSuccess gets what sortGoods hands its callback, not bean.data itself.
                    AppUtils.sortGoods(bean.data) { sortedData ->
                        onSuccess(sortedData)
                    }
                }
            }
        } else {
            // For name queries, the server's own message text is passed through unchanged.
            onFailure(bean.resultCode, bean.message)
        }
    }

    /**
     * Any Throwable maps to code "990" with the "999" message, and e is never inspected.
     */
    private fun onNameQueryError(onFailure: (String, String) -> Unit, e: Throwable) {
        onFailure("990", ResultMessages.getAllStarMessage("999"))
    }

    private fun onSkuQueryResult(
        onFailure: (String, String) -> Unit,
        onSuccess: (AllStarGoodsBean) -> Unit,
        bean: AllStarResultBean<AllStarGoodsBean>
    ) {
        if (bean.isSuccess) {
            if (bean.data.pageData == null || bean.data.pageData.isEmpty()) {
                onFailure(bean.resultCode, ResultMessages.getAllStarMessage("A0432"))
            } else {
                if (bean.data.pageData.size == 1) {
                    onSuccess(bean.data)
                } else {
                    AppUtils.sortGoods(bean.data) { sortedData ->
                        onSuccess(sortedData)
                    }
                }
            }
        } else {
            // Unlike the name path, the message text is looked up from the result code.
            onFailure(bean.getResultCode(), ResultMessages.getAllStarMessage(bean.getResultCode()))
        }
    }

    private fun onSkuQueryError(onFailure: (String, String) -> Unit, e: Throwable) {
        // SKU errors report code "999", while name errors report "990".
        onFailure("999", ResultMessages.getAllStarMessage("999"))
    }
}
