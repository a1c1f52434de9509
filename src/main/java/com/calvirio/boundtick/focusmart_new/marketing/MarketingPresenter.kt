/*
 * Turns a scanned or typed code into either a device verification or a goods search, and loads
 * two-level tag filters for devices and for goods. Each request shows the progress indicator, is
 * registered with rxManager, and hides the indicator in its callbacks before passing results to
 * view methods such as queryGoodsResult, getDeviceResult, tagGroupResult and tagItemResult. A
 * lookup by SKU ends in the same verification step as a device code entered directly. Tag loading
 * runs in order: top-level groups first, then the first group's items. Each group's fetched items
 * are stored in that group's own list, so showing the group again needs no request.
 */
package com.calvirio.boundtick.focusmart_new.marketing

import android.util.Log
import com.alibaba.fastjson.JSON
import com.google.gson.JsonObject
import com.calvirio.boundtick.R
import com.calvirio.boundtick.api.ApiEndpoints
import com.calvirio.boundtick.bean.ResultListBean
import com.calvirio.boundtick.common.MyApplication
import com.calvirio.boundtick.focusmart_new.bean.DeviceBySkuRequestBean
import com.calvirio.boundtick.focusmart_new.bean.DeviceVerifyRequestBean
import com.calvirio.boundtick.focusmart_new.bean.FilterTagRequestBean
import com.calvirio.boundtick.focusmart_new.material.filter.ContentTagBean
import com.calvirio.boundtick.focusmart_new.put_marketing.MarketingPutRepository
import com.calvirio.boundtick.util.NetworkUtils
import com.calvirio.boundtick.util.PrismartUtils
import com.calvirio.boundtick.util.ToastUtils
import com.calvirio.common.utils.SpUtils
import com.umeng.analytics.MobclickAgent
import org.json.JSONObject

class MarketingPresenter : AllStarContract.AllStarPresenter() {

    /**
     * Nothing runs at start; all work begins when the view calls one of the overridden query or
     * tag methods.
     */
    override fun onStart() {}

    /**
     * Only the success callback hides the progress indicator; on failure only onError runs.
     * Callers therefore pass a handler that hides it themselves or hands off to searchGoodsByName,
     * which hides it.
     */
    private fun searchGoodsByCode(
        code: String,
        onError: (errorCode: String, errorMessage: String) -> Unit = { _, _ -> }
    ) {
        view.showProgress()
        rxManager.register(
            model.queryGoods(code, { data ->
                view.hideProgress()
                view.queryGoodsResult(data.pageData)
            }, onError)
        )
    }

    /**
     * Handles its own failure by toasting the server message and hiding progress, so it can serve
     * as the last step of a fallback chain.
     */
    private fun searchGoodsByName(name: String) {
        view.showProgress()
        rxManager.register(
            model.queryGoodsByName(name, { data ->
                view.hideProgress()
                view.queryGoodsResult(data.pageData)
            }, { _, error ->
                ToastUtils.showToast(error)
                view.hideProgress()
            })
        )
    }

    /**
     * Picks the search strategy. With the flag set, "ABC12" is tried as a code and then by name if
     * that fails. With the flag off, "690123" is searched only as a code, and "milk" only by name.
     */
    override fun queryGoods(code: String) {
        // The flag is read from shared preferences on every call, so a change takes effect on the
        // next query; it is false when never stored.
        val isMandatorySearch =
            SpUtils.getBoolean(MyApplication.getAppContext(), "mandatory_product_search", false)
        when {
            isMandatorySearch -> {
                searchGoodsByCode(code, onError = { _, _ ->
                    searchGoodsByName(code)
                })
            }
            // A numeric code that fails the code search is not retried by name; the error message
            // is shown instead.
            PrismartUtils.isNumeric(code) -> {
                searchGoodsByCode(code, onError = { errorCode, errorMessage ->
                    ToastUtils.showToast(errorMessage)
                    view.hideProgress()
                })
            }
            else -> {
                searchGoodsByName(code)
            }
        }
    }

    /**
     * Asks the server whether devicesId exists in the current store and, only if it does, hands
     * the id to view.getDeviceResult.
     */
    private fun deviceVerify(devicesId: String) {
        val bean = DeviceVerifyRequestBean().apply {
            deviceId = devicesId
            // The qualifier is required because inside apply the bean has its own storeCode, and
            // unqualified it would assign the bean's field to itself.
            storeCode = this@MarketingPresenter.storeCode
        }
        val wiseRequest = beanToWiseRequestBody(bean)
        view.showProgress()
        rxManager.register(
            model.getDeviceVerify(
                wiseRequest
            )
                .subscribe({
                    view.hideProgress()
                    if (checkResponseCode(it.responseCode)) {
                        val obj = it.data as JsonObject
                        // The Gson object is re-parsed into org.json so optBoolean can be used; a
                        // missing or non-boolean "exists" gives false and leads to the toast.
                        val mObj = JSONObject(obj.toString())
                        if (mObj.optBoolean("exists")) {
                            view.getDeviceResult(devicesId)
                        } else {
                            view.showToast(getMsg(R.string.shopwep_1006))
                        }
                        Log.e("zzz", "getDeviceVerify   ${it.data}")
                    } else {
                        view.showToast(getMsg(R.string.toast_http_fail))
                    }
                }, {
                    view.hideProgress()
                    view.showToast(getMsg(R.string.toast_http_fail))
                })
        )
    }

    /**
     * Calls onSuccess in every case except one: a top-level resultCode of 1001 whose nested data
     * carries a resultCode other than 1006. For example,
     * {"resultCode":1001,"data":"{\"resultCode\":1006}"} still calls onSuccess.
     */
    private fun checkDeviceExist(deviceNo: String, onSuccess: () -> Unit) {
        val url =
            "?customerCode=${merchantId}&storeCode=${storeCode}"
        val cmd =
            ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.PrismartEndpoints.DEVICES_IS_EXIST + "/$deviceNo" + ApiEndpoints.PrismartEndpoints.JSESSIONID + url
        view.showProgress()
        rxManager.register(
            model.queryDeviceIsExist(cmd).subscribe({ obj ->
                view.hideProgress()
                val mObj = JSONObject(obj.toString())
                // When resultCode is absent it defaults to 1009, which is not 1001, so onSuccess
                // runs.
                val resultCode = mObj.optInt("resultCode", 1009)
                if (resultCode != 1001) {
                    onSuccess()
                } else {
                    val json = JSONObject(mObj.optString("data"))
                    if (json.optInt("resultCode", 1009) == 1006) {
                        onSuccess()
                    } else {
                        view.showToast(getMsg(R.string.esl_not_support_market_bit))
                        view.hideProgress()
                    }
                }

            }, {
                // A failed request also proceeds through onSuccess instead of blocking the caller.
                onSuccess()
            })
        )
    }

    override fun getDevice(code: String) {
        // The network check comes before showProgress, so an offline call never leaves an
        // indicator visible.
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast(getMsg(R.string.tip_network_error))
            return
        }
        when {
            // Codes in one of the device id formats are verified as devices, anything else is searched as goods
            (code.length == 18 || code.length == 11
                    && code.contains("-")
                    || code.length == 6
                    && PrismartUtils.judgeContainsStr(code)) -> {
                // Because && binds tighter than ||, this branch matches any 18-character code, an
                // 11-character code containing "-", or a 6-character code passing
                // judgeContainsStr. For example, "12345-67890" is verified as a device, while
                // "12345678901" goes to the goods search.
                MobclickAgent.onEvent(MyApplication.getContext(), "get_device_by_id")
                deviceVerify(code)
            }
            else -> {
                // Same three-way goods search as queryGoods: forced code search with fallback by
                // name, code search for numeric input, otherwise a name search.
                val isMandatorySearch =
                    SpUtils.getBoolean(
                        MyApplication.getAppContext(),
                        "mandatory_product_search",
                        false
                    )
                when {
                    isMandatorySearch -> {
                        searchGoodsByCode(code, onError = { _, _ ->
                            searchGoodsByName(code)
                        })
                    }
                    PrismartUtils.isNumeric(code) -> {
                        searchGoodsByCode(code, onError = { errorCode, errorMessage ->
                            ToastUtils.showToast(errorMessage)
                            view.hideProgress()
                        })
                    }
                    else -> {
                        searchGoodsByName(code)
                    }
                }
            }
        }
    }

    /**
     * Resolves the devices bound to a SKU and continues only when exactly one is found, verifying
     * it through deviceVerify.
     */
    override fun getDeviceBySku(sku: String) {
        val bean = DeviceBySkuRequestBean().apply {
            this.sku = sku
            // The store code comes from shared preferences, not the presenter's storeCode field,
            // and is empty when never saved.
            this.storeCode =
                SpUtils.getString(MyApplication.getAppContext(), "store_code", "")
        }
        val wiseRequest = beanToWiseRequestBody(bean)
        MobclickAgent.onEvent(MyApplication.getContext(), "get_device_by_goods")

        view.showProgress()
        rxManager.register(
            model.getDeviceIdBySku(wiseRequest)
                .subscribe({
                    view.hideProgress()
                    if (checkResponseCode(it.responseCode)) {
                        Log.e("zzz", "getDeviceIdBySku   ${it.data}")
                        val obj = JSONObject((it.data as JsonObject).toString())
                        // The response may name the key that holds the device list; when it does
                        // not, "list" is used.
                        val dataKey = it.dataKey ?: "list"
                        // A missing or blank entry becomes "[]", so parseArray yields an empty
                        // list instead of failing. For example, {"list":["A1"]} gives one id,
                        // "A1".
                        val deviceList = JSON.parseArray(
                            obj.optString(dataKey).let { list -> if (list.isNullOrBlank()) "[]" else list },
                            String::class.java
                        )
                        val deviceSize = deviceList.size
                        // No devices clears the goods result, two or more only show a toast, and
                        // exactly one is verified.
                        if (deviceSize != 0) {
                            if (deviceSize != 1) {
                                view.showToast(getMsg(R.string.toast_bind_more_device))
                            } else {
                                deviceVerify(deviceList[0])
                            }
                        } else {
                            view.queryGoodsResult(ArrayList())
                        }
                    } else {
                        view.showToast(getMsg(R.string.toast_http_fail))
                    }
                }, {
                    view.hideProgress()
                    view.showToast(getMsg(R.string.toast_http_fail))
                })
        )

    }

    override fun getDeviceTagData() {
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast(getMsg(R.string.tip_network_error))
            return
        }
        // Page 1 with pid "0" requests up to 100 top-level groups; any groups beyond the first 100
        // are not requested.
        val bean = FilterTagRequestBean().apply {
            currentPage = "1"
            pageSize = "100"
            pid = "0"
        }
        val wiseRequest = beanToWiseRequestBody(bean)
        view.showProgress()
        rxManager.register(
            model.getDeviceData(
                wiseRequest
            ).subscribe({
                view.hideProgress()
                if (checkResponseCode(it.responseCode)) {
                    // With no groups, both views are cleared; tagItemResult(null) clears the item
                    // list.
                    if ((it.data as ResultListBean<ContentTagBean>).list.size == 0) {
                        view.tagGroupResult(ArrayList())
                        view.tagItemResult(null)
                    } else {
                        view.tagGroupResult((it.data as ResultListBean<ContentTagBean>).list)
                        // Item loading is chained to the first group, so its items appear without
                        // the user selecting it.
                        getDeviceTagItemData((it.data as ResultListBean<ContentTagBean>).list[0])
                    }
                } else {
                    view.showToast(getMsg(R.string.toast_http_fail))
                }
            }, {
                view.hideProgress()
                view.showToast(getMsg(R.string.toast_http_fail))
            })
        )
    }

    /**
     * Shows the items of groupTag, fetching them only when its list is still empty.
     */
    override fun getDeviceTagItemData(groupTag: ContentTagBean) {
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast(getMsg(R.string.tip_network_error))
            return
        }
        // A non-empty list means the items were fetched earlier, so they are shown without a
        // request.
        if (groupTag.list.size > 0) {
            view.tagItemResult(groupTag.list)
        } else {
            // A synthetic "all" entry uses the group's own id as both id and pid, so choosing it
            // selects the whole group.
            val tempBean = ContentTagBean().apply {
                id = groupTag.id
                pid = groupTag.id
                setpName(groupTag.name)
                name = MyApplication.getInstance().getString(R.string.text_all)
            }
            val bean = FilterTagRequestBean().apply {
                currentPage = "1"
                pageSize = "100"
                pid = groupTag.id
            }
            val wiseRequest = beanToWiseRequestBody(bean)
            view.showProgress()
            rxManager.register(
                model.getDeviceData(
                    wiseRequest
                ).subscribe({
                    view.hideProgress()
                    if (checkResponseCode(it.responseCode)) {
                        // The "all" entry is put first only on page 1.
                        if ((it.data as ResultListBean<ContentTagBean>).currentPage == 1) {
                            (it.data as ResultListBean<ContentTagBean>).list.add(
                                0,
                                tempBean
                            )
                        }
                        // Items are appended to the caller's groupTag, which is what lets the
                        // check above skip the request on later calls.
                        groupTag.list.addAll((it.data as ResultListBean<ContentTagBean>).list)
                        view.tagItemResult(groupTag.list)
                    } else {
                        // A null item list tells the view that the load failed.
                        view.tagItemResult(null)
                        view.showToast(getMsg(R.string.toast_http_fail))
                    }
                }, {
                    view.hideProgress()
                    view.tagItemResult(null)
                    view.showToast(getMsg(R.string.toast_http_fail))
                })
            )
        }
    }

    /**
     * Same flow as getDeviceTagData, but against the goods tag endpoint, and items are chained
     * through getGoodsTagItemData.
     */
    override fun getGoodsTagData() {
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast(getMsg(R.string.tip_network_error))
            return
        }
        val bean = FilterTagRequestBean().apply {
            currentPage = "1"
            pageSize = "100"
            pid = "0"
        }
        val wiseRequest = beanToWiseRequestBody(bean)
        view.showProgress()
        rxManager.register(
            model.getGoodsTagData(
                wiseRequest
            ).subscribe({
                view.hideProgress()
                if (checkResponseCode(it.responseCode)) {
                    if ((it.data as ResultListBean<ContentTagBean>).list.size == 0) {
                        view.tagGroupResult(ArrayList())
                        view.tagItemResult(null)
                    } else {
                        view.tagGroupResult((it.data as ResultListBean<ContentTagBean>).list)
                        getGoodsTagItemData((it.data as ResultListBean<ContentTagBean>).list[0])
                    }
                } else {
                    view.showToast(getMsg(R.string.toast_http_fail))
                }
            }, {
                view.hideProgress()
                view.showToast(getMsg(R.string.toast_http_fail))
            })
        )
    }

    /**
     * Same caching and "all"-entry logic as getDeviceTagItemData, applied to goods tags.
     */
    override fun getGoodsTagItemData(groupTag: ContentTagBean) {
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast(getMsg(R.string.tip_network_error))
            return
        }
        if (groupTag.list.size > 0) {
            view.tagItemResult(groupTag.list)
        } else {
            val tempBean = ContentTagBean().apply {
                id = groupTag.id
                pid = groupTag.id
                setpName(groupTag.name)
                name = MyApplication.getInstance().getString(R.string.text_all)
            }
            val bean = FilterTagRequestBean().apply {
                currentPage = "1"
                pageSize = "100"
                pid = groupTag.id
            }
            val wiseRequest = beanToWiseRequestBody(bean)
            view.showProgress()

            rxManager.register(
                model.getGoodsTagData(
                    wiseRequest
                ).subscribe({
                    view.hideProgress()
                    if (checkResponseCode(it.responseCode)) {
                        if ((it.data as ResultListBean<ContentTagBean>).currentPage == 1) {
                            (it.data as ResultListBean<ContentTagBean>).list.add(
                                0,
                                tempBean
                            )
                        }
                        groupTag.list.addAll((it.data as ResultListBean<ContentTagBean>).list)
                        view.tagItemResult(groupTag.list)
                    } else {
                        view.tagItemResult(null)
                        view.showToast(getMsg(R.string.toast_http_fail))
                    }
                }, {
                    view.hideProgress()
                    view.tagItemResult(null)
                    view.showToast(getMsg(R.string.toast_http_fail))
                })
            )
        }
    }

    /**
     * Each call builds a new repository instance.
     */
    override fun getModel(): MarketingPutRepository {
        return MarketingPutRepository()
    }
}
