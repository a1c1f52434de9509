/*
 * Declares the MVP contract for the goods-material screen. The presenter's three operations map
 * onto the model's calls. Material and save requests return Observables for the presenter to
 * subscribe to. Goods lookups report through success and failure callbacks instead. Results go
 * back to the view through its three result methods.
 */
package com.calvirio.boundtick.focusmart_new.goods_material

import com.google.gson.JsonObject
import com.calvirio.boundtick.bean.AllStarGoodsBean
import com.calvirio.boundtick.bean.ResultBean
import com.calvirio.boundtick.common.ApiRequestPresenter
import com.calvirio.boundtick.focusmart_new.bean.GoodsMaterialBean
import com.calvirio.boundtick.focusmart_new.bean.GoodsMaterialSaveRequestBean
import com.calvirio.common.mvp.base.BaseModel
import com.calvirio.common.mvp.base.BaseView
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import okhttp3.RequestBody

interface GoodsMaterialContract {
    abstract class BasePresenter :
        ApiRequestPresenter<GoodsModel, GoodsMaterialView>() {
        /**
         * The presenter takes a page entry from a goods search and loads that entry's material.
         */
        abstract fun getGoodsMaterial(pageData: AllStarGoodsBean.PageData)
        abstract fun getGoodsInfo(code:String)
        /**
         * The presenter takes a save request bean, while the model's saveGoods takes a
         * RequestBody, so the presenter builds the body.
         */
        abstract fun saveGoods(goodsDetail: GoodsMaterialSaveRequestBean)
    }

    interface GoodsModel : BaseModel {
        fun getGoodsMaterial(body: RequestBody): Observable<ResultBean<GoodsMaterialBean>>
        /**
         * Results come through the callbacks. The Disposable value is only returned to the caller.
         */
        fun queryGoods(
            code: String,
            onSuccess: (AllStarGoodsBean) -> Unit,
            onFailure: (String, String) -> Unit
        ): Disposable
        /**
         * This works like queryGoods, with results delivered through the callbacks, but it
         * searches by name instead of code.
         */
        fun queryGoodsByName(
            goodsName: String,
            onSuccess: (AllStarGoodsBean) -> Unit,
            onFailure: (String, String) -> Unit
        ): Disposable
        fun saveGoods(body: RequestBody): Observable<ResultBean<JsonObject>>
    }

    interface GoodsMaterialView : BaseView {
        fun queryGoodsMaterialResult(goodsMaterialBean: GoodsMaterialBean)
        /**
         * The list is nullable, so the view must handle a null result as well as an empty one.
         */
        fun queryGoodsResult(pageDataList: List<AllStarGoodsBean.PageData>?)
        /**
         * Carries no payload. The JsonObject returned by the save call does not reach the view
         * through this method.
         */
        fun saveGoodsResult()
    }
}
