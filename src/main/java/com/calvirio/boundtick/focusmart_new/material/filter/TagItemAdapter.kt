/*
 * Shows tags as a multi-choice list in a RecyclerView where the first item acts as an exclusive
 * option: choosing it clears the others, and choosing any other item clears it. addAll appends
 * tags as they are, checkNotify restores checks by id from a given list, and each click toggles a
 * row and reports it to mListener.
 */
package com.calvirio.boundtick.focusmart_new.material.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvirio.boundtick.R
import com.calvirio.boundtick.databinding.ItemGoodsContentResolutionBinding
import com.calvirio.boundtick.listener.ItemClickListener

class TagItemAdapter(val mContext: Context) : RecyclerView.Adapter<TagItemAdapter.ViewHolder>() {

    private var items: ArrayList<ContentTagBean> = ArrayList()
    var mListener: ItemClickListener<ContentTagBean>? = null

    fun addAll(list: List<ContentTagBean>, isClear: Boolean = false) {
        if (isClear) {
            items.clear()
        }
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Each item is checked when its id matches the id of any tag in checkTags; items with no match
     * end up unchecked.
     */
    fun checkNotify(checkTags: ArrayList<ContentTagBean>) {
        for (item in items) {
            item.isCheck = false
            for (checkTag in checkTags) {
                if (item.id == checkTag.id) {
                    item.isCheck = true
                }
            }
        }
        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Unchecks every item, the first one included.
     */
    fun clearCheck() {
        for (item in items) {
            item.isCheck = false
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mBinding = holder.mBinding
        if (items[position].isCheck) {
            mBinding.goodsResolution.setBackgroundResource(R.drawable.bg_check5_solid)
            mBinding.goodsResolution.setTextColor(mContext.resources.getColor(R.color.main_blue))
        } else {
            mBinding.goodsResolution.setBackgroundResource(R.drawable.bg_gray5_solid)
            mBinding.goodsResolution.setTextColor(mContext.resources.getColor(R.color.text_333))
        }
        mBinding.goodsResolution.text = items[position].name
        mBinding.root.setOnClickListener{
            // The first item excludes all others; any other item unchecks the first one
            if (position == 0) {
                for (item in items) {
                    if (items.indexOf(item) == 0) {
                        continue
                    }
                    item.isCheck = false
                }
            } else {
                // Tapping an item that is already checked only unchecks it and leaves the first
                // item as it is.
                if (!items[position].isCheck) {
                    items[0].isCheck = false
                }
            }
            // Take items All, A and B with All checked. Tapping A unchecks All and toggles A to
            // true. Tapping All then unchecks A and B and toggles All, so tapping All while it is
            // checked leaves nothing checked.
            items[position].isCheck = !items[position].isCheck
            notifyDataSetChanged()
            // The listener runs after the toggle, so the item it receives already carries its new
            // isCheck.
            mListener?.let { it1 -> it1.itemClick(items[position], position) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemGoodsContentResolutionBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.item_goods_content_resolution,
            parent,
            false
        )
        return ViewHolder(binding.root, binding)
    }

    inner class ViewHolder(itemView: View, internal val mBinding: ItemGoodsContentResolutionBinding) :
        RecyclerView.ViewHolder(itemView)

}
