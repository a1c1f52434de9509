/*
 * Implements the contract's Model with Retrofit. Each method takes a prebuilt RequestBody and
 * posts it through ApiService to a full URL, made from the AllStar host plus an Aurora endpoint
 * path. It then applies RxSchedulers.rxSchedulerHelper to the returned Observable.
 */
package com.calvirio.boundtick.focusmart_new.template_skin

import com.calvirio.boundtick.api.ApiEndpoints
import com.calvirio.boundtick.api.ApiService
import com.calvirio.boundtick.bean.ResultBean
import com.calvirio.boundtick.focusmart_new.bean.TemplateDetailBean
import com.calvirio.boundtick.focusmart_new.bean.TemplateEslBean
import com.calvirio.common.http.RetrofitHelper
import com.calvirio.common.mvp.rx.RxSchedulers
import io.reactivex.Observable
import okhttp3.RequestBody

class TemplateSkinModel : TemplateSkinContract.Model {

    /**
     * Retrofit's Rx adapter sends nothing until the returned Observable is subscribed.
     */
    override fun getStoreTemplateInfoList(body: RequestBody): Observable<ResultBean<List<TemplateEslBean>>> {
        return RetrofitHelper.getApi(ApiService::class.java)
            .getStoreTemplateInfoList(
                ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AuroraEndpoints.TEMPLATE_ESL_LIST,
                body)
            .compose(RxSchedulers.rxSchedulerHelper())
    }

    /**
     * Works like the list call, but targets TEMPLATE_DETAIL and yields a single
     * TemplateDetailBean.
     */
    override fun getTemplateDetail(body: RequestBody): Observable<ResultBean<TemplateDetailBean>> {
        return RetrofitHelper.getApi(ApiService::class.java)
            .getTemplateDetailInfo(
                ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AuroraEndpoints.TEMPLATE_DETAIL,
                body)
            .compose(RxSchedulers.rxSchedulerHelper())
    }

}
