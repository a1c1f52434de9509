/*
 * Declares the public material download roles: a model that posts a request body and returns an
 * observable string result, a view with one callback, and an abstract presenter bound to both.
 */
package com.calvirio.boundtick.focusmart_new.material

import com.calvirio.boundtick.bean.ResultBean
import com.calvirio.boundtick.common.ApiRequestPresenter
import com.calvirio.common.mvp.base.BaseModel
import com.calvirio.common.mvp.base.BaseView
import io.reactivex.Observable
import okhttp3.RequestBody

interface DownloadContract {

    interface Model : BaseModel {

        //素材下载
        fun downloadMaterial(body: RequestBody): Observable<ResultBean<String>>
    }

    interface View2 : BaseView {
        /**
         * Takes no arguments, so the view learns only that the call returned a success code.
         */
        fun downloadMaterialResult()
    }

    abstract class Presenter : ApiRequestPresenter<Model, View2>() {

        abstract fun downloadPublicMaterial(materialId: String)
    }

}
