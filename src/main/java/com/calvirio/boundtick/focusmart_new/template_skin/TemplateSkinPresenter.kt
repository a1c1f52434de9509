/*
 * Presenter that sends four kinds of requests to the model: the material list, template skin info,
 * skin save and skin preview. Each request first checks the network, then builds a body with
 * beanToWiseRequestBody and shows progress. It registers the subscription in disposableRegistry,
 * and the matching result or error handler hides progress and reports to the view. A preview is
 * drawn off the main thread into a bitmap the size of the template resolution, then handed to the
 * view on the main thread. Material results are merged with the skin's in-use and pending
 * materials before reaching the view.
 */
package com.calvirio.boundtick.focusmart_new.template_skin

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils

import com.bumptech.glide.Glide
import com.calvirio.boundtick.R
import com.calvirio.boundtick.bean.ResultBean
import com.calvirio.boundtick.bean.ResultListBean
import com.calvirio.boundtick.common.AppConstants
import com.calvirio.boundtick.common.MyApplication
import com.calvirio.boundtick.focusmanager.util.GzipUtils
import com.calvirio.boundtick.focusmanager.util.encoder.Base64Decoder
import com.calvirio.boundtick.focusmart_new.bean.MaterialBean
import com.calvirio.boundtick.focusmart_new.bean.MaterialRequestBean
import com.calvirio.boundtick.focusmart_new.bean.SkinBean
import com.calvirio.boundtick.focusmart_new.bean.SkinInfoRequestBean
import com.calvirio.boundtick.focusmart_new.bean.SkinPreviewBean
import com.calvirio.boundtick.focusmart_new.bean.SkinPreviewRequestBean
import com.calvirio.boundtick.focusmart_new.bean.SkinSaveRequestBean
import com.calvirio.boundtick.util.NetworkUtils
import com.calvirio.boundtick.util.PrismartUtils

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.regex.Matcher
import java.util.regex.Pattern

class TemplateSkinPresenter : SkinContract.BasePresenter() {

    /**
     * Returns a new SkinModelImpl on each call.
     */
    override fun getModel() = SkinModelImpl()

    override fun getMaterialList(skinBean: SkinBean.BindTemplateBean.SkinListBean) { //获取素材
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast(getMsg(R.string.tip_network_error))
            return
        }
        // Each run of digits in the resolution is one match. The first numeric run becomes width
        // and the second becomes height, so "296*128" gives width "296" and height "128". A
        // resolution with a single number leaves height unset.
        val pattern = Pattern.compile("([0-9]+)+")
        val matcher = pattern.matcher(skinBean.resolution)

        // Requests page 1 with 20 items, format "1", an empty name and no tags; width and height
        // are filled in by the loop below.
        val bean = MaterialRequestBean()
        bean.catalog = "0"
        bean.currentPage = 1
        bean.pageSize = 20
        bean.name = ""
        bean.isDepth = true
        bean.mine = ""
        bean.tags = ArrayList()
        bean.formats = arrayListOf("1")

        while (matcher.find()) {

            if (PrismartUtils.isNumeric(matcher.group())) {
                if (bean.width == null || bean.width == "") {
                    bean.width = matcher.group()
                } else {
                    if (bean.height == null || bean.height == "") {
                        bean.height = matcher.group()
                        // Stops after the second number, so any third number is ignored.
                        break
                    }
                }
            }
        }
        val requestBody = beanToWiseRequestBody(bean)
        // Progress is shown only once the network check has passed; both the result and error
        // handlers hide it.
        view.showProgress()

        disposableRegistry.register(model.getMaterialList(requestBody).subscribe({
            onMaterialListResult(skinBean, it)
        }, {
            onMaterialListError(it)
        }))
    }

    override fun getTemplateSkinInfo(code: String) {  //标签绑定模板详情
        if (!NetworkUtils.isNetworkAvailable()) {
            // Unlike the other requests, this one also passes null to the view when offline, so
            // the view gets a result either way.
            view.templateSkinInfoResult(null)
            view.showToast(getMsg(R.string.tip_network_error))
            return
        }
        val bean = SkinInfoRequestBean()
        bean.id = code
        bean.storeCode = storeCode
        val requestBody = beanToWiseRequestBody(bean)
        view.showProgress()
        disposableRegistry.register(model.getTemplateSkinInfo(requestBody).subscribe({
            onSkinInfoResult(it)
        }, {
            onSkinInfoError(it)
        }))
    }


    /**
     * 模板皮肤保存
     */
    override fun saveTemplateSkin(requestBean: SkinSaveRequestBean) {
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast(getMsg(R.string.tip_network_error))
            return
        }
        val requestBody = beanToWiseRequestBody(requestBean)
        view.showProgress()
        disposableRegistry.register(model.saveTemplateSkin(requestBody).subscribe({
            onSaveResult(it)
        }, {
            onSaveError(it)
        }))
    }

    /**
     * 皮肤预览
     */
    override fun skinPreview(requestBean: SkinPreviewRequestBean, templateResultion: String) {
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast(getMsg(R.string.tip_network_error))
            return
        }
        val requestBody = beanToWiseRequestBody(requestBean)
        view.showProgress()
        disposableRegistry.register(model.skinPreview(requestBody).subscribe({
            onPreviewResult(templateResultion, it)
        }, {
            onPreviewError(it)
        }))
    }

    override fun onStart() {
    }

    private fun onMaterialListResult(skinBean: SkinBean.BindTemplateBean.SkinListBean, it: ResultBean<*>) {
        view.hideProgress()
        if (checkResponseCode(it.responseCode)) {
            // The server's list is edited in place and then passed to the view.
            val list = (it.data as ResultListBean<MaterialBean>).list
            var isUpdate = false
            //原已用素材
            if (skinBean.url != null) {
                if (list.size != 0) {
                    //删除与已用素材相同素材
                    for (i in list.size - 1 downTo 0) {
                        val bean = list[i]
                        if (bean.url == skinBean.url) {
                            list.removeAt(i)
                        } else if (skinBean.checkUrl != null) {
                            if (bean.url == skinBean.checkUrl) //更新素材
                                list.removeAt(i)
                        }
                    }
                }

                // The pending material is inserted only when it differs from the in-use one, and
                // it is marked checked.
                if (skinBean.checkUrl != null && !TextUtils.equals(skinBean.url, skinBean.checkUrl)) {
                    isUpdate = true
                    val appMaterial = MaterialBean()
                    appMaterial.url = skinBean.checkUrl
                    appMaterial.preview = skinBean.checkPreview  //更新预览
                    appMaterial.name = skinBean.checkName
                    appMaterial.isCheck = true
                    list.add(0, appMaterial)
                }
                if (skinBean.url != null) {
                    val oldMaterial = MaterialBean()
                    oldMaterial.url = skinBean.url
                    oldMaterial.preview = skinBean.url
                    oldMaterial.name = getMsg(R.string.heap_inuse)
                    //如果有新素材 新素材选中 否则原素材选中
                    oldMaterial.isCheck = !isUpdate
                    // Inserted at index 0 after the pending item, so the order is in-use, pending,
                    // then the server items. With url A and checkUrl B the list starts [A
                    // unchecked, B checked]. With checkUrl null or equal to A it starts [A
                    // checked].
                    list.add(0, oldMaterial)
                }

            }
            view.materialDataResult(list)
        } else {
            // An empty list lets the view clear its material list on failure.
            view.materialDataResult(ArrayList())
            view.showToast(getMsg(R.string.toast_http_fail))
        }
    }


    private fun onMaterialListError(it: Throwable) {
        view.hideProgress()
        view.materialDataResult(ArrayList())
        view.showToast(getMsg(R.string.toast_http_fail))
    }

    private fun onSkinInfoResult(it: ResultBean<*>) {
        view.hideProgress()
        if (checkResponseCode(it.responseCode)) {
            view.templateSkinInfoResult(it.data as SkinBean)
        } else {
            view.templateSkinInfoResult(null)
            // A missing skin gets its own toast; the view still receives null.
            if (AppConstants.ErrorCodes.ERROR_SKIN_EMPTY == it.responseCode) {
                view.showToast(getMsg(R.string.toast_template_skin_empty))
            } else {
                view.showToast(getMsg(R.string.toast_http_fail))
            }
        }
    }


    private fun onSkinInfoError(it: Throwable) {
        view.hideProgress()
        view.templateSkinInfoResult(null)
        view.showToast(getMsg(R.string.toast_http_fail))
    }

    private fun onSaveResult(it: ResultBean<*>) {
        view.hideProgress()
        if (checkResponseCode(it.responseCode)) {
            // Reports true only when data equals the string "true"; any other data reports false.
            // A failing response code never calls saveResult, it only shows a toast.
            view.saveResult(it.data == "true")
        } else {
            if (AppConstants.ErrorCodes.ERROR_TEMPLATE_EMPTY == it.responseCode) {
                view.showToast(getMsg(R.string.toast_empty_template))
            } else {
                view.showToast(getMsg(R.string.toast_http_fail))
            }
        }
    }


    private fun onSaveError(it: Throwable) {
        view.hideProgress()
        view.showToast(getMsg(R.string.toast_http_fail))
    }

    /**
     * 皮肤预览返回
     */
    private fun onPreviewResult(templateResultion: String, it: ResultBean<*>) {
        view.hideProgress()
        if (checkResponseCode(it.responseCode)) {
            // With no render pages, the preview bean itself is drawn. Otherwise only the first
            // page is drawn.
            if ((it.data as SkinPreviewBean).renderPageList == null || (it.data as SkinPreviewBean).renderPageList.size == 0) {
                renderPreview((it.data as SkinPreviewBean), templateResultion)
            } else {
                val bean = (it.data as SkinPreviewBean).renderPageList.get(0)
                renderPreview(bean, templateResultion)
            }

        } else {
            if (AppConstants.ErrorCodes.ERROR_NOT_PREVIEW == it.responseCode) {
                view.showToast(getMsg(R.string.toast_not_preview))
            } else {
                view.showToast(getMsg(R.string.toast_http_fail))
            }
        }
    }

    private fun onPreviewError(it: Throwable) {
        view.hideProgress()
        view.showToast(getMsg(R.string.toast_http_fail))
    }

    private fun renderPreview(bean: SkinPreviewBean, templateResultion: String) {
        // With no ESL areas and no play areas there is nothing to draw, so the view gets null.
        if ((bean.eslAreaList == null || bean.eslAreaList.isEmpty()) && (bean.playAreaList == null || bean.playAreaList.isEmpty())) {
            view.hideProgress()
            view.previewResult(null)
            return
        }
        var w = 0
        var h = 0
        val pattern = Pattern.compile("([0-9]+)+")
        val matcher: Matcher = pattern.matcher(templateResultion)
        // Same digit-run parsing as the material request, but into integers: "400x300" gives w=400
        // and h=300. A third number ends the loop.
        while (matcher.find()) {
            if (PrismartUtils.isNumeric(matcher.group())) {
                if (w == 0) {
                    w = Integer.parseInt(matcher.group())
                } else {
                    if (h == 0) {
                        h = Integer.parseInt(matcher.group())
                    } else {
                        break
                    }
                }
            }
        }

        // A resolution with fewer than two numbers leaves w or h at 0, so no bitmap is created.
        if (w == 0 || h == 0) {
            view.hideProgress()
            view.previewResult(null)
            return
        }
        // drawPreviewBitmap waits on blocking Glide loads, so it runs on the io scheduler. Results
        // come back on the main thread. Any exception thrown while drawing reaches onBitmapError.
        val observable = Observable.create<Bitmap> {
            drawPreviewBitmap(w, h, bean, it)
        }.map {
            passBitmap(it!!)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        disposableRegistry.register(observable.subscribe({
            onBitmapReady(it)
        }, {
            onBitmapError(it)
        }))

    }

    /**
     * Returns the bitmap unchanged.
     */
    private fun passBitmap(it: Bitmap): Bitmap {
        return it

    }

    private fun drawPreviewBitmap(width: Int, height: Int, previewBean: SkinPreviewBean, emiter: ObservableEmitter<Bitmap>) {
        //创建一个Bitmap对象，参数分别为宽高和像素格式
        val b: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        //创建一个画布，在该Bitmap上绘制
        val c = Canvas(b)
        val paint = Paint()
        paint.setColor(Color.WHITE)
        // Fills the whole canvas white before any area is drawn, so uncovered regions come out
        // white.
        c.drawRect(0F, 0F, width.toFloat(), height.toFloat(), paint)
        //排序
        if (previewBean.eslAreaList != null) {
            // Sorts in place by the elements' natural ordering. The list is drawn in that order,
            // so later areas cover earlier ones where they overlap.
            previewBean.eslAreaList.sort()
        }
        previewBean.eslAreaList?.forEach {
            if (it.url != null) {
                val resource = Glide.with(MyApplication.getInstance())
                    .asBitmap()
                    .load(it.url)
                // Requests the image at the area's own size. The drawBitmap call then scales it
                // into the rectangle that starts at startX and startY.
                val futureTarget = resource.submit(it.width, it.height)
                // get() blocks until the image loads. A failed load throws, which ends the preview
                // with an error.
                val bitmap: Bitmap = futureTarget.get()
                c.drawBitmap(
                    bitmap,
                    null,
                    Rect(it.startX, it.startY, it.startX + it.width, it.startY + it.height),
                    paint
                )
                // Releases the Glide target once its bitmap has been drawn onto the canvas.
                Glide.with(MyApplication.getInstance()).clear(futureTarget)
            } else {
                // With no url, eslImage is Base64 text of gzip-compressed image bytes. It is
                // decoded and drawn at its natural size with its top-left corner at startX and
                // startY.
                val bytes = Base64Decoder().decodeBuffer(it.eslImage)
                val data = GzipUtils.decompress(bytes)
                val bmp = BitmapFactory.decodeByteArray(data, 0, data.size)
                c.drawBitmap(bmp, it.startX.toFloat(), it.startY.toFloat(), paint)
            }


        }
        // Play-area contents are drawn after every ESL area, so they appear on top. Each default
        // content is loaded and scaled into its own rectangle the same way.
        previewBean.playAreaList?.forEach {
            it.defaultContents.forEach { content ->
                val resource = Glide.with(MyApplication.getInstance())
                    .asBitmap()
                    .load(content.url)
                val futureTarget = resource.submit(content.width, content.height)
                val bitmap: Bitmap = futureTarget.get()
                c.drawBitmap(
                    bitmap,
                    null,
                    Rect(content.startX, content.startY, content.startX + content.width, content.startY + content.height),
                    paint
                )
                Glide.with(MyApplication.getInstance()).clear(futureTarget)
            }
        }
        // Emits the finished bitmap once; the emitter is never completed.
        emiter.onNext(b)
    }

    private fun onBitmapReady(it: Bitmap) {
        view.hideProgress()
        // Runs on the main thread because of observeOn, so the view can show the bitmap directly.
        view.previewResult(it)

    }

    private fun onBitmapError(it: Throwable) {
        view.hideProgress()
        // A drawing or loading failure clears the preview by passing null.
        view.previewResult(null)
    }


}
