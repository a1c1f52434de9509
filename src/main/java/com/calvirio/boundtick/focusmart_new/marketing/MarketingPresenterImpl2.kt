/*
 * Sends a scheduler edit only when the network is available, then reports the outcome to the view
 * as toasts. On success it also calls editSchedulerResult. The model comes from getModel, and each
 * subscription is handed to disposableRegistry.
 */
package com.calvirio.boundtick.focusmart_new.marketing

import com.google.gson.JsonObject
import com.calvirio.boundtick.R
import com.calvirio.boundtick.bean.ResultBean
import com.calvirio.boundtick.focusmart_new.bean.MarketingUpdateRequestBean
import com.calvirio.boundtick.util.NetworkUtils

class MarketingPresenterImpl2 : MarketingContract.MarketingPresenter() {

    override fun getModel(): MarketingContract.MarketingModel {
        return MarketingModelImpl2()
    }

    override fun onStart() {

    }

    override fun editScheduler(requestBean: MarketingUpdateRequestBean) {
        // With no network, the view gets a toast and no request is built.
        if (!NetworkUtils.isNetworkAvailable()){
            view.showToast(getMsg(R.string.tip_network_error))
            return
        }

        val requestBody = beanToWiseRequestBody(requestBean)
        disposableRegistry.register(
                model.editScheduler(requestBody)
                        .subscribe({bean->
                            handleEditResult(bean)
                        }, { e->
                            handleEditError(e)
                        })
        )
    }

    private fun handleEditError(e: Throwable) {
        // Both result paths hide progress first, so the indicator clears whether the call fails or
        // returns.
        view.hideProgress()
        view.showToast(getMsg(R.string.toast_http_fail))
    }

    private fun handleEditResult(bean: ResultBean<JsonObject>) {
        view.hideProgress()
        // Any code that fails the check gets the same generic message. editSchedulerResult runs
        // only on the success branch.
        if (checkResponseCode(bean.responseCode)){
            view.showToast(getMsg(R.string.toast_operate_success))
            view.editSchedulerResult()
        }else {
            view.showToast(getMsg(R.string.shopwep_1002))
        }
    }
}
