/*
 * Declares the contract between the system-monitor view, presenter and model.
 * SystemMonitorActivity implements the view callbacks and calls the presenter's three requests,
 * and the model supplies the matching network calls.
 */
package com.calvirio.boundtick.focusmart_new.system_monitor

import com.google.gson.JsonObject
import com.calvirio.boundtick.bean.ResultBean
import com.calvirio.boundtick.bean.TranslateGoodsBean
import com.calvirio.boundtick.common.ApiRequestPresenter
import com.calvirio.boundtick.focusmart_new.bean.MonitorData
import com.calvirio.common.mvp.base.BaseModel
import com.calvirio.common.mvp.base.BaseView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import okhttp3.RequestBody

class SystemMonitorContract {
    interface SystemMonitorView : BaseView {
        fun getGoodsI18nResult(list: List<TranslateGoodsBean>?)
        fun getMonitorDataResult(monitorData: MonitorData)
    }

    interface SystemMonitorModel : BaseModel {
        fun getMonitorData(body: RequestBody): Observable<ResultBean<MonitorData>>
        fun msgCallback(url: String, body: RequestBody): Observable<JsonObject>
        /**
         * Unlike the other two calls, this one subscribes by itself and reports through callbacks;
         * the returned Disposable is the only handle for cancelling it.
         */
        fun getGoodsI18n(
                url: String,
                onSuccess: (List<TranslateGoodsBean>) -> Unit,
                onFailure: (String) -> Unit
        ): Disposable
    }

    abstract class SystemMonitorPresenter : ApiRequestPresenter<SystemMonitorModel, SystemMonitorView>() {
        abstract fun getMonitorData()
        abstract fun getGoodsI18n()
        abstract fun msgCallback(merchantCode: String, storeCode: String, sendTag: String)
    }
}
