/*
 * Feeds a list of image URL strings to a banner, one page per string. Each page is a full-size
 * ImageView that Glide fills from its URL, with disk caching turned off.
 */
package com.calvirio.boundtick.view.dialog

import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.youth.banner.adapter.BannerAdapter

class ImagesBannerAdapter(imgs: List<String>) :
    BannerAdapter<String, ImagesBannerAdapter.BannerViewHolder>(imgs) {

    /**
     * With DiskCacheStrategy.NONE, images are neither written to nor read from Glide's disk cache,
     * so revisiting a page may fetch the image again.
     */
    override fun onBindView(holder: BannerViewHolder, data: String, position: Int, size: Int) {
        Glide.with(holder.imageView.context).load(data)
            .diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.imageView)
    }

    /**
     * The view is built in code with MATCH_PARENT in both directions, and FIT_CENTER keeps the
     * whole image visible without cropping.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val imageView = ImageView(parent.context)
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.layoutParams = params
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        return BannerViewHolder(imageView)
    }

    class BannerViewHolder(@NonNull view: ImageView) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView

        init {
            imageView = view
        }
    }
}
