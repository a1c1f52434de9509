/*
 * Fetches store monitoring data and article-schema translations for the view, and reports
 * push-message receipt back to the server. Each request reads store codes and language from shared
 * preferences, builds a URL or request body, and registers the subscription with mRxManager.
 * Results go back through mView, and failures become either a toast or a null result. Network
 * availability is checked only before the monitor request.
 */
package com.calvirio.boundtick.focusmart_new.system_monitor

import cn.jpush.android.api.JPushInterface
import com.google.gson.JsonObject
import com.calvirio.boundtick.R
import com.calvirio.boundtick.api.ApiEndpoints
import com.calvirio.boundtick.bean.ResultBean
import com.calvirio.boundtick.common.MyApplication
import com.calvirio.boundtick.focusmart_new.bean.MonitorData
import com.calvirio.boundtick.focusmart_new.bean.MonitorRequest
import com.calvirio.boundtick.focusmart_new.bean.PushMessageCallBack
import com.calvirio.boundtick.focusmart_new.system_monitor.SystemMonitorContract.SystemMonitorModel
import com.calvirio.boundtick.focusmart_new.system_monitor.SystemMonitorContract.SystemMonitorPresenter
import com.calvirio.boundtick.util.NetworkUtils
import com.calvirio.common.utils.SpUtils

class MonitorPresenter : SystemMonitorPresenter() {
    override fun onStart() {}

    override fun getModel(): SystemMonitorModel {
        return SystemMonitorModelImpl()
    }


    override fun getGoodsI18n() {
        val customerStoreCode = SpUtils.getString(MyApplication.getAppContext(), "customerStoreCode", "");
        // The store code is placed between the endpoint path and "/config/article-schema", so an
        // empty preference leaves nothing between them.
        val url = ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AllStarEndpoints.GET_GOODS_I18N + customerStoreCode + "/config/article-schema"
        mView.showProgress()
        // On failure the view receives null instead of a list, so getGoodsI18nResult must accept
        // null.
        mRxManager.register(
            mModel.getGoodsI18n(
                url,
                { list -> mView.getGoodsI18nResult(list) },
                { mView.getGoodsI18nResult(null) }
            )
        )
    }

    override fun getMonitorData() {
        // Without a connection the request is never sent; progress is hidden and a network-error
        // toast is shown instead.
        if (!NetworkUtils.isNetworkAvailable()) {
            mView.hideProgress()
            mView.showToast(getMsg(R.string.tip_network_error));
            return
        }
        val language = SpUtils.getString(MyApplication.getContext(), "language", "zh-CN")
        // Any language containing "zh-CN" maps to "CN" and everything else to "EN": "en-US" or
        // "zh-TW" gives EN, and an unset preference defaults to "zh-CN", so CN.
        val lang = if (language.contains("zh-CN")) "CN" else "EN"
        val customerStoreCode = SpUtils.getString(MyApplication.getContext(), "customerStoreCode", "")
        val storeCode = SpUtils.getString(MyApplication.getContext(), "store_code", "")
        val body = beanToWiseRequestBody(MonitorRequest(customerStoreCode, storeCode, lang))
        mRxManager.register(mModel.getMonitorData(body).subscribe(
            { this.onMonitorDataSuccess(it) }
        ) { this.onMonitorDataError(it) })
    }


    private fun onMonitorDataSuccess(bean: ResultBean<MonitorData>) {
        mView.hideProgress()
        // Only the data payload of the ResultBean is passed on; its other fields are not checked
        // here.
        mView.getMonitorDataResult(bean.data)
    }

    private fun onMonitorDataError(e: Throwable) {
        mView.hideProgress()
        // The throwable is not inspected, so every failure shows the same HTTP-failure toast.
        mView.showToast(getMsg(R.string.toast_http_fail))
    }

    override fun msgCallback(merchantCode: String, storeCode: String, sendTag: String) {
        val url = ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.MonitorEndpoints.MSG_CALLBACK;
        // This device's push registration ID is sent together with the merchant code, store code
        // and send tag supplied by the caller.
        val registration = JPushInterface.getRegistrationID(MyApplication.getAppContext());
        val body = beanToWiseRequestBody(
            PushMessageCallBack(
                merchantCode,
                storeCode,
                sendTag,
                registration,
                0
            )
        )
        mRxManager.register(
            mModel.msgCallback(url, body).subscribe(
                { this.onMsgCallbackSuccess(it) }
            ) { this.onMsgCallbackError(it) })
    }

    private fun onMsgCallbackSuccess(jsonObject: JsonObject) {

    }

    private fun onMsgCallbackError(e: Throwable) {

    }


}
