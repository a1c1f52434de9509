/*
 * Declares the MVP roles for a single scheduler's detail screen. The presenter fetches or cancels
 * a scheduler by id, the model sends RequestBody calls, and the view receives the info or a cancel
 * notice.
 */
package com.calvirio.boundtick.focusmart_new.marketing

import com.google.gson.JsonObject
import com.calvirio.boundtick.bean.ResultBean
import com.calvirio.boundtick.bean.SchedulerInfo
import com.calvirio.boundtick.common.ApiRequestPresenter
import com.calvirio.common.mvp.base.BaseModel
import com.calvirio.common.mvp.base.BaseView
import io.reactivex.Observable
import okhttp3.RequestBody

interface SchedulerContract {

    abstract class SchedulerPresenter : ApiRequestPresenter<SchedulerModel, SchedulerView>() {
        abstract fun querySchedulerInfo(id:String)
        abstract fun cancelScheduler(id: String)
    }

    interface SchedulerModel : BaseModel{
        fun getSchedulerInfo(body: RequestBody): Observable<ResultBean<SchedulerInfo>>
        /**
         * Unlike getSchedulerInfo, this returns a bare JsonObject rather than a ResultBean, so
         * callers must read its response code themselves.
         */
        fun cancelScheduler(body: RequestBody): Observable<JsonObject>
    }

    interface SchedulerView : BaseView{
        fun querySchedulerInfoResult(schedulerInfo: SchedulerInfo)
        fun cancelSchedulerResult()
    }
}
