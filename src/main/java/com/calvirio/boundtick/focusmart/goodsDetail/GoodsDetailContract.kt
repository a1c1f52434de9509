/*
 * Declares the contract for the goods detail screen, made of a model, a view and a presenter. The
 * model posts request bodies and returns observables of ResultBean. The view receives one goods
 * entry with its field configuration, or a save confirmation. The presenter, built on
 * ApiRequestPresenter, takes a raw code or an edited entry.
 */
package com.calvirio.boundtick.focusmart.goodsDetail

import com.calvirio.boundtick.bean.ResultBean
import com.calvirio.boundtick.common.ApiRequestPresenter
import com.calvirio.boundtick.focusmart.bindGood.GoodsInfoBean
import com.calvirio.boundtick.focusmart.bindGood.GoodsInfoBean.StoreGoodsDTOListBean
import com.calvirio.common.mvp.base.BaseModel
import com.calvirio.common.mvp.base.BaseView
import io.reactivex.Observable
import okhttp3.RequestBody

interface GoodsDetailContract {

    interface Model: BaseModel {
        fun getGoodsInfo(body: RequestBody): Observable<ResultBean<GoodsInfoBean>>
        fun saveGoods(body: RequestBody): Observable<ResultBean<Any>>
        fun showInfo(body: RequestBody): Observable<ResultBean<ShowBean>>
    }

    interface View2: BaseView {
        /**
         * In GoodsDetailPresenter this runs only after both the goods lookup and the field config
         * request have returned a success code.
         */
        fun showGoodsInfo(goodsBean: StoreGoodsDTOListBean, configList: List<TableFieldConfig>)
        fun saveSuccess()
    }

    abstract class Presenter: ApiRequestPresenter<Model, View2>() {
        abstract fun getGoodsInfo(code: String)
        abstract fun saveGoods(goodsDetail: StoreGoodsDTOListBean)
    }
}
