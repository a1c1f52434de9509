/*
 * Declares the MVP contract for the monitor device list. The model returns an Observable of one
 * page of device-goods data for a request body. The presenter's getBusinessList takes the page
 * number and optional device, barcode and status filters.
 */
package com.calvirio.boundtick.prismart.lumina_monitor

import com.calvirio.boundtick.bean.DeviceGoodsData
import com.calvirio.boundtick.bean.ResultBean
import com.calvirio.boundtick.common.ApiRequestPresenter
import com.calvirio.common.mvp.base.BaseModel
import com.calvirio.common.mvp.base.BaseView
import io.reactivex.Observable
import okhttp3.RequestBody

interface LuminaMonitorContract {
    interface Model : BaseModel {
        fun getBusinessList(requestBody: RequestBody): Observable<ResultBean<DeviceGoodsData>>
    }

    interface BusinessView : BaseView {
        /**
         * deviceGoodsData may be null, so implementations must handle a missing page.
         */
        fun getBusinessListResult(deviceGoodsData: DeviceGoodsData?, isRefresh: Boolean)
    }

    abstract class BusinessPresenter : ApiRequestPresenter<Model, BusinessView>() {
        abstract fun getBusinessList(currentPage: Int, deviceId: String?, barcode: String?, statusList: List<String>?, isRefresh: Boolean, isShowProgress: Boolean)
    }
}
