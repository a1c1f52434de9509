/*
 * Declares the MVP contract for goods lookup: the Presenter starts a query tagged with an index,
 * the Model fetches by SKU or by name and reports back through callbacks, and the View receives a
 * page list together with an index.
 */
package com.calvirio.boundtick.focusmanager.ui.changePrice

import com.calvirio.boundtick.bean.AllStarGoodsBean
import com.calvirio.boundtick.common.ApiRequestPresenter
import com.calvirio.common.mvp.base.BaseModel
import com.calvirio.common.mvp.base.BaseView
import io.reactivex.disposables.Disposable

/**
 * Description: mvp接口
 */
interface GoodsQueryContract {

    interface Model : BaseModel {

        /**
         * Returns a Disposable that the caller can keep in order to cancel the pending request.
         */
        fun queryGoods(
            sku: String,
            onSuccess: (AllStarGoodsBean) -> Unit,
            onError: (String, String) -> Unit,
        ): Disposable

        fun queryGoodsByName(
            name: String,
            onSuccess: (AllStarGoodsBean) -> Unit,
            onError: (String, String) -> Unit,
        ): Disposable
    }

    interface View2 : BaseView {
        /**
         * The list is nullable, so implementations must handle a result that carries no page data.
         */
        fun queryGoodsResult(dataLIst: List<AllStarGoodsBean.PageData>?, index: Int)
    }

    abstract class Presenter : ApiRequestPresenter<Model, View2>() {

        abstract fun queryGoods(sku: String, index: Int)
    }
}
