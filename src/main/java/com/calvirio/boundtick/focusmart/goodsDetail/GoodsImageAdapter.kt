/*
 * Shows a grid of goods images, each with its resolution. An optional full-row footer can follow
 * the last image, and the image whose path matches a selected URL gets a check mark. Callers fill
 * the list with addAll, switch the footer with changeFooterShow and set the selection with setImg.
 * Each tap sends the item's sourcePath and index to mListener. The footer always sits at position
 * items.size, which is what both getItemViewType and the span lookup test for.
 */
package com.calvirio.boundtick.focusmart.goodsDetail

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
import com.calvirio.boundtick.databinding.ItemGoodsImgBinding
import com.calvirio.boundtick.listener.ItemClickListener

class GoodsImageAdapter(val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be assigned before any image is tapped, or the lateinit access throws.
     */
    lateinit var mListener: ItemClickListener<String>
    private var items = arrayListOf<GoodsImgBean>()

    /**
     * Path of the selected image; it stays null until setImg receives a non-null URL.
     */
    private var imageUrl: String? = null
    private var footerShown = false

    private val  normalType = 1
    private val  footerType = 11

    /**
     * Kept from onAttachedToRecyclerView so updateSpanSizeLookup can reach the layout manager.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * The view argument is unused; the listener gets the item's sourcePath and its index.
     */
    private fun dispatchItemClick(adapter: GoodsImageAdapter, i: Int, view: View) {
        adapter.mListener.itemClick(items[i].sourcePath, i)

    }

    override fun onAttachedToRecyclerView(rv: RecyclerView) {
        super.onAttachedToRecyclerView(rv)
        recyclerView = rv
    }

    private fun updateSpanSizeLookup() {
        // Needs the adapter attached to a RecyclerView that has a layout manager, otherwise the !!
        // throws.
        val layoutManager = recyclerView?.layoutManager!!

        if (layoutManager is GridLayoutManager) {
            // The footer takes the whole row
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Example: with spanCount 3 and 5 items, position 5 is the footer and spans 3
                // columns, while positions 0 to 4 take 1 each.
                override fun getSpanSize(position: Int): Int {
                    return if (position == items.size) {
                        layoutManager.spanCount
                    } else {
                        1
                    }
                }
            }
        }
    }
    /**
     * Does not notify the view, so new items appear on the next notifyDataSetChanged, such as from
     * changeFooterShow or setImg.
     */
    fun addAll(list: List<GoodsImgBean>, isClear: Boolean = false) {
        if (isClear) {
            items.clear()
        }
        items.addAll(list)
    }

    fun changeFooterShow(show: Boolean) {
        footerShown = show
        // The span lookup is replaced before the full refresh so the footer row is measured at
        // full width.
        updateSpanSizeLookup()
        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Counts images only, never the footer.
     */
    fun getDataListCount(): Int {
        return items.size
    }

    override fun getItemCount(): Int {
        return if (footerShown) items.size + 1 else items.size
    }

    /**
     * Only the position equal to items.size is the footer; every other position is an image.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == items.size) footerType else normalType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (footerType == viewType) {
            return FooterHolder(LayoutInflater.from(mContext).inflate(R.layout.view_recycle_footer, parent, false))

        }
        val binding = DataBindingUtil.inflate<ItemGoodsImgBinding>(LayoutInflater.from(mContext), R.layout.item_goods_img, parent, false)
        return ViewHolder(binding.root, binding)
    }

    fun setImg(url: String?) {
        // A null URL keeps the current selection and skips the refresh.
        if (url == null) return
        this.imageUrl = url
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            val binding = holder.mBinding

            // With no selection set, the check mark's visibility is left untouched.
            if (imageUrl != null) {
                binding.goodsCheck.visibility = if (items[position].sourcePath == imageUrl) View.VISIBLE else View.GONE
            }
            // Disk caching is turned off, so Glide writes nothing to its disk cache for these
            // images.
            Glide.with(mContext).load(items[position].sourcePath).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.goodsImage)
            // For example, resolutions 1920 and 1080 give "1920 * 1080".
            binding.resolution = "${items[position].sourceXResolution} * ${items[position].sourceYResolution}"
            // The listener captures the position as it was at bind time.
            binding.root.setOnClickListener { view -> dispatchItemClick(this@GoodsImageAdapter, position, view) }
        }
    }

    internal inner class ViewHolder(itemView: View, binding: ItemGoodsImgBinding) : RecyclerView.ViewHolder(itemView) {
        internal val mBinding = binding
    }

    /**
     * Needs no binding, since onBindViewHolder only fills ViewHolder instances.
     */
    internal inner class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
