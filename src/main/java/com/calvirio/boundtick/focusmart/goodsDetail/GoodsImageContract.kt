/*
 * Declares the contract for paged goods image lookups. The presenter turns page size, page number
 * and keywords into a request body. The view receives the parsed result, or null.
 */
package com.calvirio.boundtick.focusmart.goodsDetail

import com.calvirio.boundtick.bean.ResultBean
import com.calvirio.boundtick.common.ApiRequestPresenter
import com.calvirio.common.mvp.base.BaseModel
import com.calvirio.common.mvp.base.BaseView
import io.reactivex.Observable
import okhttp3.RequestBody

interface GoodsImageContract {

    interface Model: BaseModel {
        fun  getImageData(body: RequestBody): Observable<ResultBean<GoodsImgResultBean>>
    }

    interface BusinessView: BaseView {
        /**
         * GoodsImagePresenter passes null when offline, when the response code fails, or when the
         * request errors.
         */
        fun imageDataResult(dataBean: GoodsImgResultBean?)
    }

    abstract class Presenter: ApiRequestPresenter<Model, BusinessView>() {
        abstract fun getImageData(pageSize: Int, page: Int, keyWords: String)
    }
}
