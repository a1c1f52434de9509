/*
 * Shows a grid of public skin materials that can have a load-more footer after the last item.
 * getItemCount adds one row while mFooterShow is true, and getItemViewType marks position
 * mList.size as the footer. changeFooterShow also installs a span lookup, so the footer fills a
 * whole grid row. The download label sends the bean to mListener, and a tap on the row opens
 * ShowResourceActivity with the preview and id.
 */
package com.calvirio.boundtick.focusmart_new.template_skin

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calvirio.boundtick.R
import com.calvirio.boundtick.databinding.ItemGoodsVideoBinding
import com.calvirio.boundtick.focusmart_new.bean.MaterialBean
import com.calvirio.boundtick.focusmart_new.material.ShowResourceActivity
import com.calvirio.boundtick.listener.ItemClickListener

class PublicSkinAdapter(val mContext : Context)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    private var mList = ArrayList<MaterialBean>()
    /**
     * View type ids: onCreateViewHolder uses them to pick between the item binding and the plain
     * footer layout.
     */
    private val itemViewType = 1

    private val footerViewType = 11
    /**
     * Toggled only through changeFooterShow, which also refreshes the span lookup and the rows.
     */
    private var mFooterShow = false

    var mListener: ItemClickListener<MaterialBean>? = null
    /**
     * Captured on attach because updateSpanSize needs the layout manager.
     */
    private var mRecyclerView : RecyclerView? = null


    override fun onAttachedToRecyclerView(rv: RecyclerView) {
        super.onAttachedToRecyclerView(rv)
        mRecyclerView = rv
    }
    private fun updateSpanSize() {
        // The adapter must be attached to a RecyclerView that has a layout manager before this
        // runs, or the !! throws.
        val layoutManager = mRecyclerView?.layoutManager!!
        if (layoutManager is GridLayoutManager) {
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // With spanCount 3 and 6 items, position 6 (the footer) takes 3 spans and each
                    // item takes 1.
                    return if (position == mList.size) layoutManager.spanCount else 1
                }
            }
        }
    }

    private fun onItemClick(position: Int, v: View?) {
        if (mListener != null){
            mListener!!.itemClick(mList[position], position)
        }
    }

    private fun openResource(position: Int, v: View?) {
        val intent = Intent(mContext, ShowResourceActivity::class.java)
        // Passes the preview and the id under these two keys; they are what ShowResourceActivity
        // is given.
        intent.putExtra("intent_key", mList[position].preview)
        intent.putExtra("intent_key2", mList[position].id)
        mContext.startActivity(intent)
    }

    /**
     * Appends by default and does not notify the view, so the rows appear only after a later
     * changeFooterShow or another call that refreshes.
     */
    fun addAll(list: List<MaterialBean>, isClear : Boolean = false) {
        if (isClear){
            mList.clear()
        }
        mList.addAll(list)
    }

    fun changeFooterShow(footerShow : Boolean){
        mFooterShow = footerShow
        updateSpanSize()
        notifyDataSetChanged()
    }

    fun clear() {
        mList.clear()
        notifyDataSetChanged()
    }

    /**
     * Counts only the data rows, not the footer, unlike getItemCount.
     */
    fun getDataListCount() : Int{
        return mList.size
    }

    override fun getItemCount(): Int {
        return if (mFooterShow)
            mList.size + 1
        else mList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The index mList.size is reached only while the footer is shown, because without it the
        // positions stop at size minus one.
        return if (position == mList.size)
            footerViewType else itemViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer holders fail this check, so the footer is left as inflated.
        if (holder is ViewHolder){
            val item = holder.mBinding
            Glide.with(mContext).load(mList[position].preview)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(item.goodsImage)
            // Shows the size as width and height, for example "1920 * 1080".
            item.imageResolutionText.text = "${mList[position].width} * ${mList[position].height}"
            item.materialNameText.text = mList[position].name
            item.previewText.text = mContext.getString(R.string.text_downlaod)
            // The label shows the download text and reports the bean to mListener, while a tap
            // anywhere else on the row opens the preview screen.
            item.previewText.setOnClickListener{ v -> onItemClick(position , v)}
            item.root.setOnClickListener{ v -> openResource(position,v)}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        lateinit var holder : RecyclerView.ViewHolder
        if (viewType == footerViewType){
            val view = LayoutInflater.from(mContext)
                    .inflate(R.layout.view_recycle_footer, parent, false)
            holder = FooterHolder(view)
        } else {
            val item : ItemGoodsVideoBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(mContext), R.layout.item_goods_video, parent, false)
            holder = ViewHolder(item.root, item)
        }
        return holder
    }

    inner class ViewHolder(itemView : View, internal val mBinding : ItemGoodsVideoBinding) :
            RecyclerView.ViewHolder(itemView)

    inner class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
