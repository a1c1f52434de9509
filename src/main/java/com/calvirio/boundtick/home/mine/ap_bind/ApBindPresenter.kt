/*
 * Binds, deletes and lists access points for the view. Each call builds a URL from endpoint
 * constants and the session suffix, shows progress, then registers the repository subscription
 * with disposableRegistry. Every outcome hides progress before reporting to the view. Code 1007
 * sends the user to login, and other failures show the HTTP-failure toast.
 */
package com.calvirio.boundtick.home.mine.ap_bind

import com.calvirio.boundtick.R
import com.calvirio.boundtick.api.ApiEndpoints
import com.calvirio.boundtick.common.MyApplication
import org.json.JSONObject

class ApBindPresenter : ApBindContract.ApBindPresenter() {

    override fun getModel(): ApRepository {
        return ApRepository()
    }

    override fun onStart() {}

    override fun bindAP(apCode: String) {
        // The URL has a fixed "/0" segment after the code, and JSESSIONID is appended with no
        // separator.
        val url = (ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.PrismartEndpoints.BIND_AP + "/" + apCode
                + "/0" + ApiEndpoints.PrismartEndpoints.JSESSIONID)
        val body = jsonToRequestBody("")
        view.showProgress()
        disposableRegistry.register(model
                .bindAP(url, body)
                .subscribe({ resultBean ->
                    val jsonObject = JSONObject(resultBean.toString())
                    // A response without resultCode defaults to 1005, so it reaches the else
                    // branch and goes to bindApResult rather than login.
                    val resultCode = jsonObject.optInt("resultCode", 1005)
                    view.hideProgress()
                    when (resultCode) {
                        // session expired
                        1007 -> view.startLogin()
                        else -> {
                            val message = jsonObject.optString("message")
                            view.bindApResult(resultCode, message, apCode)
                        }
                    }
                }, { _ ->
                    view.hideProgress()
                    // Transport errors are not inspected; any throwable gives the same toast.
                    view.showToast(MyApplication.getContext().getString(R.string.toast_http_fail))
                }))
    }

    override fun deleteAP(apCode: String) {
        val url = (ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.PrismartEndpoints.DELETE_AP + "/"
                + apCode + ApiEndpoints.PrismartEndpoints.JSESSIONID)
        view.showProgress()
        disposableRegistry.register(model
                .deleteAP(url, {
                    view.hideProgress()
                    view.deleteAPResult(apCode)
                }, { resultCode ->
                    view.hideProgress()
                    when (resultCode) {
                        1007 -> view.startLogin()
                        else -> view.showToast(MyApplication.getContext().getString(R.string.toast_http_fail))
                    }
                }))
    }

    override fun getAPs() {
        val url = ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.PrismartEndpoints.GET_APS + ApiEndpoints.PrismartEndpoints.JSESSIONID
        view.showProgress()
        disposableRegistry.register(model
                .getAPs(url, { macs ->
                    view.hideProgress()
                    view.getAPsResult(macs)
                }, { resultCode ->
                    view.hideProgress()
                    // Unlike deleteAP, a 1005 failure while listing shows nothing, so the view
                    // only loses its progress indicator.
                    when (resultCode) {
                        1007 -> view.startLogin()
                        // 1005 shows no toast
                        1005 -> Unit
                        else -> view.showToast(MyApplication.getContext().getString(R.string.toast_http_fail))
                    }
                }))
    }
}
