/*
 * Performs the two network calls behind template release. Each method builds a request bean and
 * converts it with beanToWiseRequestBody. It then posts the bean to HOST plus an endpoint path
 * through Retrofit, applies RxSchedulers.rxSchedulerHelper and registers the subscription with the
 * caller's RxManager. Detail responses must carry code "20000" to count as success. Release
 * responses are passed on unchecked, which leaves the presenter to inspect their code. Any thrown
 * error in either call becomes code "999" with its mapped message.
 */
package com.calvirio.boundtick.focusmart_new.template_release

import com.calvirio.boundtick.api.ApiEndpoints
import com.calvirio.boundtick.api.ApiService
import com.calvirio.boundtick.bean.ResultBean
import com.calvirio.boundtick.common.AppModel
import com.calvirio.boundtick.common.MyApplication
import com.calvirio.boundtick.focusmart_new.bean.RequestOnlyIdBean
import com.calvirio.boundtick.focusmart_new.bean.TemplateDetailBean
import com.calvirio.boundtick.focusmart_new.bean.TemplateRelease
import com.calvirio.boundtick.focusmart_new.template_release.TemplateReleaseContract.Model
import com.calvirio.boundtick.util.ResultMessages
import com.calvirio.common.http.RetrofitHelper
import com.calvirio.common.mvp.rx.RxManager
import com.calvirio.common.mvp.rx.RxSchedulers
import com.calvirio.common.utils.SpUtils
import okhttp3.RequestBody

class TemplateReleaseModel : AppModel(), Model {

    override fun getTemplateInfo(
        rxManager: RxManager,
        id: String,
        onSuccess: (TemplateDetailBean) -> Unit,
        onError: (String, String) -> Unit,
    ) {
        // The detail request body carries only the template id.
        val stringIdBean = RequestOnlyIdBean()
        stringIdBean.id = id

        val body = this.beanToWiseRequestBody<Any?>(stringIdBean)
        rxManager.register(
            RetrofitHelper.getApi(ApiService::class.java).getTemplateDetailInfo(
                ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AuroraEndpoints.TEMPLATE_DETAIL,
                body
            ).compose(RxSchedulers.rxSchedulerHelper())
                .subscribe({
                    handleResponse(
                        onSuccess,
                        onError,
                        it
                    )
                }, { handleRequestError(onError, it) })
        )
    }

    override fun templateRelease(
        rxManager: RxManager,
        template: TemplateDetailBean,
        onSuccess: (ResultBean<Boolean>) -> Unit,
        onError: (String, String) -> Unit,
    ) {
        // Reads the store code saved under "store_code"; if none is saved, the empty default
        // becomes the only store code sent.
        val storeCode = SpUtils.getString(MyApplication.getContext(), "store_code", "")
        val templateReleaseBean = TemplateRelease()
        // id and type are converted from the detail bean's values here. A non-numeric value makes
        // toLong or toInt throw before any request is built or sent.
        templateReleaseBean.id = template.id.toLong()
        templateReleaseBean.name = template.name
        templateReleaseBean.resolution = template.resolution
        // Scope is always 2 for every release, whatever the template.
        templateReleaseBean.scope = 2
        templateReleaseBean.type = template.type.toInt()
        // The release targets a list holding just this one store code.
        templateReleaseBean.storeCodes = arrayListOf(storeCode)
        templateReleaseBean.thumbnail = template.thumbnail

        val body: RequestBody = this.beanToWiseRequestBody<Any>(templateReleaseBean)
        rxManager.register(
            RetrofitHelper.getApi(ApiService::class.java).templateRelease(
                ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AuroraEndpoints.RELEASE_TEMPLATE,
                body
            ).compose(RxSchedulers.rxSchedulerHelper())
                .subscribe({
                    handleReleaseResponse(onSuccess, it)
                }, { handleReleaseError(onError, it) })
        )
    }

    private fun handleResponse(
        onNext: (TemplateDetailBean) -> Unit,
        onError: (String, String) -> Unit,
        templateDetailBeanResultBean: ResultBean<TemplateDetailBean>
    ) {
        // 响应码 "20000" 表示请求成功
        if ("20000" == templateDetailBeanResultBean.responseCode) {
            // The detail data goes to the success callback as received.
            onNext(templateDetailBeanResultBean.data)
        } else {
            onError(
                templateDetailBeanResultBean.responseCode,
                templateDetailBeanResultBean.responseMsg
            )
        }
    }

    // 请求失败时统一使用错误码 "999"
    private fun handleRequestError(onError: (String, String) -> Unit, throwable: Throwable) {
        // The throwable is not inspected, so every transport or parse failure reports the same
        // "999" code.
        onError("999", ResultMessages.getAuroraMessage("999"))
    }

    private fun handleReleaseResponse(
        onNext: (ResultBean<Boolean>) -> Unit,
        resultBean: ResultBean<Boolean>
    ) {
        // No response-code check happens here; the presenter compares the code with SUC_PRISMART.
        onNext(resultBean)
    }

    private fun handleReleaseError(onError: (String, String) -> Unit, throwable: Throwable) {
        // Same mapping as handleRequestError: every failure becomes "999".
        onError("999", ResultMessages.getAuroraMessage("999"))
    }
}
