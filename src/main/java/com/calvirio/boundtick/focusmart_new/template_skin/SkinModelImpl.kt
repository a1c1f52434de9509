/*
 * Implements the skin model with one HTTP call per contract method, each made through the
 * ApiService that RetrofitHelper.getApi returns. Each call joins the shared HOST prefix to its own
 * endpoint path to form the full URL. The caller's request body is passed on unchanged, and
 * RxSchedulers.rxSchedulerHelper() is applied through compose before the Observable is returned.
 * The class keeps no state of its own, so its methods can be called in any order.
 */
package com.calvirio.boundtick.focusmart_new.template_skin

import com.calvirio.boundtick.api.ApiEndpoints
import com.calvirio.boundtick.api.ApiService
import com.calvirio.boundtick.bean.ResultBean
import com.calvirio.boundtick.bean.ResultListBean
import com.calvirio.boundtick.focusmart_new.bean.MaterialBean
import com.calvirio.boundtick.focusmart_new.bean.SkinBean
import com.calvirio.boundtick.focusmart_new.bean.SkinPreviewBean
import com.calvirio.common.http.RetrofitHelper
import com.calvirio.common.mvp.rx.RxSchedulers
import io.reactivex.Observable
import okhttp3.RequestBody

class SkinModelImpl : SkinContract.SkinModel {

    override fun getTemplateSkinInfo(body: RequestBody): Observable<ResultBean<SkinBean>> {
        // The URL is built by plain string concatenation, so HOST and SKIN_LIST must agree on the
        // slash between them; the same holds for the other three endpoints.
        return RetrofitHelper.getApi(ApiService::class.java).skinListByEslTemplate(ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AuroraEndpoints.SKIN_LIST, body).compose(RxSchedulers.rxSchedulerHelper())
    }

    override fun getMaterialList(body: RequestBody): Observable<ResultBean<ResultListBean<MaterialBean>>> {
        return RetrofitHelper.getApi(ApiService::class.java).getGoodsMaterialInfo(ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AuroraEndpoints.MATERIAL_LIST, body).compose(RxSchedulers.rxSchedulerHelper())
    }

    override fun skinPreview(body: RequestBody): Observable<ResultBean<SkinPreviewBean>> {
        return RetrofitHelper.getApi(ApiService::class.java).previewSkin(ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AuroraEndpoints.SKIN_PREVIEW, body).compose(RxSchedulers.rxSchedulerHelper())
    }

    override fun saveTemplateSkin(body: RequestBody): Observable<ResultBean<String>> {
        // Saving posts to the SKIN_PUBLISH path, and the String payload inside ResultBean is
        // returned to the presenter untouched.
        return RetrofitHelper.getApi(ApiService::class.java).saveSkinMaterial(ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.AuroraEndpoints.SKIN_PUBLISH, body).compose(RxSchedulers.rxSchedulerHelper())
    }
}
