/*
 * Defines the MVP contract for the paged template list: the presenter takes page and filter
 * arguments, asks the model for an Observable built from a request body, and hands the unpacked
 * result back to the view. There are two request and response pairs, one for the paged list and
 * one for a single template's detail, each with its own view callback.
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

interface TemplateListContract {
    interface TemplateListView : BaseView {
        /**
         * 获取模板信息后回传到View层
         *
         * @param totalCount
         * @param templateList
         * @param isRefresh
         */
        fun getTemplateInfoResult(totalCount: Int, templateList: List<TemplateBean>, isRefresh: Boolean)

        /**
         * 获取模板详情信息回调
         *
         * @param templateInfo
         */
        fun getTemplateDetailInfoResult(templateInfo: TemplateDetailBean?)
    }

    /**
     * The generic parameters tie this presenter to this contract's Model and TemplateListView, so
     * those are the model and view types it works with.
     */
    abstract class Presenter : ApiRequestPresenter<Model, TemplateListView>() {
        /**
         * 获取模板信息
         * @param currentPage   当前页数
         * @param resolutionList 分辨率列表
         * @param type  类型
         * @param marketingPositionExist 是可用（true:用，false：没用）
         * @param exclResolutionList 不是分辨率列表
         */
        abstract fun getTemplateInfo(
            currentPage: Int, resolutionList: List<String>?, type: String,
            marketingPositionExist: Boolean?, exclResolutionList: List<String>?, name: String?
        )

        /**
         * 获取模板详情信息
         * @param templateId 模板id
         */
        abstract fun getTemplateDetail(templateId: String)

    }

    /**
     * Both calls take a RequestBody that is already serialized and return the server's ResultBean
     * wrapper, leaving the presenter to unpack the data and check responseCode.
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
