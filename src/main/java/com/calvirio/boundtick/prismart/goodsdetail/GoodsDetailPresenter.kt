/*
 * Loads a goods detail screen and saves edits to it, driving the view through a model with
 * progress and toast feedback. getGoodsInfo checks the network, then fetches the store's article
 * schema and splits its entries into price-tagged and other lists for the view. Only after that
 * does it search for the goods by code or by name. saveGoods posts the edited JSON, maps the
 * response's resultCode to a success callback or an error toast, and reports each outcome as a
 * "goods_modified" analytics event. Every request's disposable is registered in
 * disposableRegistry.
 */
package com.calvirio.boundtick.prismart.goodsdetail

import com.google.gson.JsonObject
import com.calvirio.boundtick.R
import com.calvirio.boundtick.api.ApiEndpoints
import com.calvirio.boundtick.bean.TranslateGoodsBean
import com.calvirio.boundtick.common.AppConstants
import com.calvirio.boundtick.common.MyApplication
import com.calvirio.boundtick.util.LocaleUtils
import com.calvirio.boundtick.util.NetworkUtils
import com.calvirio.boundtick.util.PrismartUtils
import com.calvirio.boundtick.util.ResultMessages
import com.calvirio.boundtick.util.ToastUtils
import com.calvirio.common.utils.SpUtils
import com.umeng.analytics.MobclickAgent
import org.json.JSONObject

class GoodsDetailPresenter : GoodsDetailContract.GoodsDetailPresenter() {
    override fun onStart() {
    }

    override fun getModel(): GoodsDetailContract.GoodsDetailModel {
        return GoodsDetailModelImpl()
    }

    /**
     * Without a network only a toast is shown, and no progress indicator or request is started.
     */
    override fun getGoodsInfo(code: String) {
        if (!NetworkUtils.isNetworkAvailable()) {
            mView.showToast(MyApplication.getContext().getString(R.string.tip_network_error))
            return
        }
        loadGoodsI18n(code)
    }

    private fun loadGoodsI18n(code: String) {
        val customerStoreCode = SpUtils.getString(MyApplication.getAppContext(), "customerStoreCode", "")
        val url = ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AllStarEndpoints.GET_GOODS_I18N + customerStoreCode + "/config/article-schema"
        mView.showProgress()
        disposableRegistry.register(mModel.getGoodsI18n(url, {
            mView.hideProgress()

            val priceList = ArrayList<TranslateGoodsBean>()
            val normalList = ArrayList<TranslateGoodsBean>()
            // Items whose tags contain "price" go to priceList, and all others, including items
            // with empty tags, go to normalList. Each list is then sorted by TranslateGoodsBean's
            // own ordering before it reaches the view.
            for (item in it) {
                if (item.tags.isNotEmpty() && item.tags.contains("price")) {
                    priceList.add(item)
                } else {
                    normalList.add(item)
                }
            }
            priceList.sort()
            normalList.sort()
            mView.getTranslateGoodsResult(priceList, normalList)
            // The goods search starts only after the schema request succeeds. If that request
            // fails, the error toast is shown and no search runs.
            searchGoods(code)
        }, {
            mView.hideProgress()
            mView.showToast(it)
        }))
    }

    /**
     * One event map is shared by every outcome below; each path sets its "result" entry and sends
     * the map as "goods_modified".
     */
    override fun saveGoods(requestBody: String) {
        val goodsModifiedEvent = hashMapOf<String, String>()
        if (!NetworkUtils.isNetworkAvailable()) {
            goodsModifiedEvent["result"] = "修改失败"
            MobclickAgent.onEventObject(MyApplication.getContext(), "goods_modified", goodsModifiedEvent)
            mView.showToast(MyApplication.getContext().getString(R.string.tip_network_error))
            MobclickAgent.onEvent(MyApplication.getContext(), "get_device_by_id")
            return
        }

        // Progress is shown only after the network check, so an offline attempt never leaves a
        // spinner visible.
        val requestBodyContent = jsonToRequestBody(requestBody)
        mView.showProgress()
        disposableRegistry.register(mModel.saveGoods(requestBodyContent)
                .subscribe({
                    onSaveGoodsSuccess(goodsModifiedEvent, it)
                }, {
                    onSaveGoodsError(goodsModifiedEvent, it)
                }))
    }

    private fun onSaveGoodsError(goodsModifiedEvent: HashMap<String, String>, e: Throwable) {
        mView.hideProgress()
        mView.showToast(getMsg(R.string.toast_http_fail))
        goodsModifiedEvent["result"] = "修改失败"
        MobclickAgent.onEventObject(MyApplication.getContext(), "goods_modified", goodsModifiedEvent)
    }

    /**
     * The Gson object is reparsed as an org.json object. Only resultCode "1001" calls
     * saveGoodsResult. A missing resultCode becomes "" and falls to the generic-message branch,
     * and a parse error lands in the outer catch with the HTTP failure toast.
     */
    private fun onSaveGoodsSuccess(goodsModifiedEvent: HashMap<String, String>, jsonObject: JsonObject) {
        mView.hideProgress()
        try {
            val jsonObjectBody = JSONObject(jsonObject.toString())
            val resultCode = jsonObjectBody.optString("resultCode", "")
            if (resultCode == "1001") {
                mView.saveGoodsResult()
                goodsModifiedEvent["result"] = "修改成功"
                MobclickAgent.onEventObject(MyApplication.getContext(), "goods_modified", goodsModifiedEvent)
            } else if (resultCode == "A0512") {
                try {
                    val message = jsonObjectBody.optString("message", "")
                    // The invalid attribute name sits between the first "." and ":" of the message
                    val match = message.subSequence(message.indexOf(".") + 1, message.indexOf(":")).split(".")[1]
                    // For example, the message "req.dto.price: too long" yields "dto.price" from
                    // the step above, and the split keeps "price". That key's i18n text is looked
                    // up in AppConstants.goodsI18n, translated, and inserted into the
                    // input_error_text_check string.
                    ToastUtils.showToast(getMsg(R.string.input_error_text_check, LocaleUtils.translate(AppConstants.goodsI18n.getAttribute(match).i18n)))
                } catch (ex: Exception) {
                    ToastUtils.showToast(ResultMessages.getAllStarMessage(resultCode))
                }
                goodsModifiedEvent["result"] = "修改失败"
                MobclickAgent.onEventObject(MyApplication.getContext(), "goods_modified", goodsModifiedEvent)
            } else {
                ToastUtils.showToast(ResultMessages.getAllStarMessage(resultCode))
                goodsModifiedEvent["result"] = "修改失败"
                MobclickAgent.onEventObject(MyApplication.getContext(), "goods_modified", goodsModifiedEvent)
            }
        } catch (e: Exception) {
            ToastUtils.showToast(getMsg(R.string.toast_http_fail))
            goodsModifiedEvent["result"] = "修改失败"
            MobclickAgent.onEventObject(MyApplication.getContext(), "goods_modified", goodsModifiedEvent)
        }
    }

    /**
     * Looks up goods by exact code. On success it hides progress and passes the goods to the view.
     * On failure it calls callback with a reason and a message, leaving the recovery to the
     * caller.
     */
    private fun queryGoodsInfo(code: String, callback: (operationReason: String, code: String) -> Unit = { _, _ -> }) {
        mView.showProgress()
        disposableRegistry.register(
                mModel.queryGoods(code, {
                    mView.hideProgress()
                    mView.getGoodsInfoResult(it)
                }, callback)
        )
    }

    /**
     * Searches by name. On failure it hides progress, clears the view's goods with null and toasts
     * the message.
     */
    private fun queryGoodsByName(code: String) {
        mView.showProgress()
        disposableRegistry.register(
                mModel.queryGoodsByName(code, {
                    mView.hideProgress()
                    mView.getGoodsInfoResult(it)
                }, { not_query, s ->
                    mView.hideProgress()
                    mView.getGoodsInfoResult(null)
                    ToastUtils.showToast(s)
                })
        )
    }

    /**
     * With the mandatory_product_search flag set, an exact-code lookup is tried first and a
     * failure falls back to a name search. Otherwise a non-numeric code such as "ABC" goes
     * straight to the name search. A numeric code such as "6901234" gets only the exact lookup,
     * and a failure there clears the view and toasts the error.
     */
    private fun searchGoods(code: String) {
        if (SpUtils.getBoolean(MyApplication.getAppContext(), "mandatory_product_search", false)) {
            queryGoodsInfo(code, { _, _ ->
                queryGoodsByName(code)
            })
        } else if (!PrismartUtils.isNumeric(code)) {
            queryGoodsByName(code)
        } else {
            queryGoodsInfo(code, { operationReason: String, errorMesage: String ->
                mView.hideProgress()
                mView.getGoodsInfoResult(null)
                ToastUtils.showToast(errorMesage)
            })
        }
    }
}
