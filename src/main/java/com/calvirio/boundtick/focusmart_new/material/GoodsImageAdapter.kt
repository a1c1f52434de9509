/*
 * Shows material items as image cards in a RecyclerView. It can add a placeholder card at index 0
 * and a full-width footer row after the data. addAll fills dataList, setImg marks the card whose
 * preview matches with a check, and changeFooterShow adds the extra row and, in a grid, widens it.
 * Card taps go to mListener with the bean. Preview taps and placeholder taps go to
 * mPreviewListener, with a null bean for the placeholder.
 */
package com.calvirio.boundtick.focusmart_new.material

import android.content.Context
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
import com.calvirio.boundtick.listener.ItemClickListener

class GoodsImageAdapter(val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Gets preview taps with the bean. For the placeholder it gets null with position 0 from its
     * preview text, or null with -1 from the card itself.
     */
    var mPreviewListener: ItemClickListener<MaterialBean>? = null
    var mListener: ItemClickListener<MaterialBean>? = null

    private val dataList = ArrayList<MaterialBean>()

    /**
     * True only while dataList[0] is the blank MaterialBean that addAll inserted.
     */
    private var showDefault: Boolean = false

    private val itemViewType = 1

    private var footerShown = false

    private val footerViewType = 11

    private var recyclerView:RecyclerView? = null

    private var imgUrl:String? = null

    override fun getItemCount(): Int {
        // With 4 beans and the footer on, the count is 5 and position 4 is the footer.
        return if(footerShown) dataList.size + 1 else dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Position dataList.size exists only while footerShown is true, so without the footer
        // every position gets the item type.
        if (position == dataList.size){
            return footerViewType
        }
            return itemViewType
    }

    override fun onAttachedToRecyclerView(rv: RecyclerView) {
        super.onAttachedToRecyclerView(rv)
        this.recyclerView = rv
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer holders fall through with nothing bound.
        if (holder is GoodsImageAdapter.ViewHolder){
            val binding = holder.mBinding
            // The placeholder gets a local image, no size text or check mark, and its own texts
            // and listeners. Returning here keeps the item binding below from overwriting them.
            if (position == 0 && showDefault){
                binding.imageLayout.setBackgroundResource(0)
                Glide.with(mContext)
                        .load(R.mipmap.pic_skin_public)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(binding.goodsImage)
                binding.imageResolutionText.visibility = View.GONE
                binding.checkImage.visibility = View.GONE
                binding.materialNameText.text  = mContext.getString(R.string.text_skin_public)
                binding.previewText.text = mContext.getString(R.string.text_explain)
                binding.previewText.setOnClickListener {
                    onDefaultItemPreviewClick(position,it)
                }

                binding.root.setOnClickListener {
                    onFooterClick(it)
                }
                return
            }
            // The background, visibility and listeners are all set again here because a recycled
            // holder may still carry the placeholder's state.
            binding.imageLayout.setBackgroundResource(R.drawable.bg_device_item_bg)
            // The check mark shows only on the item whose preview equals the selected URL. Until
            // setImg is called, it stays hidden.
            if (imgUrl != null){
                binding.checkImage.visibility = if (dataList[position].preview == imgUrl) View.VISIBLE else View.GONE
            } else {
                binding.checkImage.visibility = View.GONE
            }

            Glide.with(mContext)
                    .load(dataList[position].preview)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(binding.goodsImage)
            binding.imageResolutionText.visibility = View.VISIBLE
            // For width 1920 and height 1080 this reads "1920 * 1080".
            binding.imageResolutionText.text = "${dataList[position].width} * ${dataList[position].height}"
            binding.materialNameText.text = dataList[position].name
            binding.previewText.text = mContext.getString(R.string.text_preview)
            binding.previewText.setOnClickListener {
                onPreviewItemClick(position,it)
            }
            binding.root.setOnClickListener {
                onItemClick(position,it)
            }
        }
    }

    private fun onFooterClick(view: View) {
        // Sends a null bean with -1, so the receiver can tell this tap from the placeholder's
        // preview tap, which passes position 0.
        mPreviewListener?.itemClick(null,-1)
    }

    private fun onDefaultItemPreviewClick(position: Int, it: View?) {
        mPreviewListener?.itemClick(null,position)
    }

    private fun onItemClick(position: Int,view: View) {
        mListener?.itemClick(dataList[position],position)
    }

    private fun onPreviewItemClick(position: Int,view: View) {
        mPreviewListener?.itemClick(dataList[position],position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == footerViewType){
            val footView = LayoutInflater.from(mContext).inflate(R.layout.view_recycle_footer,parent, false)
            holder = FooterHolder(footView)
        }else {
            val binding = DataBindingUtil.inflate<ItemGoodsVideoBinding>(LayoutInflater.from(mContext), R.layout.item_goods_video,parent, false)
            holder = ViewHolder(binding.root,binding)
        }
        return holder
    }

    /**
     * Only a clearing load applies showDefault, so appending keeps the current placeholder state.
     * Nothing here notifies the adapter, so the caller has to trigger a refresh afterwards.
     */
    fun addAll(list: List<MaterialBean>, isClear: Boolean = false, showDefault: Boolean = false) {
        if (isClear) {
            dataList.clear()
            // showDefault is set on every clearing load, so index 0 is treated as the placeholder
            // only when one was inserted.
            this.showDefault = showDefault
            if (showDefault) {
                dataList.add(MaterialBean())
            }
        }
        dataList.addAll(list)
    }

    /**
     * Counts the placeholder when one was inserted, but never the footer.
     */
    fun getDataListCount():Int{
        return dataList.size
    }

    /**
     * A null url is ignored and the current mark stays, so setImg cannot clear the selection.
     */
    fun setImg(url: String?){
        if (url != null){
            imgUrl = url
            notifyDataSetChanged()
        }
    }

    /**
     * The adapter must already be attached, because applyFooterSpan reads the layout manager
     * through !! and throws before onAttachedToRecyclerView has run.
     */
    fun changeFooterShow(b: Boolean) {
        footerShown = b
        applyFooterSpan()
        notifyDataSetChanged()
    }

    // Lets the footer row take the full width of a grid
    private fun applyFooterSpan() {
        val lm = recyclerView?.layoutManager!!
        if (lm is GridLayoutManager) {
            // Each call installs a new lookup. With spanCount 3 and 5 beans, position 5 spans 3
            // columns and every other row spans 1.
            lm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (position == dataList.size) lm.spanCount else 1
                }
            }
        }

    }

    fun clear() {
        // This also removes the placeholder and resets showDefault, while footerShown keeps its value.
        dataList.clear()
        showDefault = false
        notifyDataSetChanged()
    }

    inner class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class ViewHolder(itemView: View, binding:ItemGoodsVideoBinding) : RecyclerView.ViewHolder(itemView) {
        internal val mBinding: ItemGoodsVideoBinding = binding
    }
}
