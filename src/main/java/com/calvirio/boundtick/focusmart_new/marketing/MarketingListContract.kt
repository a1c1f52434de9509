/*
 * Declares the presenter, model and view roles for a marketing list screen as one MVP contract.
 * The presenter is bound to this model and view through ApiRequestPresenter and takes plain string
 * arguments. The model turns a RequestBody into an RxJava Observable of ResultBean, and the view
 * receives either results or a failure callback.
 */
package com.calvirio.boundtick.focusmart_new.marketing

import com.google.gson.JsonObject
import com.calvirio.boundtick.bean.ResultBean
import com.calvirio.boundtick.bean.SchedulerBean
import com.calvirio.boundtick.bean.SchedulerPageVO
import com.calvirio.boundtick.common.ApiRequestPresenter
import com.calvirio.common.mvp.base.BaseModel
import com.calvirio.common.mvp.base.BaseView
import io.reactivex.Observable
import okhttp3.RequestBody

interface MarketingListContract {

    abstract class MarketingListPresenter : ApiRequestPresenter<MarketingListModel, MarketingListView>() {
        abstract fun deviceVerify(devicesId:String)
        abstract fun queryMarketingListByDeviceId(deviceId:String, status:String)
        abstract fun queryMarketingList(status:String, currentPage:String)
    }

    interface MarketingListModel : BaseModel{
        fun getSchedulerByDeviceId(body: RequestBody): Observable<ResultBean<List<SchedulerPageVO>>>
        fun getSchedulerPage(body: RequestBody): Observable<ResultBean<SchedulerBean>>
        fun getDeviceVerify(body: RequestBody): Observable<ResultBean<JsonObject>>
    }

    interface MarketingListView : BaseView{
        fun queryFailed()
        fun getDeviceResult(devicesId:String)
        /**
         * Both result callbacks accept null, so an implementation must handle a missing list or
         * page.
         */
        fun queryMarketingListByDeviceResult(list:List<SchedulerPageVO>?)
        fun queryMarketingListResult(schedulerBean: SchedulerBean?)
    }
}
