/*
 * Presenter for the bind screen: it looks up devices and goods, checks that a label device exists,
 * then binds goods and/or a template to it through the model built by getModel. submitData is the
 * main entry. verifyDevice sends an existing device down the Lumina/template path
 * (bindWithTemplateCreation, then bindGoodsToDevice, which picks one of five endpoints) and an
 * unknown device without a template down the plain goods path (bindWithGoodsCreation, then
 * bindGoods). Both paths first run createArticles when the "create_goods_type" preference is set.
 * Each request subscription is registered with rxManager, and results go to the view cast to
 * BindingView. Store, customer, user and language values are read from SpUtils preferences at call
 * time.
 */
package com.calvirio.boundtick.prismart.bind

import android.text.TextUtils
import android.util.Log
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.calvirio.boundtick.R
import com.calvirio.boundtick.api.ApiEndpoints.AllStarEndpoints
import com.calvirio.boundtick.api.ApiEndpoints.AuroraEndpoints
import com.calvirio.boundtick.api.ApiEndpoints.MonitorEndpoints
import com.calvirio.boundtick.api.ApiEndpoints.PrismartEndpoints
import com.calvirio.boundtick.bean.BindDataBean
import com.calvirio.boundtick.common.AppConstants2
import com.calvirio.boundtick.common.MyApplication
import com.calvirio.boundtick.focusmart_new.bean.DeviceBySkuRequestBean
import com.calvirio.boundtick.focusmart_new.bean.DeviceVerifyRequestBean
import com.calvirio.boundtick.focusmart_new.bean.TemplateBindRequestBean
import com.calvirio.boundtick.focusmart_new.template_bind.TemplateBean
import com.calvirio.boundtick.prismart.bean.EslBean
import com.calvirio.boundtick.prismart.bean.LuminaBaseBean
import com.calvirio.boundtick.prismart.bean.LuminaBean
import com.calvirio.boundtick.prismart.bean.LuminaBindGoods
import com.calvirio.boundtick.prismart.bean.PriceBindBean
import com.calvirio.boundtick.prismart.bean.UploadLocationBean
import com.calvirio.boundtick.util.DateUtils
import com.calvirio.boundtick.util.NetworkUtils
import com.calvirio.boundtick.util.PrismartUtils
import com.calvirio.boundtick.util.ResultMessages
import com.calvirio.common.utils.SpUtils
import com.umeng.analytics.MobclickAgent
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import java.net.URLEncoder
import java.util.UUID

class BindingPresenter : TemplateBindContract.TemplateBindPresenter() {
    /**
     * Tag for the info logs written when a bind response arrives in submitBindData and
     * submitGoodsBind.
     */
    private val logTag = BindingPresenter::class.java.simpleName

    override fun onStart() {
    }

    override fun getModel(): TemplateBindContract.TemplateBindApi {
        // Returns a newly built PrisMartBindRepository on every call; it supplies every request
        // method used through `model`.
        return PrisMartBindRepository()
    }

    /**
     * 获取设备
     */
    override fun getDeviceCode(deviceCode: String) {
        // Without a network only a toast is shown, and the view never gets a getDeviceCodeResult
        // call.
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast(MyApplication.getContext().getString(R.string.tip_network_error))
            return
        }

        // The text is first looked up as a goods sku for LCD devices. The ESL lookup by device
        // code runs only inside that callback, so both results are merged before the view sees
        // them. If the sku lookup fails, it shows a dialog and never calls back, so the ESL lookup
        // does not run.
        getDeviceCodeBySku(deviceCode) { lcdDevices ->
            if (lcdDevices.size > 1) {
                (view as TemplateBindContract.BindingView).getDeviceCodeResult(
                    lcdDevices,
                    1001
                )
                return@getDeviceCodeBySku
            }
            // ESL ids come first and LCD ids are appended, e.g. ESL [A, B] plus LCD [L] gives [A,
            // B, L] with code 1001. A null ESL result (error code, parse failure or request error)
            // still delivers the LCD ids.
            getDeviceCodes(
                deviceCode,
                onResultData = { devices ->
                    val deviceIds = ArrayList<String>()
                    devices?.let {
                        deviceIds.addAll(it)
                    }
                    deviceIds.addAll(lcdDevices)
                    (view as TemplateBindContract.BindingView).getDeviceCodeResult(deviceIds, 1001)
                }
            )

        }
    }

    /**
     * Posts the device id and store code. The callback gets the server's "exists" flag on a
     * passing response code, and false on any other code or on a request error, so a failed check
     * cannot be told apart from an unknown device.
     */
    private fun verifyDevice(deviceId: String, callback: (Boolean) -> Unit) {
        val deviceBIndBean = DeviceVerifyRequestBean()
        deviceBIndBean.deviceId = deviceId
        deviceBIndBean.storeCode = getStoreCode()
        val requestBody = beanToWiseRequestBody(deviceBIndBean)
        view.showProgress()
        rxManager.register(model.getDeviceVerify(requestBody).subscribe({
            view.hideProgress()
            if (checkResponseCode(it.responseCode)) {
                val optBoolean =
                    JSONObject((it.data as JsonObject).toString()).optBoolean("exists")
                callback.invoke(optBoolean)
            } else {
                callback.invoke(false)
            }
        }, {
            view.hideProgress()
            callback.invoke(false)
        }))
    }

    /**
     * 获取商品
     */
    override fun queryGoods(goodsPosition: Int, sku: String, isFromSuguo: Boolean) {
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast(MyApplication.getContext().getString(R.string.tip_network_error))
            return
        }

        // When the "mandatory_product_search" preference is on, the sku lookup always runs first
        // whatever the text looks like, and any error falls back to a name lookup with the same
        // text.
        if (SpUtils.getBoolean(
                MyApplication.getAppContext(),
                "mandatory_product_search",
                false
            )
        ) {// 强制先按sku查询
            queryGoodsBySku(sku, goodsPosition, { _, _ ->
                queryGoodsByName(sku, goodsPosition)
            })
            return
        }

        // For isFromSuguo the dashes are stripped only for the numeric test. The query still sends
        // the original text, e.g. "12-34" tests as "1234", counts as numeric, and is looked up by
        // sku as "12-34".
        val search = if (isFromSuguo) {
            sku.replace("-", "")
        } else {
            sku
        }


        if (!PrismartUtils.isNumeric(search)) {// 不是数字 按名称查询
            queryGoodsByName(sku, goodsPosition)
        } else {
            // Here a failed sku lookup reports null goods to the view instead of retrying by name.
            queryGoodsBySku(sku, goodsPosition, { _, _ ->
                (view as TemplateBindContract.BindingView).hideProgress()
                (view as TemplateBindContract.BindingView).queryGoodsResult(
                    null,
                    goodsPosition,
                    sku
                )
            })
        }
    }

    /**
     * 获取商品 按sku查询
     */
    private fun queryGoodsBySku(
        sku: String,
        goodsPosition: Int,
        onError: (String, String) -> Unit = NoopPairCallback
    ) {
        // The success path hides progress and forwards pageData with the slot index. On error,
        // everything, including hiding progress, is left to onError.
        view.showProgress()
        rxManager.register(model.queryGoods(sku, {
            (view as TemplateBindContract.BindingView).hideProgress()
            (view as TemplateBindContract.BindingView).queryGoodsResult(it.pageData, goodsPosition, sku)
        }, onError))
    }

    /**
     * 获取商品 按名称查询
     */
    private fun queryGoodsByName(sku: String, goodsPosition: Int) {
        view.showProgress()
        // Name lookup always answers the view: pageData on success, null goods on error, with the
        // same slot index and text either way.
        rxManager.register(model.queryGoodsByName(sku, {

            (view as TemplateBindContract.BindingView).hideProgress()
            (view as TemplateBindContract.BindingView).queryGoodsResult(it.pageData, goodsPosition, sku)
        }, {code,msg ->
            (view as TemplateBindContract.BindingView).hideProgress()
            (view as TemplateBindContract.BindingView).queryGoodsResult(null, goodsPosition, sku)
        }))
    }

    // 按商品顺序生成价签绑定数据
    private fun buildEslList(bindDataBean: BindDataBean): MutableList<EslBean>? {
        // One EslBean is built per goods entry, in list order, each carrying the label id. The
        // position is the entry's index, except that the first entry gets 0 only when not full
        // screen and otherwise keeps EslBean's default; e.g. three goods not full screen gives 0,
        // 1, 2, and full screen gives default, 1, 2. Any exception drops the partial list and
        // returns null, which bindGoods treats as a stop.
        val sepList: MutableList<EslBean> = ArrayList<EslBean>()
        try {
            var index = 0
            for (bindBean in bindDataBean.goodsList) {
                val bindResponse = EslBean()
                bindResponse.eslId = bindDataBean.eslId
                bindResponse.goodsId = bindBean.sku
                if (!bindDataBean.isFullScreen && index == 0) { //如果是非全屏 主商品 position=0
                    bindResponse.position = 0
                }
                if (index != 0) {
                    bindResponse.position = index
                }
                // A null extra is replaced by an empty map so that no EslBean leaves with a null
                // extra.
                var map: HashMap<String, String>? = bindBean.extra
                if (map == null) {
                    map = HashMap()
                }
                bindResponse.extra = (map)
                bindResponse.goodsName = (bindBean.name)
                sepList.add(bindResponse)
                index++
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return sepList
    }

    private fun reportBindResult(
        rspCode: String,
        msg: String?,
        isCreateGoods: Boolean = true,
        event: HashMap<String, Any>? = null
    ) {
        // "20000" is the only success code. Success passes isCreateGoods through, while failure
        // always passes false and prefers the server message over the message mapped from the
        // code.
        if (rspCode == "20000") {
            (view as TemplateBindContract.BindingView).submitDataLuminaResult(
                true,
                ResultMessages.getAuroraMessage(rspCode),
                isCreateGoods
            )
            event?.put("result", "绑定成功")
        } else {
            event?.put("result", "绑定失败")
            if (msg != null) {
                (view as TemplateBindContract.BindingView).submitDataLuminaResult(
                    false,
                    msg,
                    false
                )
            } else {
                (view as TemplateBindContract.BindingView).submitDataLuminaResult(
                    false,
                    ResultMessages.getAuroraMessage(rspCode),
                    false
                )
            }
        }
        // Only bindGoodsToDevice's no-template branch passes an event, so only that path logs
        // "goods_bind"; the template paths log their own events.
        if (event != null) {
            MobclickAgent.onEventObject(MyApplication.getContext(), "goods_bind", event)
        }
    }

    /**
     * 绑定
     */
    override fun submitData(bindBean: BindDataBean, template: TemplateBean?, goodsCount: Int) {
        // Without a network only a toast is shown and no verification or bind is attempted.
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast(MyApplication.getContext().getString(R.string.tip_network_error))
            return
        }

        // The device check picks the path. An existing device goes to the Lumina/template bind
        // even when template is null. An unknown device with a template is refused with a dialog,
        // and without a template it falls back to the plain goods bind. A failed check counts as
        // unknown.
        verifyDevice(bindBean.eslId) {
            if (it == true) {
                bindWithTemplateCreation(bindBean, template, goodsCount)
            } else {
                if (template != null) {
                    (view as TemplateBindContract.BindingView).showAlertDialog(getMsg(R.string.shopwep_1006))
                    (view as TemplateBindContract.BindingView).hideProgress()
                } else {
                    bindWithGoodsCreation(bindBean, goodsCount)
                }
            }
        }

    }

    private fun bindWithGoodsCreation(bindDataBean: BindDataBean, size: Int) {
        // With "create_goods_type" on, goods flagged isCreate are created first, and binding
        // continues only if creation succeeded; otherwise a create-error dialog ends the flow.
        val boolean = SpUtils.getBoolean(MyApplication.getAppContext(), "create_goods_type", false)
        if (boolean) {
            createArticles(bindDataBean, {
                if (it) {
                    bindGoods(bindDataBean, size)
                } else {
                    (view as TemplateBindContract.BindingView).showAlertDialog(getMsg(R.string.create_goods_error))
                }
            })
        } else {
            bindGoods(bindDataBean, size)
        }
    }

    // 手工商品绑定
    private fun bindGoods(bindDataBean: BindDataBean, size: Int) {
        // Goods ids get the prefix "customerStoreCode/storeCode/", e.g. customer C1, store S2 and
        // sku 100 give "C1/S2/100".
        val storeCode = SpUtils.getString(MyApplication.getContext(), "store_code", "")
        val customerStoreCode =
            SpUtils.getString(MyApplication.getContext(), "customerStoreCode", "")
        val setSkuCode = "$customerStoreCode/$storeCode/"

        val mUrl: String =
            AllStarEndpoints.HOST + PrismartEndpoints.BIND + PrismartEndpoints.JSESSIONID
        // size must not exceed the number of goods, since the entries are read by index below
        // without a bound check.
        val sepList = buildEslList(bindDataBean)

        if (sepList == null) {
            view.hideProgress()
            return
        }
        val esls: MutableList<EslBean> = ArrayList<EslBean>()
        // Only the first size entries are considered. Entries with an empty goodsId are dropped,
        // but the positions already given stay, so a blank middle slot leaves a gap in positions.
        // goodsId is rewritten in place on the sepList objects.
        for (i in 0 until size) {
            val bindResponse: EslBean = sepList[i]
            if (bindResponse.goodsId != null && bindResponse.goodsId.isNotEmpty()) {
                bindResponse.goodsId = setSkuCode + bindResponse.goodsId
                esls.add(bindResponse)
            }
        }
        // If every slot is blank, progress is hidden and the user is asked to enter goods instead
        // of sending an empty list.
        if (esls.isEmpty()) {
            view.hideProgress()
            (view as TemplateBindContract.BindingView).showAlertDialog(getMsg(R.string.input_bind_goods))
            return
        }
        val body = jsonToRequestBody(Gson().toJson(esls))
        // resultCode 1001 forwards the "data" array to the view. Any other code, or 1005 when the
        // field is missing, forwards null with that code. A parse exception here is caught by
        // submitGoodsBind and shown as an http-fail dialog.
        submitGoodsBind(mUrl, body) {
            val resultObj = JSONObject(it)
            val resultCode = resultObj.optInt("resultCode", 1005)
            when (resultCode) {
                1001 -> {
                    val jsonArray = resultObj.optJSONArray("data")

                    (view as TemplateBindContract.BindingView).submitDataResult(
                        jsonArray,
                        resultCode
                    )
                }
                else -> {
                    (view as TemplateBindContract.BindingView).submitDataResult(null, resultCode)
                }
            }
        }
    }

    /**
     * 查询价签设备是否存在
     */
    private fun queryDeviceExists(priceBindBean: PriceBindBean, callBack: (Boolean?) -> Unit) {
        val enterpriseCode = getMerchantId()
        val sCode = getStoreCode()
        val paramStr = "?customerCode=$enterpriseCode&storeCode=$sCode"

        val url =
            AllStarEndpoints.HOST + PrismartEndpoints.DEVICES_IS_EXIST + "/" + priceBindBean.eslid + PrismartEndpoints.JSESSIONID + paramStr
        view.showProgress()
        rxManager.register(
            model.queryDeviceIsExist(url).subscribe(
                { jsonResult ->
                    view.hideProgress()
                    val resultObj = JSONObject(jsonResult.toString())
                    val resultCode = resultObj.optInt("resultCode", 1009)
                    if (resultCode == 1001) {
                        val jsonObject = JSONObject(resultObj.optString("data"))

                        val deviceResultCode = jsonObject.optInt("resultCode", 1009)
                        if (deviceResultCode == 1006) {
                            callBack(false)
                        } else {
                            callBack(true)
                        }

                    } else {
                        callBack(false)
                    }
                },
                {
                    callBack(null)
                }
            )
        )
    }

    /**
     * 模版绑定
     */
    private fun templateBindGoods(bindBean: BindDataBean, templateBean: TemplateBean, list: List<LuminaBindGoods?>) {
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast(MyApplication.getContext().getString(R.string.tip_network_error))
            return
        }
        // The LuminaBean carries the template fields plus the goods slots. scope and type are
        // fixed at 3 and "2", the same values bindTemplate sends.
        val bindGoods = LuminaBean()
        bindGoods.id = templateBean.id
        bindGoods.goodsList = list
        bindGoods.deviceId = bindBean.eslId
        bindGoods.name = templateBean.name
        bindGoods.storeCode = SpUtils.getString(MyApplication.getContext(), "store_code", "")
        bindGoods.resolution = templateBean.resolution
        bindGoods.scope = 3
        bindGoods.type = "2"
        bindGoods.thumbnail = templateBean.thumbnail
        bindGoods.bindVersion = templateBean.bindVersion
        bindGoods.unBindVersion = templateBean.unBindVersion
        bindGoods.urlList = templateBean.urlList


        // Envelope shared with bindGoodsToDevice and cancelTemplateReleaseAndBind: customer code,
        // language (default "zh-CN"), user id, timestamp in milliseconds as text, and the payload
        // in data.
        val baseResult = LuminaBaseBean()
        baseResult.customer =
            SpUtils.getString(MyApplication.getContext(), "customerStoreCode", "")
        baseResult.language =
            SpUtils.getString(MyApplication.getAppContext(), "language", "zh-CN")
        baseResult.userId = SpUtils.getString(MyApplication.getAppContext(), "user_id", "")
        baseResult.timestamp = System.currentTimeMillis().toString()
        baseResult.data = bindGoods //商品数据


        // Each request gets a fresh random UUID with its dashes removed, i.e. 32 hex characters.
        val randomUUID = UUID.randomUUID().toString()
        val uuid = randomUUID.replace("-", "")
        baseResult.uuId = uuid //客户端标识
        val jsonResult = Gson().toJson(baseResult)
        val body = jsonToRequestBody(jsonResult)
        val mUrl =
            AllStarEndpoints.HOST + AuroraEndpoints.TEMPLATE_RELEASE_AND_BIND_GOODS

        val param = HashMap<String, Any>()
        view.showProgress()
        rxManager.register(model.templateBindGoods(mUrl, body).subscribe(
            { jsonObject ->
                view.hideProgress()
                val resultObj = JSONObject(jsonObject.toString())
                // A missing responseCode becomes "", which is not "20000", so it is reported as a
                // failure with the message mapped for "".
                val rspCode = resultObj.optString("responseCode", "")
                val dataStr: String = resultObj.optString("data", "")
                val msg: String = getStatusMessage(rspCode, dataStr)
                // The view is updated before the analytics event is logged. The error handler
                // shows an http-fail dialog without going through reportBindResult.
                reportBindResult(rspCode, msg)

                if (rspCode == "20000") {
                    param["result"] = "模版绑定成功"
                } else {
                    param["result"] = "模版绑定失败"
                }
                MobclickAgent.onEventObject(MyApplication.getContext(), "pop_template_bind_goods", param)
            },
            {
                param["result"] = "模版绑定失败"
                MobclickAgent.onEventObject(MyApplication.getContext(), "pop_template_bind_goods", param)
                view.hideProgress()
                (view as TemplateBindContract.BindingView).showAlertDialog(
                    getMsg(
                        R.string.toast_http_fail
                    )
                )
            }
        )
        )
    }

    private fun getStatusMessage(rspCode: String, dataStr: String): String {
        val msg: String
        // Only "20022" with a data payload and "20014" get custom messages; every other code is
        // mapped by ResultMessages.getAuroraMessage. For "20022", data must be a JSON object text,
        // since JSONObject throws otherwise; it holds countList and maxCount.
        if (rspCode == "20022" && dataStr.isNotEmpty()) {
            val jsonObject = JSONObject(dataStr)
            val codeArr = jsonObject.optJSONArray("countList")
            val count = jsonObject.optString("maxCount")
            var countStr: CharSequence = count
            var perArea = false
            if (codeArr != null) {
                val sb = StringBuilder()

                // "0" entries are skipped unless the list has at most one entry, e.g.
                // ["3","0","5"] gives "3、5" and ["0"] gives "0"; each kept entry is followed by a
                // separator.
                for (i in 0 until codeArr.length()) {
                    val code = codeArr.getString(i)
                    if (code != "0" || codeArr.length() <= 1) {
                        sb.append(code)
                        sb.append("、")
                    }
                }
                // Drops the trailing "、" separator added after the last kept entry. An empty or
                // all-zero countList keeps maxCount and the single-limit message.
                if (sb.isNotEmpty()) {
                    countStr = sb.toString().subSequence(0, sb.toString().length - 1).toString()
                    perArea = true
                }
            } else {
                if (countStr.isEmpty()) {
                    countStr = ""
                }
            }

            // A countList with a kept entry picks the per-slot message. Without one, the single
            // maxCount value is used with the other message.
            msg = if (perArea) {
                getMsg(R.string.support_up_to_products, countStr)
            } else {
                getMsg(R.string.support_up_to_products1, countStr)
            }
        } else if (rspCode == "20014") {
            //20014    当前分辨率与电子价签不匹配！
            msg  = getMsg(R.string.template_binding_failed_the_template_does_not_match_the_device_resolution)
        } else {
            msg = ResultMessages.getAuroraMessage(rspCode)
        }
        return msg
    }

    /**
     * 获取设备
     */
    private fun getDeviceCodes(deviceCode: String, onResultData: (List<String>?) -> Unit = EmptyListCallback) {
        // The device code is URL-encoded as UTF-8 and used as the last path segment after the
        // customer store code and the store code, e.g. "A B" becomes ".../C1/S2/A+B".
        val enterpriseCode = URLEncoder.encode(deviceCode, "utf-8")
        val sCode = SpUtils.getString(MyApplication.getAppContext(), "customerStoreCode", "")
        val deviceSCode = SpUtils.getString(MyApplication.getAppContext(), "store_code", "")
        val mUrl =
            AllStarEndpoints.HOST + PrismartEndpoints.GETESLS + "/" + sCode + "/" + deviceSCode + "/" + enterpriseCode + PrismartEndpoints.JSESSIONID
        view.showProgress()
        rxManager.register(model.getDeviceCode(mUrl).subscribe({ jsonResult ->
            view.hideProgress()
            try {
                val resultObj = JSONObject(jsonResult.toString())
                val resultCode = resultObj.optInt("resultCode", 1005)
                // 1001 yields the eslId list, or an empty list for an empty array. 1007 shows a
                // toast and starts login without calling onResultData, so the caller never answers
                // the view. Every other code, a parse failure or a request error yields null.
                when (resultCode) {
                    1001 -> {
                        val dataArr = resultObj.getJSONArray("data")
                        if (dataArr.length() == 0) {
                            onResultData(ArrayList())
                        } else {
                            val eslList = ArrayList<String>()
                            for (i in 0 until dataArr.length()) {
                                val tempObj = dataArr.getJSONObject(i)
                                // optString returns "" when an entry has no eslId, so the list can
                                // hold empty strings.
                                val eslIdStr = tempObj.optString("eslId")
                                eslList.add(eslIdStr)
                            }
                            onResultData(eslList)
                        }
                    }
                    1005 -> onResultData(null)
                    1007 -> {
                        view.showToast(getMsg(R.string.shopwep_1007))
                        view.startLogin()
                    }
                    else -> {
                        onResultData(null)
                    }
                }
            } catch (ex: Exception) {
                onResultData(null)
            }
        }, {
            view.hideProgress()
            onResultData(null)
        })
        )
    }

    /**
     * 解绑
     */
    private fun clearTemplate(deviceId: String) {
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast(MyApplication.getContext().getString(R.string.tip_network_error))
            return
        }

        // Only the store code and device id are sent. Progress is not shown here but is hidden in
        // both callbacks.
        val bean = TemplateBindRequestBean()
        bean.storeCode = SpUtils.getString(MyApplication.getAppContext(), "store_code", "")
        bean.deviceId = deviceId
        val requestBody = beanToWiseRequestBody(bean)

        val param = HashMap<String, Any>()
        rxManager.register(
            model.templateClear(requestBody).subscribe(
                {
                    Log.e("templateClear", "清空手工模板   ————>> $it")
                    view.hideProgress()
                    val resultObj = JSONObject(it.toString())

                    val rspCode = resultObj.optString("responseCode", "")
                    val dataStr: String = resultObj.optString("data", "")

                    val msg: String = getStatusMessage(rspCode, dataStr)

                    // Analytics under "pop_template_clear" records the same success and failure
                    // texts as the bind calls.
                    if (rspCode == "20000") {
                        param["result"] = "模版绑定成功"
                    } else {
                        param["result"] = "模版绑定失败"
                    }
                    MobclickAgent.onEventObject(MyApplication.getContext(), "pop_template_clear", param)

                    // The outcome reaches the view through reportBindResult, the same as the bind
                    // paths, including the "20022"/"20014" messages.
                    reportBindResult(rspCode, msg)

                },
                {
                    param["result"] = "模版绑定失败"
                    MobclickAgent.onEventObject(MyApplication.getContext(), "pop_template_clear", param)
                    view.hideProgress()
                    (view as TemplateBindContract.BindingView).showAlertDialog(getMsg(R.string.toast_http_fail))
                }
            )
        )
    }

    private fun getDeviceCodeBySku(
        sku: String,
        onResultData: (List<String>) -> Unit = NoopListCallback
    ) {
        // Progress is not shown here but is hidden on either outcome. onResultData gets only 0 or
        // 1 device ids. More than one id shows a multiple-device dialog and stops, and a failed
        // code or request error shows an http-fail dialog and stops; in both cases the callback is
        // never called.
        val requestBody = beanToWiseRequestBody(DeviceBySkuRequestBean().apply {
            this.sku = sku
            this.storeCode = SpUtils.getString(MyApplication.getAppContext(), "store_code", "")
        })
        // The analytics event is logged once per lookup, before the request and whatever its
        // outcome.
        MobclickAgent.onEvent(MyApplication.getContext(), "get_device_by_goods")

        rxManager.register(
            model.getDeviceCodeLcd(requestBody).subscribe({ bean ->
                view.hideProgress()
                if (checkResponseCode(bean.responseCode)) {
                    Log.e("zzz", "getDeviceIdBySku   " + bean.data)
                    val jsonObject = JSONObject((bean.data as JsonObject).toString())
                    val dataKey = bean.dataKey
                    // The response's dataKey names the field that holds the id array, "list" by
                    // default. A missing or empty value becomes "[]", which parses to an empty
                    // list.
                    var list = jsonObject.optString(dataKey ?: "list")
                    if (list.isNullOrEmpty()) list = "[]"
                    val deviceCodeList = JSON.parseArray(list, String::class.java)
                    when (deviceCodeList.size) {
                        0 -> {
                            onResultData(ArrayList())
                        }
                        1 -> {
                            onResultData(deviceCodeList)
                        }
                        else -> {
                            (view as TemplateBindContract.BindingView).showAlertDialog(
                                getMsg(R.string.toast_bind_more_device)
                            )
                        }
                    }
                } else {
                    (view as TemplateBindContract.BindingView).showAlertDialog(
                        getMsg(R.string.toast_http_fail)
                    )
                }
            }, {
                view.hideProgress()
                (view as TemplateBindContract.BindingView).showAlertDialog(getMsg(R.string.toast_http_fail))
            }
            )
        )
    }


    /**
     * 模版绑定
     */
    private fun bindTemplate(bindBean: BindDataBean, templateBean: TemplateBean) {
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast(MyApplication.getContext().getString(R.string.tip_network_error))
            return
        }

        // Template-only bind: the same template fields as templateBindGoods, but no goods list and
        // no envelope, sent through beanToWiseRequestBody.
        val bindGoods = TemplateBindRequestBean()
        bindGoods.id = templateBean.id
        bindGoods.name = templateBean.name
        bindGoods.resolution = templateBean.resolution
        bindGoods.scope = 3
        bindGoods.type = "2"
        bindGoods.storeCode = SpUtils.getString(MyApplication.getAppContext(), "store_code", "")
        bindGoods.thumbnail = templateBean.thumbnail
        bindGoods.deviceId = bindBean.eslId
        bindGoods.bindVersion = templateBean.bindVersion
        bindGoods.unBindVersion = templateBean.unBindVersion
        bindGoods.urlList = templateBean.urlList
        val requestBody = beanToWiseRequestBody(bindGoods)


        val param = HashMap<String, Any>()
        view.showProgress()
        rxManager.register(
            model.templateBind(requestBody).subscribe(
                { jsonObject ->
                    view.hideProgress()
                    val resultObj = JSONObject(jsonObject.toString())
                    val rspCode = resultObj.optString("responseCode", "")
                    val dataStr: String = resultObj.optString("data", "")
                    val msg: String = getStatusMessage(rspCode, dataStr)
                    reportBindResult(rspCode, msg)

                    if (rspCode == "20000") {
                        param["result"] = "模版绑定成功"
                    } else {
                        param["result"] = "模版绑定失败"
                    }

                    MobclickAgent.onEventObject(MyApplication.getContext(), "pop_template_bind", param)
                },
                {
                    param["result"] = "模版绑定失败"
                    MobclickAgent.onEventObject(MyApplication.getContext(), "pop_template_bind", param)
                    view.hideProgress()
                    (view as TemplateBindContract.BindingView).showAlertDialog(
                        getMsg(
                            R.string.toast_http_fail
                        )
                    )
                }
            )
        )
    }

    private fun bindWithTemplateCreation(bindDataBean: BindDataBean, templateBean: TemplateBean?, mQueryGoodsNum: Int) {
        // Same creation gate as bindWithGoodsCreation, but success continues to the
        // Lumina/template bind.
        val boolean = SpUtils.getBoolean(MyApplication.getAppContext(), "create_goods_type", false)
        if (boolean) {
            createArticles(bindDataBean, {
                if (it) {
                    bindGoodsToDevice(bindDataBean, templateBean, mQueryGoodsNum)
                } else {
                    (view as TemplateBindContract.BindingView).showAlertDialog(getMsg(R.string.create_goods_error))
                }
            })
        } else {
            bindGoodsToDevice(bindDataBean, templateBean, mQueryGoodsNum)
        }
    }

    /**
     * 绑定商品
     */
    private fun bindGoodsToDevice(bindDataBean: BindDataBean, templateBean: TemplateBean?, mQueryGoodsNum: Int) {
        // buildLuminaGoods keeps one slot per goods entry, with null for a blank sku. The first
        // mQueryGoodsNum slots are taken, and slice throws if that count exceeds the number of
        // goods.
        val sepList = buildLuminaGoods(bindDataBean)
        val list = sepList.slice(0 until mQueryGoodsNum)

        // A nonzero count with every slot blank asks for goods. A count of 0 passes with an empty
        // list, which below picks a clear or a template-only bind.
        val hasBindGoods = list.any { it != null }
        if (!hasBindGoods && mQueryGoodsNum != 0) {
            view.hideProgress()
            (view as TemplateBindContract.BindingView).showAlertDialog(getMsg(R.string.input_bind_goods))
            return
        }
        val enterpriseCode = SpUtils.getString(MyApplication.getContext(), "store_code", "")
        val sCode = bindDataBean.eslId

        val deviceBind = LuminaBean()
        deviceBind.storeCode = enterpriseCode
        deviceBind.deviceId = sCode
        deviceBind.goodsList = list
        val baseResult = LuminaBaseBean()
        baseResult.customer =
            SpUtils.getString(MyApplication.getContext(), "customerStoreCode", "")
        baseResult.language =
            SpUtils.getString(MyApplication.getAppContext(), "language", "zh-CN")
        baseResult.userId = SpUtils.getString(MyApplication.getAppContext(), "user_id", "")
        baseResult.timestamp = System.currentTimeMillis().toString()
        baseResult.data = deviceBind //商品数据


        val jsonBean = jsonToRequestBody(Gson().toJson(baseResult))
        // Routing: no template sends a plain Lumina bind with a goods_count event. Template id
        // "-1" clears the template when the list is empty and otherwise cancels the template and
        // binds the goods. Any other template binds the template alone or the template with the
        // goods. Since blank slots stay as nulls, the list is empty only when mQueryGoodsNum is 0;
        // e.g. id "-1" with slots [g, null] goes to cancelTemplateReleaseAndBind with both slots.
        if (templateBean == null) {
            submitBindData(jsonBean) {
                val resultObj = JSONObject(it)
                val rspCode = resultObj.optString("responseCode", "")
                val dataStr: String = resultObj.optString("data", "")
                val msg: String = getStatusMessage(rspCode, dataStr)
                val param = HashMap<String, Any>()
                param["goods_count"] = mQueryGoodsNum
                // isCreateGoods is false here, so a successful plain bind reports false for that
                // flag.
                reportBindResult(rspCode, msg, false, param)

            }
        } else {
            if ("-1" == templateBean.id) {
                if (list.isEmpty()) {
                    clearTemplate(bindDataBean.eslId)
                } else {
                    cancelTemplateReleaseAndBind(bindDataBean, list)
                }

            } else {
                if (list.isEmpty()) {
                    bindTemplate(bindDataBean, templateBean)
                } else {
                    templateBindGoods(bindDataBean, templateBean, list)
                }

            }
        }

    }

    private fun cancelTemplateReleaseAndBind(bindDataBean: BindDataBean, list: List<LuminaBindGoods?>) {
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast(MyApplication.getContext().getString(R.string.tip_network_error))
            return
        }
        // The LuminaBean carries only goods, device and store, with no template fields. The
        // envelope and uuId are built the same way as in templateBindGoods.
        val bindGoods = LuminaBean()
        bindGoods.goodsList = list
        bindGoods.deviceId = bindDataBean.eslId
        bindGoods.storeCode = SpUtils.getString(MyApplication.getContext(), "store_code", "")


        val baseResult = LuminaBaseBean()
        baseResult.customer =
            SpUtils.getString(MyApplication.getContext(), "customerStoreCode", "")
        baseResult.language =
            SpUtils.getString(MyApplication.getAppContext(), "language", "zh-CN")
        baseResult.userId = SpUtils.getString(MyApplication.getAppContext(), "user_id", "")
        baseResult.timestamp = System.currentTimeMillis().toString()
        baseResult.data = bindGoods //商品数据


        val randomUUID = UUID.randomUUID().toString()
        val uuid = randomUUID.replace("-", "")
        baseResult.uuId = uuid //客户端标识
        val jsonResult = Gson().toJson(baseResult)
        val body = jsonToRequestBody(jsonResult)
        val mUrl = AllStarEndpoints.HOST + AuroraEndpoints.CANCEL_TEMPLATE_RELEASE_AND_BIND_GOODS
        view.showProgress()
        val param = HashMap<String, Any>()
        rxManager.register(model.cancelTemplateReleaseAndBindGoods(mUrl, body)
            .subscribe({ jsonObject ->
                view.hideProgress()
                val resultObj = JSONObject(jsonObject.toString())
                val rspCode = resultObj.optString("responseCode", "")
                val dataStr: String = resultObj.optString("data", "")
                val msg: String = getStatusMessage(rspCode, dataStr)

                // Analytics is logged before reportBindResult here; either way the view gets the
                // same message from getStatusMessage.
                if (rspCode == "20000") {
                    param["result"] = "模版绑定成功"
                } else {
                    param["result"] = "模版绑定失败"
                }

                MobclickAgent.onEventObject(MyApplication.getContext(), "pop_cancel_template_release_and_bind_goods", param)
                reportBindResult(rspCode, msg)

            }, {
                param["result"] = "模版绑定失败"
                MobclickAgent.onEventObject(MyApplication.getContext(), "pop_cancel_template_release_and_bind_goods", param)
                view.hideProgress()
                (view as TemplateBindContract.BindingView).showAlertDialog(
                    getMsg(
                        R.string.toast_http_fail
                    )
                )
            }))
    }

    private fun submitBindData(jsonBean: RequestBody, onSuccess: (String) -> Unit) {
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast(MyApplication.getContext().getString(R.string.tip_network_error))
            return
        }
        // Posts to the Aurora bind endpoint. Progress is hidden on both outcomes, and any
        // exception thrown by onSuccess, such as a JSON parse error, is turned into an http-fail
        // dialog.
        val mUrl = AllStarEndpoints.HOST + AuroraEndpoints.BIND
        rxManager.register(model.submitData(mUrl, jsonBean).subscribe(
            {
                view.hideProgress()
                Log.i(logTag, "Bing成功返回===$it")
                try {
                    onSuccess.invoke(it.toString())
                } catch (ex: Exception) {
                    (view as TemplateBindContract.BindingView).showAlertDialog(
                        getMsg(
                            R.string.toast_http_fail
                        )
                    )
                }
            },
            {
                view.hideProgress()
                (view as TemplateBindContract.BindingView).showAlertDialog(
                    getMsg(
                        R.string.toast_http_fail
                    )
                )
            }
        )
        )
    }

    private fun submitGoodsBind(
        mUrl: String,
        body: RequestBody,
        onSuccess: (String) -> Unit
    ) {

        // Same handling as submitBindData, but the URL comes from the caller; bindGoods passes the
        // Prismart bind URL.
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast(MyApplication.getContext().getString(R.string.tip_network_error))
            return
        }
        rxManager.register(model.submitData(mUrl, body).subscribe(
            {
                view.hideProgress()
                Log.i(logTag, "Bing成功返回===$it")
                try {
                    onSuccess.invoke(it.toString())
                } catch (ex: Exception) {
                    (view as TemplateBindContract.BindingView).showAlertDialog(
                        getMsg(
                            R.string.toast_http_fail
                        )
                    )
                }
            },
            {
                view.hideProgress()
                (view as TemplateBindContract.BindingView).showAlertDialog(
                    getMsg(
                        R.string.toast_http_fail
                    )
                )
            }
        )
        )
    }


    private fun buildLuminaGoods(bindDataBean: BindDataBean): MutableList<LuminaBindGoods?> {
        // One entry per goods entry keeps slot indexes equal to goodsList indexes; a blank or null
        // sku holds its place as null.
        val list = ArrayList<LuminaBindGoods?>()
        for (goods in bindDataBean.goodsList) {
            if (TextUtils.isEmpty(goods.sku)) { //商品为空时占位
                list.add(null)
            } else {
                val bindGoods = LuminaBindGoods()
                bindGoods.sku = goods.sku
                bindGoods.itemName = goods.name
                bindGoods.ean = goods.eanList
                if (goods.extra != null) {
                    // extra is sent as a JSON text made by Gson, and stays unset when the goods
                    // entry has none.
                    bindGoods.extra = Gson().toJson(goods.extra)
                }
                list.add(bindGoods)
            }
        }
        return list
    }

    override fun uploadLocation(data: Map<String, Any>) {
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast(MyApplication.getContext().getString(R.string.tip_network_error))
            return
        }
        val customerStoreCode = getStoreCode()
        // Sends the store code with the caller's map to the monitor upload endpoint. A success
        // records the upload time, and errors go to onUploadLocationError.
        val body = beanToWiseRequestBody(UploadLocationBean(customerStoreCode,data))
        val mUrl = AllStarEndpoints.HOST + MonitorEndpoints.UPLOAD_LOCATION
        rxManager.register(model.uploadLocation(mUrl,body)
            .subscribe(
                { jsonResult ->
                    saveUploadTime(jsonResult)
                },
                {
                    onUploadLocationError(it)
                }
            )
        )
    }

    private fun onUploadLocationError(it: Throwable) {

    }

    private fun saveUploadTime(jsonResult: JsonObject?) {
        // Stores DateUtils.getCurrentDateWeeHours() under "upload_position_information_time"; the
        // response content plays no part.
        SpUtils.putLong(
            MyApplication.getAppContext(),
            "upload_position_information_time",
            DateUtils.getCurrentDateWeeHours()
        )
    }

    private fun createArticles(bindDataBean: BindDataBean, onResult: (Boolean) -> Unit) {
        val list = JSONArray()
        var flag = true
        // Only goods flagged isCreate are sent, each with the default name string and its sku as
        // articleId. flag stays true when none are flagged.
        for (goods in bindDataBean.goodsList) {
            if (goods.isCreate) {
                val goodsObj = JSONObject()
                flag = false
                goodsObj.put("articleName",getMsg(R.string.default1))
                goodsObj.put("articleId",goods.sku)
                list.put(goodsObj)
            }
        }
        // With nothing to create, success is reported at once without a request, and progress is
        // hidden after the callback runs.
        if (flag) {
            onResult(true)
            view.hideProgress()
            return
        }
        val body = jsonToRequestBody(list.toString())

        // URL is CREATE_ARTICLE_LIST + merchant id + "/" + store code + "/batch".
        val mUrl =
            AllStarEndpoints.HOST + AllStarEndpoints.CREATE_ARTICLE_LIST + getMerchantId() + "/" + getStoreCode() + "/batch"
        view.showProgress()
        rxManager.register(model.createGoodsList(mUrl, body).subscribe({
            view.hideProgress()
            val resultObj = JSONObject(it.toString())
            val resultCode = resultObj.optString("resultCode", "")
            // Success only when resultCode equals AppConstants2.PRISMART_CODE_1001; any other
            // code, a missing code or a request error reports false.
            if (AppConstants2.PRISMART_CODE_1001 == resultCode) {
                onResult(true)
            } else {
                onResult(false)
            }
        }, {
            view.hideProgress()
            onResult(false)
        }))
    }

}
