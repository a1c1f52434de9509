/*
 * Declares the MVP contract for putting marketing content. The model lists the network calls: some
 * return Observables for the presenter to subscribe to, and others take success and failure
 * callbacks and return a Disposable. The view receives a response code and a completion callback.
 * MarketingPutPresenterBase binds model and view through ApiRequestPresenter and leaves
 * marketingPut, which takes a MarketingPutRequestBean, to subclasses.
 */
package com.calvirio.boundtick.focusmart_new.put_marketing

import com.google.gson.JsonObject
import com.calvirio.boundtick.bean.AllStarDeviceTypeBean
import com.calvirio.boundtick.bean.AllStarGoodsBean
import com.calvirio.boundtick.bean.ResultBean
import com.calvirio.boundtick.bean.ResultListBean
import com.calvirio.boundtick.common.ApiRequestPresenter
import com.calvirio.boundtick.focusmart_new.bean.MarketingPutRequestBean
import com.calvirio.boundtick.focusmart_new.material.filter.ContentTagBean
import com.calvirio.common.mvp.base.BaseModel
import com.calvirio.common.mvp.base.BaseView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import okhttp3.RequestBody

interface MarketingPutContract {
    interface MarketingPutModel : BaseModel {
        fun queryDeviceIsExist(sn: String): Observable<JsonObject>
        fun getDeviceCode(deviceSn: String): Observable<JsonObject>
        fun getDeviceData(requestBody: RequestBody): Observable<ResultBean<ResultListBean<ContentTagBean>>>
        fun getDeviceIdBySku(requestBody: RequestBody): Observable<ResultBean<JsonObject>>
        /**
         * Callback-style lookups return the Disposable so the caller can cancel the request;
         * onFailure receives two strings.
         */
        fun queryGoodsByName(keyword: String, onSuccess: (AllStarGoodsBean) -> Unit, onFailure: (String, String) -> Unit): Disposable
        fun queryGoods(code: String, onSuccess: (AllStarGoodsBean) -> Unit, onFailure: (String, String) -> Unit): Disposable

        /**
         * Its failure callback takes a single string, unlike the goods lookups.
         */
        fun getDeviceType(onSuccess: (List<AllStarDeviceTypeBean>) -> Unit, onFailure: (String) -> Unit): Disposable
        fun getDeviceVerify(requestBody: RequestBody): Observable<ResultBean<JsonObject>>
        fun getGoodsTagData(requestBody: RequestBody): Observable<ResultBean<ResultListBean<ContentTagBean>>>
        /**
         * The request body carries the put payload, and the result arrives wrapped in ResultBean.
         */
        fun marketingPut(requestBody: RequestBody): Observable<ResultBean<JsonObject>>
    }

    interface MarketingPutView : BaseView {
        /**
         * Receives an Int code from a response for the view to handle.
         */
        fun processResponse(code: Int)
        fun marketingPutResult();
    }

    abstract class MarketingPutPresenterBase : ApiRequestPresenter<MarketingPutModel, MarketingPutView>() {
        abstract fun marketingPut(requestBean: MarketingPutRequestBean);
    }
}
