/*
 * Shows ContentTypeBean entries as a single-choice grid of labels, keeping the check state on the
 * beans themselves. Entries arrive through addAll, and checkNotify or clearCheck mark them from
 * outside. A tap checks only that row, redraws, then tells mListener. getCheckType reads the
 * choice back and treats a one-entry list as chosen.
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

class ContentTypeAdapter(val mContext: Context)  : RecyclerView.Adapter<ContentTypeAdapter.ViewHolder>(){
    var mListener : ItemClickListener<ContentTypeBean>?=null

    private val contentTypes = ArrayList<ContentTypeBean>()

    /**
     * Walks the list with a counter, so only the entry at position ends checked; a position
     * outside the list leaves none checked.
     */
    private fun selectPosition(position: Int) {
        var index=0
        contentTypes.forEach {
            it.isCheck=index==position
            index++
        }
        notifyDataSetChanged()
    }

    fun addAll(list: List<ContentTypeBean>,isClear:Boolean=false){
        if(isClear) contentTypes.clear()
        // a single type is always selected
        if(list.size==1) list[0].isCheck=true
        contentTypes.addAll(list)
        notifyDataSetChanged()
    }
    /**
     * Only the first id is matched; e.g. typeIds ["b","c"] checks just the entry with id "b". An
     * empty list falls back to clearCheck.
     */
    fun checkNotify(typeIds: MutableList<String>){
        if(typeIds.isEmpty()){
            clearCheck()
        }else{
            contentTypes.forEach {
                it.isCheck= typeIds[0] == it.id
            }
            notifyDataSetChanged()
        }
    }

    fun clear(){
        contentTypes.clear()
        notifyDataSetChanged()
    }

    /**
     * Skipped for a one-entry list, so the lone type that addAll checked stays checked.
     */
    fun clearCheck(){
        if(contentTypes.size!=1){
            contentTypes.forEach {
                it.isCheck= false
            }
            notifyDataSetChanged()
        }
    }
    /**
     * Returns the first checked entry in list order, or null when none is; a one-entry list
     * returns its entry without reading the flag.
     */
    fun getCheckType(): ContentTypeBean? {
        if(contentTypes.size==1) return contentTypes[0]
        contentTypes.forEach {
            if (it.isCheck ) {
                return it
            }
        }
        return null
    }

    override fun getItemCount(): Int {
        return contentTypes.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemView = holder.itemView
        val binding = holder.mBinding
        binding.goodsResolution.text = contentTypes[position].name

        if(contentTypes[position].isCheck){
            binding.goodsResolution.setBackgroundResource(R.drawable.bg_check5_solid)
            binding.goodsResolution.setTextColor(mContext.resources.getColor(R.color.main_blue))
        }else{
            binding.goodsResolution.setBackgroundResource(R.drawable.bg_gray5_solid)
            binding.goodsResolution.setTextColor(mContext.resources.getColor(R.color.text_333))
        }

        // Marks the row before calling the listener, so the listener sees the bean already
        // checked.
        binding.root.setOnClickListener {
            selectPosition(position)
            mListener?.itemClick(contentTypes[position],position)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemGoodsContentResolutionBinding>(
            LayoutInflater.from(mContext), R.layout.item_goods_content_resolution,parent,false)
        return ViewHolder(binding.root, binding)
    }


    inner class ViewHolder(itemView: View, internal val mBinding: ItemGoodsContentResolutionBinding) : RecyclerView.ViewHolder(itemView) {
    }

}
