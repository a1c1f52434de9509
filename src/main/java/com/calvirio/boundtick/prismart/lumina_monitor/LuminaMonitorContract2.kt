/*
 * Declares the contract for the lumina monitor detail screen: the presenter takes a device id,
 * builds a request body for the model, and reports to the detail view. Force push comes back as a
 * raw JsonObject, while the detail query comes wrapped in ResultBean.
 */
package com.calvirio.boundtick.prismart.lumina_monitor

import com.google.gson.JsonObject
import com.calvirio.boundtick.bean.DeviceGoodsListVO
import com.calvirio.boundtick.bean.ResultBean
import com.calvirio.boundtick.common.ApiRequestPresenter
import com.calvirio.common.mvp.base.BaseModel
import com.calvirio.common.mvp.base.BaseView
import io.reactivex.Observable
import okhttp3.RequestBody

interface LuminaMonitorContract2 {

    abstract class LuminaMonitorPresenter : ApiRequestPresenter<LuminaMonitorModel, DetailView>(){
        abstract fun forcePush(deviceId: String)
        abstract fun getBusinessDetail(deviceId: String)
    }


    interface LuminaMonitorModel : BaseModel {
        fun forcePush(requestBody: RequestBody): Observable<JsonObject>
        fun getBusinessDetail(requestBody: RequestBody): Observable<ResultBean<DeviceGoodsListVO>>
    }


    interface DetailView : BaseView {
        fun forcePushSuccessResult()
        fun getBusinessDetailResult(deviceGoodsListVO: DeviceGoodsListVO)

    }

}
