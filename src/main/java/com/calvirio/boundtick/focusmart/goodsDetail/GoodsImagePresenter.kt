/*
 * Requests a page of goods images and reports the outcome through imageDataResult. The view
 * receives either data or null, so each path ends with exactly one call. On the network paths,
 * progress shown before the request is hidden on both success and error.
 */
package com.calvirio.boundtick.focusmart.goodsDetail

import com.calvirio.boundtick.R
import com.calvirio.boundtick.util.NetworkUtils

/**
 *
 * @Description:图片
 */
class GoodsImagePresenter: GoodsImageContract.Presenter() {
    override fun onStart() {

    }

    override fun getModel(): GoodsImageContract.Model {
        return GoodsImageModel()
    }

    /**
     * Without a network connection no request is made and progress is never shown; the view
     * gets a null imageDataResult.
     */
    override fun getImageData(pageSize: Int, page: Int, keyWords: String) {
        if(!NetworkUtils.isNetworkAvailable()) {
            view.imageDataResult(null)
            view.showToast(getMsg(R.string.tip_network_error))
            return
        }
        // The arguments are serialized in the order page size, page, keywords; no range or
        // emptiness checks happen here.
        val bodyReq = RequestImageListBean(pageSize, page, keyWords)
        val body = beanToRequestBody(bodyReq)
        view.showProgress()
        rxManager.register(
            model.getImageData(body).subscribe(
                {
                    view.hideProgress()
                    if(checkResponseCode(it.responseCode)) {
                        // It.data is assigned to a non-null type, so a null payload with a success
                        // code would throw inside this callback.
                        val dataBean: GoodsImgResultBean = it.data
                        view.imageDataResult(dataBean)
                    } else {
                        view.imageDataResult(null)
                        view.showToast(getMsg(R.string.toast_http_fail))
                    }
                },
                {
                    onImageDataError(it)
                }
            )
        )
    }

    /**
     * Kept separate so the error path mirrors the failed-code branch: it hides progress, sends a
     * null result and shows the HTTP failure toast.
     */
    private fun onImageDataError(e: Throwable) {
        view.hideProgress()
        view.imageDataResult(null)
        view.showToast(getMsg(R.string.toast_http_fail))
    }
}
