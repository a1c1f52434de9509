/*
 * Implements the goods-material model. Material loading and saving are Retrofit calls made through
 * RetrofitHelper's ApiService. Each of these builds its URL from a host plus an endpoint path and
 * applies the shared RxSchedulers transformer before returning the Observable. Goods lookups by
 * code or name are passed on to a GoodsSearchRepository, which returns a Disposable and answers
 * through callbacks.
 */
package com.calvirio.boundtick.focusmart_new.goods_material

import com.google.gson.JsonObject
import com.calvirio.boundtick.api.ApiEndpoints
import com.calvirio.boundtick.api.ApiService
import com.calvirio.boundtick.bean.AllStarGoodsBean
import com.calvirio.boundtick.bean.ResultBean
import com.calvirio.boundtick.common.GoodsSearchRepository
import com.calvirio.boundtick.focusmart_new.bean.GoodsMaterialBean
import com.calvirio.common.http.RetrofitHelper
import com.calvirio.common.mvp.rx.RxSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import okhttp3.RequestBody

class GoodsMaterialModel : GoodsMaterialContract.GoodsModel {

    /**
     * The repository is created lazily on the first lookup, and that one instance serves both code
     * and name queries.
     */
    private val client: GoodsSearchRepository by lazy {
        GoodsSearchRepository()
    }

    override fun getGoodsMaterial(body: RequestBody): Observable<ResultBean<GoodsMaterialBean>> {
        return RetrofitHelper.getApi(ApiService::class.java)
            .getGoodsMaterial(
                ApiEndpoints.AllStarEndpoints.HOST+ApiEndpoints.AuroraEndpoints.GOODS_MATERIAL_BY_SKU,
                body
            )
            .compose(RxSchedulers.rxSchedulerHelper())
    }

    override fun queryGoods(
        code: String,
        onSuccess: (AllStarGoodsBean) -> Unit,
        onFailure: (String, String) -> Unit
    ): Disposable {
        // The code is passed on as the sku. onSuccess is wrapped in a lambda while onFailure is
        // handed over unchanged.
        return client.queryGoodsBySku(code,{onSuccess(it)},onFailure)
    }

    override fun queryGoodsByName(
        goodsName: String,
        onSuccess: (AllStarGoodsBean) -> Unit,
        onFailure: (String, String) -> Unit
    ): Disposable {
        return client.queryGoodsByName(goodsName,{onSuccess(it)},onFailure)
    }

    override fun saveGoods(body: RequestBody): Observable<ResultBean<JsonObject>> {
        return RetrofitHelper.getApi(ApiService::class.java)
            .saveGoodsMaterial(
                ApiEndpoints.AllStarEndpoints.HOST+ApiEndpoints.AuroraEndpoints.SAVE_GOODS_MATERIAL,
                body
            )
            .compose(RxSchedulers.rxSchedulerHelper())
    }

}
