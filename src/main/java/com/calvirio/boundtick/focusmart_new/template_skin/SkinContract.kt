/*
 * Defines the contract for the template skin screen: the presenter takes the view's requests (skin
 * info by code, materials for a chosen skin, preview, save) and turns each into a model call. Each
 * model call takes a request body and returns an Observable of ResultBean. The presenter then
 * hands the unwrapped result to the matching view callback. ApiRequestPresenter's type parameters
 * tie the presenter to SkinModel and SkinView.
 */
package com.calvirio.boundtick.focusmart_new.template_skin

import android.graphics.Bitmap
import com.calvirio.boundtick.bean.ResultBean
import com.calvirio.boundtick.bean.ResultListBean
import com.calvirio.boundtick.common.ApiRequestPresenter
import com.calvirio.boundtick.focusmart_new.bean.MaterialBean
import com.calvirio.boundtick.focusmart_new.bean.SkinBean
import com.calvirio.boundtick.focusmart_new.bean.SkinPreviewBean
import com.calvirio.boundtick.focusmart_new.bean.SkinPreviewRequestBean
import com.calvirio.boundtick.focusmart_new.bean.SkinSaveRequestBean
import com.calvirio.common.mvp.base.BaseModel
import com.calvirio.common.mvp.base.BaseView
import io.reactivex.Observable
import okhttp3.RequestBody

interface SkinContract {
    abstract class BasePresenter : ApiRequestPresenter<SkinModel, SkinView>() {
        abstract fun getTemplateSkinInfo(code: String)
        abstract fun getMaterialList(skinBean: SkinBean.BindTemplateBean.SkinListBean)
        /**
         * The template resolution string travels beside the request bean, separate from the body
         * that the model's skinPreview receives.
         */
        abstract fun skinPreview(requestBean: SkinPreviewRequestBean, templateResultion: String)
        abstract fun saveTemplateSkin(requestBean: SkinSaveRequestBean)
    }

    interface SkinModel : BaseModel {
        fun getTemplateSkinInfo(body: RequestBody): Observable<ResultBean<SkinBean>>
        fun getMaterialList(body: RequestBody): Observable<ResultBean<ResultListBean<MaterialBean>>>
        fun skinPreview(body: RequestBody): Observable<ResultBean<SkinPreviewBean>>
        fun saveTemplateSkin(body: RequestBody): Observable<ResultBean<String>>
    }

    interface SkinView : BaseView {
        fun templateSkinInfoResult(skinBean: SkinBean?)
        fun materialDataResult(materialList: List<MaterialBean>)
        fun saveResult(result: Boolean)
        /**
         * The model returns a SkinPreviewBean but the view receives a nullable Bitmap, so the
         * presenter converts between them and the view must accept null.
         */
        fun previewResult(previewBitmap: Bitmap?)
    }
}
