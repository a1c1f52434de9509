/*
 * Declares the model, view and presenter roles for the goods detail screen as nested types. The
 * model's lookup methods return results through onSuccess and onFailure callbacks and hand back
 * the Disposable of the running request. saveGoods instead returns an Observable for the caller to
 * subscribe to. The view receives the goods JSON (possibly null), two TranslateGoodsBean lists and
 * a save confirmation. The presenter connects the two roles through ApiRequestPresenter.
 */
package com.calvirio.boundtick.prismart.goodsdetail

import com.google.gson.JsonObject
import com.calvirio.boundtick.bean.AllStarI18nBean
import com.calvirio.boundtick.bean.TranslateGoodsBean
import com.calvirio.boundtick.common.ApiRequestPresenter
import com.calvirio.common.mvp.base.BaseModel
import com.calvirio.common.mvp.base.BaseView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import okhttp3.RequestBody
import org.json.JSONObject

interface GoodsDetailContract {

    interface GoodsDetailModel : BaseModel {
        //获取国际化
        fun getGoodsI18n(
            url: String,
            onSuccess: (data: List<TranslateGoodsBean>) -> Unit,
            onFailure: (msg: String) -> Unit
        ): Disposable

        fun getI18n(
            url: String,
            onSuccess: (data: AllStarI18nBean) -> Unit,
            onFailure: (msg: String) -> Unit
        ): Disposable

        /**
         * The two goods lookups report a result code together with the message on failure. The
         * i18n calls report only a message.
         */
        fun queryGoods(
            code: String,
            onSuccess: (data: JSONObject) -> Unit,
            onFailure: (code: String, msg: String) -> Unit
        ): Disposable

        fun queryGoodsByName(
            goodsName: String,
            onSuccess: (data: JSONObject) -> Unit,
            onFailure: (code: String, msg: String) -> Unit
        ): Disposable

        /**
         * 保存
         */
        fun saveGoods(body: RequestBody): Observable<JsonObject>
    }

    interface GoodsDetailView : BaseView {
        fun getGoodsInfoResult(jsonObject: JSONObject?)
        fun getTranslateGoodsResult(listPrice: ArrayList<TranslateGoodsBean>, listExpand: ArrayList<TranslateGoodsBean>)
        fun saveGoodsResult()
    }

    abstract class GoodsDetailPresenter : ApiRequestPresenter<GoodsDetailModel, GoodsDetailView>() {
        abstract fun getGoodsInfo(code: String)
        abstract fun saveGoods(requestBody: String)
    }
}
