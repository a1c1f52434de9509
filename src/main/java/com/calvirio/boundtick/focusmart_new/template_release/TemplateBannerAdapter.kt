/*
 * Supplies the pages of an image carousel: each page is a full-size ImageView with vertical
 * padding, into which Glide loads one string from the list. The constructor flag picks which
 * default picture shows while loading and on failure. Nothing is written to or read from Glide's
 * disk cache for these images.
 */
package com.calvirio.boundtick.focusmart_new.template_release

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.calvirio.boundtick.R
import com.calvirio.boundtick.util.CommonUtils
import com.youth.banner.adapter.BannerAdapter

// 模板图片轮播
class TemplateBannerAdapter(imgs: MutableList<String>, isVerticalScreen: Boolean) :
    BannerAdapter<String, TemplateBannerAdapter.BannerViewHolder>(imgs) {

    /**
     * Chooses between the two default drawables in onBindView; it is set once, from the
     * constructor argument.
     */
    val isVerticalScreen: Boolean

    init {
        this.isVerticalScreen = isVerticalScreen
    }

    /**
     * Each page view is built in code without inflating a layout; viewType is ignored, so every
     * page uses the same holder kind.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // 12 dp is converted to pixels from the parent's context, so the top and bottom gap scales
        // with screen density.
        imageView.setPadding(
            0,
            CommonUtils.dp2px(parent.context, 12f),
            0,
            CommonUtils.dp2px(parent.context, 12f)
        )//图片内部padding
        // FIT_CENTER keeps the whole image visible, with its aspect ratio, inside the padded area.
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        return BannerViewHolder(imageView)
    }

    override fun onBindView(holder: BannerViewHolder, data: String, position: Int, size: Int) {
        val options: RequestOptions
        // True selects pic_template_default and false selects pic_template_default1; in each case
        // the same drawable serves as both placeholder and error image.
        if (isVerticalScreen) {
            options = RequestOptions().placeholder(R.mipmap.pic_template_default)  // 占位图
                .error(R.mipmap.pic_template_default)        //加载失败的错误图
        } else {
            options = RequestOptions().placeholder(R.mipmap.pic_template_default1)  // 占位图
                .error(R.mipmap.pic_template_default1)        //加载失败的错误图
        }
        // The string is handed to Glide as the load source unchanged; position and size are not
        // used.
        Glide.with(holder.imageView.context).load(data)
            .apply(options) //参数
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(holder.imageView)
    }

    class BannerViewHolder(view: ImageView) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView = view
    }
}
