/*
 * Binds each NoticeBean to a full-size ImageView in a banner carousel, loading its url with Glide
 * and using a placeholder image while loading and on error. Each tap records a "banner_click"
 * analytics event with the item position, then passes the bean's id to itemClick when
 * ClickUtils.isFastClick() returns true.
 */
package com.calvirio.boundtick.home

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.calvirio.boundtick.R
import com.calvirio.boundtick.bean.NoticeBean
import com.calvirio.boundtick.common.MyApplication
import com.calvirio.boundtick.focusmanager.util.ClickUtils
import com.umeng.analytics.MobclickAgent
import com.youth.banner.adapter.BannerAdapter

/**
 * 首页中的轮播图Adapter
 */
class HomeBannerAdapter(listNoticeBean: List<NoticeBean>) :
    BannerAdapter<NoticeBean, HomeBannerAdapter.BannerViewHolder>(
        listNoticeBean
    ) {

    /**
     * No-op by default; the owner assigns it to react to taps, and it receives NoticeBean.id
     * rather than the position.
     */
    var itemClick: ((type: Long) -> Unit) = {}

    class BannerViewHolder(@NonNull view: ImageView) : RecyclerView.ViewHolder(
        view
    ) {
        var imageView: ImageView

        init {
            imageView = view
        }
    }

    //更新数据
    override fun onBindView(
        holder: BannerViewHolder,
        data: NoticeBean,
        position: Int,
        size: Int
    ) {
        //图片加载自己实现
        Glide.with(holder.imageView.context).load(data.url).placeholder(R.mipmap.banner_placeholder)
            .error(R.mipmap.banner_placeholder).into(
            holder.imageView
        )

        // The listener is set again on every bind, so a recycled view always reports its current
        // position and data.
        holder.imageView.setOnClickListener { this.imageClick(it,position,this,data) }
    }
    private fun imageClick(it:View,position: Int,adapter:HomeBannerAdapter,data: NoticeBean){
        val extras = HashMap<String, Any>()
        extras["index"] = position
        // Logged on every tap, before and regardless of the isFastClick check.
        MobclickAgent.onEventObject(MyApplication.getContext(), "banner_click", extras)
        if(ClickUtils.isFastClick()){
            adapter.itemClick.invoke(data.id)
        }

    }

    //创建viewholder
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val imageView = ImageView(parent.context)
        //宽高设置为match_parent
        imageView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Crops to fill the banner area without distorting the image.
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return BannerViewHolder(imageView)
    }


}
