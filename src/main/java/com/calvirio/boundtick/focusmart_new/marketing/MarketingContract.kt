/*
 * Declares the marketing screen's contract: a model that posts a scheduler edit and returns an
 * Observable result, a view told of success, and a presenter that takes the request bean.
 */
package com.calvirio.boundtick.focusmart_new.marketing

import com.google.gson.JsonObject
import com.calvirio.boundtick.bean.ResultBean
import com.calvirio.boundtick.common.ApiRequestPresenter
import com.calvirio.boundtick.focusmart_new.bean.MarketingUpdateRequestBean
import com.calvirio.common.mvp.base.BaseModel
import com.calvirio.common.mvp.base.BaseView
import io.reactivex.Observable
import okhttp3.RequestBody

interface MarketingContract {

    interface MarketingModel : BaseModel {
        /**
         * Takes a prepared body. The presenter turns its request bean into this body before
         * calling.
         */
        fun editScheduler(body: RequestBody):Observable<ResultBean<JsonObject>>
    }

    interface MarketingView : BaseView {
        fun editSchedulerResult()
    }

    abstract class MarketingPresenter : ApiRequestPresenter<MarketingModel, MarketingView>(){
        abstract fun editScheduler(requestBean: MarketingUpdateRequestBean)
    }
}
