/*
 * Presenter for the label rotation screen. It submits batch rotations filtered by label IDs or by
 * resolution, resolves a scanned or typed code to a device or to product results, looks up devices
 * by SKU, and loads the resolution list. Each request shows progress, is registered with
 * rxManager, hides progress when it finishes, and reports to the view. getDevice and
 * getDeviceBySku both end in deviceVerify, which passes an ID to the view only when the store
 * confirms that the device exists. Rotation submissions and lookups are also sent as analytics
 * events.
 */
package com.calvirio.boundtick.prismart.rotate

import android.util.Log

import com.alibaba.fastjson.JSON
import com.calvirio.boundtick.R
import com.calvirio.boundtick.common.MyApplication
import com.calvirio.boundtick.focusmart_new.bean.DeviceBySkuRequestBean
import com.calvirio.boundtick.focusmart_new.bean.DeviceVerifyRequestBean
import com.calvirio.boundtick.prismart.bean.BatchRotateBean
import com.calvirio.boundtick.prismart.bean.DeviceResolutionBean
import com.calvirio.boundtick.util.NetworkUtils
import com.calvirio.boundtick.util.PrismartUtils
import com.calvirio.boundtick.util.ResultMessages
import com.calvirio.boundtick.util.ToastUtils
import com.calvirio.common.utils.SpUtils
import com.umeng.analytics.MobclickAgent

import org.json.JSONObject

class RotateLcdPresenter : RotateContract.RotatePresenter() {
    override fun onStart() {

    }

    override fun getModel(): RotateContract.RotateModel {
        // Constructs a new repository on each call. Any caching depends on the base presenter.
        return AllStarRotateRepositoryImpl()
    }

    override fun batchRotate(rotateType: Int, deviceIdList: List<String>?, resolutionList: List<String>?) {
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast(getMsg(R.string.tip_network_error))
            return
        }
        // The analytics type records filtering by label ID when deviceIdList is non-null and
        // non-empty. Otherwise it records filtering by resolution.
        val type = if (deviceIdList != null && deviceIdList.isNotEmpty()) "根据价签ID筛选" else "根据分辨率筛选"
        val eventValue= HashMap<String,String>()
        eventValue["type"] = type
        val storeCode = getStoreCode()
        // Both lists are passed as given, possibly null, alongside the rotate type and the store
        // code from getStoreCode.
        val body = beanToWiseRequestBody(BatchRotateBean(storeCode, deviceIdList, resolutionList, rotateType))
        view.showProgress()
        rxManager.register(model.batchRotate(body)
            .subscribe({ jsonObject ->
                view.hideProgress()
                // The response is re-parsed from its string form. A missing responseCode becomes
                // "", which checkResponseCode then judges.
                val responseCode = JSONObject(jsonObject.toString()).optString("responseCode", "")
                if (checkResponseCode(responseCode)) {
                    // The same eventValue map gains a result key before "rotate_submit" is sent,
                    // so each submission logs its type and outcome once, whether it succeeds,
                    // fails by code or fails by error.
                    eventValue["result"] = "旋转成功"
                    MobclickAgent.onEventObject(MyApplication.getContext(),"rotate_submit",eventValue)

                    view.batchRotateSuccess()
                } else {
                    eventValue["result"] = "旋转失败"
                    MobclickAgent.onEventObject(MyApplication.getContext(),"rotate_submit",eventValue)
                    // The failure text comes from ResultMessages based on the returned code.
                    view.showToast(ResultMessages.getAuroraMessage(responseCode))
                }
            }, { throwable ->
                view.hideProgress()
                eventValue["result"] = "旋转失败"
                MobclickAgent.onEventObject(MyApplication.getContext(),"rotate_submit",eventValue)
                // The error path toasts through ToastUtils, not through view.showToast.
                ToastUtils.showToast(getMsg(R.string.toast_http_fail))
            })
        )
    }

    override fun getDevice(code: String) {
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast(getMsg(R.string.tip_network_error))
            return
        }
        // These checks treat a code as a device ID when it has 18 chars, or 11 chars with a hyphen
        // (for example "1234-567890"), or 6 chars that pass judgeContainsStr. Anything else, such
        // as the 12-digit "690123456789", is treated as a product barcode.
        if (code.length == 18 || (code.length == 11 && code.contains("-")) || (code.length == 6 && PrismartUtils.judgeContainsStr(code))) {
            //设备ID
            MobclickAgent.onEvent(MyApplication.getContext(), "get_device_by_id")
            deviceVerify(code)
        } else {//商品条码
            // The flag defaults to false when it is unset. When it is true, every barcode goes to
            // queryGoods first and falls back to queryGoodsByName on failure, ignoring the error
            // arguments. The return skips the numeric branch.
            val config = SpUtils.getBoolean(MyApplication.getAppContext(), "mandatory_product_search", false)
            if (config) {
                queryGoods(code, { _: String, _: String ->
                    queryGoodsByName(code)
                })
                return
            }
            // A numeric code is searched with queryGoods and toasts its error on failure. A
            // non-numeric code goes straight to the name search.
            if (PrismartUtils.isNumeric(code)) {
                queryGoods(code,  { _: String, errorMessage: String ->
                    ToastUtils.showToast(errorMessage)
                    view.hideProgress()
                })
            } else {
                queryGoodsByName(code)
            }
        }
    }

    override fun getDeviceBySku(sku: String) {
        val bean = DeviceBySkuRequestBean()
        bean.sku = sku
        // The store code is read directly from the "store_code" preference with an empty default,
        // not through getStoreCode.
        bean.storeCode = SpUtils.getString(MyApplication.getAppContext(), "store_code", "")
        val requestBody = beanToWiseRequestBody(bean)
        MobclickAgent.onEvent(MyApplication.getContext(), "get_device_by_goods")
        view.showProgress()
        rxManager.register(model.getDeviceIdBySku(requestBody)
            .subscribe({ resultBean ->
                view.hideProgress()
                if (checkResponseCode(resultBean.responseCode)) {
                    Log.e("zzz", "getDeviceIdBySku   " + resultBean.data.toString())
                    val rr = JSONObject(resultBean.data.toString())
                    // The array is read under dataKey, or under "list" when dataKey is null. It
                    // falls back to "[]" when the key is absent, so the when below sees size 0.
                    val s = rr.optString(resultBean.dataKey ?: "list", "[]")
                    val list: List<String> = JSON.parseArray(s ?: "[]", String::class.java)
                    // No match sends an empty list to the view, and exactly one match is verified
                    // like a scanned ID. Two or more matches only produce a toast.
                    when (list.size) {
                        0 -> {
                            view.queryGoodsResult(ArrayList())
                        }

                        1 -> {
                            deviceVerify(list[0])
                        }

                        else -> {
                            view.showToast(getMsg(R.string.toast_bind_more_device))

                        }
                    }
                } else {
                    view.showToast(getMsg(R.string.toast_http_fail))
                }
            }, { throwable ->
                view.hideProgress()
                view.showToast(getMsg(R.string.toast_http_fail))
            }))
    }

    override fun getDeviceResolution() {
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast(getMsg(R.string.tip_network_error))
            return
        }
        view.showProgress()
        // The body is built from a null bean, so the request carries no filter fields.
        val body = beanToWiseRequestBody(null)
        rxManager.register(model.getDeviceResolution(body)
            .subscribe({ result ->
                view.hideProgress()
                // A null result or null data returns silently after hiding progress, with no
                // toast.
                if (result==null) return@subscribe
                val bean = result.data as DeviceResolutionBean? ?: return@subscribe
                val list = bean.list
                view.getDeviceResolutionResult(list)
            }, { throwable ->
                view.hideProgress()
                view.showToast(getMsg(R.string.toast_http_fail))
            })
        )
    }
    /**
     * 设备校验
     * 如果设备在商场存在 操作该设备 否则提示 当前商场无此设备
     */
    private fun deviceVerify(devicesId: String) {
        val bean = DeviceVerifyRequestBean()
        bean.deviceId = devicesId
        bean.storeCode = getStoreCode()
        val requestBody = beanToWiseRequestBody(bean)
        view.showProgress()
        rxManager.register(model.getDeviceVerify(requestBody).subscribe({ jsonObjectResult ->
            view.hideProgress()
            if (checkResponseCode(jsonObjectResult.responseCode)) {
                val devicesResult : JSONObject = JSONObject(jsonObjectResult.data.toString())
                // A missing "exists" key reads as false and shows the not-in-store toast.
                if (devicesResult.optBoolean("exists")) {
                    view.getDeviceResult(devicesId)
                } else {
                    view.showToast(getMsg(R.string.shopwep_1006))
                }
                Log.e("zzz", "getDeviceVerify   " + jsonObjectResult.data.toString())
            } else {
                view.showToast(getMsg(R.string.toast_http_fail))
            }
        }) { throwable ->
            view.hideProgress()
            view.showToast(getMsg(R.string.toast_http_fail))
        })
    }


    /**
     * On success, the pageData goes to the view. The failure callback alone decides whether
     * progress is hidden, and the default does nothing.
     */
    private fun queryGoods(s: String, function: Function2<String, String, Unit> = {_,_->}) {
        view.showProgress()

        rxManager.register(model.queryGoods(s, {
            view.hideProgress()
            view.queryGoodsResult(it.pageData)
        }, function))
    }

    /**
     * Failure here always toasts the message and hides progress. The SKU argument is unused.
     */
    private fun queryGoodsByName(s: String) {
        view.showProgress()

        rxManager.register(model.queryGoodsByName(s, {
            view.hideProgress()
            view.queryGoodsResult(it.pageData)
        }, { errorSku: String, errorMessage: String ->
            ToastUtils.showToast(errorMessage)
            view.hideProgress()
        }))
    }

    /**
     * 价签ID匹配任一设备类型前缀，且不是以"22"开头、第5位为0~5的型号时才支持旋转
     */
    private fun checkRotateSupport(eslId: String, onSuccess: () -> Unit) {
        view.showProgress()
        rxManager.register(model.getDeviceType({ result ->
            view.hideProgress()
            eslId.also {
                var isAttributeR = false
                // isAttributeR becomes true if the ID starts with any returned type's perId
                // prefix.
                result.forEach { b ->
                    if (it.startsWith(b.perId)) {
                        isAttributeR = true
                    }
                }
                var isEspr = false

                // The try covers IDs shorter than 5 chars. For example, "22AB" throws on it[4],
                // the exception is swallowed and isEspr stays false.
                try {
                    if (it.startsWith("22")) {
                        // For example, "2201345" has '3' at index 4, so isEspr is true and
                        // rotation is refused even if a prefix matched.
                        if (it[4] == '0'||it[4] == '1'||it[4] == '2'||it[4] == '3'||it[4] == '4'||it[4] == '5') {
                            isEspr = true
                        }
                    }
                } catch (e: Exception) {
                }
                // onSuccess runs only when a prefix matched and the ID was not excluded. Every
                // other case shows the not-supported toast.
                if (isAttributeR&&!isEspr) {
                    onSuccess()
                }
                else {
                    view.showToast(getMsg(R.string.epd_not_support_rotate))

                }
            }
        }, {
            // On a failed type lookup, onSuccess is never called.
            view.showToast(getMsg(R.string.toast_http_fail))

            view.hideProgress()
        }))
    }
}
