/*
 * Declares the MVP contract for the template selection screen: the view needs nothing beyond
 * BaseView, and the presenter adds no methods to ApiRequestPresenter.
 */
package com.calvirio.boundtick.focusmart_new.template_bind

import com.calvirio.boundtick.bean.ResultBean
import com.calvirio.boundtick.bean.ResultListBean
import com.calvirio.boundtick.common.ApiRequestPresenter
import com.calvirio.boundtick.focusmart_new.bean.TemplateDetailBean
import com.calvirio.common.mvp.base.BaseModel
import com.calvirio.common.mvp.base.BaseView
import io.reactivex.Observable
import okhttp3.RequestBody

interface TemplateSelectContract {
    interface View2 : BaseView

    abstract class Presenter : ApiRequestPresenter<Model, View2>() {

    }


    /**
     * Has the same two request signatures as TemplateListContract.Model but is a separate type,
     * implemented by TemplateSelectModelImpl.
     */
    interface Model : BaseModel {
        /**
         * 获取模板详情
         */
        fun getTemplateDetail(body: RequestBody): Observable<ResultBean<TemplateDetailBean>>

        /**
         * 获取模板信息
         */
        fun getTemplateInfo(body: RequestBody): Observable<ResultBean<ResultListBean<TemplateBean>>>
    }


}
