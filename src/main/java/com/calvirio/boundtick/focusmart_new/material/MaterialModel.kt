/*
 * Implements the material screen's network calls. Each method posts a body built by the presenter
 * to one endpoint through the shared Retrofit ApiService. It returns the response observable with
 * RxSchedulers.rxSchedulerHelper composed on. No state is kept, and the URL is assembled on each
 * call from the host constant plus an endpoint path. Only getTagData chooses between two paths,
 * based on its isPublic argument. Requests go out when MaterialPresenter subscribes.
 */
package com.calvirio.boundtick.focusmart_new.material

import com.calvirio.boundtick.api.ApiEndpoints
import com.calvirio.boundtick.api.ApiService
import com.calvirio.boundtick.bean.ResultBean
import com.calvirio.boundtick.bean.ResultListBean
import com.calvirio.boundtick.focusmart_new.bean.MaterialBean
import com.calvirio.boundtick.focusmart_new.bean.MaterialDetailBean
import com.calvirio.boundtick.focusmart_new.material.filter.ContentTagBean
import com.calvirio.common.http.RetrofitHelper
import com.calvirio.common.mvp.rx.RxSchedulers
import io.reactivex.Observable
import okhttp3.RequestBody

class MaterialModel : MaterialContract.MaterialModel {

    /**
     * Returns a paged material list from the MATERIAL_LIST endpoint. getPublicMaterialData has the
     * same result type but uses the public list endpoint.
     */
    override fun getImageData(body: RequestBody): Observable<ResultBean<ResultListBean<MaterialBean>>> {
        return RetrofitHelper.getApi(ApiService::class.java).getGoodsMaterialInfo(
            ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AuroraEndpoints.MATERIAL_LIST, body
        )
            .compose(RxSchedulers.rxSchedulerHelper())
    }

    override fun getPublicMaterialData(body: RequestBody): Observable<ResultBean<ResultListBean<MaterialBean>>> {

        return RetrofitHelper.getApi(ApiService::class.java).getPublicMaterialData(
            ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AuroraEndpoints.PUBLIC_MATERIAL_LIST, body
        )
            .compose(RxSchedulers.rxSchedulerHelper())
    }

    /**
     * Resolutions come back as a plain list of strings rather than a paged wrapper. The presenter
     * prepends a blank entry to this list before showing it.
     */
    override fun getResolutionData(body: RequestBody): Observable<ResultBean<List<String>>> {
        return RetrofitHelper.getApi(ApiService::class.java).getResolutionData(
            ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AuroraEndpoints.MATERIAL_RESOLUTION_LIST, body
        )
            .compose(RxSchedulers.rxSchedulerHelper())
    }

    override fun getTagData(isPublic: Boolean, body: RequestBody): Observable<ResultBean<ResultListBean<ContentTagBean>>> {

        // The if expression is the right-hand operand of the plus, so the host is prefixed in both
        // branches. isPublic true selects the public tag group path and false selects the regular
        // one. The same endpoint serves both group and item lookups, which differ only in the pid
        // inside the body.
        val requstUrl = ApiEndpoints.AllStarEndpoints.HOST + if (isPublic)
            ApiEndpoints.AuroraEndpoints.MATERIAL_PUBLIC_TAG_GROUP_LIST else ApiEndpoints.AuroraEndpoints.MATERIAL_TAG_GROUP_LIST

        return RetrofitHelper.getApi(ApiService::class.java).getTagData(requstUrl, body)
            .compose(RxSchedulers.rxSchedulerHelper())
    }

    /**
     * Returns a single MaterialDetailBean, not a paged list.
     */
    override fun getMaterialDetail(body: RequestBody): Observable<ResultBean<MaterialDetailBean>> {
        return RetrofitHelper.getApi(ApiService::class.java).getMaterialDetail(
            ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AuroraEndpoints.MATERIAL_DETAIL, body
        )
            .compose(RxSchedulers.rxSchedulerHelper())
    }

    /**
     * Uses the same endpoint and ApiService call as DownloadModel.downloadMaterial, so
     * MaterialPresenter can download without a separate model.
     */
    override fun downloadMaterial(body: RequestBody): Observable<ResultBean<String>> {
        return RetrofitHelper.getApi(ApiService::class.java).downloadMaterial(
            ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AuroraEndpoints.PUBLIC_MATERIAL_DOWNLOAD, body
        )
            .compose(RxSchedulers.rxSchedulerHelper())
    }
}
