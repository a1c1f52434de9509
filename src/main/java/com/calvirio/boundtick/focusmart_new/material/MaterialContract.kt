/*
 * Declares the material screen's contract. The model turns request bodies into Observables of
 * ResultBean for detail, download, image list, public list, tags and resolutions. The view has one
 * result callback per query. The presenter takes ids, request beans or a tag and leaves body
 * building and result routing to its subclass. Tag loading has two stages: groups from
 * getTagGroupData, then items for a chosen group from getTagItemData.
 */
package com.calvirio.boundtick.focusmart_new.material

import com.calvirio.boundtick.bean.ResultBean
import com.calvirio.boundtick.bean.ResultListBean
import com.calvirio.boundtick.common.ApiRequestPresenter
import com.calvirio.boundtick.focusmart_new.bean.MaterialBean
import com.calvirio.boundtick.focusmart_new.bean.MaterialDetailBean
import com.calvirio.boundtick.focusmart_new.bean.MaterialRequestBean
import com.calvirio.boundtick.focusmart_new.material.filter.ContentTagBean
import com.calvirio.common.mvp.base.BaseModel
import com.calvirio.common.mvp.base.BaseView
import io.reactivex.Observable
import okhttp3.RequestBody

interface MaterialContract {

    interface MaterialModel : BaseModel {

        fun getMaterialDetail(body: RequestBody):Observable<ResultBean<MaterialDetailBean>>

        fun downloadMaterial(body: RequestBody):Observable<ResultBean<String>>

        fun getImageData(body: RequestBody):Observable<ResultBean<ResultListBean<MaterialBean>>>

        fun getPublicMaterialData(body: RequestBody):Observable<ResultBean<ResultListBean<MaterialBean>>>

        /**
         * tagParent travels beside the body, so one method serves both tag group and tag item
         * queries.
         */
        fun getTagData(tagParent: Boolean,body: RequestBody):Observable<ResultBean<ResultListBean<ContentTagBean>>>

        fun getResolutionData(body: RequestBody):Observable<ResultBean<List<String>>>

    }

    interface MaterialView : BaseView {

        fun materialDetailResult(detailBean: MaterialDetailBean)

        fun downloadMaterialResult()

        /**
         * Accepts null, as tagItemResult does. The other result callbacks take non-null data.
         */
        fun imageDataResult(dataBean: ResultListBean<MaterialBean>?)

        fun publicMaterialResult(dataBean: ResultListBean<MaterialBean>)

        fun tagGroupResult(tagGroupData: List<ContentTagBean>)

        fun tagItemResult(tagItemData: List<ContentTagBean>?)

        fun resolutionResult(resolutionData: List<String>)
    }

    abstract class MaterialPresenter : ApiRequestPresenter<MaterialModel, MaterialView>() {

        abstract fun getMaterialDetail(materialId:String)

        abstract fun getImageData(requestBean:MaterialRequestBean)

        abstract fun getPublicMaterial(requestBean:MaterialRequestBean)

        abstract fun downloadPublicMaterial(materialId:String)

        /**
         * Overrides cannot redeclare a default, so a call without an argument passes false from
         * this declaration.
         */
        abstract fun getTagGroupData(isFirst: Boolean = false)

        abstract fun getTagItemData(groupTag: ContentTagBean)

        abstract fun getResolutionData()

        abstract fun getFilterData()
    }
}
