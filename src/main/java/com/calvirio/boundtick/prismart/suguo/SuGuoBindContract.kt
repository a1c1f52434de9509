/*
 * Declares the contract of a presenter–model–view screen for looking up, creating and changing
 * goods records by device code. The Presenter declares the user actions. The Model declares the
 * network calls, and View2 declares the callbacks that carry results back to the screen. Some
 * Model calls return an Observable of raw Gson JSON for the caller to subscribe to. Others take
 * success and failure lambdas and return a Disposable that the caller can dispose.
 */
package com.calvirio.boundtick.prismart.suguo

import com.google.gson.JsonObject
import com.calvirio.boundtick.bean.AllStarDeviceTypeBean
import com.calvirio.boundtick.common.ApiRequestPresenter
import com.calvirio.common.mvp.base.BaseModel
import com.calvirio.common.mvp.base.BaseView
import com.calvirio.common.mvp.rx.RxManager
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import okhttp3.RequestBody
import org.json.JSONArray
import java.io.UnsupportedEncodingException

interface SuGuoBindContract {
    /**
     * Typed on Model and View2 through ApiRequestPresenter, so an implementation reads through a
     * Model and reports through a View2.
     */
    abstract class Presenter: ApiRequestPresenter<Model, View2>() {
        /**
         * The declared UnsupportedEncodingException is unchecked to Kotlin callers, but Java
         * callers must catch or declare it.
         */
        @Throws(UnsupportedEncodingException::class)
        abstract fun getDeviceCode(deviceCode: String)
        abstract fun queryGoods(goodsPosition: Int, url: String, sku: String)
        abstract fun getPr(deviceCode: String)
        abstract fun createGoods(goodsInfo: GoodsBean)
        abstract fun changeGoods(goodsInfo: GoodsBean)

    }

    interface Model : BaseModel {

        fun getDeviceCode(url: String): Observable<JsonObject>

        fun queryGoods(
            url: String,
            onSuccess:(ArrayList<GoodsBean>)->Unit,
            onFail:(status:String,errMsg:String)->Unit
        ):Disposable

        fun queryGoodsByName(
            url: String,
            onSuccess:(ArrayList<GoodsBean>)->Unit,
            onFail:(status:String,errMsg:String)->Unit
        ):Disposable

        fun getPr(
            url: String,
            body: RequestBody
        ): Observable<JsonObject>
        /**
         * Unlike getPr, this variant takes an RxManager and no URL, and hands a parsed GoodsBean
         * list to onSuccess instead of returning raw JSON.
         */
        fun getPrFromAurora(
            rxManager: RxManager,
            body: RequestBody,
            onSuccess: (priceRelationList:List<GoodsBean>) -> Unit,
            onFail: (errorMsg: String) -> Unit
        ):Disposable


        fun changeGoods(
            url: String,
            body: RequestBody
        ): Observable<JsonObject>

        fun createGoods(
            url: String,
            body: RequestBody
        ): Observable<JsonObject>

        fun getDeviceType(
            onSuccess: (list:List<AllStarDeviceTypeBean>)->Unit,
            onFail:(msg:String)->Unit
        ):Disposable

        fun submitData(
            url: String,
            body: RequestBody
        ): Observable<JsonObject>


    }

    interface View2 : BaseView {
        fun processResponse(status: Int)

        fun getDeviceCodeResult(dataList: List<String>?, status: Int)

        /**
         * Carries a position next to the list, matching the goodsPosition argument of
         * Presenter.queryGoods.
         */
        fun queryGoodsResult(
            itemList: ArrayList<GoodsBean>?,
            goodsPosition: Int
        )

        fun getPrResult(goodsList: List<GoodsBean>?)

        fun createOrModifyGoodsResult(resultCode: String)

        fun submitDataResult(jsonArr: JSONArray?, status: Int)
    }
}
