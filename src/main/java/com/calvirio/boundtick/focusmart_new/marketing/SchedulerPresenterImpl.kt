/*
 * Drives the scheduler detail screen. Each action checks the network, wraps the scheduler id in a
 * MarketingDetailBean, converts it with beanToWiseRequestBody, shows progress and subscribes to
 * the model call. Each subscription is registered in disposableRegistry, and both the success path
 * and the error path hide progress.
 */
package com.calvirio.boundtick.focusmart_new.marketing

import com.calvirio.boundtick.R
import com.calvirio.boundtick.focusmart_new.bean.MarketingDetailBean
import com.calvirio.boundtick.util.NetworkUtils
import com.calvirio.boundtick.util.ResultMessages
import org.json.JSONObject

class SchedulerPresenterImpl : SchedulerContract.SchedulerPresenter() {
    override fun cancelScheduler(id: String) {
        // Without a network the call stops here with a toast, before progress is shown, so no
        // hideProgress call is needed.
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast(getMsg(R.string.tip_network_error))
            return
        }
        val marketingDetailBean = MarketingDetailBean(
            id
        )

        val requestBody = beanToWiseRequestBody(marketingDetailBean)
        view.showProgress()

        model.cancelScheduler(requestBody).apply {
            disposableRegistry.register(subscribe({

                view.hideProgress()
                val msgJson = it.toString()

                // The Gson object is re-parsed through its string form into org.json to read
                // responseCode; a missing code yields an empty string.
                val jsonObject = JSONObject(msgJson)
                val responseCode = jsonObject.optString("responseCode", "")

                // Only code 20000 notifies the view; any other code ends silently, with no toast.
                if (responseCode == "20000") {
                    view.cancelSchedulerResult()
                }

            }, {
                view.showToast(getMsg(R.string.toast_http_fail))
                view.hideProgress()
            }))
        }



    }

    /**
     * Returns a new SchedulerModelImpl on each call.
     */
    override fun getModel(): SchedulerContract.SchedulerModel {
        return SchedulerModelImpl()
    }

    override fun onStart() {

    }

    override fun querySchedulerInfo(id:String) {
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast(getMsg(R.string.tip_network_error))
            return
        }

        val marketingDetailBean = MarketingDetailBean(
            id
        )

        val requestBody = beanToWiseRequestBody(marketingDetailBean)

        view.showProgress()

        model.getSchedulerInfo(requestBody).apply {
            disposableRegistry.register(subscribe({


                view.hideProgress()

                val responseCode = it.responseCode
                val schedulerBean = it.data
                // Success needs both an accepted code and non-null data. In every other case,
                // including an accepted code with no data, the view shows the message that
                // ResultMessages maps from responseCode.
                if (checkResponseCode(responseCode) && schedulerBean != null) {
                    view.querySchedulerInfoResult(schedulerBean)
                    return@subscribe
                }
                view.showToast(
                    ResultMessages.getAuroraMessage(
                        responseCode
                    )
                )

            }, {
                view.showToast(getMsg(R.string.toast_http_fail))
                view.hideProgress()
            }))
        }

    }

}
