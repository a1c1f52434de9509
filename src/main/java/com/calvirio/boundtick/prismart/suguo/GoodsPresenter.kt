/*
 * Handles goods lookup, goods creation and update, and price-tag (ESL) lookup for a bind screen.
 * Public entry points read the customer and store codes saved in SpUtils, build a request URL or
 * body, show progress and register an Rx subscription with mRxManager. Results go to private
 * response and error handlers, which hide progress and then either pass parsed data to
 * SuGuoBindContract.View2 or show a toast. Numeric result codes follow one scheme: 1001 means
 * success, 1005 is the default when the code is absent, and 1007 sends the user back to login.
 * getPr first fetches device types and then picks one of two loading paths, loadPrFromAurora or
 * loadPr.
 */
package com.calvirio.boundtick.prismart.suguo

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.calvirio.boundtick.R
import com.calvirio.boundtick.api.ApiEndpoints
import com.calvirio.boundtick.common.MyApplication
import com.calvirio.boundtick.util.AppUtils
import com.calvirio.boundtick.util.NetworkUtils
import com.calvirio.boundtick.util.PrismartUtils
import com.calvirio.boundtick.util.ResultMessages
import com.calvirio.boundtick.util.ToastUtils
import com.calvirio.common.utils.SpUtils
import org.json.JSONArray
import org.json.JSONObject
import java.net.URLEncoder

class GoodsPresenter : SuGuoBindContract.Presenter() {
    /**
     * Compared with price1Description of a single search hit. Any other value blocks editing that
     * item. changeGoods and createGoods write this same value "1", so goods saved from this screen
     * pass the check later.
     */
    val editEnable="1";
    override fun onStart() {}

    /**
     * 根据SKU搜索商品
     *
     * @param goodsPosition 商品位置，用于标识当前操作的商品条目，为 -1 时不校验编辑权限
     * @param sku SKU编码，用于从服务器搜索商品信息
     * @param callback 查询失败时的回调
     */
    private fun searchGoodsBySku(goodsPosition: Int, sku: String, callback: (String, String) -> Unit = {_,_ ->}) {
        // Progress is shown here, and only the success path below hides it. On failure, hiding it
        // is left to the callback the caller passes in.
        mIView.showProgress()
        mRxManager.register(mIModel.queryGoods(sku, { goodsList ->
            mIView.hideProgress()
            // The edit flag is checked only when a real position is given and exactly one goods
            // matched. For example, two matches at position 3 are passed through unchecked, and so
            // is any result at position -1.
            if(goodsPosition!=-1){
                if(goodsList.size==1){
                    if (editEnable.equals(goodsList[0].price1Description)) {
                        (mIView as SuGuoBindContract.View2).queryGoodsResult(goodsList, goodsPosition)
                    } else {
                        ToastUtils.showToast(getMsg(R.string.toast_goods_edit_unenable))
                        (mIView as SuGuoBindContract.View2).queryGoodsResult(null, goodsPosition)
                    }
                }else{
                    (mIView as SuGuoBindContract.View2).queryGoodsResult(goodsList, goodsPosition)
                }
            }else (mIView as SuGuoBindContract.View2).queryGoodsResult(goodsList, goodsPosition)
        }, callback))
    }

    /**
     * resultCode is read as a string and defaults to "" when absent. It is passed to the view as
     * is, which then decides what the code means. A body that fails to parse ends in the generic
     * HTTP failure toast.
     */
    private fun onChangeGoodsResponse(response: JsonObject) {
        mIView.hideProgress()
        try {
            val jsonObject = JSONObject(response.toString())
            val code: String = jsonObject.optString("resultCode", "")
            (mIView as SuGuoBindContract.View2).createOrModifyGoodsResult(code)
        } catch (e: Exception) {
            ToastUtils.showToast(getMsg(R.string.toast_http_fail))
        }
    }

    private fun onChangeGoodsError(throwable: Throwable) {
        mIView.hideProgress()
        mIView.showToast(getMsg(R.string.toast_http_fail))
    }

    /**
     * Handles the response the same way as onChangeGoodsResponse. Only the error handler paired
     * with it differs.
     */
    private fun onCreateGoodsResponse(response: JsonObject) {
        mIView.hideProgress()
        try {
            val jsonObject = JSONObject(response.toString())
            val code: String = jsonObject.optString("resultCode", "")
            (mIView as SuGuoBindContract.View2).createOrModifyGoodsResult(code)
        } catch (e: Exception) {
            ToastUtils.showToast(getMsg(R.string.toast_http_fail))
        }
    }

    /**
     * AppUtils.handleException supplies a string code. "A0429" is shown as the
     * number-already-exists message, and every other code is looked up through ResultMessages.
     */
    private fun onCreateGoodsError(throwable: Throwable) {
        mIView.hideProgress()
        AppUtils.handleException(throwable) { code ->
            when (code) {
                "A0429" -> ToastUtils.showToast(getMsg(R.string.number_already_exists))
                else -> ToastUtils.showToast(ResultMessages.getAllStarMessage(code))
            }
        }
    }

    private fun onDeviceCodeResponse(response: JsonObject) {
        mIView.hideProgress()
        try {
            val jsonObject = JSONObject(response.toString())
            // A missing resultCode defaults to 1005, so the view receives a null list instead of a
            // toast.
            val code = jsonObject.optInt("resultCode", 1005)
            when (code) {
                1001 -> {
                    // getJSONArray throws when "data" is missing or is not an array. The catch
                    // below turns that into the generic failure toast.
                    val data = jsonObject.getJSONArray("data")
                    if (data.length() == 0) {
                        ToastUtils.showToast(getMsg(R.string.toast_find_empty))
                        return
                    }
                    val deviceEslIds = ArrayList<String>()
                    for (i in 0 until data.length()) {
                        val jsonObject1 = data.getJSONObject(i)
                        // optString yields "" for an element without eslId, so the list keeps one
                        // entry per array element.
                        deviceEslIds.add(jsonObject1.optString("eslId"))
                    }
                    (mIView as SuGuoBindContract.View2).getDeviceCodeResult(deviceEslIds, code)
                }
                1005 -> {
                    (mIView as SuGuoBindContract.View2).getDeviceCodeResult(null, code)
                }
                // 1007 shows its message and then starts login.
                1007->{
                    mIView.showToast(getMsg(R.string.shopwep_1007))
                    mIView.startLogin()
                }
                else -> {
                    ToastUtils.showToast(getMsg(R.string.toast_http_fail))
                }
            }
        } catch (e: java.lang.Exception) {
            ToastUtils.showToast(getMsg(R.string.toast_http_fail))
        }
    }

    private fun onDeviceCodeError(throwable: Throwable) {
        mIView.hideProgress()
        mIView.showToast(getMsg(R.string.toast_http_fail))
    }

    /**
     * 构建旋转请求的 JSON 对象
     * @param rotate 旋转值，如果为空则默认为 "1"
     * @return JSON 对象
     */
    private fun buildRotateJson(rotate: String?): JSONObject {
        // TextUtils.isEmpty is true for both null and "", so the !! only runs on a non-empty
        // value. For example, null gives {"rotate":"1"} and "3" gives {"rotate":"3"}.
        val rotateValue = if (TextUtils.isEmpty(rotate)) "1" else rotate!!
        val rotateJsonStr = JSONObject()
        rotateJsonStr.put("rotate", rotateValue)
        return rotateJsonStr
    }

    /**
     * Sends the device id with the saved store code as a request body. The subscription is
     * registered inside the model through the passed mRxManager. Both callbacks hide progress, but
     * this method never shows it itself.
     */
    internal fun loadPrFromAurora(deviceCode: String) {
        val storeCode = SpUtils.getString(MyApplication.getAppContext(), "store_code", "")
        val bean = RequestTempGoods()
        bean.deviceId = deviceCode
        bean.storeCode = storeCode
        val requestBody = beanToWiseRequestBody(bean)
        mIModel.getPrFromAurora(mRxManager, requestBody, { data ->
            (mIView as SuGuoBindContract.View2).getPrResult(data)
            mIView.hideProgress()
        }, { errorMessage ->
            ToastUtils.showToast(errorMessage)
            mIView.hideProgress()
        })
    }

    internal fun loadPr(deviceCode: String) {
        mIView.showProgress()
        // The body is a one-element array, for example [{"eslId":"ABC"}], and JSESSIONID is
        // appended to the URL path.
        val url = ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.PrismartEndpoints.GETPR+ApiEndpoints.PrismartEndpoints.JSESSIONID
        val array= JSONArray().put(JSONObject().put("eslId",deviceCode))
        val requestBody = jsonToRequestBody(array.toString())
        mRxManager.register(mIModel.getPr(url, requestBody)
            .subscribe(
                { response: JsonObject ->
                    onPrResponse(response)
                }
            ) { throwable: Throwable -> onPrError(throwable) })
    }

    private fun onPrResponse(response: JsonObject) {
        mIView.hideProgress()
        try {
            val json = JSONObject(response.toString())
            // Any code other than 1001, including the 1005 default for a missing code, goes to
            // processResponse.
            val resultCode = json.optInt("resultCode", 1005)
            when (resultCode) {
                1001 -> {
                    // Replacing an empty or absent "data" with "[]" makes it parse as an empty
                    // list. That empty case is then reported to the view as code 1006.
                    val data = JSON.parseArray(json.optString("data").ifEmpty { "[]" }, GoodsBindBean::class.java)
                    if (data.size == 0) {
                        (mIView as SuGuoBindContract.View2).processResponse(1006)
                    } else {
                        // A single entry that failed reports its own per-item code in place of a
                        // goods list.
                        if (data.size == 1 && data[0].resultCode != 1001) {
                            //只有一个Response且不成功时,处理其resultCode
                            val result = data[0].resultCode
                            mIView.processResponse(result)
                        } else {
                            //先对data，按照position升序排序
                            if (data.size > 1) {
                                // Sorts by position in ascending order, so entries at positions 2,
                                // 0, 1 come out as 0, 1, 2. The goods list then follows the tag's
                                // position order.
                                data.sortWith { o1, o2 -> o1.position - o2.position }
                            }
                            // Keeps only entries with code 1001 and non-null goods. For example,
                            // three entries where the middle one failed give a list of two, so
                            // list indexes can differ from positions.
                            val goodsList = ArrayList<GoodsBean>()
                            for (i in data.indices) {
                                //resultCode为成功的且goods不为空才添加
                                if (data[i].resultCode == 1001 && data[i].goods != null) {
                                    goodsList.add(data[i].goods)
                                }
                            }
                            (mIView as SuGuoBindContract.View2).getPrResult(goodsList)
                        }
                    }
                }
                else -> {
                    mIView.processResponse(resultCode)
                }
            }
        } catch (e: java.lang.Exception) {
            ToastUtils.showToast(getMsg(R.string.toast_http_fail))
        }
    }

    private fun onPrError(throwable: Throwable) {
        mIView.hideProgress()
        mIView.showToast(getMsg(R.string.toast_http_fail))
    }

    /**
     * Builds an UPDATE request for an existing article. The URL ends in
     * customerStoreCode/storeCode taken from SpUtils.
     */
    override fun changeGoods(goodsInfo: GoodsBean) {
        mIView.showProgress()
        val customerStoreCode = SpUtils.getString(MyApplication.getAppContext(), "customerStoreCode", "")
        val storeCode = SpUtils.getString(MyApplication.getAppContext(), "store_code", "")
        val url = ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AllStarEndpoints.MODIFY_ARTICLE + customerStoreCode + "/" + storeCode
        val attribute = SuGuoGoodsBean.Attribute()
        val goods = SuGuoGoodsBean()
        val articleIndexes: MutableList<String> = ArrayList()
        // A non-empty ean is split on commas into article indexes, so "111,222" gives
        // ["111","222"]. The attribute still carries the raw string.
        if (goodsInfo.ean != null && goodsInfo.ean.isNotEmpty()) {
            val eans: List<String> = try {
                goodsInfo.ean.split(",")
            } catch (e: Exception) {
                arrayListOf(goodsInfo.ean)
            }
            articleIndexes.addAll(eans)
        }
        goods.articleId = goodsInfo.sku
        goods.articleName = goodsInfo.itemName
        goods.command = "UPDATE"
        goods.articleIndexes = articleIndexes
        attribute.sku = goodsInfo.sku
        attribute.price1 = goodsInfo.price1
        attribute.ean = goodsInfo.ean
        attribute.unit = goodsInfo.unit
        attribute.placeOfOrigin = goodsInfo.placeOfOrigin
        attribute.specification = goodsInfo.specification
        attribute.shelfCode = goodsInfo.shelfCode
        attribute.shelfTier = goodsInfo.shelfTier
        attribute.shelfColumn = goodsInfo.shelfColumn
        // Both promo dates must be numeric strings. parseLong throws on null or on text, and it
        // does so after progress is already shown and before any request is sent.
        attribute.promoDateFrom = java.lang.Long.parseLong(goodsInfo.promoDateFrom)
        attribute.promoDateTo = java.lang.Long.parseLong(goodsInfo.promoDateTo)
        attribute.price1Description="1"
        goods.attribute = attribute
        // Plain Gson leaves out null fields, unlike the serializeNulls builder in createGoods.
        val requestBody = jsonToRequestBody(Gson().toJson(goods))
        mRxManager.register(mIModel.changeGoods(url, requestBody)
            .subscribe(
                { response: JsonObject ->
                    onChangeGoodsResponse(response)
                }
            ) { throwable: Throwable -> onChangeGoodsError(throwable) })
    }

    /**
     * Differs from changeGoods in three ways: no command is set, ean is added whole without
     * splitting, and null fields are serialized.
     */
    override fun createGoods(goodsInfo: GoodsBean) {
        mIView.showProgress()
        val customerStoreCode = SpUtils.getString(MyApplication.getAppContext(), "customerStoreCode", "")
        val storeCode = SpUtils.getString(MyApplication.getAppContext(), "store_code", "")
        val url = ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AllStarEndpoints.CREATE_ARTICLE + customerStoreCode + "/" + storeCode
        val attribute = SuGuoGoodsBean.Attribute()
        val goods = SuGuoGoodsBean()
        val articleIndexes: MutableList<String> = ArrayList()
        // Only a null ean is skipped, so an empty string is still sent as one index.
        if (goodsInfo.ean != null) {
            articleIndexes.add(goodsInfo.ean)
        }
        goods.articleIndexes = articleIndexes
        goods.articleId = goodsInfo.sku
        goods.articleName = goodsInfo.itemName
        attribute.sku = goodsInfo.sku
        attribute.price1 = goodsInfo.price1
        attribute.ean = goodsInfo.ean
        attribute.unit = goodsInfo.unit
        attribute.placeOfOrigin = goodsInfo.placeOfOrigin
        attribute.specification = goodsInfo.specification
        attribute.shelfCode = goodsInfo.shelfCode
        attribute.shelfTier = goodsInfo.shelfTier
        attribute.shelfColumn = goodsInfo.shelfColumn
        attribute.promoDateFrom = java.lang.Long.parseLong(goodsInfo.promoDateFrom)
        attribute.promoDateTo = java.lang.Long.parseLong(goodsInfo.promoDateTo)
        attribute.price1Description="1"
        goods.attribute = attribute
        // serializeNulls sends unset fields as explicit JSON null instead of leaving them out.
        val gson = GsonBuilder()
            .serializeNulls()
            .create()
        val requestBody = jsonToRequestBody(gson.toJson(goods))
        mRxManager.register(mIModel.createGoods(url, requestBody)
            .subscribe(
                { response: JsonObject ->
                    onCreateGoodsResponse(response)
                }
            ) { throwable: Throwable -> onCreateGoodsError(throwable) })
    }

    /**
     * Checks the network before anything else, so no progress is shown when the device is offline.
     */
    override fun getDeviceCode(deviceCode: String) {
        if (!NetworkUtils.isNetworkAvailable()) {
            mIView.showToast(MyApplication.getContext().getString(R.string.tip_network_error))
            return
        }
        // The device code becomes a path segment, so it is URL-encoded. For example, "A B" becomes
        // "A+B".
        val code = URLEncoder.encode(deviceCode, "utf-8")
        val customerStoreCode = SpUtils.getString(MyApplication.getAppContext(), "customerStoreCode", "")
        val storeCode = SpUtils.getString(MyApplication.getAppContext(), "store_code", "")
        val url = ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.PrismartEndpoints.GETESLS + "/" + customerStoreCode + "/" + storeCode + "/" + code+(ApiEndpoints.PrismartEndpoints.JSESSIONID)
        mIView.showProgress()
        mRxManager.register(mIModel.getDeviceCode(url)
            .subscribe({ response: JsonObject -> onDeviceCodeResponse(response) }) { throwable: Throwable -> onDeviceCodeError(throwable) })
    }

    /**
     * Fetches device types and then chooses a loading path. flag is set when deviceCode starts
     * with any perId. flag1 is set when the code starts with "22" and its fifth character is 0 to
     * 5.
     */
    override fun getPr(deviceCode: String) {
        mRxManager.register(mIModel.getDeviceType(
            { list->
                var flag=false
                var flag1=false
                list.forEach { it->
                    val c=it.perId
                    if(deviceCode.startsWith(c))flag=true
                }
                try {
                    // For example, "22031..." has '1' at index 4, so flag1 is true and loadPr is
                    // used. A code shorter than five characters that starts with "22" throws on
                    // index 4, and the empty catch leaves flag1 false.
                    if (deviceCode.startsWith("22")) {
                        if(deviceCode[4]=='0'||deviceCode[4]=='1'||deviceCode[4]=='2'||deviceCode[4]=='3'||deviceCode[4]=='4'||deviceCode[4]=='5')flag1=true
                    }
                }catch (e:Exception){}
                // 设备码匹配设备类型前缀，且不是以22开头、第5位为0-5的设备时，从Aurora获取
                if(flag&&!flag1){
                    loadPrFromAurora(deviceCode)
                }else{
                    loadPr(deviceCode)
                }
            },
            { error->
                ToastUtils.showToast(error)
                (mIView as SuGuoBindContract.View2).hideProgress()
            }))
    }

    /**
     * Supplies the model used as mIModel.
     */
    override fun getModel(): SuGuoBindContract.Model =
        GoodsModelImpl()

    /**
     * Checks the network first. sku1 has its dashes removed only for the numeric test, and the
     * original sku is what gets searched.
     */
    override fun queryGoods(goodsPosition: Int,url:String, sku: String) {
        if (!NetworkUtils.isNetworkAvailable()) {
            mIView.showToast(MyApplication.getContext().getString(R.string.tip_network_error))
            return
        }
        val sku1: String = sku.replace("-", "")
        // When the mandatory_product_search setting is on, the SKU search runs first. Any failure
        // then falls back to a name search with the same text.
        if (SpUtils.getBoolean(MyApplication.getAppContext(), "mandatory_product_search", false)) {
            searchGoodsBySku(goodsPosition, sku){_,_ ->
                queryGoodsByName(goodsPosition, sku)
            }
        } else {
            // With the setting off, for example "123-456" becomes "123456", which is numeric, so a
            // SKU search runs. A failure there reports a null result. Non-numeric text goes
            // straight to the name search.
            if (PrismartUtils.isNumeric(sku1)) {
                searchGoodsBySku(goodsPosition, sku) { errorCode, _ ->
                    mIView.hideProgress()
                    (mIView as SuGuoBindContract.View2).queryGoodsResult(null, goodsPosition)
                }
            } else {
                queryGoodsByName(goodsPosition, sku)
            }
            return
        }
    }

    /**
     * Applies the same single-match edit check as searchGoodsBySku. On failure it always hides
     * progress and reports a null result for the position.
     */
    private fun queryGoodsByName(goodsPosition: Int, sku: String) {
        mIView.showProgress()
        mRxManager.register(mIModel.queryGoodsByName(sku, { goodsList ->
            mIView.hideProgress()
            if(goodsPosition!=-1){
                if(goodsList.size==1){
                    if (editEnable.equals(goodsList[0].price1Description)) {
                        (mIView as SuGuoBindContract.View2).queryGoodsResult(goodsList, goodsPosition)
                    } else {
                        ToastUtils.showToast(getMsg(R.string.toast_goods_edit_unenable))
                        (mIView as SuGuoBindContract.View2).queryGoodsResult(null, goodsPosition)
                    }
                }else{
                    (mIView as SuGuoBindContract.View2).queryGoodsResult(goodsList, goodsPosition)
                }
            }else (mIView as SuGuoBindContract.View2).queryGoodsResult(goodsList, goodsPosition)
        }, { errorCode, errorMessage ->
            mIView.hideProgress()
            (mIView as SuGuoBindContract.View2).queryGoodsResult(null, goodsPosition)
        }))
    }
}
