/*
 * Turns a scanned or typed code into one product, loads that product's image and video material,
 * and saves edited material back, reporting each outcome to the view. getGoodsInfo chooses the
 * search path. With the "mandatory_product_search" preference set, it searches by code and retries
 * as a name search on a code error. Otherwise non-numeric text goes to the name search and numeric
 * text to the code search only. Both searches hand a single hit straight to getGoodsMaterial and
 * pass other results to the view for picking. saveGoods logs the outcome as a
 * "goods_material_modified" analytics event.
 */
package com.calvirio.boundtick.focusmart_new.goods_material

import com.calvirio.boundtick.R
import com.calvirio.boundtick.bean.AllStarGoodsBean
import com.calvirio.boundtick.common.MyApplication
import com.calvirio.boundtick.focusmart_new.bean.GoodsMaterialBean
import com.calvirio.boundtick.focusmart_new.bean.GoodsMaterialRequestBean
import com.calvirio.boundtick.focusmart_new.bean.GoodsMaterialSaveRequestBean
import com.calvirio.boundtick.util.NetworkUtils
import com.calvirio.boundtick.util.PrismartUtils
import com.calvirio.boundtick.util.ToastUtils
import com.calvirio.common.utils.SpUtils
import com.umeng.analytics.MobclickAgent

class GoodsMaterialPresenter : GoodsMaterialContract.BasePresenter() {


    override fun getModel(): GoodsMaterialContract.GoodsModel {
        return GoodsMaterialModel()
    }

    override fun getGoodsInfo(code: String) {
        if (!NetworkUtils.isNetworkAvailable()) {
            mIView.showToast(getMsg(R.string.tip_network_error))
            return
        }

        // The flag is read from shared preferences on every call and defaults to false, so
        // search-by-name fallback is off unless it is set.
        if (SpUtils.getBoolean(MyApplication.getAppContext(), "mandatory_product_search", false)) {
            // The code search's error arguments are ignored and the same text is retried as a
            // name. The name search shows progress again and hides it when it finishes.
            queryGoodsByCode(code) { _, _ ->
                queryGoodsByName(code)
            }
            return
        }

        // For example, "abc123" goes to the name search and "6901234" falls through to the code
        // search below.
        if (!PrismartUtils.isNumeric(code)) {
            queryGoodsByName(code)
            return
        }

        // On this path a failed code search only toasts the error message and hides progress;
        // there is no name fallback.
        queryGoodsByCode(code) { _, s ->
            ToastUtils.showToast(s)
            mIView.hideProgress()
        }

    }


    override fun getGoodsMaterial(pageData: AllStarGoodsBean.PageData) {
        if (!NetworkUtils.isNetworkAvailable()) {
            mIView.showToast(getMsg(R.string.tip_network_error))
            return
        }
        // The request carries just the hit's sku and the presenter's storeCode.
        val requestBean = GoodsMaterialRequestBean()
        requestBean.sku = pageData.attribute.sku
        requestBean.storeCode = storeCode

        val wiseRequestBody = beanToWiseRequestBody(requestBean)
        mIView.showProgress()
        disposableRegistry.register(model.getGoodsMaterial(wiseRequestBody)
            .subscribe({
                mIView.hideProgress()
                if (checkResponseCode(it.responseCode)) {
                    // A successful response with no data becomes a bean with empty image and video
                    // lists, so the view always gets a non-null result.
                    if (it.data == null) {
                        val result = GoodsMaterialBean()
                        result.imageList = ArrayList()
                        result.videoList = ArrayList()
                        it.data = result
                    }
                    // Name, sku and EAN are overwritten from the search hit whatever the response
                    // held; the EAN comes from articleIndexes.
                    it.data!!.itemName = pageData.attribute.itemName
                    it.data!!.sku = pageData.attribute.sku
                    it.data!!.ean = pageData.articleIndexes
                    mIView.queryGoodsMaterialResult(it.data!!)
                } else {
                    mIView.showToast(getMsg(R.string.toast_http_fail))
                }
            }, {
                mIView.hideProgress()
                mIView.showToast(getMsg(R.string.toast_http_fail))
            })
        )
    }

    override fun saveGoods(goodsDetail: GoodsMaterialSaveRequestBean) {
        // One map with the single key "result" is shared by every branch, and each branch logs
        // exactly one analytics event.
        val result = HashMap<String, Any>()
        if (!NetworkUtils.isNetworkAvailable()) {
            // Without a network no request is sent, but the failure is still logged as an
            // analytics event.
            result["result"] = "修改失败"
            MobclickAgent.onEventObject(MyApplication.getContext(), "goods_material_modified", result)
            mIView.showToast(getMsg(R.string.tip_network_error))
            return
        }
        val wiseRequestBody = beanToWiseRequestBody(goodsDetail)
        mIView.showProgress()
        disposableRegistry.register(model.saveGoods(wiseRequestBody)
            .subscribe({
                mIView.hideProgress()
                if (checkResponseCode(it.responseCode)) {
                    mIView.saveGoodsResult()
                    result["result"] = "成功"
                    MobclickAgent.onEventObject(MyApplication.getContext(), "goods_material_modified", result)

                } else {
                    mIView.showToast(getMsg(R.string.toast_http_fail))
                    result["result"] = "修改失败"
                    MobclickAgent.onEventObject(MyApplication.getContext(), "goods_material_modified", result)
                }
            }, {
                mIView.hideProgress()
                mIView.showToast(getMsg(R.string.toast_http_fail))
                result["result"] = "修改失败"
                MobclickAgent.onEventObject(MyApplication.getContext(), "goods_material_modified", result)
            })
        )
    }

    /**
     * The success handler routes by hit count. The onError callback receives two strings from the
     * model, and the caller decides whether to toast or fall back. Progress is hidden on error
     * only if onError does it.
     */
    private fun queryGoodsByCode(code: String, onError: (String, String) -> Unit = { _, _ -> }) {
        mIView.showProgress()
        disposableRegistry.register(
            model.queryGoods(code, {
                mIView.hideProgress()
                // Routing by hit count: null goes to the view as null, one hit loads material
                // directly, and 0 or 3 hits are passed to the view as the list to show.
                if (null == it.pageData) {
                    mIView.queryGoodsResult(null)
                } else if (it.pageData.size == 1) {
                    val pageData = it.pageData[0]
                    getGoodsMaterial(pageData)
                } else {
                    mIView.queryGoodsResult(it.pageData)
                }
            }, onError)
        )
    }


    /**
     * Routes hits the same way as the code search, but an error toasts the message and ends the
     * lookup with no further fallback.
     */
    private fun queryGoodsByName(name: String) {
        mIView.showProgress()
        disposableRegistry.register(
            model.queryGoodsByName(name, {
                mIView.hideProgress()
                if (null == it.pageData) {
                    mIView.queryGoodsResult(null)
                } else if (it.pageData.size == 1) {
                    val pageData = it.pageData[0]
                    getGoodsMaterial(pageData)
                } else {
                    mIView.queryGoodsResult(it.pageData)
                }
            }, { _, msg ->
                ToastUtils.showToast(msg)
                mIView.hideProgress()
            })
        )
    }

    override fun onStart() {

    }

}
