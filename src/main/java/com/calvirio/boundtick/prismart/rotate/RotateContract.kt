/*
 * Declares the contract for the rotate screen: the view receives device, resolution and goods
 * results and a batch success signal, the presenter exposes the user actions, and the model
 * carries the network calls. The model mixes two styles. Some calls take a request body and return
 * Observables, while others take success and error lambdas and return a Disposable.
 */
package com.calvirio.boundtick.prismart.rotate

import com.google.gson.JsonObject
import com.calvirio.boundtick.bean.AllStarDeviceTypeBean
import com.calvirio.boundtick.bean.AllStarGoodsBean
import com.calvirio.boundtick.bean.ResultBean
import com.calvirio.boundtick.common.ApiRequestPresenter
import com.calvirio.boundtick.prismart.bean.DeviceResolutionBean
import com.calvirio.common.mvp.base.BaseModel
import com.calvirio.common.mvp.base.BaseView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import okhttp3.RequestBody

interface RotateContract {
    interface RotateView : BaseView {
        fun getDeviceResult(deviceId: String)
        fun getDeviceResolutionResult(resolutionList: List<String>?)
        fun queryGoodsResult(goodsList: List<AllStarGoodsBean.PageData>)
        fun batchRotateSuccess()
    }

    abstract class RotatePresenter : ApiRequestPresenter<RotateModel, RotateView>() {
        abstract fun getDevice(code: String)
        abstract fun getDeviceBySku(sku: String)
        abstract fun getDeviceResolution()
        /**
         * rotateType is an Int, and both the id list and the resolution list may be null.
         */
        abstract fun batchRotate(rotateType: Int, deviceIdList: List<String>?, resolutionList: List<String>?)
    }


    interface RotateModel : BaseModel {
        fun getDeviceIdBySku(requestBody: RequestBody): Observable<ResultBean<JsonObject>>
        fun getDeviceVerify(requestBody: RequestBody): Observable<ResultBean<JsonObject>>
        fun getDeviceResolution(requestBody: RequestBody): Observable<ResultBean<DeviceResolutionBean>>
        fun batchRotate(requestBody: RequestBody): Observable<JsonObject>
        
        /**
         * getDeviceType reports errors with one string, while the two goods queries report them
         * with two.
         */
        fun getDeviceType(onSuccess: (List<AllStarDeviceTypeBean>) -> Unit, onError: (String) -> Unit): Disposable
        fun queryGoods(keyword: String, onSuccess: (AllStarGoodsBean) -> Unit, onError: (String, String) -> Unit): Disposable
        fun queryGoodsByName(name: String, onSuccess: (AllStarGoodsBean) -> Unit, onError: (String, String) -> Unit): Disposable

    }
}
