/*
 * Shows a list of the user's own skin materials in which at most one can be checked; a row tap
 * checks it, and a tap on the preview text only reports the item. Both positional clicks end in
 * the private checkItem(position) or in mPreviewListener, and each goes on to a listener. The
 * public checkItem(material) checks a material from outside: it drops any entry with the same url
 * and puts the material first. Every change to mList calls notifyDataSetChanged, so the check
 * icons are always redrawn from the isCheck flags on the beans.
 */
package com.calvirio.boundtick.focusmart_new.template_skin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calvirio.boundtick.R
import com.calvirio.boundtick.databinding.ItemTemplateSkinMineBinding
import com.calvirio.boundtick.focusmart_new.bean.MaterialBean
import com.calvirio.boundtick.listener.ItemClickListener

class MineSkinAdapter(val mContext : Context)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the shown beans; the isCheck flag on each bean is the only record of which row is
     * selected.
     */
    private var mList = ArrayList<MaterialBean>()

    var mListener: ItemClickListener<MaterialBean>? = null
    /**
     * Fired only by the preview text, apart from mListener, and it does not change the selection.
     */
    var mPreviewListener : ItemClickListener<MaterialBean>? = null

    private fun onPreviewClick(position: Int, v: View?) {
        if (mPreviewListener != null) {
            mPreviewListener!!.itemClick(mList[position], position)
        }
    }

    /**
     * Keeps the single-selection rule by clearing every other flag first; an already-checked row
     * returns early with no redraw.
     */
    private fun checkItem(position: Int){
        if (mList[position].isCheck){
            return
        }
        for (item in mList){
            if (item.isCheck){
                item.isCheck = false
            }
        }
        mList[position].isCheck = true
        notifyDataSetChanged()
    }

    private fun onItemClick(position: Int, v: View?) {
       // The selection is updated before the listener runs, so the listener sees the tapped bean
       // already flagged as checked.
       checkItem(position)
        if(mListener != null){
            mListener!!.itemClick(mList[position], position)
        }
    }

    /**
     * Replaces the list by default; pass isClear = false to append to it.
     */
    fun addAll(list: List<MaterialBean>, isClear : Boolean = true) {
        if (isClear){
            mList.clear()
        }
        mList.addAll(list)
        notifyDataSetChanged()
    }

    fun clear(){
        mList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
       if (holder is ViewHolder){
           val item = holder.mBinding
           item.checkImage.setImageResource(if (mList[position].isCheck)
               R.mipmap.icon_select else R.mipmap.template_unselect)
           // Disk caching is turned off, so each bind loads the preview from its source again.
           Glide.with(mContext).load(mList[position].preview).diskCacheStrategy(DiskCacheStrategy.NONE).into(item.skinMaterialImage)
           item.skinMaterialText.text = mList[position].name ?: ""
           item.previewText.text = mContext.getString(R.string.text_preview)
           // Both click lambdas capture the position at bind time; this holds because every list
           // change rebinds all rows.
           item.previewText.setOnClickListener{v -> onPreviewClick(position, v)}
           item.root.setOnClickListener { v -> onItemClick(position, v) }
       }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val item : ItemTemplateSkinMineBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.item_template_skin_mine, parent, false)
        // The preview label is always made visible here, whatever the layout's default is.
        item.previewText.visibility = View.VISIBLE
        return ViewHolder(item.root, item)
    }

    inner class ViewHolder(itemView : View, internal val mBinding : ItemTemplateSkinMineBinding) :
            RecyclerView.ViewHolder(itemView)

    /*
          选中传入的皮肤，去掉同地址的旧项，并把它放到列表首位
     */
    fun checkItem(material : MaterialBean){
        if (mList.size != 0){
            var size = mList.size
            // Walks backwards so that removeAt never shifts an index that has not been visited
            // yet. For example, [A(u1, checked), B(u2)] with a material at u2 gives [material, A],
            // with A unchecked.
            for (index in size - 1 downTo 0){
                if (mList[index].isCheck){
                    mList[index].isCheck = false
                }
                if (mList[index].url == material.url){
                    mList.removeAt(index)
                }
            }
        }
        material.isCheck = true
        /**
         * Inserting at 0 makes the newly checked material the first row.
         */
        mList.add(0, material)
        notifyDataSetChanged()
    }
}
