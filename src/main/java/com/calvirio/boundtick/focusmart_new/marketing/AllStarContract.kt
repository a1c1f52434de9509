/*
 * Declares the contract for the all-star screen as three nested types: a model interface, a view
 * interface and an abstract presenter. The model mixes two call styles. Some methods return an
 * Observable for the caller to subscribe to. Others take success and error callbacks and hand back
 * a Disposable. The view methods carry results such as goods pages, a device id, tag groups, tag
 * items and a response code. The presenter is typed on MarketingPutRepository and AllStarView.
 */
package com.calvirio.boundtick.focusmart_new.marketing

import com.google.gson.JsonObject
import com.calvirio.boundtick.bean.AllStarDeviceTypeBean
import com.calvirio.boundtick.bean.AllStarGoodsBean
import com.calvirio.boundtick.bean.ResultBean
import com.calvirio.boundtick.bean.ResultListBean
import com.calvirio.boundtick.common.ApiRequestPresenter
import com.calvirio.boundtick.focusmart_new.material.filter.ContentTagBean
import com.calvirio.boundtick.focusmart_new.put_marketing.MarketingPutRepository
import com.calvirio.common.mvp.base.BaseModel
import com.calvirio.common.mvp.base.BaseView
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import okhttp3.RequestBody

interface AllStarContract {
    interface AllStarModel : BaseModel {
        /**
         * Uses the callback style: the returned Disposable is the caller's handle to stop the
         * request, and the error callback receives a nullable message.
         */
        fun getDeviceType(
            onSuccess: (List<AllStarDeviceTypeBean>) -> Unit,
            onError: (String?) -> Unit
        ): Disposable

        /**
         * Returns a bare JsonObject, unlike the other Observable methods, which wrap their payload
         * in ResultBean.
         */
        fun getDeviceCode(code: String): Observable<JsonObject>

        fun getDeviceIdBySku(body: RequestBody): Observable<ResultBean<JsonObject>>

        fun getGoodsTagData(body: RequestBody): Observable<ResultBean<ResultListBean<ContentTagBean>>>

        /**
         * Has the same result shape as getGoodsTagData, so both feed lists of ContentTagBean.
         */
        fun getDeviceData(body: RequestBody): Observable<ResultBean<ResultListBean<ContentTagBean>>>

        fun getDeviceVerify(body: RequestBody): Observable<ResultBean<JsonObject>>

        /**
         * Unlike getDeviceType, the error callback here receives two nullable strings.
         */
        fun queryGoods(
            code: String,
            onSuccess: (AllStarGoodsBean) -> Unit,
            onError: (String?, String?) -> Unit
        ): Disposable


        fun queryGoodsByName(
            name: String,
            onSuccess: (AllStarGoodsBean) -> Unit,
            onError: (String?, String?) -> Unit
        ): Disposable


        fun marketingPut(body: RequestBody): Observable<ResultBean<JsonObject>>
    }

    interface AllStarView : BaseView {
        fun queryGoodsResult(goodsList: List<AllStarGoodsBean.PageData>)

        fun getDeviceResult(deviceId: String)

        fun tagGroupResult(tagGroupData: List<ContentTagBean>)

        /**
         * Takes a nullable list, while tagGroupResult does not.
         */
        fun tagItemResult(tagItemData: List<ContentTagBean>?)

        fun processResponse(code: Int)
    }

    /**
     * Every abstract operation returns Unit.
     */
    abstract class AllStarPresenter : ApiRequestPresenter<MarketingPutRepository, AllStarView>() {
        abstract fun getDevice(code: String)
        abstract fun getDeviceBySku(sku: String)
        abstract fun queryGoods(code: String)
        abstract fun getGoodsTagData()
        abstract fun getDeviceTagData()

        abstract fun getGoodsTagItemData(groupTag: ContentTagBean)

        abstract fun getDeviceTagItemData(groupTag: ContentTagBean)
    }

}
