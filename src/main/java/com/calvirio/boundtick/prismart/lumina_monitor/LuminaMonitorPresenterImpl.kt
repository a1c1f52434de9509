/*
 * Drives the device detail screen: it loads one device's goods detail and can force a re-push to
 * that device, both scoped to the current store code. Each action checks the network, shows
 * progress, sends a request body through the TemplatePresenter model and registers the
 * subscription with rxManager. Every response or error path hides progress before it updates the
 * view or shows a toast.
 */
package com.calvirio.boundtick.prismart.lumina_monitor

import com.google.gson.JsonObject
import com.calvirio.boundtick.R
import com.calvirio.boundtick.bean.DeviceGoodsListVO
import com.calvirio.boundtick.bean.ResultBean
import com.calvirio.boundtick.prismart.bean.RePushRequestBean
import com.calvirio.boundtick.prismart.bean.RequestBean
import com.calvirio.boundtick.util.NetworkUtils
import com.calvirio.boundtick.util.ResultMessages
import org.json.JSONObject

class LuminaMonitorPresenterImpl : LuminaMonitorContract2.LuminaMonitorPresenter() {
    override fun onStart() {

    }

    /**
     * TemplatePresenter implements LuminaMonitorModel and supplies both network calls used below.
     */
    override fun getModel(): TemplatePresenter {
        return TemplatePresenter()
    }


    override fun forcePush(deviceId: String) {
        when (NetworkUtils.isNetworkAvailable()) {
            false -> {
                view.showToast(getMsg(R.string.tip_network_error))
                return
            }
            true -> {
                val storeCode = getStoreCode()
                // The request targets exactly one store and one device, each wrapped in a
                // single-element list; deviceModels and status are left null.
                val requestBody = beanToWiseRequestBody(
                    RePushRequestBean(
                        storeCodes = arrayListOf(storeCode),
                        deviceIds = arrayListOf(deviceId),
                        deviceModels = null,
                        status = null
                    )
                )
                view.showProgress()
                rxManager.register(model.forcePush(requestBody)
                    .subscribe({ jsonObject ->
                        onForcePushResponse(this, jsonObject)
                    }, { e ->
                        onForcePushError(this, e)
                    }))
            }
        }
    }


    override fun getBusinessDetail(deviceId: String) {
        when (NetworkUtils.isNetworkAvailable()) {
            false -> {
                view.showToast(getMsg(R.string.tip_network_error))
                return
            }
            true -> {
                val merchantId = getStoreCode()
                val requestBody = beanToWiseRequestBody(RequestBean(storeCode = merchantId, deviceId = deviceId))
                view.showProgress()
                rxManager.register(model.getBusinessDetail(requestBody)
                    .subscribe({ bean ->
                        onBusinessDetailResponse(this, bean)
                    }, { e ->
                        onBusinessDetailError(this, e)
                    }))
            }
        }
    }

    private fun onForcePushResponse(presenter: LuminaMonitorPresenterImpl, jsonObject: JsonObject) {
        presenter.view.hideProgress()
        // The Gson object is reparsed as org.json so that optString can default a missing
        // responseCode to an empty string. That empty code then falls into the error branch, so a
        // body without the field shows the ResultMessages text for an empty code.
        val code = JSONObject(jsonObject.toString()).optString("responseCode", "")
        // Only the exact string 20000 counts as success; any other code is turned into a message
        // by ResultMessages.getAuroraMessage.
        if (code == "20000") {
            presenter.view.forcePushSuccessResult()
        } else {
            presenter.view.showToast(ResultMessages.getAuroraMessage(code))
        }

    }

    private fun onForcePushError(presenter: LuminaMonitorPresenterImpl, e: Throwable) {
        presenter.view.hideProgress()
        presenter.view.showToast(getMsg(R.string.toast_http_fail))
    }

    private fun onBusinessDetailResponse(presenter: LuminaMonitorPresenterImpl, bean: ResultBean<DeviceGoodsListVO>?) {
        presenter.view.hideProgress()
        // A successful call with a null bean or null data is treated like a network failure, so
        // getBusinessDetailResult only ever receives non-null data.
        if (bean == null || bean.data == null) {
            presenter.view.showToast(getMsg(R.string.toast_http_fail))
            return
        }
        presenter.view.getBusinessDetailResult(bean.data)
    }

    private fun onBusinessDetailError(presenter: LuminaMonitorPresenterImpl, e: Throwable) {
        presenter.view.hideProgress()
        presenter.view.showToast(getMsg(R.string.toast_http_fail))
    }
}
