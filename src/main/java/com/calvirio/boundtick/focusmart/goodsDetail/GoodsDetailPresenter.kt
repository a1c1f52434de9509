/*
 * Looks up a goods entry by code and the stored store id, then fetches the table field
 * configuration before showing both. A missing entry can be retried once after a configured delay.
 * The presenter also saves an edited entry. Every subscription is registered with rxManager. The
 * lookup and the save hide the progress indicator on each terminal path, including the retry
 * chain, which hides it only when it finishes.
 */
package com.calvirio.boundtick.focusmart.goodsDetail

import android.text.TextUtils
import java.util.concurrent.TimeUnit
import com.calvirio.boundtick.R
import com.calvirio.boundtick.common.MyApplication
import com.calvirio.boundtick.focusmart.bindGood.GoodsInfoBean.StoreGoodsDTOListBean
import com.calvirio.boundtick.focusmart.bindGood.RequestCheckGoodsBean
import com.calvirio.boundtick.util.NetworkUtils
import com.calvirio.common.utils.SpUtils
import okhttp3.RequestBody

class GoodsDetailPresenter: GoodsDetailContract.Presenter() {

    override fun onStart() {

    }

    override fun getModel(): GoodsDetailContract.Model {
        return GoodsDetailModel()
    }

    private fun loadTableFieldConfig(bean: StoreGoodsDTOListBean) {
        // The fixed key selects which table's field configuration the server returns.
        val reqBody = RequestShowInfoBean("marketingManagement_esl_storeGoods_list_1")
        val body = beanToRequestBody(reqBody)
        rxManager.register(
            model.showInfo(body).subscribe(
                {
                    // The goods bean captured from the lookup is shown only when this second
                    // request succeeds. A failure here shows a goods failure toast and drops the
                    // bean.
                    if(checkResponseCode(it.responseCode)) {
                        view.showGoodsInfo(bean, it.data.tableFieldConfigList)
                    } else {
                        view.showToast(getMsg(R.string.toast_goods_fail))
                    }
                },
                {
                    view.showToast(getMsg(R.string.toast_http_fail))
                }
            )
        )
    }

    /**
     * delay is in seconds and also switches retrying: any non-zero value allows one retry on
     * E01_GOODS_NO_EXIST. The retry passes 0, so it cannot repeat, and waits the configured delay
     * before it is sent. Progress stays visible while
     * waiting.
     */
    private fun requestGoodsInfo(body: RequestBody, delay: Int) {
        // The first call gets a non-zero delay, so wait is 0; only the retry, called with 0, reads
        // the preference. For example, with the preference at 5, getGoodsInfo passes 5 and the
        // first request goes out at once. On E01_GOODS_NO_EXIST the retry delays its subscription
        // by 5 seconds, and any result after that is final. With the preference at 0 the first
        // request waits 0 seconds and can never retry.
        val wait = if (delay == 0) SpUtils.getInt(MyApplication.getContext(), "request_goods_delay_time", 5).toLong() else 0L
        rxManager.register(
            model.getGoodsInfo(body).delaySubscription(wait, TimeUnit.SECONDS).subscribe(
                {
                    if(checkResponseCode(it.responseCode)) {
                        // Progress is hidden before the config request, which shows no progress of
                        // its own.
                        view.hideProgress()
                        // Only the first list entry is used. Null data, a null list or an empty
                        // list all end in the no goods toast.
                        val bean: StoreGoodsDTOListBean? = it.data?.list?.firstOrNull()
                        if (bean != null) loadTableFieldConfig(bean) else view.showToast(getMsg(R.string.toast_no_goods))
                    } else if(delay != 0 && TextUtils.equals("E01_GOODS_NO_EXIST", it.responseCode)) {
                        // Goods not found yet: retry once after the configured delay (in seconds)
                        requestGoodsInfo(body, 0)
                    } else {
                        view.hideProgress()
                        view.showToast(getMsg(R.string.toast_no_goods))
                    }
                },
                {
                    view.hideProgress()
                    view.showToast(getMsg(R.string.toast_http_fail))
                }
            )
        )
    }

    override fun getGoodsInfo(code: String) {
        // When offline the method returns before any progress is shown, so nothing needs hiding.
        if(!NetworkUtils.isNetworkAvailable()) {
            view.showToast(getMsg(R.string.tip_network_error))
            return
        }
        val bean = RequestCheckGoodsBean()
        bean.barcode = code
        // The store id defaults to an empty string when none is saved, and the request is still
        // sent.
        bean.storeId = SpUtils.getString(MyApplication.getContext(), "store_id", "")
        val body = beanToRequestBody(bean)
        view.showProgress()
        // The retry delay comes from preferences and defaults to 5 seconds.
        requestGoodsInfo(body, SpUtils.getInt(MyApplication.getContext(), "request_goods_delay_time", 5 ))
    }

    override fun saveGoods(goodsDetail: StoreGoodsDTOListBean) {
        if(!NetworkUtils.isNetworkAvailable()) {
            view.showToast(getMsg(R.string.tip_network_error))
            return
        }
        val body = beanToRequestBody(goodsDetail)
        // Progress is hidden on both the success and the error path below.
        view.showProgress()
        rxManager.register(
            model.saveGoods(body).subscribe(
                {
                    view.hideProgress()
                    if(checkResponseCode(it.responseCode)) {
                        // The view is told only of success; any other response code shows a save
                        // failure toast.
                        view.saveSuccess()
                    } else {
                        view.showToast(getMsg(R.string.toast_goods_save_fail))
                    }
                },
                {
                    view.hideProgress()
                    view.showToast(getMsg(R.string.toast_http_fail))
                }
            )
        )
    }

}
