/*
 * Declares the three roles of the unbind screen: a presenter that the view drives with goods
 * queries, unbind submissions and device-code lookups; a model that reaches the server either
 * through success/error callbacks that return a Disposable or through Observables of raw JSON; and
 * a view that receives the outcomes. The presenter is typed on Model and View2, so the results of
 * its calls reach the screen through the View2 methods.
 */
package com.calvirio.boundtick.prismart.unbind

import com.google.gson.JsonObject
import com.calvirio.boundtick.bean.AllStarDeviceTypeBean
import com.calvirio.boundtick.bean.AllStarGoodsBean
import com.calvirio.boundtick.bean.ResultBean
import com.calvirio.boundtick.common.ApiRequestPresenter
import com.calvirio.boundtick.prismart.bean.PriceBindBean
import com.calvirio.common.mvp.base.BaseModel
import com.calvirio.common.mvp.base.BaseView
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import okhttp3.RequestBody

interface UnBindContract {

    /**
     * Each call starts a request whose result arrives later on a View2 method; for example, when
     * queryGoodsResult gets one entry, the fragment passes its sku straight to getDeviceCode.
     */
    abstract class Presenter : ApiRequestPresenter<Model, View2>() {
        abstract fun queryGoods(sku: String)
        abstract fun unBind(
            url: String,
            priceTagType: String,
            listData: ArrayList<PriceBindBean>
        )

        abstract fun getDeviceCode(deviceCode: String)

    }

    /**
     * Callback methods return a Disposable so the caller can cancel the request, while Observable
     * methods leave subscribing and threading to the caller.
     */
    interface Model : BaseModel {
        fun queryGoodsByName(
            priceTagType: String,
            onSuccess: (AllStarGoodsBean) -> Unit,
            onError: (String, String) -> Unit
        ): Disposable

        fun queryGoods(
            productName: String,
            onSuccess: (AllStarGoodsBean) -> Unit,
            onError: (String, String) -> Unit
        ): Disposable

        fun submitData(url: String, bodyBind: RequestBody): Observable<JsonObject>
        fun getDeviceType(
            onSuccess: (List<AllStarDeviceTypeBean>) -> Unit,
            onError: (String) -> Unit
        ): Disposable

        fun queryDeviceIsExist(sku: String): Observable<JsonObject>
        fun getDeviceVerify(verifyParam: RequestBody): Observable<ResultBean<JsonObject>>
        fun getDeviceCode(sku: String): Observable<JsonObject>

        fun getDeviceCodeLcd(bondBody: RequestBody): Observable<ResultBean<JsonObject>>

    }

    interface View2 : BaseView {

        fun unBindResult(responseList: ArrayList<PriceBindBean>)
        fun processResponse(status: Int)
        fun getDeviceCodeResult(dataList: List<String>?, status: Int)
        fun clearEditText()
        fun queryGoodsResult(dataLIst: List<AllStarGoodsBean.PageData>?)
        fun submitDataLuminaResult(isBindSuccess: Boolean, message: String)
        fun showToast(strRes: Int)
    }

}
