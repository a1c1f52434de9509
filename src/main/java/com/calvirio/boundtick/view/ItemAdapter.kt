/*
 * Shows tag chips whose taps toggle each bean's isCheck flag, with the first item working as an
 * exclusive choice. addItems swaps in a new list, onBindViewHolder styles each chip from its flag
 * and installs the tap handler, and each tap calls goodsItemClickListener and then rebinds every
 * row.
 */
package com.calvirio.boundtick.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvirio.boundtick.R
import com.calvirio.boundtick.databinding.ItemSecondLevelTagBinding
import com.calvirio.boundtick.focusmart_new.material.filter.ContentTagBean

class ItemAdapter(val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the caller's ContentTagBean objects themselves, so flag changes made by taps show up
     * in the list that was passed to addItems.
     */
    private val items = ArrayList<ContentTagBean>()
    var goodsItemClickListener: () -> Unit = {}

    fun addItems(list: List<ContentTagBean>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder( holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is ItemViewHolder) {
            val itemBean = items[position]
            holder.mBinding.tvContent.text = itemBean.name
            // Both branches set both the text colour and the background, so a recycled holder
            // never keeps the look of the row it showed before.
            if (itemBean.isCheck) {
                holder.mBinding.tvContent.setTextColor(mContext.resources.getColor(R.color.main_blue))
                holder.mBinding.tvContent.setBackgroundResource(R.drawable.bg_radius4_f7f_stroke)
            }else {
                holder.mBinding.tvContent.setTextColor(mContext.resources.getColor(R.color.text_646))
                holder.mBinding.tvContent.setBackgroundResource(R.drawable.bg_radius4_f7f)
            }
            // The handler captures this bind's position and bean; every tap ends in
            // notifyDataSetChanged, which rebinds all rows with fresh handlers. Example with A, B
            // and C where A is checked: tapping B checks B and clears A, and tapping A again
            // checks A and clears B and C.
            holder.itemView.setOnClickListener {
                itemBean.isCheck = !itemBean.isCheck
                if(position == 0 && itemBean.isCheck) {
                    items.forEach { it.isCheck = false }
                    items[0].isCheck = true
                } else {
                    items[0].isCheck = false
                }
                goodsItemClickListener()
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemSecondLevelTagBinding>(LayoutInflater.from(mContext), R.layout.item_second_level_tag, parent, false)
        return ItemViewHolder(binding.root, binding)
    }

    inner class ItemViewHolder(itemView: View, binding: ItemSecondLevelTagBinding) : RecyclerView.ViewHolder(itemView) {
        internal val mBinding: ItemSecondLevelTagBinding = binding
    }
}
