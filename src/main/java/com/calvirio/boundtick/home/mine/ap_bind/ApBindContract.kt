/*
 * Groups the MVP roles for the AP binding screen. The view hands AP codes to the presenter, the
 * presenter drives the model's network calls, and the outcomes come back to the view through its
 * result methods. Delete and list report through success and failure callbacks with an integer
 * code, while bind returns a raw JSON stream that the caller must subscribe to.
 */
package com.calvirio.boundtick.home.mine.ap_bind

import com.google.gson.JsonObject
import com.calvirio.boundtick.bean.MacBean
import com.calvirio.boundtick.common.ApiRequestPresenter
import com.calvirio.common.mvp.base.BaseModel
import com.calvirio.common.mvp.base.BaseView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import okhttp3.RequestBody

interface ApBindContract {

    interface ApBindModel : BaseModel {

        fun bindAP(url: String, body: RequestBody): Observable<JsonObject>
        /**
         * Subscribes at once and returns the subscription so the caller can dispose it.
         */
        fun deleteAP(url: String, onSuccess: () -> Unit, onFailure: (Int) -> Unit): Disposable

        fun getAPs(
            url: String,
            onSuccess: (List<MacBean>) -> Unit,
            onFailure: (Int) -> Unit
        ): Disposable
    }


    interface ApBindView : BaseView {
        /**
         * apCode is passed back alongside the response fields so the view knows which code to add.
         */
        fun bindApResult(resultCode: Int, resultMsg: String, apCode: String)
        fun deleteAPResult(apCode: String)
        fun getAPsResult(list: List<MacBean>)
    }


    abstract class ApBindPresenter : ApiRequestPresenter<ApBindModel, ApBindView>() {
        abstract fun bindAP(apCode: String)
        abstract fun deleteAP(apCode: String)
        abstract fun getAPs()
    }
}
