/*
 * Performs the AP network calls through the shared Retrofit API. Bind posts a body and hands back
 * the JSON stream without subscribing. Delete and list issue GET requests, parse the JSON into
 * HttpResult with Gson, and subscribe immediately. A parsed result that passes resultOk goes to
 * onSuccess; otherwise onFailure receives the response's resultCode, and any stream error becomes
 * code 990.
 */
package com.calvirio.boundtick.home.mine.ap_bind

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.calvirio.boundtick.api.ApiService
import com.calvirio.boundtick.bean.MacBean
import com.calvirio.boundtick.common.HttpResult
import com.calvirio.common.http.RetrofitHelper
import com.calvirio.common.mvp.rx.RxSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import okhttp3.RequestBody

class ApRepository : ApBindContract.ApBindModel {
    /**
     * Parsing and subscribing are left to the caller here, unlike deleteAP and getAPs.
     */
    override fun bindAP(url: String, body: RequestBody): Observable<JsonObject> {
        return RetrofitHelper.getApi(ApiService::class.java)
            .prisMartPost(url, body)
            .compose(RxSchedulers.rxSchedulerHelper())
    }


    private fun parseVoidResult(json: JsonObject): HttpResult<Void> {
        // The anonymous TypeToken subclass keeps the generic arguments available at runtime, so
        // Gson can build HttpResult<Void>.
        val listType = object : TypeToken<HttpResult<Void>>() {}.type
        return Gson().fromJson(json, listType)
    }

    private fun handleVoidResult(
        onSuccess: () -> Unit,
        onFailure: (Int) -> Unit,
        result: HttpResult<Void>
    ) {
        if (result.resultOk())
            onSuccess()
        else
            onFailure(result.resultCode)
    }

    private fun handleVoidError(onFailure: (Int) -> Unit, throwable: Throwable?) {
        // The throwable is ignored, so every transport or stream error reaches the caller as the
        // single code 990.
        onFailure(990)//The request error
    }

    override fun deleteAP(url: String, onSuccess: () -> Unit, onFailure: (Int) -> Unit): Disposable {
        return RetrofitHelper.getApi(ApiService::class.java)
            .prisMartGet(url)
            .map { parseVoidResult(it) }
            .compose(RxSchedulers.rxSchedulerHelper())
            .subscribe(
                { handleVoidResult(onSuccess, onFailure, it) },
                { handleVoidError(onFailure, it) })
    }

    private fun parseMacList(jsonObject: JsonObject): HttpResult<List<MacBean>> {
        try {
            // Throws when "data" is not an array
            jsonObject.getAsJsonArray("data")
            val listType = object : TypeToken<HttpResult<List<MacBean>>>() {}.type
            return Gson().fromJson(jsonObject, listType)
        } catch (e: Exception) {
            // Any exception from the array check or from Gson is swallowed here. It is replaced by
            // an empty-data result with resultCode 1005, which then goes through
            // handleMacListResult instead of the error path.
            return HttpResult(sid = null, message = null, result = null, data = arrayListOf(), resultCode = 1005)
        }


    }


    private fun handleMacListResult(
        onSuccess: (List<MacBean>) -> Unit,
        onFailure: (Int) -> Unit,
        result: HttpResult<List<MacBean>>
    ) {
        if (result.resultOk())
            onSuccess(result.data)
        else
            onFailure(result.resultCode)
    }


    private fun handleMacListError(onFailure: (Int) -> Unit, throwable: Throwable?) {
        // As in deleteAP, the cause is dropped and only 990 is reported.
        onFailure(990)//The request error
    }

    override fun getAPs(
        url: String,
        onSuccess: (List<MacBean>) -> Unit,
        onFailure: (Int) -> Unit
    ): Disposable {
        return RetrofitHelper.getApi(ApiService::class.java)
            .prisMartGet(url)
            .compose(RxSchedulers.rxSchedulerHelper())
            .map { parseMacList(it) }
            .subscribe(
                { handleMacListResult(onSuccess, onFailure, it) },
                { handleMacListError(onFailure, it) }
            )
    }
}
