/*
 * Declares the view, model and presenter roles for loading marketing locations. The presenter asks
 * the model for an Observable of location results built from a request body, then hands the
 * resulting list to the view through getLocationResult.
 */
package com.calvirio.boundtick.focusmart_new.put_marketing

import com.calvirio.boundtick.bean.ResultBean
import com.calvirio.boundtick.bean.ResultListBean
import com.calvirio.boundtick.common.ApiRequestPresenter
import com.calvirio.boundtick.focusmart_new.bean.MaerketingLocationBean
import com.calvirio.common.mvp.base.BaseModel
import com.calvirio.common.mvp.base.BaseView
import io.reactivex.Observable
import okhttp3.RequestBody

interface LocationContract {

    interface LocationView : BaseView {
        fun getLocationResult(resultList: List<MaerketingLocationBean>)
    }

    interface LocationModel : BaseModel {
        fun getPutLocation(body: RequestBody): Observable<ResultBean<ResultListBean<MaerketingLocationBean>>>
    }

    abstract class LocationPresenter : ApiRequestPresenter<LocationModel, LocationView>() {
        abstract fun getPutLocation()
    }
}
