/*
 * Loads a store's template list and one template's detail for the template skin screen, sending
 * requests through TemplateSkinModel and reporting to the view. Each public request first checks
 * the network; if it is offline, it toasts and returns without making a call. Otherwise it
 * serializes a request bean, shows progress and registers the subscription in disposableRegistry.
 * Every success and error handler hides progress first, then either passes data to the view or
 * toasts a failure.
 */
package com.calvirio.boundtick.focusmart_new.template_skin

import com.calvirio.boundtick.R
import com.calvirio.boundtick.bean.ResultBean
import com.calvirio.boundtick.common.MyApplication
import com.calvirio.boundtick.focusmart_new.bean.RequestOnlyIdBean
import com.calvirio.boundtick.focusmart_new.bean.TemplateDetailBean
import com.calvirio.boundtick.focusmart_new.bean.TemplateEslBean
import com.calvirio.boundtick.focusmart_new.bean.TemplateRequestBean
import com.calvirio.boundtick.util.NetworkUtils
import com.calvirio.common.utils.SpUtils
import okhttp3.RequestBody

class TemplatePresenter : TemplateSkinContract.Presenter() {
    override fun getModel(): TemplateSkinContract.Model {
        return TemplateSkinModel()
    }

    override fun onStart() {
    }

    override fun getStoreTemplateInfo() {
        if (!NetworkUtils.isNetworkAvailable()) {
            // Even offline, the list callback fires with an empty list so the view can settle its
            // list; getTemplateDetail does not do this.
            view.getTemplateInfoResult(ArrayList())
            view.showToast(getMsg(R.string.tip_network_error))
            return
        }

        val bean = TemplateRequestBean()
        // The store code is read from saved preferences at call time, so a changed store takes
        // effect on the next request.
        bean.storeCode = SpUtils.getString(MyApplication.getAppContext(), "store_code", "")

        //一次最多取99条
        bean.pageSize = 99
        val body: RequestBody = beanToWiseRequestBody(bean)
        view.showProgress()

        disposableRegistry.register(model.getStoreTemplateInfoList(body).subscribe({ resultBean -> onTemplateInfoResponse(resultBean) }) { throwable -> onTemplateInfoError(throwable) })
    }

    override fun getTemplateDetail(templateId: String) {
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast(getMsg(R.string.tip_network_error))
            return
        }

        val bean = RequestOnlyIdBean()
        bean.id = templateId
        val body: RequestBody = beanToWiseRequestBody(bean)

        view.showProgress()
        disposableRegistry.register(model.getTemplateDetail(body)
                .subscribe({ resultBean -> onTemplateDetailResponse(resultBean) }
                ) { throwable -> onTemplateDetailError(throwable) })
    }

    private fun onTemplateInfoResponse(bean: ResultBean<*>) {
        view.hideProgress()
        // Every path through this handler delivers a list to the view, and the list is empty when
        // the code is not a success. Together with the error and offline paths, this means the
        // view's list callback runs once per request.
        if (checkResponseCode(bean.responseCode)) {
            val templateInfoList = bean.data as List<TemplateEslBean>
            view.getTemplateInfoResult(templateInfoList)
        } else if ("20005" == bean.responseCode) {
            //返回码20005时，返回一个空集合
            view.getTemplateInfoResult(ArrayList())
        } else {
            view.getTemplateInfoResult(ArrayList())
            view.showToast(getMsg(R.string.toast_http_fail))
        }
    }

    private fun onTemplateInfoError(e: Throwable) {
        view.hideProgress()
        view.getTemplateInfoResult(ArrayList())
        view.showToast(getMsg(R.string.toast_http_fail))
    }

    private fun onTemplateDetailResponse(bean: ResultBean<*>) {
        view.hideProgress()
        if (checkResponseCode(bean.responseCode)) {
            view.getTemplateDetailInfoResult(bean.data as TemplateDetailBean?)
        } else {
            view.showToast(getMsg(R.string.toast_http_fail))
        }
    }

    private fun onTemplateDetailError(e: Throwable) {
        view.hideProgress()
        view.showToast(getMsg(R.string.toast_http_fail))
    }
}
