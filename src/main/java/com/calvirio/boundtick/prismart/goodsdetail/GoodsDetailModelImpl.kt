/*
 * Implements the goods detail model on top of Retrofit. Each method builds its request from values
 * stored in SpUtils, runs it through RxSchedulers.rxSchedulerHelper and maps the response onto the
 * caller's callbacks. The i18n calls judge success with isSuccess(). The goods lookups parse the
 * raw response as JSON and accept only resultCode "1001". Any other code is turned into text by
 * ResultMessages, and any transport error becomes the toast_http_fail string. saveGoods does not
 * subscribe; it returns the scheduled Observable, so the caller owns the subscription.
 */
package com.calvirio.boundtick.prismart.goodsdetail

import com.google.gson.JsonObject
import com.calvirio.boundtick.R
import com.calvirio.boundtick.api.ApiService
import com.calvirio.boundtick.api.ApiEndpoints
import com.calvirio.boundtick.bean.AllStarI18nBean
import com.calvirio.boundtick.bean.TranslateGoodsBean
import com.calvirio.boundtick.common.MyApplication
import com.calvirio.boundtick.util.BarcodeScriptConverter
import com.calvirio.boundtick.util.ResultMessages
import com.calvirio.common.http.RetrofitHelper
import com.calvirio.common.mvp.rx.RxSchedulers
import com.calvirio.common.utils.SpUtils
import com.umeng.analytics.MobclickAgent
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import okhttp3.RequestBody
import org.json.JSONObject
import java.net.URLEncoder

class GoodsDetailModelImpl : GoodsDetailContract.GoodsDetailModel {
    /**
     * Disposing the returned Disposable stops onSuccess and onFailure from being called for this
     * request.
     */
    override fun getGoodsI18n(
        url: String,
        onSuccess: (data: List<TranslateGoodsBean>) -> Unit,
        onFailure: (msg: String) -> Unit
    ): Disposable {
        return RetrofitHelper.getApi(ApiService::class.java).getGoodsI18n(url)
            .compose(RxSchedulers.rxSchedulerHelper())
            .subscribe({
                if (it.isSuccess()) {
                    onSuccess(it.data)
                } else {
                    // A failed result is reported only through the text that matches its
                    // resultCode.
                    onFailure(ResultMessages.getAllStarMessage(it.resultCode))
                }
            }, {
                onFailure(MyApplication.getAppContext().getString(R.string.toast_http_fail))
            })
    }

    /**
     * Follows the same flow as getGoodsI18n but delivers a single AllStarI18nBean.
     */
    override fun getI18n(
        url: String,
        onSuccess: (data: AllStarI18nBean) -> Unit,
        onFailure: (msg: String) -> Unit
    ): Disposable {
        return RetrofitHelper.getApi(ApiService::class.java).getI18n(url)
            .compose(RxSchedulers.rxSchedulerHelper())
            .subscribe({
                if (it.isSuccess()) {
                    onSuccess(it.data)
                } else {
                    onFailure(ResultMessages.getAllStarMessage(it.resultCode))
                }
            }, {
                onFailure(MyApplication.getAppContext().getString(R.string.toast_http_fail))
            })
    }


    override fun queryGoods(
        code: String,
        onSuccess: (data: JSONObject) -> Unit,
        onFailure: (code: String, msg: String) -> Unit
    ): Disposable {
        // An optional stored script may convert the scanned code before the lookup
        val javaScriptCode = SpUtils.getString(MyApplication.getAppContext(), "java_script_code", "")
        // Conversion is skipped when no script is stored. If the converter yields null, the
        // scanned code is used unchanged.
        var translatedCode =
            if (javaScriptCode.isNotEmpty()) BarcodeScriptConverter.convertCode(javaScriptCode, code) else null;
        var newParams = translatedCode ?: code
        val merchantCode = SpUtils.getString(MyApplication.getAppContext(), "customerStoreCode", "")
        val storeCode = SpUtils.getString(MyApplication.getAppContext(), "store_code", "")
        // Encoding runs after conversion, so characters such as spaces or & in the converted value
        // cannot break the query string. For example, a space becomes "+".
        newParams = URLEncoder.encode(newParams, "UTF-8")

        // Requests only the first page of up to 200 matches. If a stored code is missing, its
        // empty default leaves an empty path segment, as in "//store".
        val url = ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AllStarEndpoints.GET_ARTICLE_BY_SKU +
                "/${merchantCode}/${storeCode}/indexes?pageNum=1&pageSize=200&indexes=${newParams}"

        // The analytics event is recorded on every lookup, before the outcome of the request is
        // known.
        MobclickAgent.onEvent(MyApplication.getContext(), "get_goods_by_sku")
        return RetrofitHelper.getApi(ApiService::class.java).getArticleBySku1(url)
            .compose(RxSchedulers.rxSchedulerHelper())
            .subscribe({
                // The response is turned back into text and parsed again with org.json, so its
                // fields are read by name.
                val jsonObject = JSONObject(it.toString())
                val resultCode = jsonObject.optString("resultCode")
                if (resultCode == "1001") {
                    // A "1001" reply still counts as not found when data.pageData is missing, is
                    // not an array, or is empty. Each of these cases reports A0432 with its
                    // message.
                    val pageArray = try {
                        jsonObject.getJSONObject("data").getJSONArray("pageData")
                    } catch (e: Exception) {
                        onFailure("A0432", ResultMessages.getAllStarMessage("A0432"))
                        return@subscribe
                    }
                    if (pageArray.length() == 0) {
                        onFailure("A0432", ResultMessages.getAllStarMessage("A0432"))
                        return@subscribe
                    }

                    // Passes the whole data object to onSuccess, not just the pageData array.
                    onSuccess(jsonObject.optJSONObject("data"))
                } else {
                    onFailure(resultCode, ResultMessages.getAllStarMessage(resultCode))
                }
            }, {
                // Transport errors carry an empty code, while server failures pass their
                // resultCode.
                onFailure("", MyApplication.getAppContext().getString(R.string.toast_http_fail))
            })
    }

    /**
     * Searches by name without any script conversion. Unlike queryGoods, an empty pageData still
     * counts as success here.
     */
    override fun queryGoodsByName(
        goodsName: String,
        onSuccess: (data: JSONObject) -> Unit,
        onFailure: (code: String, msg: String) -> Unit
    ): Disposable {
        val merchantCode = SpUtils.getString(MyApplication.getAppContext(), "customerStoreCode", "")
        val storeCode = SpUtils.getString(MyApplication.getAppContext(), "store_code", "")
        var newParams = URLEncoder.encode(goodsName, "UTF-8")
        // Uses the same path layout as the code lookup, but with the names route and a name query
        // parameter.
        val url = ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AllStarEndpoints.GET_ARTICLE_BY_NAME +
                "/${merchantCode}/${storeCode}/names?pageNum=1&pageSize=200&name=${newParams}"
        MobclickAgent.onEvent(MyApplication.getContext(), "get_goods_by_name")
        return RetrofitHelper.getApi(ApiService::class.java).getArticleByName1(url)
            .compose(RxSchedulers.rxSchedulerHelper())
            .subscribe({
                val jsonObject = JSONObject(it.toString())
                val code = jsonObject.optString("resultCode")
                if (code == "1001") {
                    onSuccess(jsonObject.optJSONObject("data"))
                } else {
                    onFailure(code, ResultMessages.getAllStarMessage(code))
                }
            }, {
                onFailure("", MyApplication.getAppContext().getString(R.string.toast_http_fail))
            })

    }

    override fun saveGoods(body: RequestBody): Observable<JsonObject> {
        val merchantCode = SpUtils.getString(MyApplication.getAppContext(), "customerStoreCode", "")
        val storeCode = SpUtils.getString(MyApplication.getAppContext(), "store_code", "")
        // merchantCode is appended directly after MODIFY_ARTICLE, with no slash added here, unlike
        // the two lookup URLs.
        var url = ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AllStarEndpoints.MODIFY_ARTICLE +
                "${merchantCode}/${storeCode}"

        // Nothing is sent until the caller subscribes to the returned Observable.
        return RetrofitHelper.getApi(ApiService::class.java).modifyArticle(url, body)
            .compose(RxSchedulers.rxSchedulerHelper())
    }
}
