/*
 * Drives the template release screen. Each request shows progress, delegates to
 * TemplateReleaseModel and hides progress in whichever callback runs. It then forwards the result
 * to the view or shows a toast. Release outcomes are also reported as the Umeng event
 * "sys_template_release", labelled as success or failure. onStart does nothing.
 */
package com.calvirio.boundtick.focusmart_new.template_release

import com.calvirio.boundtick.bean.ResultBean
import com.calvirio.boundtick.common.AppConstants
import com.calvirio.boundtick.common.MyApplication
import com.calvirio.boundtick.focusmart_new.bean.TemplateDetailBean
import com.calvirio.boundtick.focusmart_new.template_release.TemplateReleaseContract.Presenter
import com.calvirio.boundtick.util.ResultMessages
import com.umeng.analytics.MobclickAgent

class TemplateReleasePresenter : Presenter() {

    override fun getModel(): TemplateReleaseModel {
        // Returns a new TemplateReleaseModel on each call.
        return TemplateReleaseModel()
    }

    override fun onStart() {
    }

    override fun getTemplateInfo(id: String) {
        mIView.showProgress()
        mModel.getTemplateInfo(
            mRxManager, id,
            { templateDetailBean: TemplateDetailBean ->
                mIView.hideProgress()
                mIView.getTemplateInfoResult(templateDetailBean)
            },
            { code: String, message: String ->
                mIView.hideProgress()
                // The model's message is ignored; the toast text is looked up again from the code.
                mIView.showToast(ResultMessages.getAuroraMessage(code))
            })
    }
    override fun templateRelease(template: TemplateDetailBean) {
        mIView.showProgress()
        // Filled by whichever callback runs and then sent as the event's attributes.
        val map = HashMap<String, Any>()
        mModel.templateRelease(mRxManager, template,
            { resultBean: ResultBean<Boolean> ->
                mIView.hideProgress()
                mIView.templateReleaseResult(resultBean)
                // A release counts as successful only when its code equals SUC_PRISMART; the view
                // gets the result either way.
                if (resultBean.responseCode == AppConstants.ErrorCodes.SUC_PRISMART) {
                    map["result"] = "系统模版发布成功"
                } else {
                    map["result"] = "系统模版发布失败"
                }
                MobclickAgent.onEventObject(MyApplication.getContext(), "sys_template_release", map)
            },
            { code: String, messge: String ->
                mIView.hideProgress()
                mIView.showToast(ResultMessages.getAuroraMessage(code))
                // Transport failures arrive here with code "999" and are logged as failed
                // releases.
                map["result"] = "系统模版发布失败"
                MobclickAgent.onEventObject(MyApplication.getContext(), "sys_template_release", map)
            })
    }
}
