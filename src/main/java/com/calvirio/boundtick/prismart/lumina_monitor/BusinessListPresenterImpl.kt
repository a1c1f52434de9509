/*
 * Loads paged business lists for the lumina monitor view. After a network check it builds a
 * request from the page number, store code and filters, sends it through the model, and reports
 * either the data or null back to the view. Showing progress is optional for each call. The
 * refresh flag is passed through unchanged, so the view can tell a refresh from a further page.
 */
package com.calvirio.boundtick.prismart.lumina_monitor

import com.calvirio.boundtick.R
import com.calvirio.boundtick.bean.DeviceGoodsData
import com.calvirio.boundtick.bean.ResultBean
import com.calvirio.boundtick.prismart.bean.BusinessListRequestBean
import com.calvirio.boundtick.util.NetworkUtils

class BusinessListPresenterImpl : LuminaMonitorContract.BusinessPresenter() {
    override fun getModel(): LuminaMonitorContract.Model {
        return BusinessListModelImpl()
    }

    override fun getBusinessList(
        currentPage: Int,
        deviceId: String?,
        barcode: String?,
        statusList: List<String>?,
        isRefresh: Boolean,
        isShowProgress: Boolean
    ) {
        // When offline, only a toast is shown; no progress was started, so nothing needs hiding.
        when (NetworkUtils.isNetworkAvailable()) {
            false -> {
                this.view.showToast(getMsg(R.string.tip_network_error))
                return
            }
            true -> {
                val merchantId = getStoreCode()
                // The literal 10 goes in the second position of the request bean, and the nullable
                // filters are passed as given.
                val requestBody = beanToWiseRequestBody(
                    BusinessListRequestBean(currentPage, 10, merchantId, deviceId, barcode, statusList)
                )
                if (isShowProgress)
                    this.view.showProgress()
                this.rxManager.register(this.model.getBusinessList(requestBody)
                    .subscribe({ bean ->
                        onBusinessListLoaded(this, isRefresh, bean)
                    }, { e ->
                        onBusinessListFailed(this, isRefresh, e)

                    }))
            }
        }
    }

    private fun onBusinessListLoaded(presenter: BusinessListPresenterImpl, isRefresh: Boolean, bean: ResultBean<DeviceGoodsData>) {
        presenter.view.hideProgress()
        presenter.view.getBusinessListResult(bean.data, isRefresh)
    }

    /**
     * A failure still calls getBusinessListResult, with null data, so the view gets one result
     * call whether the request succeeds or fails.
     */
    private fun onBusinessListFailed(presenter: BusinessListPresenterImpl, isRefresh: Boolean, e: Throwable) {
        presenter.view.hideProgress()
        presenter.view.getBusinessListResult(null, isRefresh)
        presenter.view.showToast(getMsg(R.string.toast_http_fail))
    }

    override fun onStart() {

    }
}
