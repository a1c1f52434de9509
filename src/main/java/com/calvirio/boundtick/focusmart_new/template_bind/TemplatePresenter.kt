/*
 * Drives the template list screen's two requests. Each public method checks connectivity, turns
 * its arguments into a request bean and then a RequestBody, shows progress, and subscribes to the
 * model's Observable, registering the subscription in the inherited disposableRegistry. The
 * private result handlers hide progress first, then either pass data to the view or show a failure
 * toast. The error handlers only hide progress and show a toast.
 */
package com.calvirio.boundtick.focusmart_new.template_bind

import com.calvirio.boundtick.R
import com.calvirio.boundtick.bean.ResultBean
import com.calvirio.boundtick.bean.ResultListBean
import com.calvirio.boundtick.focusmart_new.bean.RequestOnlyIdBean
import com.calvirio.boundtick.focusmart_new.bean.TemplateDetailBean
import com.calvirio.boundtick.focusmart_new.bean.TemplateRequestBean
import com.calvirio.boundtick.util.NetworkUtils
import com.calvirio.boundtick.util.ResultMessages
import com.calvirio.boundtick.util.ToastUtils

class TemplatePresenter : TemplateListContract.Presenter() {

    override fun onStart() {
    }

    override fun getModel(): TemplateListContract.Model = TemplateListModelImpl()

    override fun getTemplateDetail(templateId: String) {
        // With no network the call returns before showProgress, so no progress indicator is left
        // to hide.
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast(getMsg(R.string.tip_network_error))
            return
        }
        val templateIdBean = RequestOnlyIdBean()
        templateIdBean.id = templateId
        val body = beanToWiseRequestBody(templateIdBean)
        view.showProgress()
        disposableRegistry.register(model.getTemplateDetail(body)
            .subscribe({ t -> onDetailResult(t) }) { throwable -> onDetailError(throwable) })
    }

    private fun onDetailResult(templateDetailBean: ResultBean<TemplateDetailBean>) {
        view.hideProgress()
        // A reply can arrive without an error and still carry a failing responseCode, so success
        // is judged by checkResponseCode and not just by reaching this handler.
        if (checkResponseCode(templateDetailBean.responseCode)) {
            view.getTemplateDetailInfoResult(templateDetailBean.data)
        } else {
            view.showToast(getMsg(R.string.toast_http_fail))
        }
    }

    private fun onDetailError(throwable: Throwable?) {
        view.hideProgress()
        view.showToast(getMsg(R.string.toast_http_fail))
    }

    override fun getTemplateInfo(
        currentPage: Int,
        resolutionList: List<String>?,
        type: String,
        marketingPositionExist: Boolean?,
        exclResolutionList: List<String>?,
        name: String?
    ) {
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast(getMsg(R.string.tip_network_error))
            return
        }
        val request = TemplateRequestBean()
        request.currentPage = currentPage
        // The page size is fixed at 10 for every list request.
        request.pageSize = 10
        request.type = type
        request.resolutionList = resolutionList
        request.marketingPositionExist = marketingPositionExist
        request.setExclResolution(exclResolutionList)
        request.name = (name)
        val body = beanToWiseRequestBody(request)
        view.showProgress()
        disposableRegistry.register(model.getTemplateInfo(body)
            .subscribe({ t ->
                onListResult(
                    currentPage,
                    t
                )
            }) { throwable -> onListError(throwable) })
    }

    private fun onListResult(currentPage: Int, listResultBean: ResultBean<ResultListBean<TemplateBean>>) {
        view.hideProgress()
        val ok = checkResponseCode(listResultBean.responseCode)
        if (ok) {
            val totalCount: Int = listResultBean.data.count
            val templateBeanList: List<TemplateBean> = listResultBean.data.list
            // isRefresh is true only for page 1; for currentPage 2 the view gets false along with
            // that page's items.
            view.getTemplateInfoResult(totalCount, templateBeanList, currentPage == 1)
        } else {
            // On a failing responseCode the view still gets a result callback, with count 0 and an
            // empty list. The toast text comes from ResultMessages, looked up from the code, and
            // is shown through ToastUtils rather than through the view.
            view.getTemplateInfoResult(0, ArrayList<TemplateBean>(), currentPage == 1)
            ToastUtils.showToast(ResultMessages.getAuroraMessage(listResultBean.responseCode))
        }
    }

    private fun onListError(throwable: Throwable?) {
        view.hideProgress()
        view.showToast(getMsg(R.string.toast_http_fail))
    }
}
