/*
 * Declares the MVP contract for a template binding screen. TemplateBindApi covers the network
 * calls, BindingView receives the results shown to the user, and TemplateBindPresenter joins the
 * two through ApiRequestPresenter. The presenter takes user actions such as a goods lookup, a
 * device code query or a submit, calls the model, and reports back through the view methods. Some
 * model calls take success and error lambdas and return a Disposable. The others return an RxJava
 * Observable for the caller to subscribe to.
 */
package com.calvirio.boundtick.prismart.bind

import com.google.gson.JsonObject
import com.calvirio.boundtick.bean.AllStarDeviceTypeBean
import com.calvirio.boundtick.bean.AllStarGoodsBean
import com.calvirio.boundtick.bean.BindDataBean
import com.calvirio.boundtick.bean.ResultBean
import com.calvirio.boundtick.common.ApiRequestPresenter
import com.calvirio.boundtick.focusmart_new.template_bind.TemplateBean
import com.calvirio.common.mvp.base.BaseModel
import com.calvirio.common.mvp.base.BaseView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONException

interface TemplateBindContract {
    /**
     * For the lambda-based calls, the request outcome reaches the caller only through onSuccess or
     * onError, and the returned Disposable lets the caller dispose of the request.
     */
    interface TemplateBindApi : BaseModel {
        fun queryGoods(
            sku: String,
            onSuccess: (AllStarGoodsBean) -> Unit,
            onError: (code: String, msg: String) -> Unit
        ): Disposable

        fun queryGoodsByName(
            name: String,
            onSuccess: (AllStarGoodsBean) -> Unit,
            onError: (code: String, msg: String) -> Unit
        ): Disposable

        fun getDeviceCode(deviceCode: String): Observable<JsonObject>

        fun getDeviceCodeLcd(json: RequestBody): Observable<ResultBean<JsonObject>>

        /**
         * Unlike the two goods queries, the error callback here carries only a code and no
         * message.
         */
        fun getDeviceType(
            onSuccess: (deviceType: List<AllStarDeviceTypeBean>) -> Unit,
            onError: (code: String) -> Unit
        ): Disposable

        fun queryDeviceIsExist(jbjSn: String): Observable<JsonObject>

        fun templateBind(json: RequestBody): Observable<JsonObject>

        fun templateBindGoods(macroId: String, json: RequestBody): Observable<JsonObject>

        fun templateClear(json: RequestBody): Observable<JsonObject>

        fun cancelTemplateReleaseAndBindGoods(macroId: String, json: RequestBody): Observable<JsonObject>

        fun uploadLocation(url: String, json: RequestBody): Observable<JsonObject>

        fun getDeviceVerify(json: RequestBody): Observable<ResultBean<JsonObject>>

        fun submitData(url: String, json: RequestBody): Observable<JsonObject>

        fun createGoodsList(url: String, json: RequestBody): Observable<JsonObject>

    }

    interface BindingView : BaseView {
        fun showAlertDialog(message: String)
        /**
         * The goodsPosition and sku passed to the presenter's queryGoods come back here, so a
         * result can be tied to the row that asked for it. The list may be null.
         */
        fun queryGoodsResult(
            dataLIst: List<AllStarGoodsBean.PageData>?,
            goodsPosition: Int,
            sku: String?
        )

        fun getDeviceCodeResult(dataList: List<String>?, status: Int)

        /**
         * Because of the declared JSONException, implementations may parse the array without
         * catching, and Kotlin callers that must not fail need their own handling.
         */
        @Throws(JSONException::class)
        fun submitDataResult(jsonArr: JSONArray?, status: Int)
        fun submitDataLuminaResult(isBindSuccess: Boolean, message: String, isFinish: Boolean)
        fun processResponse(status: Int)
    }
    abstract class TemplateBindPresenter :
        ApiRequestPresenter<TemplateBindApi, BindingView>() {
        abstract fun queryGoods(goodsPosition: Int, sku: String, isFromSuguo: Boolean)
        abstract fun getDeviceCode(deviceCode: String)
        /**
         * goodsCount is the number of goods rows to bind, and template may be null when no
         * template was chosen.
         */
        abstract fun submitData(bindBean: BindDataBean, template: TemplateBean?, goodsCount: Int)
        abstract fun uploadLocation(data: Map<String, Any>)
    }
}
