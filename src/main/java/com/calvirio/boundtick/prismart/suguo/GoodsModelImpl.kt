/*
 * Implements the model side of the binding contract by turning network calls into callbacks or
 * Observables. getPrFromAurora first fetches the SKUs bound to a device, then builds one article
 * request per SKU and hands them to queryAllGoods, which runs them in sequence and maps each
 * returned article into a GoodsBean through copyAttribute. Name and SKU searches go through a
 * lazily created GoodsSearchRepository and copy only a few fields per item. The remaining methods
 * return raw JsonObject streams with the shared scheduler transformer applied and leave
 * subscribing to the caller.
 */
package com.calvirio.boundtick.prismart.suguo

import com.google.gson.JsonObject
import com.calvirio.boundtick.R
import com.calvirio.boundtick.api.ApiEndpoints
import com.calvirio.boundtick.api.ApiService
import com.calvirio.boundtick.bean.AllStarDeviceTypeBean
import com.calvirio.boundtick.bean.AllStarGoodsBean
import com.calvirio.boundtick.bean.AllStarResultBean
import com.calvirio.boundtick.common.GoodsSearchRepository
import com.calvirio.boundtick.common.MyApplication
import com.calvirio.boundtick.util.ResultMessages
import com.calvirio.common.http.RetrofitHelper
import com.calvirio.common.mvp.rx.RxManager
import com.calvirio.common.mvp.rx.RxSchedulers
import com.calvirio.common.utils.SpUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.net.URLEncoder

import okhttp3.RequestBody

class GoodsModelImpl : SuGuoBindContract.Model {
    /**
     * Created on the first search call and then shared by queryGoodsByName and queryGoods.
     */
    private val goodsManager by lazy {
        GoodsSearchRepository()
    }

    /**
     * Copies the full attribute set, including all six prices, shelf position and the five rsrvTxt
     * fields, into the bean; the search methods below copy only seven of these fields.
     */
    private fun copyAttribute(attribute: AllStarGoodsBean.Attribute, bean: GoodsBean) {
        bean.sku = attribute.sku
        bean.setItemName(attribute.itemName)
        bean.ean=(attribute.ean)
        bean.setUnit(attribute.unit)
        bean.placeOfOrigin = (attribute.placeOfOrigin)
        bean.setPrice1(attribute.price1)
        bean.setPrice2(attribute.price2)
        bean.setPrice3(attribute.price3)
        bean.setPrice4(attribute.price4)
        bean.setPrice5(attribute.price5)
        bean.setPrice6(attribute.price6)
        bean.shelfCode=(attribute.shelfCode)
        bean.shelfTier=(attribute.shelfTier)
        bean.shelfColumn=(attribute.shelfColumn)
        bean.manufacturerAddress=(attribute.manufacturerAddress)
        bean.rsrvTxt1=(attribute.rsrvTxt1)
        bean.rsrvTxt2=(attribute.rsrvTxt2)
        bean.rsrvTxt3=(attribute.rsrvTxt3)
        bean.rsrvTxt4=(attribute.rsrvTxt4)
        bean.rsrvTxt5=(attribute.rsrvTxt5)
        bean.price1Description = attribute.price1Description
        bean.specification=(attribute.specification)
        bean.promoDateFrom = (attribute.promoDateFrom)
        bean.promoDateTo=(attribute.promoDateTo)
    }

    // Runs the per-SKU requests one after another; success is reported once every request returned an article
    private fun queryAllGoods(rxManager: RxManager, list: ArrayList<Observable<AllStarResultBean<AllStarGoodsBean>>>,
                              onSuccess: (ArrayList<GoodsBean>) -> Unit,
                              onFailure: (String, String) -> Unit) {
        // Counts only responses that carried at least one article. With three SKUs, onSuccess
        // fires on the third such response, and because concat subscribes to each request in turn,
        // datas holds the beans in request order.
        var resultCount = 0
        val datas = ArrayList<GoodsBean>()

        // The subscription is registered with rxManager, so its lifetime is tied to that manager
        // rather than to the Disposable that getPrFromAurora returns.
        rxManager.register(Observable.concat(list)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { allStarResultBean ->
                if (allStarResultBean.isSuccess) {
                    // A null or empty page reports the A0432 message but does not stop the
                    // remaining requests. resultCount can then never reach list.size, so onSuccess
                    // is not called for this batch.
                    if (allStarResultBean.data.pageData != null && !allStarResultBean.data.pageData.isEmpty()) {
                        resultCount++
                        val attribute = allStarResultBean.data.pageData[0].attribute
                        val bean = GoodsBean()
                        copyAttribute(attribute, bean)
                        datas.add(bean)
                        if (resultCount == list.size) {
                            onSuccess(datas)
                        }
                    } else {
                        onFailure(allStarResultBean.resultCode, ResultMessages.getAllStarMessage("A0432"))
                    }
                } else {
                    // A non-success result forwards the server's own result code and its mapped
                    // message; later requests in the sequence still run.
                    onFailure(allStarResultBean.resultCode, ResultMessages.getAllStarMessage(allStarResultBean.resultCode))
                }
            }, Consumer {
                // Any error ends the whole concat sequence and is reported with the generic 999
                // code.
                onFailure("999", ResultMessages.getAllStarMessage("999"))
            }))
    }

    /**
     * Only responseCode "20000" counts as success. Any other code is mapped through the Aurora
     * message table, which is separate from the AllStar messages used for article lookups.
     */
    override fun getPrFromAurora(rxManager: RxManager, body: RequestBody,
                                 onSuccess: (list: List<GoodsBean>) -> Unit,
                                 onFailure: (String) -> Unit): Disposable {
        val url =
            ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AuroraEndpoints.GET_BIND_SKU_BY_DEVICE_ID
        // Collects one article request per bound SKU; none of them run until queryAllGoods
        // concatenates and subscribes to them.
        val list = ArrayList<Observable<AllStarResultBean<AllStarGoodsBean>>>()
        return RetrofitHelper.getApi(ApiService::class.java)
            .getBindSkuByDeviceId(url, body)
            .compose(RxSchedulers.rxSchedulerHelper())
            .subscribe(
                { t ->
                    if (t.responseCode.equals("20000")) {
                        val goodsList = t.data.list
                        if (goodsList != null && !goodsList.isEmpty()) {
                            // Both store codes come from shared preferences with an empty default.
                            // They become path segments of every article URL, so a missing value
                            // yields an empty segment.
                            val customerStoreCode: String? = SpUtils.getString(MyApplication.getAppContext(), "customerStoreCode", "");
                            val storeCode: String? = SpUtils.getString(MyApplication.getAppContext(), "store_code", "");
                            for (s in goodsList) {
                                // Each SKU is URL-encoded as UTF-8 because it is appended as the
                                // indexes query parameter.
                                val s1: String = URLEncoder.encode(s, "UTF-8")
                                val url = ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AllStarEndpoints.GET_ARTICLE_BY_SKU + "/" + customerStoreCode + "/" + storeCode + "/indexes?pageNum=1&pageSize=200&indexes=" + s1
                                list.add(RetrofitHelper.getApi(ApiService::class.java).getArticleBySku(url))
                            }
                            if (list.size > 0) {
                                // The adapter drops the result code and passes only the message
                                // on, because this method's onFailure accepts a single string.
                                queryAllGoods(
                                    rxManager,
                                    list,
                                    { bundle ->
                                        onSuccess(
                                            bundle
                                        )
                                    },
                                    { _, message ->
                                        onFailure(
                                            message
                                        )
                                    }
                                )
                            }
                        } else {
                            // A null or empty SKU list means the device has no bound products,
                            // which is reported with a localized string instead of a server
                            // message.
                            onFailure(
                                MyApplication.getContext().getString(R.string.the_device_is_not_bound_to_the_product)
                            )
                        }
                    } else {
                        onFailure(ResultMessages.getAuroraMessage(t.responseCode))
                    }
                },
                {
                    // Transport or parsing errors on the first call map to the generic Aurora 999
                    // message.
                    onFailure(ResultMessages.getAuroraMessage("999"))
                }
            )
    }

       /**
        * Passes the device-type list to onSuccess unchanged when the result is successful;
        * otherwise the result code is mapped through the AllStar message table.
        */
       override fun getDeviceType(
           onSuccess: (List<AllStarDeviceTypeBean>) -> Unit,
           onFailure: (String) -> Unit
    ): Disposable {
        val url = ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AllStarEndpoints.GET_DEVICE_TYPE
        return RetrofitHelper.getApi(ApiService::class.java).getDeviceType(url).compose(
            RxSchedulers.rxSchedulerHelper()
        ).subscribe({
            if (it.isSuccess) {
                onSuccess(it.data)
            } else {
                onFailure(ResultMessages.getAllStarMessage(it.resultCode))
            }
        }) {
            onFailure(ResultMessages.getAllStarMessage("999"))
        }
    }

    /**
     * Only wraps a GET call with the scheduler transformer. The caller subscribes and handles
     * errors.
     */
    override fun getDeviceCode(url: String): Observable<JsonObject> {
        return RetrofitHelper.getApi(ApiService::class.java).prisMartGet(url).compose(
            RxSchedulers.rxSchedulerHelper()
        )
    }


    /**
     * Makes the same POST through prisMartPost as submitData; the two differ only in their
     * contract name.
     */
    override fun getPr(url: String, body: RequestBody): Observable<JsonObject> {
        return RetrofitHelper.getApi(ApiService::class.java).prisMartPost(url, body).compose(
            RxSchedulers.rxSchedulerHelper()
        )
    }

    override fun submitData(url: String, body: RequestBody): Observable<JsonObject> {
        return RetrofitHelper.getApi(ApiService::class.java).prisMartPost(url, body).compose(
            RxSchedulers.rxSchedulerHelper()
        )
    }

    /**
     * Each page item becomes a bean with name, EAN, SKU, first price, its description and the
     * promotion dates. An empty page still calls onSuccess, with an empty list.
     */
    override fun queryGoodsByName(
        goodsName: String,
        onSuccess: (goodsList: ArrayList<GoodsBean>) -> Unit,
        onFailure: (code: String, message: String) -> Unit
    ): Disposable {
        return goodsManager.queryGoodsByName(goodsName,  { bean: AllStarGoodsBean ->
            val goodsList = ArrayList<GoodsBean>()
            // Builds the list in page order; indexing runs from 0 to pageData.size minus 1.
            for (index in 0 until bean.pageData.size){
                var item = GoodsBean()
                item.setItemName(bean.pageData[index].attribute.itemName)
                item.setEan(bean.pageData[index].attribute.ean)
                item.sku = bean.pageData[index].attribute.sku
                item.setPrice1(bean.pageData[index].attribute.price1)
                item.setPrice1Description(bean.pageData[index].attribute.price1Description)
                item.setPromoDateFrom(bean.pageData[index].attribute.promoDateFrom)
                item.setPromoDateTo(bean.pageData[index].attribute.promoDateTo)
                goodsList.add(item)
            }
            onSuccess(goodsList)
        },{code, message ->
            onFailure(code, message)
        })
    }

    /**
     * Same mapping as queryGoodsByName, but the lookup goes through the repository's SKU search
     * using the given code.
     */
    override fun queryGoods(
        code: String,
        onSuccess: (goodsList: ArrayList<GoodsBean>) -> Unit,
        onFailure: (code: String, message: String) -> Unit
    ): Disposable {
        // Failures from the repository pass through with both code and message intact, unlike in
        // getPrFromAurora.
        return goodsManager.queryGoodsBySku(code,  { bean: AllStarGoodsBean ->
            val goodsList = ArrayList<GoodsBean>()
            for (index in 0 until bean.pageData.size){
                var item = GoodsBean()
                item.setItemName(bean.pageData[index].attribute.itemName)
                item.setEan(bean.pageData[index].attribute.ean)
                item.sku = bean.pageData[index].attribute.sku
                item.setPrice1(bean.pageData[index].attribute.price1)
                item.setPrice1Description(bean.pageData[index].attribute.price1Description)
                item.setPromoDateFrom(bean.pageData[index].attribute.promoDateFrom)
                item.setPromoDateTo(bean.pageData[index].attribute.promoDateTo)
                goodsList.add(item)
            }
            onSuccess(goodsList)
        },{code, message ->
            onFailure(code, message)
        })
    }

    /**
     * Returns the create-article call with the scheduler transformer applied; the caller reads the
     * JSON result.
     */
    override fun createGoods(
        url: String,
        body: RequestBody
    ): Observable<JsonObject> {
        return RetrofitHelper.getApi(ApiService::class.java).createArticle(url, body)
            .compose(RxSchedulers.rxSchedulerHelper());
    }
    /**
     * Mirrors createGoods but calls modifyArticle, sending the body to the given URL.
     */
    override fun changeGoods(
        url: String,
        body: RequestBody
    ): Observable<JsonObject> {
        return RetrofitHelper.getApi(ApiService::class.java).modifyArticle(url, body)
            .compose(RxSchedulers.rxSchedulerHelper());
    }
}
