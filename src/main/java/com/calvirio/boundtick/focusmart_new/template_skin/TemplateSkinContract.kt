/*
 * Declares the MVP contract for a screen listing a store's label templates and one template's
 * details. The Model turns a RequestBody into an Observable of ResultBean, the Presenter starts
 * each request, and View2 receives the results. The Presenter is tied to this Model and View2
 * through ApiRequestPresenter's type parameters.
 */
package com.calvirio.boundtick.focusmart_new.template_skin

import com.calvirio.boundtick.bean.ResultBean
import com.calvirio.boundtick.common.ApiRequestPresenter
import com.calvirio.boundtick.focusmart_new.bean.TemplateDetailBean
import com.calvirio.boundtick.focusmart_new.bean.TemplateEslBean
import com.calvirio.common.mvp.base.BaseModel
import com.calvirio.common.mvp.base.BaseView
import io.reactivex.Observable
import okhttp3.RequestBody

interface TemplateSkinContract {

    interface Model : BaseModel {

        /**
         * 获取门店下的标签模板信息
         *
         * @param body 参数
         *
         * @return ResultBean<List<TemplateEslBean>>
         */
        fun getStoreTemplateInfoList(body: RequestBody): Observable<ResultBean<List<TemplateEslBean>>>

        /**
         * 查询模板详情
         *
         * @param body 参数
         *
         * @return ResultBean<TemplateDetailBean>
         */
        fun getTemplateDetail(body: RequestBody): Observable<ResultBean<TemplateDetailBean>>

    }

    interface View2 : BaseView {

        /**
         * 获取标签模板结果
         *
         * @param templateList 标签模板集合
         */
        fun getTemplateInfoResult(templateList: List<TemplateEslBean>)

        /**
         * 获取模板详情返回
         *
         * @param templateInfo 标签模板信息
         */
        fun getTemplateDetailInfoResult(templateInfo: TemplateDetailBean?)

    }

    /**
     * getStoreTemplateInfo takes no argument. getTemplateDetail takes the template id, and its
     * result reaches getTemplateDetailInfoResult, which accepts null.
     */
    abstract class Presenter : ApiRequestPresenter<Model, View2>() {

        /**
         * 获取门店下的标签模板信息
         */
        abstract fun getStoreTemplateInfo()

        /**
         * 查询模板详情
         *
         * @param templateId 模板id
         */
        abstract fun getTemplateDetail(templateId: String)

    }

}
