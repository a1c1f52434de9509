/*
 * Drives an unbind screen: each public entry point checks the network, shows progress, and sends
 * requests through the model from getModel. Each subscription is registered in disposableRegistry,
 * and parsed results go back to the view cast to UnBindContract.View2. unBind asks the verify
 * endpoint about the first device, then either posts a bind with an empty goods list for it or
 * posts the whole unbind list to the given url. getDeviceCode chains a SKU device lookup into an
 * esl id lookup and merges both lists. queryGoods picks a page lookup or a name lookup from a
 * stored flag and the input format. Response codes are read from JSON fields with fallback
 * defaults, so a missing code lands in a failure branch.
 */
package com.calvirio.boundtick.prismart.unbind

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.calvirio.boundtick.R
import com.calvirio.boundtick.api.ApiEndpoints
import com.calvirio.boundtick.bean.AllStarGoodsBean
import com.calvirio.boundtick.bean.ResultBean
import com.calvirio.boundtick.common.MyApplication
import com.calvirio.boundtick.focusmart_new.bean.DeviceBySkuRequestBean
import com.calvirio.boundtick.focusmart_new.bean.DeviceVerifyRequestBean
import com.calvirio.boundtick.prismart.bean.LuminaBaseBean
import com.calvirio.boundtick.prismart.bean.LuminaBean
import com.calvirio.boundtick.prismart.bean.PriceBindBean
import com.calvirio.boundtick.util.NetworkUtils
import com.calvirio.boundtick.util.PrismartUtils
import com.calvirio.boundtick.util.ResultMessages
import com.calvirio.boundtick.util.ToastUtils
import com.calvirio.common.utils.SpUtils
import com.umeng.analytics.MobclickAgent
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.net.URLEncoder

class UnbindPresenter : UnBindContract.Presenter() {

    /**
     * Log tag used by the bind and unbind success handlers.
     */
    private val tag = UnbindPresenter::class.java.simpleName

    override fun onStart() {}

    /**
     * listData must not be empty, because only listData[0] is read here and an empty list throws
     * before any request. Only the first entry's eslid decides which request is sent.
     */
    override fun unBind(url: String, priceTagType: String, listData: ArrayList<PriceBindBean>) {
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast(MyApplication.getContext().getString(R.string.tip_network_error))
            return
        }
        view.showProgress()
        val device: String = listData[0].eslid
        // A verify error or a rejected response code also gives false, so any failure to verify
        // leads to the unbind request with the whole list. The bind path uses only the first
        // entry.
        verifyDeviceBind(device) { boundDevice: Boolean ->
            if (boundDevice) {
                submitLuminaBind(listData[0])
            } else {
                submitUnbind(url, listData)
            }
        }
    }

    /**
     * The callback is always invoked exactly once, from either the result handler or the error
     * handler, and both hide progress first. The device id and store code go in the request bean,
     * not in the URL.
     */
    private fun verifyDeviceBind(deviceId: String, callBack: (Boolean) -> Unit) {
        val requestBean = DeviceVerifyRequestBean()
        requestBean.deviceId = deviceId
        requestBean.storeCode = storeCode
        val requestBody = beanToWiseRequestBody(requestBean)
        view.showProgress()
        this.disposableRegistry.register((model as UnBindContract.Model).getDeviceVerify(requestBody).subscribe(
            { response -> onVerifyDeviceResult(this, callBack, response) },
            { throwable -> onVerifyDeviceError(this, callBack, throwable) }
        ))
    }

    /**
     * A new DeviceRepository is built on each call; every request here casts model to
     * UnBindContract.Model.
     */
    override fun getModel(): UnBindContract.Model {
        return DeviceRepository()
    }

    override fun getDeviceCode(deviceCode: String) {

        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast(MyApplication.getContext().getString(R.string.tip_network_error))
            return
        }
        view.showProgress()
        // The SKU lookup only calls back with zero or one device; with more it shows a toast and
        // this chain stops. With zero or one, esl ids come first and SKU devices second. For
        // example, esl ids ["A","B"] plus SKU device ["L"] give ["A","B","L"], reported with code
        // 1001.
        queryDeviceCodesBySku(deviceCode) { lcdDevices: List<String> ->
            if (lcdDevices.size > 1) {
                (view as UnBindContract.View2).getDeviceCodeResult(lcdDevices, 1001)
            } else {
                // A failed or empty esl lookup yields null, so the list then holds only the SKU
                // devices, possibly none.
                queryEslIds(deviceCode) { result: List<String>? ->
                    val devices: MutableList<String> = ArrayList<String>()
                    if (result != null) {
                        devices.addAll(result)
                    }
                    devices.addAll(lcdDevices)
                    (view as UnBindContract.View2).getDeviceCodeResult(devices, 1001)
                }
            }
        }
    }

    override fun queryGoods(sku: String) {
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast(MyApplication.getContext().getString(R.string.tip_network_error))
            return
        }
        var numericUrl: Boolean
        // The stored flag defaults to false when it was never saved.
        val isMandatorySearch = SpUtils.getBoolean(MyApplication.getAppContext(), "mandatory_product_search", false)
        // With the flag on, the input is always tried as a page lookup first, and any failure
        // falls back to a name search. So "abc" gets two requests when the first one fails.
        if (isMandatorySearch) {
            // 强制查询商品页面
            queryGoodsPage(sku) { _: String, _: String -> queryGoodsByName(sku) }
        } else {
            // Without the flag, non-numeric input skips the page lookup entirely.
            numericUrl = PrismartUtils.isNumeric(sku)
            if (!numericUrl) {
                // 格式非数字，按名称查询
                queryGoodsByName(sku)
            } else {
                // 格式为数字，查询商品页面
                queryGoodsPage(sku) { _: String, _: String ->
                    (view as UnBindContract.View2).hideProgress()
                    (view as UnBindContract.View2).queryGoodsResult(null)
                }
            }
        }
    }

    /**
     * Success passes the bean's pageData to the view, and failure passes null; both paths hide
     * progress first.
     */
    private fun queryGoodsByName(name: String) {
        //按名称查询商品
        view.showProgress()
        this.disposableRegistry.register((model as UnBindContract.Model).queryGoodsByName(name,
            { goodsBean: AllStarGoodsBean ->
                (view as UnBindContract.View2).hideProgress()
                (view as UnBindContract.View2).queryGoodsResult(goodsBean.pageData)
            }, { _: String, _: String ->
                (view as UnBindContract.View2).hideProgress()
                (view as UnBindContract.View2).queryGoodsResult(null)
            }))
    }

    /**
     * Success always reports pageData; failure is delegated, and the callers in this class always
     * supply their own failure handler.
     */
    private fun queryGoodsPage(url: String, failureCallback: (String, String) -> Unit = { _, _ -> }) {
        //按sku查询商品
        view.showProgress()
        this.disposableRegistry.register((model as UnBindContract.Model).queryGoods(url,
            { goodsBean: AllStarGoodsBean ->
                (view as UnBindContract.View2).hideProgress()
                (view as UnBindContract.View2).queryGoodsResult(goodsBean.pageData)
            }, failureCallback))
    }

    /**
     * Builds a bind envelope whose goods list is empty, for the single device only. The store code
     * comes from preferences here, not from the presenter property used by the verify call.
     * Language falls back to "zh-CN" and the timestamp is epoch milliseconds as a string.
     */
    private fun submitLuminaBind(priceBindBean: PriceBindBean) {
        val storeCode = SpUtils.getString(MyApplication.getContext(), "store_code", "")
        val device = priceBindBean.eslid

        val lumina = LuminaBean()
        lumina.storeCode = storeCode
        lumina.deviceId = device
        lumina.goodsList = ArrayList()
        val luminaBaseBean = LuminaBaseBean()
        luminaBaseBean.customer = SpUtils.getString(MyApplication.getContext(), "customerStoreCode", "")
        luminaBaseBean.language = SpUtils.getString(MyApplication.getAppContext(), "language", "zh-CN")
        luminaBaseBean.userId = SpUtils.getString(MyApplication.getAppContext(), "user_id", "")
        luminaBaseBean.timestamp = System.currentTimeMillis().toString()
        luminaBaseBean.data = lumina

        // The Gson output is posted to the fixed bind endpoint, and the reply JSON text goes to
        // handleLuminaResult.
        val requestBody = jsonToRequestBody(Gson().toJson(luminaBaseBean))
        submitBind(requestBody) { json: String -> this.handleLuminaResult(json) }
    }

    /**
     * The URL is always HOST plus the bind path, whatever url unBind received. The success handler
     * runs onSuccess inside a try, so a parse exception there becomes a failure toast.
     */
    private fun submitBind(requestBody: RequestBody, onSuccess: (String) -> Unit) {
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast(MyApplication.getContext().getString(R.string.tip_network_error))
            return
        }
        val bindUrl = ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AuroraEndpoints.BIND
        this.disposableRegistry.register((model as UnBindContract.Model).submitData(bindUrl, requestBody).subscribe(
            { resp -> onBindSuccess(this, onSuccess, resp) },
            { throwable -> onBindError(this, throwable) }
        ))
    }

    /**
     * Reports through a three-state callback: true when the device exists, false when it does not
     * or the request is rejected, and null on a transport error.
     */
    private fun queryDeviceExists(device: String?, callBack: (Boolean?) -> Unit) {
        val params = "?customerCode=$merchantId&storeCode=$storeCode"
        // The device id is appended as a path segment after the exists path, followed by the
        // session suffix and the customer and store query.
        val url = ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.PrismartEndpoints.DEVICES_IS_EXIST + "/" + device + ApiEndpoints.PrismartEndpoints.JSESSIONID + params

        view.showProgress()
        this.disposableRegistry.register((model as UnBindContract.Model).queryDeviceIsExist(url).subscribe(
            { resp -> onDeviceExistsSuccess(this, callBack, resp) },
            { throwable -> onDeviceExistsError(callBack, throwable) }
        ))
    }

    private fun handleLuminaResult(json: String) {
        val responseObjectJson = JSONObject(json)
        // Only responseCode 20000 counts as success. A missing code defaults to 1005 and fails,
        // and the view gets the mapped message either way.
        val code = responseObjectJson.optInt("responseCode", 1005)
        if (code == 20000) {
            (view as UnBindContract.View2).submitDataLuminaResult(true, ResultMessages.getAuroraMessage(code.toString()))
        } else {
            (view as UnBindContract.View2).submitDataLuminaResult(false, ResultMessages.getAuroraMessage(code.toString()))
        }
    }

    private fun queryEslIds(deviceCode: String, callBack: (List<String>?) -> Unit = {}) {
        // The code is URL-encoded because it becomes a path segment; URLEncoder turns a space into
        // '+', so "A B" becomes "A+B".
        val encodedCode = URLEncoder.encode(deviceCode, "utf-8")
        val customerStore = SpUtils.getString(MyApplication.getAppContext(), "customerStoreCode", "")
        val storeCode = SpUtils.getString(MyApplication.getAppContext(), "store_code", "")
        // Path order is customer store, store code, then the encoded device code, followed by the
        // session suffix.
        val url = ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.PrismartEndpoints.GETESLS + "/" + customerStore + "/" + storeCode + "/" + encodedCode + ApiEndpoints.PrismartEndpoints.JSESSIONID
        view.showProgress()
        this.disposableRegistry.register((model as UnBindContract.Model).getDeviceCode(url).subscribe(
            { response -> onEslIdsSuccess(this, callBack, response) },
            { throwable -> onEslIdsError(this, callBack, throwable) }
        ))
    }

    private fun onVerifyDeviceResult(presenter: UnbindPresenter, callBack: (Boolean) -> Unit, response: ResultBean<JsonObject>) {
        presenter.view.hideProgress()
        // The data is parsed again as org.json text. A missing "exists" field reads as false, as
        // does any response code that fails the check.
        if (presenter.checkResponseCode(response.responseCode)) {
            val exists = JSONObject(response.data.toString())
            callBack(exists.optBoolean("exists"))
        } else {
            callBack(false)
        }
    }

    private fun onVerifyDeviceError(presenter: UnbindPresenter, callBack: (Boolean) -> Unit, throwable: Throwable) {
        presenter.view.hideProgress()
        callBack(false)
    }

    private fun onBindSuccess(presenter: UnbindPresenter, onSuccess: (String) -> Unit, json: JsonObject) {
        presenter.view.hideProgress()
        // The reply is logged before the caller's handler parses it.
        Log.i(presenter.tag, "Bing成功返回===$json")
        try {
            val responseObjectJson = json.toString()
            onSuccess(responseObjectJson)
        } catch (e: Exception) {
            ToastUtils.showToast(presenter.getMsg(R.string.toast_http_fail))
        }
    }

    private fun onBindError(presenter: UnbindPresenter, throwable: Throwable) {
        presenter.view.hideProgress()
        presenter.view.showToast(presenter.getMsg(R.string.toast_http_fail))
    }

    private fun onDeviceExistsSuccess(presenter: UnbindPresenter, callBack: (Boolean?) -> Unit, json: JsonObject) {
        presenter.view.hideProgress()
        val responseObjectJson = JSONObject(json.toString())
        // Two nested codes are checked: the outer resultCode must be 1001, and then the inner
        // resultCode inside "data" decides. Inner 1006 means absent; any other value, including
        // the default 1009, means present. For example, outer 1001 with inner 1006 gives false.
        val code = responseObjectJson.optInt("resultCode", 1009)
        if (code == 1001) {
            val data = responseObjectJson.optString("data")
            val newJsonObject = JSONObject(data)
            val isExist = newJsonObject.optInt("resultCode", 1009)
            if (isExist == 1006) {
                callBack(false)
            } else {
                callBack(true)
            }
        } else {
            callBack(false)
        }
    }

    private fun onDeviceExistsError(callBack: (Boolean?) -> Unit, throwable: Throwable) {
        // null lets the caller tell an unknown state apart from a definite false.
        callBack(null)
    }

    private fun onEslIdsSuccess(presenter: UnbindPresenter, onResultData: (List<String>?) -> Unit, json: JsonObject) {
        presenter.view.hideProgress()
        try {
            val responseObjectJson = JSONObject(json.toString())
            // Code 1001 is the only one that can yield ids; 1005, unknown codes, an empty array
            // and parse exceptions all give null.
            val resultCode = responseObjectJson.optInt("resultCode", 1005)
            when (resultCode) {
                1005 -> onResultData(null)
                1001 -> {
                    val array = responseObjectJson.getJSONArray("data")
                    if (array.length() == 0) {
                        onResultData(null)
                        return
                    }
                    val eslIds: MutableList<String> = ArrayList<String>()
                    for (i in 0 until array.length()) {
                        val deviceObj = array.getJSONObject(i)
                        // An entry without eslId adds an empty string rather than being skipped.
                        val eslId = deviceObj.optString("eslId")
                        eslIds.add(eslId)
                    }
                    onResultData(eslIds)
                }
                // Session expiry sends the user to login and does not invoke onResultData, so a
                // caller waiting on this callback gets no result.
                1007 -> {
                    presenter.view.showToast(presenter.getMsg(R.string.shopwep_1007))
                    presenter.view.startLogin()
                }
                else -> onResultData(null)
            }
        } catch (e: Exception) {
            onResultData(null)
        }
    }

    private fun onEslIdsError(presenter: UnbindPresenter, onResultData: (List<String>?) -> Unit, throwable: Throwable) {
        presenter.view.hideProgress()
        onResultData(null)
    }

    /**
     * No progress is shown here; the caller shows it, and the handlers hide it. An analytics event
     * is logged on every lookup.
     */
    private fun queryDeviceCodesBySku(sku: String, callBack: (List<String>) -> Unit = {}) {
        val requestBean = DeviceBySkuRequestBean()
        requestBean.sku = sku
        requestBean.storeCode = SpUtils.getString(MyApplication.getAppContext(), "store_code", "")
        val requestBody = beanToWiseRequestBody(requestBean)
        MobclickAgent.onEvent(MyApplication.getContext(), "get_device_by_goods")
        this.disposableRegistry.register((model as UnBindContract.Model).getDeviceCodeLcd(requestBody).subscribe(
                { result -> onDeviceCodesBySkuSuccess(this, callBack, result) },
                { throwable -> onDeviceCodesBySkuError(this, throwable) }
        ))
    }

    private fun onDeviceCodesBySkuSuccess(presenter: UnbindPresenter, onResultData: (List<String>) -> Unit, result: ResultBean<JsonObject>) {
        presenter.view.hideProgress()
        if (presenter.checkResponseCode(result.responseCode)) {
            Log.e("zzz", "getDeviceIdBySku   " + result.data)
            val responseObjectJson = JSONObject(result.data.toString())
            // The response may name the key holding the list; without one, "list" is used.
            var dataKey = result.dataKey
            if (dataKey == null)
                dataKey = "list"
            val deviceListStr = responseObjectJson.optString(dataKey)
            // A missing key gives an empty string, which is replaced by "[]" so fastjson parses it
            // as an empty list instead of failing.
            var deviceList = JSON.parseArray(deviceListStr.ifEmpty { "[]" }, String::class.java)
            when (deviceList.size) {
                0 -> {
                    onResultData(ArrayList())
                }
                1 -> {
                    onResultData(deviceList)
                }
                else -> {
                    // More than one device only shows a toast, and onResultData is not called.
                    presenter.view.showToast(presenter.getMsg(R.string.toast_bind_more_device))
                }
            }
        } else {
            presenter.view.showToast(presenter.getMsg(R.string.toast_http_fail))
        }
    }

    private fun onDeviceCodesBySkuError(presenter: UnbindPresenter, throwable: Throwable) {
        presenter.view.hideProgress()
        presenter.view.showToast(presenter.getMsg(R.string.toast_http_fail))
    }

    /**
     * Sends one {"eslId": ...} object per entry, in list order; two entries E1 and E2 become
     * [{"eslId":"E1"},{"eslId":"E2"}]. The body goes to the url supplied by the caller.
     */
    private fun submitUnbind(url: String, listData: ArrayList<PriceBindBean>) {
        val jsonArray = JSONArray()
        try {
            var i = 0
            val size = listData.size
            while (i < size) {
                jsonArray.put(JSONObject().put("eslId", listData[i].eslid))
                i++
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        view.showProgress()
        Log.i(tag, "请求的  $jsonArray")
        val body = jsonToRequestBody(jsonArray.toString())
        this.disposableRegistry.register((model as UnBindContract.Model).submitData(url, body).subscribe(
            { resp -> onUnbindSuccess(this, resp) },
            { throwable -> onUnbindError(this, throwable) }
        ))
    }

    private fun onUnbindSuccess(presenter: UnbindPresenter, json: JsonObject) {
        presenter.view.hideProgress()
        Log.i(presenter.tag, "UnBind成功返回===$json")
        try {
            val responseObjectJson = JSONObject(json.toString())
            // A missing resultCode defaults to 1002, so it shows the 1002 message like any
            // unlisted code.
            val resultCode: Int = responseObjectJson.optInt("resultCode", 1002)
            when (resultCode) {
                1002 -> presenter.view.showToast(R.string.shopwep_1002)
                1003 -> presenter.view.showToast(R.string.shopwep_1003)
                1004 -> presenter.view.showToast(R.string.shopwep_1004)
                1005 -> presenter.view.showToast(R.string.shopwep_1005)
                1006 -> presenter.view.showToast(R.string.shopwep_1006)
                1007 -> {
                    presenter.view.showToast(R.string.shopwep_1007)
                    // Login starts 1000 ms after the toast, on the looper of the current thread.
                    // If there is no looper, the !! throws and the catch below shows the failure
                    // toast instead.
                    Handler(Looper.myLooper()!!).postDelayed({ presenter.view.startLogin() }, 1000)
                }
                1001 -> {
                    val array = responseObjectJson.optJSONArray("data")
                    // Only a non-empty data array is parsed; a missing or empty array is treated
                    // as a failed request.
                    if (array != null &&  array.length() != 0) {
                        presenter.parseUnbindResults(array)
                    } else {
                        presenter.view.showToast(R.string.toast_http_fail)
                    }
                }
                else -> presenter.view.showToast(R.string.shopwep_1002)
            }
        } catch (e: Exception) {
            ToastUtils.showToast(presenter.getMsg(R.string.toast_http_fail))
        }
    }

    private fun onUnbindError(presenter: UnbindPresenter, throwable: Throwable) {
        presenter.view.hideProgress()
        presenter.view.showToast(presenter.getMsg(R.string.toast_http_fail))
    }

    /**
     * Collects only the entries that did not succeed, with bak holding the code as text. A missing
     * code reads as 0 and so counts as a failure. For example, [{E1,1001},{E2,1006}] gives one
     * bean with eslid E2 and bak "1006". An empty result means every device was unbound.
     */
    private fun parseUnbindResults(dataArray: JSONArray) {
        val result = ArrayList<PriceBindBean>()
        for (i in 0 until dataArray.length()) {
            val dataElement = dataArray.getJSONObject(i)
            val dataCode = dataElement.optInt("resultCode")
            if (dataCode != 1001) {
                val errorBean = PriceBindBean()
                errorBean.bak = dataElement.optInt("resultCode").toString()
                errorBean.eslid = dataElement.optString("eslId")
                result.add(errorBean)
            }
        }
        (view as UnBindContract.View2).unBindResult(result)
    }

}
