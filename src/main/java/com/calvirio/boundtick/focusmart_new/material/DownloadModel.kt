/*
 * Posts a download request body to the public material download endpoint through the shared
 * Retrofit ApiService and returns the response observable with RxSchedulers.rxSchedulerHelper
 * composed on.
 */
package com.calvirio.boundtick.focusmart_new.material

import com.calvirio.boundtick.api.ApiEndpoints
import com.calvirio.boundtick.api.ApiService
import com.calvirio.boundtick.bean.ResultBean
import com.calvirio.common.http.RetrofitHelper
import com.calvirio.common.mvp.rx.RxSchedulers
import io.reactivex.Observable
import okhttp3.RequestBody

class DownloadModel : DownloadContract.Model {
    override fun downloadMaterial(body: RequestBody): Observable<ResultBean<String>> {
        // The full URL is built on each call from the host constant plus the endpoint path. The
        // request is made when the presenter subscribes.
        return RetrofitHelper.getApi(ApiService::class.java).downloadMaterial(
            ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AuroraEndpoints.PUBLIC_MATERIAL_DOWNLOAD, body
        )
            .compose(RxSchedulers.rxSchedulerHelper())
    }
}
