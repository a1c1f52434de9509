/*
 * Builds a label on a RenderFrameLayout from a RenderDataBean in two Velocity passes. First, the
 * bean's prices and each param entry's prices become two-decimal strings, and these values and the
 * other fields go into one VelocityContext. The template named fileName is merged and must give
 * JSON listing pages. Only when it lists exactly one page is a second template, the page name plus
 * ".json", merged with the same context. That template's "screen_block" array is then read in
 * order, and each entry becomes a block bean handed to the layout's matching add method.
 */
package com.calvirio.boundtick.focusmanager.render

import com.google.gson.Gson
import com.calvirio.boundtick.bean.BarcodeBlock
import com.calvirio.boundtick.bean.ImageBlack
import com.calvirio.boundtick.bean.LineBlock
import com.calvirio.boundtick.bean.NumberBlock
import com.calvirio.boundtick.bean.QrCodeBlock
import com.calvirio.boundtick.bean.RenderDataBean
import com.calvirio.boundtick.bean.RenderPageBean
import com.calvirio.boundtick.bean.TextBlock
import com.calvirio.common.log.Logger
import java.io.StringWriter
import java.text.DecimalFormat
import java.util.HashMap
import org.apache.velocity.VelocityContext
import org.apache.velocity.app.VelocityEngine
import org.apache.velocity.context.AbstractContext
import org.json.JSONObject

/**
 * Holds no state between calls, because each render builds its own engine and context.
 */
object VelocityRenderer {



    /**
     * If lumina is null, the templates are still merged and parsed but no view is added; any early
     * return leaves the layout empty because it was cleared first.
     */
    fun render(lumina: RenderFrameLayout?, renderDataBean: RenderDataBean, path: String, fileName: String) {
        // The views of the previous render go first, so each render shows only its own goods.
        lumina?.removeAllViews()
        val ve = VelocityEngine()
        // Both fileName and the page template are looked up under this path.
        ve.setProperty("file.resource.loader.path", path)
        val context: AbstractContext = VelocityContext()

        val map = HashMap<String, Any?>()
        try {
            val format = DecimalFormat("0.00")
            map["price1"] = format.format(1.0 * renderDataBean.price1.toDouble())
        }catch (e:Exception){
            map["price1"] = "0.00"
        }

        try {
            val format = DecimalFormat("0.00")
            map["price2"] = format.format(1.0 * renderDataBean.price2.toDouble())
        }catch (e:Exception){
            map["price2"] = "0.00"
        }

        try {
            val format = DecimalFormat("0.00")
            map["price3"] = format.format(1.0 * renderDataBean.price3.toDouble())
        }catch (e:Exception){
            map["price3"] = "0.00"
        }

        // The param entries are changed in place, so the caller's bean also keeps the formatted
        // prices. This runs before map["param"] is set, so templates see the formatted values.
        renderDataBean.param.forEach {
            try {
                val format = DecimalFormat("0.00")
                it.price1 = format.format(1.0 * it.price1.toDouble())
            }catch (e:Exception){
                it.price1 = "0.00"
            }

            try {
                val format = DecimalFormat("0.00")
                it.price2 = format.format(1.0 * it.price2.toDouble())
            }catch (e:Exception){
                it.price2= "0.00"
            }

            try {
                val format = DecimalFormat("0.00")
                it.price3 = format.format(1.0 * it.price3.toDouble())

            }catch (e:Exception){
                it.price3= "0.00"
            }
        }
        map["placeOfOrigin"] = renderDataBean.placeOfOrigin
        map["sku"] = renderDataBean.sku
        map["ean"] = renderDataBean.ean
        map["itemName"] = renderDataBean.itemName
        map["unit"] = renderDataBean.unit

        map["grade"] = renderDataBean.grade
        map["specification"] = renderDataBean.specification
        map["templateWidth"] = (renderDataBean.templateWidth)
        map["templateHeight"] = (renderDataBean.templateHeight)
        map["param"] = renderDataBean.param
        map["_LUMINA_ID_"] = (renderDataBean._LUMINA_ID_)


        // Every collected value is copied into the context, so both template passes below can use
        // the same variable names.
        for ((key, value) in map) {
            context.put(key, value)
        }

        // This call is not inside a try, so a missing or invalid fileName template throws out of
        // render to the caller.
        val template = ve.getTemplate(fileName)
        val sw = StringWriter()
        template.merge(context, sw)

        val gson = Gson()
        // The first merge's output must be JSON that maps onto RenderPageBean; it only chooses
        // which page template comes next.
        val renderPageBean = gson.fromJson(sw.toString(), RenderPageBean::class.java)
        //只支持一个page
        if (renderPageBean.getPages().size == 0) {
            return
        }

        if (renderPageBean.getPages().size > 1) {
            return
        }


        val pageTemplate = StringWriter()
        try {
            val pages = renderPageBean.getPages()
            // The page template name is the page's name plus ".json", for example a page "main"
            // loads "main.json", merged with the same context as the first pass.
            ve.getTemplate(("" + pages[0].getName() + ".json")).merge(context, pageTemplate)
            Logger.i("RenderLog", "pageTemplate =" + pageTemplate)
        } catch (e: Exception) {
            Logger.i("RenderLog", "pageTemplate =  文件不存在！！")
            return
        }

        // Output that is not a JSON object throws here, and it is not caught.
        val jsonObject = JSONObject(pageTemplate.toString())
        // optJSONArray gives null when "screen_block" is missing or not an array, and then no
        // block is drawn.
        val screenBlock = jsonObject.optJSONArray("screen_block")
        if (screenBlock != null) {
            for (i in 0 until screenBlock.length()) {
                val screenBlockObject = screenBlock.getJSONObject(i)
                // getString throws if an entry has no content_type.
                val contentType = screenBlockObject.getString("content_type")

                // Blocks are added in array order. An unknown content_type matches no branch, so
                // that entry is skipped without a log.
                when (contentType) {
                    "CONTENT_TYPE_NUMBER" -> { //数字
                        val screenBlockBean =
                            gson.fromJson(screenBlockObject.toString(), NumberBlock::class.java)
                        // Each branch turns the entry back into a JSON string and lets Gson parse
                        // it into that block's own bean type.
                        lumina?.addNumberView(screenBlockBean)
                    }
                    "CONTENT_TYPE_QRCODE" -> { //二维码
                        val screenBlockBean =
                            gson.fromJson(screenBlockObject.toString(), QrCodeBlock::class.java)
                        lumina?.addQrView(screenBlockBean)
                    }

                    "CONTENT_TYPE_STAGE" -> {  //图片
                        val screenBlockBean =
                            gson.fromJson(screenBlockObject.toString(), ImageBlack::class.java)
                        lumina?.addImageView(screenBlockBean)
                    }
                    "CONTENT_TYPE_LINE" -> {//线条
                        val screenBlockBean =
                            gson.fromJson(screenBlockObject.toString(), LineBlock::class.java)
                        lumina?.addLineView(screenBlockBean)
                    }

                    "CONTENT_TYPE_TEXT" -> {  //文本
                        val screenBlockBean =
                            gson.fromJson(screenBlockObject.toString(), TextBlock::class.java)
                        lumina?.addTextView(screenBlockBean)
                    }

                    "CONTENT_TYPE_BARCODE" -> {  //条形码
                        val screenBlockBean =
                            gson.fromJson(screenBlockObject.toString(), BarcodeBlock::class.java)
                        lumina?.addBarCodeView(screenBlockBean)
                    }
                }
            }
        }
    }


}
