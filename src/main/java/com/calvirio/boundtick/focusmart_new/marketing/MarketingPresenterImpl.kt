/*
 * Drives the marketing list screen: verifying a device, paging the marketing list and listing
 * schedules for one device. Each public operation first checks the network and returns after a
 * toast if none is available. It then builds a request bean, converts it with
 * beanToWiseRequestBody, shows progress and registers the model subscription with mRxManager.
 * Response handlers hide progress and test checkResponseCode, then pass the data or null to the
 * view. Error handlers toast a generic failure and call queryFailed, except the device-verify one,
 * which only toasts.
 */
package com.calvirio.boundtick.focusmart_new.marketing

import com.google.gson.JsonObject
import com.calvirio.boundtick.R
import com.calvirio.boundtick.bean.ResultBean
import com.calvirio.boundtick.bean.SchedulerBean
import com.calvirio.boundtick.bean.SchedulerPageVO
import com.calvirio.boundtick.focusmart_new.bean.DeviceVerifyRequestBean
import com.calvirio.boundtick.focusmart_new.bean.MarketingListRequest
import com.calvirio.boundtick.focusmart_new.bean.MarketingRequest
import com.calvirio.boundtick.focusmart_new.marketing.MarketingListContract.MarketingListModel
import com.calvirio.boundtick.focusmart_new.marketing.MarketingListContract.MarketingListPresenter
import com.calvirio.boundtick.focusmart_new.marketing.MarketingListContract.MarketingListView
import com.calvirio.boundtick.util.NetworkUtils
import com.calvirio.boundtick.util.ResultMessages
import org.json.JSONObject

class MarketingPresenterImpl : MarketingListPresenter() {
    override fun onStart() {
    }

    override fun getModel(): MarketingListModel {
        // A new MarketingModelImpl is created on each call.
        return MarketingModelImpl()
    }

    override fun deviceVerify(devicesId: String) {
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast(getMsg(R.string.tip_network_error))
            return
        }
        val deviceVerifyRequestBean = DeviceVerifyRequestBean()
        deviceVerifyRequestBean.deviceId = devicesId
        deviceVerifyRequestBean.storeCode = getStoreCode()
        val body = beanToWiseRequestBody(deviceVerifyRequestBean)

        view.showProgress()
        // The devicesId is captured in the lambda so the response handler can return the same id
        // to the view.
        mRxManager.register(model.getDeviceVerify(body)
                .subscribe({ onDeviceVerifyResponse(devicesId, it) }, { onDeviceVerifyError(it) }))
    }


    private fun onDeviceVerifyResponse(devicesId: String, bean: ResultBean<JsonObject>) {
        view.hideProgress()
        if (checkResponseCode(bean.responseCode)) {
            // The Gson payload is re-parsed through its string form into org.json. optBoolean
            // yields false when "exists" is absent, so a missing key shows the lcd_no_exists
            // toast.
            val json = JSONObject(bean.data.toString())
            val exists = json.optBoolean("exists")
            if (exists) {
                view.getDeviceResult(devicesId)
            } else {
                view.showToast(getMsg(R.string.lcd_no_exists))
            }

        } else {
            // A failed code shows the generic HTTP toast here, whereas the list handlers map the
            // code through ResultMessages.getAuroraMessage.
            view.showToast(getMsg(R.string.toast_http_fail))
        }
    }

    /**
     * The throwable is ignored, so every failure gives the same toast.
     */
    private fun onDeviceVerifyError(e: Throwable) {
        view.hideProgress()
        view.showToast(getMsg(R.string.toast_http_fail))
    }

    override fun queryMarketingList(status: String, currentPage: String) {
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast(getMsg(R.string.tip_network_error))
            return
        }
        // Only currentPage and status vary. The second and third constructor arguments are always
        // "10" and "0".
        val body = beanToWiseRequestBody(MarketingListRequest(currentPage, "10", "0", status))
        view.showProgress()
        mRxManager.register(model.getSchedulerPage(body)
                .subscribe({ onMarketingListResponse(it) }, { onMarketingListError(it) }))
    }

    override fun queryMarketingListByDeviceId(deviceId: String, status: String) {
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast(getMsg(R.string.tip_network_error))
            return
        }
        val body = beanToWiseRequestBody(MarketingRequest(deviceId, getStoreCode(), status))
        view.showProgress()
        mRxManager.register(model.getSchedulerByDeviceId(body)
                .subscribe({ onMarketingListByDeviceResponse(it) }, { onMarketingListByDeviceError(it) }))
    }


    private fun onMarketingListResponse(bean: ResultBean<SchedulerBean>) {
        view.hideProgress()
        // The data goes to the view only when the code passes and the data is non-null. Otherwise
        // the view first receives null, then a toast for the response code.
        if (checkResponseCode(bean.responseCode) && bean.data != null) {
            view.queryMarketingListResult(bean.data)
        } else {
            view.queryMarketingListResult(null)
            view.showToast(ResultMessages.getAuroraMessage(bean.responseCode))
        }
    }

    /**
     * Like onMarketingListByDeviceError, this tells the view through the toast and queryFailed.
     */
    private fun onMarketingListError(e: Throwable) {
        // The order differs from the response handlers: the toast and queryFailed come before
        // hideProgress.
        view.showToast(getMsg(R.string.toast_http_fail))
        view.queryFailed()
        view.hideProgress()
    }


    /**
     * Applies the same null-on-failure rule as onMarketingListResponse, but delivers results
     * through a cast of view to MarketingListView.
     */
    private fun onMarketingListByDeviceResponse(bean: ResultBean<List<SchedulerPageVO>>) {
        view.hideProgress()
        if (checkResponseCode(bean.responseCode) && bean.data != null) {
            (view as MarketingListView).queryMarketingListByDeviceResult(bean.data)
        } else {
            (view as MarketingListView).queryMarketingListByDeviceResult(null)
            view.showToast(ResultMessages.getAuroraMessage(bean.responseCode))
        }
    }

    private fun onMarketingListByDeviceError(e: Throwable) {
        view.showToast(getMsg(R.string.toast_http_fail))
        view.queryFailed()
        view.hideProgress()
    }

}
