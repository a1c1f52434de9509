/*
 * Shows offline templates in a RecyclerView, each row with its name, a preview image loaded from
 * the template directory, and a highlight for the one selected row. A tap stores the row's
 * position, rebinds every row so only that one shows the check mark, then passes the chosen
 * OfflineTemplateInfo to the onClick callback. resetData clears the selection the same way but
 * does not call the callback.
 */
package com.calvirio.boundtick.focusmanager.ui.changePrice

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calvirio.boundtick.R
import com.calvirio.boundtick.databinding.ItemOfflineTemplateBinding
import com.calvirio.common.utils.FileUtils

class OfflineTemplateAdapter(
    val mContext: Context,
    val mList: ArrayList<OfflineTemplateInfo>,
    val onClick: (OfflineTemplateInfo) -> Unit
) : RecyclerView.Adapter<OfflineTemplateAdapter.ViewHolder>() {
    /**
     * Index of the highlighted row. -1 means none, and no bound position matches it in
     * onBindViewHolder.
     */
    private var selectedPosition = -1

    private fun handleItemClick(position: Int) {
        setCheckItem(position)
        val selectedTemplate = mList[position]
        onClick(selectedTemplate)
    }

    private fun setCheckItem(position: Int) {
        selectedPosition = position
        // Rebinds all rows, so the row that was selected before loses its highlight while the new
        // one gains it.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    fun resetData() {
        setCheckItem(-1)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.mBinding
        binding.tvTemplateName.text = mList[position].name
        // The preview name is appended directly to the template path, so no separator is added
        // here. Disk caching is turned off below, so Glide rereads the file on every bind.
        val url = "${FileUtils.getTemplatePath()}${mList[position].preview}"
        Glide.with(mContext)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(binding.ivTemplateImg)
        if (selectedPosition == position) {
            binding.layoutRoot.setBackgroundResource(R.drawable.bg_check8)
            binding.ivTemplateCheck.visibility = View.VISIBLE
        } else {
            binding.layoutRoot.setBackgroundResource(R.drawable.bg_gray8)
            binding.ivTemplateCheck.visibility = View.GONE
        }
        // The listener captures the position this row was bound with, and each rebind replaces it.
        binding.root.setOnClickListener {
            handleItemClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemOfflineTemplateBinding>(
            LayoutInflater.from(mContext), R.layout.item_offline_template, parent, false
        )
        return ViewHolder(binding.root, binding)
    }

    inner class ViewHolder(itemView: View, binding: ItemOfflineTemplateBinding) : RecyclerView.ViewHolder(itemView) {
        internal val mBinding: ItemOfflineTemplateBinding = binding
    }
}
