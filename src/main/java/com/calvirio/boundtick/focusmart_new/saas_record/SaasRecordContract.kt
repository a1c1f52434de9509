/*
 * Declares a presenter base class that ties ApiRequestPresenter to this screen's model and view
 * interfaces, which add nothing to BaseModel and BaseView.
 */
package com.calvirio.boundtick.focusmart_new.saas_record

import com.calvirio.boundtick.common.ApiRequestPresenter
import com.calvirio.common.mvp.base.BaseModel
import com.calvirio.common.mvp.base.BaseView

interface SaasRecordContract {
    abstract class SaasRecordBasePresenter : ApiRequestPresenter<SaasRecordPresenterApi, SaasRecordView>()
    interface SaasRecordPresenterApi : BaseModel
    interface SaasRecordView : BaseView
}
