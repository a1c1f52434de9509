/*
 * Drives the material browsing screen. Each method checks connectivity, turns a request bean into
 * a body, and calls MaterialModel. It then hands results or failure toasts to the view, with
 * progress shown around each call. Filter loading is a chain: getFilterData fetches resolutions,
 * and a successful resolution response calls getTagGroupData(true). That call in turn loads items
 * for the first group. isPublic is the only state kept and it picks the tag endpoints, so it must
 * be set before the chain starts. Every subscription is registered in disposableRegistry.
 */
package com.calvirio.boundtick.focusmart_new.material

import com.calvirio.boundtick.R
import com.calvirio.boundtick.common.AppConstants
import com.calvirio.boundtick.common.MyApplication
import com.calvirio.boundtick.focusmart_new.bean.FilterTagRequestBean
import com.calvirio.boundtick.focusmart_new.bean.MaterialDetailRequestBean
import com.calvirio.boundtick.focusmart_new.bean.MaterialRequestBean
import com.calvirio.boundtick.focusmart_new.bean.PublicMaterialDownloadRequestBean
import com.calvirio.boundtick.focusmart_new.material.filter.ContentTagBean
import com.calvirio.boundtick.util.ResultMessages
import com.calvirio.boundtick.util.NetworkUtils

class MaterialPresenter : MaterialContract.MaterialPresenter() {

    // 区分自媒体/公共模式
    var isPublic = false

    override fun getModel(): MaterialContract.MaterialModel = MaterialModel()

    override fun onStart() {
        //empty
    }

    override fun getFilterData() {
        // Only starts the chain. Tag groups and items load one after another from the resolution
        // callback, not in parallel.
        getResolutionData()
    }

    override fun getImageData(requestBean: MaterialRequestBean) {
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast(getMsg(R.string.tip_network_error))

            // Unlike the other methods, this one calls imageDataResult(null) on every failure
            // path: no network, a bad code, or an error. The view always receives a result
            // callback.
            view.imageDataResult(null)
            return
        }
        val body = beanToWiseRequestBody(requestBean)
        view?.showProgress()
        disposableRegistry.register(model.getImageData(body).subscribe({ baseBean ->
            view?.hideProgress()
            if (checkResponseCode(baseBean.responseCode)) {
                view.imageDataResult(baseBean.data)
            } else {
                view.imageDataResult(null)
                view.showToast(getMsg(R.string.toast_http_fail))
            }
        }, { throwable ->
            view?.hideProgress()
            view.imageDataResult(null)
            view.showToast(getMsg(R.string.toast_http_fail))
        }))
    }

    /**
     * On success the data goes to publicMaterialResult, but failures only toast. The view gets no
     * null result here, unlike getImageData.
     */
    override fun getPublicMaterial(requestBean: MaterialRequestBean) {
        if (!NetworkUtils.isNetworkAvailable()) {
            view?.showToast(getMsg(R.string.tip_network_error))
            return
        }
        val body = beanToWiseRequestBody(requestBean)
        view?.showProgress()
        disposableRegistry.register(model.getPublicMaterialData(body).subscribe({ baseBean ->
            view?.hideProgress()
            if (checkResponseCode(baseBean.responseCode)) {
                view.publicMaterialResult(baseBean.data)
            } else {
                view.showToast(getMsg(R.string.toast_http_fail))
            }
        }, { throwable ->
            view?.hideProgress()
            view?.showToast(getMsg(R.string.toast_http_fail))
        }))
    }

    override fun getResolutionData() {
        if (!NetworkUtils.isNetworkAvailable()) {
            view?.showToast(getMsg(R.string.tip_network_error))
            return
        }
        // The resolution request takes no fields, so null is passed as the bean.
        val body = beanToWiseRequestBody(null)
        view?.showProgress()
        disposableRegistry.register(model.getResolutionData(body).subscribe({ baseBean ->
            view?.hideProgress()
            // NO_DATA_PRISMART counts as success here, so an empty result still reaches the view
            // and the chain continues to tag groups.
            if (checkResponseCode(baseBean.responseCode) || baseBean.responseCode == AppConstants.ErrorCodes.NO_DATA_PRISMART) {
                val resolutionList = mutableListOf<String>()

                // Null data leaves the list empty. Copying into a mutable list lets the blank
                // entry be inserted.
                baseBean.data?.forEach { s ->
                    resolutionList.add(s)
                }
                // A blank string is put ahead of the server values. For data ["a", "b"], the view
                // gets ["", "a", "b"]. For null data, it gets [""].
                resolutionList.add(0, "")
                view.resolutionResult(resolutionList)
                // Tag groups load only after resolutions succeed. If that call fails, the chain
                // stops and no tags are requested.
                getTagGroupData(true)
            } else {
                view?.showToast(getMsg(R.string.toast_http_fail))
            }
        }, { throwable ->
            throwable.printStackTrace()
            view?.hideProgress()
            view?.showToast(getMsg(R.string.toast_http_fail))
        }))
    }

    override fun getTagGroupData(isFirst: Boolean) {
        if (!NetworkUtils.isNetworkAvailable()) {
            view?.showToast(getMsg(R.string.tip_network_error))
            return
        }
        // 获取tag标签（直接请求第一级标签）
        val filterTagRequestBean = FilterTagRequestBean().apply {
            // Only page 1 with a page size of 100 is requested, so groups beyond the hundredth are
            // not loaded.
            currentPage = "1"
            pageSize = "100"
            pid = "0"
        }
        val body = beanToWiseRequestBody(filterTagRequestBean)
        view?.showProgress()
        disposableRegistry.register(model.getTagData(isPublic, body).subscribe({ baseBean ->
            view?.hideProgress()
            when {
                checkResponseCode(baseBean.responseCode) || baseBean.responseCode == AppConstants.ErrorCodes.NO_DATA_PRISMART -> {
                    // Null data, a null list or an empty list all send an empty group list and a
                    // null item list. The callback then returns early without loading items.
                    if (baseBean.data == null || baseBean.data!!.list == null || baseBean.data!!.list.size == 0) {
                        view.tagGroupResult(mutableListOf())
                        view.tagItemResult(null)
                        return@subscribe
                    } else {

                        view.tagGroupResult(baseBean.data!!.list)
                        // Only a call with isFirst true loads items, and it uses the first group.
                        // Calls with false refresh the groups alone.
                        if (isFirst) {
                            getTagItemData(baseBean.data!!.list[0])
                        }
                    }
                }
                else -> {
                    view?.showToast(getMsg(R.string.toast_http_fail))
                }
            }
        }, { throwable ->
            view?.hideProgress()
            view?.showToast(getMsg(R.string.toast_http_fail))
        }))
    }

    override fun getTagItemData(groupTag: ContentTagBean) {
        if (!NetworkUtils.isNetworkAvailable()) {
            view?.showToast(getMsg(R.string.tip_network_error))
            return
        }
        // A synthetic entry standing for the whole group. Its id and pid both equal the group's
        // id, its pName is the group's name, and its name is the text_all string.
        val allTag = ContentTagBean().apply{
            id = groupTag.id
            pid = groupTag.id
            setpName(groupTag.name)
            name = MyApplication.getInstance().getString(R.string.text_all)
        }
        val filterTagRequestBean = FilterTagRequestBean().apply {
            currentPage = "1"
            pageSize = "100"
            // Items are looked up with the group's id as pid, again only the first page of up to
            // 100.
            pid = groupTag.id
        }
        val body = beanToWiseRequestBody(filterTagRequestBean)
        view?.showProgress()
        disposableRegistry.register(model.getTagData(isPublic, body).subscribe({ baseBean ->
            view?.hideProgress()
            when {
                checkResponseCode(baseBean.responseCode) || baseBean.responseCode == AppConstants.ErrorCodes.NO_DATA_PRISMART -> {
                    if (baseBean.data == null) {
                        view.tagItemResult(null)
                    } else {
                        // The all entry is prepended only when the response reports page 1, so it
                        // sits at index 0. If list is null, nothing is added and null is passed
                        // on.
                        if (baseBean.data?.currentPage == 1) {
                            baseBean.data?.list?.add(0, allTag)
                        }
                        view.tagItemResult(baseBean.data?.list)
                    }
                }
                else -> {
                    view.tagItemResult(null)
                    // On a failure code, the toast text comes from ResultMessages mapped by the
                    // response code, rather than the generic failure string used elsewhere.
                    view?.showToast(ResultMessages.getAuroraMessage(baseBean.responseCode))
                }
            }
        }, { throwable ->
            view?.hideProgress()
            // On an error, items are cleared with null before the toast, matching the failure-code
            // branch.
            view.tagItemResult(null)
            view.showToast(getMsg(R.string.toast_http_fail))
        }))
    }

    override fun getMaterialDetail(materialId: String) {
        if (!NetworkUtils.isNetworkAvailable()) {
            view?.showToast(getMsg(R.string.tip_network_error))
            return
        }
        val requestBean = MaterialDetailRequestBean().apply {
            id = materialId
        }
        val body = beanToWiseRequestBody(requestBean)
        view?.showProgress()
        disposableRegistry.register(model.getMaterialDetail(body).subscribe({ baseBean ->
            view?.hideProgress()
            when {
                // Only a success code delivers the detail. NO_DATA_PRISMART is not accepted here,
                // unlike the filter calls.
                checkResponseCode(baseBean.responseCode) -> {
                    view.materialDetailResult(baseBean.data)
                }
                else -> {
                    view?.showToast(getMsg(R.string.toast_http_fail))
                }
            }
        }, { throwable ->
            view?.hideProgress()
            view?.showToast(getMsg(R.string.toast_http_fail))
        }))
    }

    /**
     * Follows the same flow as DownloadPresenter.downloadPublicMaterial, sending a one-id list
     * through MaterialModel.downloadMaterial to the same endpoint.
     */
    override fun downloadPublicMaterial(materialId: String) {
        if (!NetworkUtils.isNetworkAvailable()) {
            view?.showToast(getMsg(R.string.tip_network_error))
            return
        }
        val requestBean = PublicMaterialDownloadRequestBean().apply {
            ids = arrayListOf(materialId)
        }
        val body = beanToWiseRequestBody(requestBean)
        view?.showProgress()
        disposableRegistry.register(model.downloadMaterial(body).subscribe({ baseBean ->
            view?.hideProgress()
            when {
                // A success code leads only to the parameterless downloadMaterialResult. The
                // string in the response data is not passed on.
                checkResponseCode(baseBean.responseCode) -> {
                    view.downloadMaterialResult()
                }
                else -> {
                    view?.showToast(getMsg(R.string.toast_http_fail))
                }
            }
        }, { throwable ->
            view?.hideProgress()
            view?.showToast(getMsg(R.string.toast_http_fail))
        }))
    }
}
