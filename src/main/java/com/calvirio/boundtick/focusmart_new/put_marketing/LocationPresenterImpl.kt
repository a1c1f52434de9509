/*
 * Loads marketing locations for the view and always ends by passing a list to getLocationResult.
 * The list is empty when offline, when the request fails or when the response code is rejected.
 * Progress is shown only once a request is actually sent, and each completion path hides it.
 */
package com.calvirio.boundtick.focusmart_new.put_marketing

import com.calvirio.boundtick.R
import com.calvirio.boundtick.bean.ResultBean
import com.calvirio.boundtick.bean.ResultListBean
import com.calvirio.boundtick.focusmart_new.bean.MaerketingLocationBean
import com.calvirio.boundtick.focusmart_new.bean.TemplateRequestBean
import com.calvirio.boundtick.util.NetworkUtils

class LocationPresenterImpl : LocationContract.LocationPresenter() {

    override fun onStart() {

    }

    override fun getModel(): LocationRepository = LocationRepository()

    override fun getPutLocation() {
        if (!NetworkUtils.isNetworkAvailable()) {
            view.getLocationResult(ArrayList())
            view.showToast(getMsg(R.string.tip_network_error))
            return
        }
        val bean = TemplateRequestBean()
        // Requests only the first page, with up to 99 entries in one call; entries beyond that
        // count are not fetched.
        bean.currentPage = 1
        bean.pageSize = 99
        val body = beanToWiseRequestBody(bean)
        view.showProgress()
        disposableRegistry.register(model.getPutLocation(body).subscribe(
                { bean -> handleLocationSuccess(bean) },
                { e -> handleLocationFailure(e) }
        ))
    }

    /**
     * 统一处理获取位置成功
     */
    private fun handleLocationSuccess(bean: ResultBean<ResultListBean<MaerketingLocationBean>>) {
        view.hideProgress()
        if (checkResponseCode(bean.responseCode)) {
            view.getLocationResult(bean.data.list)
        } else {
            // A rejected response code still gives the view an empty list, so the view is not left
            // without a result.
            view.getLocationResult(ArrayList())
        }
    }

    /**
     * 统一处理获取位置失败
     */
    private fun handleLocationFailure(e: Throwable) {
        view.hideProgress()
        view.getLocationResult(ArrayList())
        view.showToast(getMsg(R.string.toast_http_fail))
    }

}
