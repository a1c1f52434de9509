/*
 * Runs goods lookups for the view. Each lookup shows progress, asks the model for goods by SKU or
 * by name, and hands the view either the bean's pageData or null. The caller's index is passed
 * unchanged into every result. Each request's Disposable is registered with mRxManager.
 */
package com.calvirio.boundtick.focusmanager.ui.changePrice

import com.calvirio.boundtick.R
import com.calvirio.boundtick.common.MyApplication
import com.calvirio.boundtick.util.NetworkUtils
import com.calvirio.boundtick.util.ToastUtils

class ChangePricePresenter : GoodsQueryContract.Presenter() {

    /**
     * Returns a new ChangePriceModel on each call.
     */
    override fun getModel(): ChangePriceModel = ChangePriceModel()

    override fun onStart() {}

    override fun queryGoods(sku: String, index: Int) {
        // With no network, only a toast is shown: no progress indicator appears and no request is
        // sent.
        if (!NetworkUtils.isNetworkAvailable()) {
            mIView.showToast(MyApplication.getContext().getString(R.string.tip_network_error))
            return
        }

        requestGoodsBySku(sku, index) { code, _ ->
            mIView.hideProgress()
            // Failure code "1001" reaches the view as a null result. Any other failure shows only
            // a toast asking for manual entry.
            if (code == "1001") {
                mIView.queryGoodsResult(null, index)
            } else {
                ToastUtils.showToast(R.string.request_error_please_enter_manually)
            }
        }
    }

    /**
     * 根据SKU请求商品信息
     * @param sku 商品SKU
     * @param index 请求索引
     * @param onFailure 失败回调，可选
     */
    private fun requestGoodsBySku(
        sku: String,
        index: Int,
        onFailure: (resultCode: String, resultMsg: String) -> Unit = { _, _ -> }
    ) {
        mIView.showProgress()
        // On success, progress is hidden here. On failure only onFailure runs, so the caller must
        // hide progress there, as queryGoods does.
        mRxManager.register(mIModel.queryGoods(sku, { bean ->
            mIView.hideProgress()
            mIView.queryGoodsResult(bean.pageData, index)
        }, onFailure))
    }

    /**
     * 根据商品名称请求商品信息
     * @param goodsName 商品名称
     * @param index 请求索引
     */
    private fun requestGoodsByName(goodsName: String, index: Int) {
        // Unlike the SKU path, any failure here hides progress and reports a null result.
        mIView.showProgress()
        mRxManager.register(mIModel.queryGoodsByName(goodsName, { bean ->
            mIView.hideProgress()
            mIView.queryGoodsResult(bean.pageData, index)
        }, { _, _ ->
            mIView.hideProgress()
            mIView.queryGoodsResult(null, index)
        }))
    }

}
