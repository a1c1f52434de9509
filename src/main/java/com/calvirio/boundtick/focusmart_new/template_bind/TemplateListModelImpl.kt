/*
 * Implements the template list model by calling the Retrofit ApiService with a full URL and the
 * caller's RequestBody, returning the Observable without subscribing to it; TemplatePresenter
 * subscribes.
 */
package com.calvirio.boundtick.focusmart_new.template_bind

import com.calvirio.boundtick.api.ApiEndpoints
import com.calvirio.boundtick.api.ApiService
import com.calvirio.boundtick.bean.ResultBean
import com.calvirio.boundtick.bean.ResultListBean
import com.calvirio.boundtick.focusmart_new.bean.TemplateDetailBean
import com.calvirio.common.http.RetrofitHelper
import com.calvirio.common.mvp.rx.RxSchedulers
import io.reactivex.Observable
import okhttp3.RequestBody

/**
 * 模板类
 */
class TemplateListModelImpl : TemplateListContract.Model {
    /**
     * 获取模板详情信息
     */
    override fun getTemplateDetail(body: RequestBody): Observable<ResultBean<TemplateDetailBean>> {
        // The URL is the shared HOST joined to the endpoint path, and the result is composed with
        // the shared rxSchedulerHelper transformer before it is returned; getTemplateInfo below
        // follows the same pattern with TEMPLATE_LIST.
        return RetrofitHelper.getApi(ApiService::class.java).getTemplateDetailInfo(ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AuroraEndpoints.TEMPLATE_DETAIL, body).compose(RxSchedulers.rxSchedulerHelper())
    }

    /**
     * 获取模板通用信息
     */
    override fun getTemplateInfo(body: RequestBody): Observable<ResultBean<ResultListBean<TemplateBean>>> {
        return RetrofitHelper.getApi(ApiService::class.java).getTemplateInfoList(ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AuroraEndpoints.TEMPLATE_LIST, body).compose(RxSchedulers.rxSchedulerHelper())
    }

}
