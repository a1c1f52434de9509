/*
 * Submits a marketing placement request and reports the outcome to the view and to analytics. The
 * request bean is turned into a body and sent through the model. Both the success and failure
 * handlers hide progress, show a toast and log a "marketing_put" event with a map that carries the
 * material count and a result label.
 */
package com.calvirio.boundtick.focusmart_new.put_marketing

import com.google.gson.JsonObject
import com.calvirio.boundtick.R
import com.calvirio.boundtick.bean.ResultBean
import com.calvirio.boundtick.common.MyApplication
import com.calvirio.boundtick.focusmart_new.bean.MarketingPutRequestBean
import com.calvirio.boundtick.util.NetworkUtils
import com.umeng.analytics.MobclickAgent

class MarketingPutPresenter : MarketingPutContract.MarketingPutPresenterBase() {

    override fun onStart() {

    }

    override fun getModel(): MarketingPutRepository = MarketingPutRepository()

    override fun marketingPut(requestBean: MarketingPutRequestBean) {
        // When offline, the progress is hidden and a toast is shown. No request is sent and no
        // analytics event is logged.
        if (!NetworkUtils.isNetworkAvailable()) {
            view.hideProgress()
            view.showToast(getMsg(R.string.tip_network_error))
            return
        }
        val body = beanToWiseRequestBody(requestBean)
        val map = HashMap<String, Any>()
        // The number of scheduled content items is logged with the event; for example, 3 items
        // gives material_count 3. Whichever handler runs adds its result label to this same map.
        map["material_count"] = requestBean.schedulerContentList.size

        disposableRegistry.register(model.marketingPut(body).subscribe(
                { bean -> handleMarketingPutSuccess(map, bean) },
                { e -> handleMarketingPutFailure(map, e) }
        ))
    }

    /**
     * 统一处理营销投放成功
     */
    private fun handleMarketingPutSuccess(map: HashMap<String, Any>, bean: ResultBean<JsonObject>) {
        view.hideProgress()
        if (checkResponseCode(bean.responseCode)) {
            view.showToast(getMsg(R.string.put_material_success))
            // Only an accepted response code notifies the view. A rejected code or a request error
            // shows a toast instead and logs the failure label.
            view.marketingPutResult()
            map["result"] = "营销投放成功"
            MobclickAgent.onEventObject(MyApplication.getContext(), "marketing_put", map)
        } else {
            view.showToast(getMsg(R.string.shopwep_1002))
            map["result"] = "营销投放失败"
            MobclickAgent.onEventObject(MyApplication.getContext(), "marketing_put", map)
        }
    }

    /**
     * 统一处理营销投放失败
     */
    private fun handleMarketingPutFailure(map: HashMap<String, Any>, e: Throwable) {
        view.hideProgress()
        view.showToast(getMsg(R.string.toast_http_fail))
        map["result"] = "营销投放失败"
        MobclickAgent.onEventObject(MyApplication.getContext(), "marketing_put", map)
    }
}
