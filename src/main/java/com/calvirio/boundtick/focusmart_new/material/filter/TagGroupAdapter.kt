/*
 * Shows tag groups as a single-choice list in a RecyclerView. addAll checks the first incoming
 * group, and a row click moves the check to that row and then reports the group to mListener. The
 * checked row is drawn on a white background with blue text, and the others on the background
 * colour with gray text.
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

class TagGroupAdapter(val mContext: Context) : RecyclerView.Adapter<TagGroupAdapter.ViewHolder>() {

    private var items: ArrayList<ContentTagBean> = ArrayList()
    var mListener: ItemClickListener<ContentTagBean>? = null

    fun addAll(list: List<ContentTagBean>, isClear: Boolean = false) {
        if (isClear) {
            items.clear()
        }
        // The first bean of the incoming list is marked checked on the caller's own object before
        // it is appended.
        if (list.isNotEmpty()) {
            list[0].isCheck = true
        }
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: TagGroupAdapter.ViewHolder, position: Int) {
        val mBinding = holder.mBinding
        if (items[position].isCheck) {
            mBinding.rootView.setBackgroundResource(R.color.white)
            mBinding.goodsResolution.setTextColor(mContext.resources.getColor(R.color.main_blue))
        } else {
            mBinding.rootView.setBackgroundResource(R.color.background)
            mBinding.goodsResolution.setTextColor(mContext.resources.getColor(R.color.text_666))
        }
        mBinding.goodsResolution.text = items[position].name
        // mListener is called on every click, including a click on the already checked row, where
        // selectTag changes nothing.
        mBinding.root.setOnClickListener {
            selectTag(position)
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

    // Single selection: only the item at the given position stays checked
    private fun selectTag(position: Int) {
        // An already checked row needs no change and no redraw.
        if (items[position].isCheck) {
            return
        }
        var index = 0
        for (item in items) {
            // index counts in step with the loop, so only the item at position is left true.
            item.isCheck = index == position
            index++
        }
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View, internal val mBinding: ItemGoodsContentResolutionBinding) :
        RecyclerView.ViewHolder(itemView)
}
