/*
 * Declares the MVP contract for template release. The presenter asks the model for a template's
 * detail by id and for its release. The model answers through success and error callbacks, and the
 * presenter passes the results on to the view. Each error callback carries a code and a message.
 */
package com.calvirio.boundtick.focusmart_new.template_release

import com.calvirio.boundtick.bean.ResultBean
import com.calvirio.boundtick.common.ApiRequestPresenter
import com.calvirio.boundtick.focusmart_new.bean.TemplateDetailBean
import com.calvirio.common.mvp.base.BaseModel
import com.calvirio.common.mvp.base.BaseView
import com.calvirio.common.mvp.rx.RxManager

interface TemplateReleaseContract {
    interface View2 : BaseView {
        fun getTemplateInfoResult(templateDetailBean: TemplateDetailBean)
        /**
         * The result is declared nullable, although the shown presenter passes on the model's
         * non-null result.
         */
        fun templateReleaseResult(releaseResult: ResultBean<Boolean>?)
    }

    interface Model : BaseModel {
        /**
         * Both model calls take the caller's RxManager, so the subscriptions are handed to it
         * rather than kept by the model.
         */
        fun getTemplateInfo(
            rxManager: RxManager,
            id: String,
            onSuccess: (TemplateDetailBean) -> Unit,
            onError: (String, String) -> Unit
        )
        fun templateRelease(
            rxManager: RxManager,
            template: TemplateDetailBean,
            onSuccess: (ResultBean<Boolean>) -> Unit,
            onError: (String, String) -> Unit
        )
    }

    /**
     * Fixes the Model and View2 types for ApiRequestPresenter, which supplies the model, view and
     * RxManager members.
     */
    abstract class Presenter : ApiRequestPresenter<Model, View2>() {
        abstract fun getTemplateInfo(id: String)
        abstract fun templateRelease(template: TemplateDetailBean)
    }
}
