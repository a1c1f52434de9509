/*
 * Runs a public material download for a view. It checks connectivity, wraps the single id in a
 * request bean, and shows progress while DownloadModel's call runs. It then sends
 * downloadMaterialResult on a success code or a failure toast otherwise. The subscription is
 * registered in disposableRegistry.
 */
package com.calvirio.boundtick.focusmart_new.material

import com.calvirio.boundtick.R
import com.calvirio.boundtick.focusmart_new.bean.PublicMaterialDownloadRequestBean
import com.calvirio.boundtick.util.NetworkUtils

class DownloadPresenter : DownloadContract.Presenter() {

    override fun getModel(): DownloadContract.Model = DownloadModel()

    override fun onStart() {
        //empty
    }

    override fun downloadPublicMaterial(materialId: String) {
        // With no network the method stops after the toast, so progress is never shown and no
        // request is built.
        if (!NetworkUtils.isNetworkAvailable()) {
            view?.showToast(getMsg(R.string.tip_network_error))
            return
        }
        val requestBean = PublicMaterialDownloadRequestBean().apply {
            // The bean holds a list of ids, but this method always sends a one-element list.
            ids = arrayListOf(materialId)
        }
        val body = beanToWiseRequestBody(requestBean)
        view?.showProgress()
        // Both callbacks hide progress first, so the spinner is cleared on success, on a failure
        // code and on an error.
        disposableRegistry.register(model.downloadMaterial(body).subscribe({ baseBean ->
            view?.hideProgress()
            when {
                checkResponseCode(baseBean.responseCode) -> {
                    view.downloadMaterialResult()
                }
                else -> {
                    view?.showToast(getMsg(R.string.toast_http_fail))
                }
            }
        }, { throwable ->
            view?.hideProgress()
            view?.showToast(getMsg(R.string.toast_http_fail))
        }))
    }
}
