/*
 * Turns network failures into a user-facing outcome, sets a text colour across API levels, and
 * sorts goods lists by the sort rule saved in shared preferences. For HTTP 400 responses,
 * handleException reads resultCode from the JSON error body. It passes that code to the callback
 * if there is one, and otherwise shows the matching message as a toast. sortGoods works on a bean
 * and sortJsonGoodsData on a raw JSONArray. Both order items by value length first and then by
 * content, so numeric ids sort numerically: "10", "9", "2" become "2", "9", "10".
 */
package com.calvirio.boundtick.util

import android.os.Build
import android.widget.TextView
import androidx.annotation.ColorRes
import com.calvirio.boundtick.R
import com.calvirio.boundtick.bean.AllStarGoodsBean
import com.calvirio.boundtick.common.MyApplication
import com.calvirio.common.utils.SpUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import java.io.IOException

object AppUtils {

/**
 * 网络请求异常时处理
 */

fun handleException(exception: Throwable, onResultCode: ((String) -> Unit)? = null) {
    if (exception is HttpException) {
        if (exception.code() == 400) {
            try {
                // The error body can be read only once, which is why it is read into s a single
                // time.
                if (exception.response() != null) {
                    val response = exception.response()!!
                    if (response.errorBody() != null) {
                        val body = response.errorBody()
                        val s = body!!.string()
                        val jsonObject = JSONObject(s)
                        val resultCode = jsonObject.optString("resultCode")
                        // The message is looked up even when a callback is given, but the callback
                        // receives only the raw code.
                        var result = ResultMessages.getAllStarMessage(resultCode)
                        if (onResultCode != null) {
                            onResultCode.invoke(resultCode)
                        } else {
                            ToastUtils.showToast(result)
                        }
                    } else {
                        ToastUtils.showToast(R.string.aurora_system_error)
                    }
                } else {
                    ToastUtils.showToast(R.string.aurora_system_error)
                }
            } catch (e: JSONException) {
                ToastUtils.showToast(R.string.aurora_system_error)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else {
            ToastUtils.showToast(R.string.aurora_system_error)
        }
    } else {
        // Anything that is not an HttpException, such as a connection failure, gets the generic
        // HTTP-failure toast.
        ToastUtils.showToast(R.string.toast_http_fail)
    }
}

fun setTextColorExt(textView: TextView, @ColorRes color: Int) {
    // Below API 23, getColor takes no theme argument. From 23 on, the theme is passed as null.
    if (Build.VERSION.SDK_INT < 23){
        textView.setTextColor(textView.resources.getColor(color))
    }else{
        textView.setTextColor(textView.resources.getColor(color, null))
    }
}

// 按保存的排序规则对商品排序，先比较长度再比较内容
fun sortGoods(sortData: AllStarGoodsBean, sortResult: ((AllStarGoodsBean) -> Unit)) {
    // The default here is empty, which matches no branch, so with no saved rule the list keeps its
    // current order.
    val sort_goods_data_rules = SpUtils.getString(
        MyApplication.getAppContext(),
        "sort_goods_data_rules",
        ""
    )
    // sortedWith is stable, so items with equal length and text keep their relative order.
    when(sort_goods_data_rules){
        "sku"->{
            val sortedWith =
                sortData.pageData.sortedWith(compareBy<AllStarGoodsBean.PageData> { it.articleId.length }.then(compareBy { it.articleId }))
            sortData.pageData = sortedWith
        }
        "ean"->{
            val sortedWith =
                sortData.pageData.sortedWith(compareBy<AllStarGoodsBean.PageData> { if (it.articleIndexes != null && it.articleIndexes.size > 0) it.articleIndexes[0].length else 0 }.then(compareBy { if (it.articleIndexes != null && it.articleIndexes.size > 0) it.articleIndexes[0] else "" }))
            sortData.pageData = sortedWith
        }
        "name"->{
            val sortedWith =
                sortData.pageData.sortedWith(compareBy<AllStarGoodsBean.PageData> { it.articleName.length }.then(compareBy { it.articleName }))
            sortData.pageData = sortedWith
        }
    }
    // The bean is changed in place and the same instance is handed to the callback synchronously.
    sortResult.invoke(sortData)
}

// 按保存的排序规则对商品 JSON 数组排序，先比较长度再比较内容
@Throws(JSONException::class)
fun sortJsonGoodsData(sourceJsonArray: JSONArray,sortResult: ((JSONArray) -> Unit)) {
    // getJSONObject throws JSONException if any element is not an object, and that exception
    // propagates to the caller.
    var jsonObjectList = (0 until sourceJsonArray.length()).map { sourceJsonArray.getJSONObject(it) }
    // Unlike sortGoods, this defaults to "sku", so the JSON array is always sorted when no rule is
    // saved.
    val sort_goods_data_rules = SpUtils.getString(
        MyApplication.getAppContext(),
        "sort_goods_data_rules",
        "sku"
    )
    when(sort_goods_data_rules){
        "sku"->{
            jsonObjectList = jsonObjectList.sortedWith(compareBy<JSONObject> { it.optString("articleId").length }.then(compareBy { it.optString("articleId") }))
        }
        "ean"->{
            jsonObjectList = jsonObjectList.sortedWith(compareBy<JSONObject> { it.optJSONArray("articleIndexes").takeIf { array->  array?.length()?:0>0 }?.getString(0)?.length?:0  }.then(compareBy { it.optJSONArray("articleIndexes")?.takeIf { it.length()>0 }?.getString(0)?:"" }))
        }
        "name"->{
            jsonObjectList = jsonObjectList.sortedWith(compareBy<JSONObject> { it.optString("articleName").length }.then(compareBy { it.optString("articleName") }))
        }
    }
    // A new JSONArray is built from the sorted objects, and sourceJsonArray keeps its original
    // order.
    sortResult.invoke(JSONArray(jsonObjectList))
}
}
