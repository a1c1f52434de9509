/*
 * Shows skin names as a single-choice list, with the checked name styled by a different background
 * and text colour. Selection is kept in the isCheck flag of each SkinListBean. checkItem,
 * getCheckItem and upDataMaterial all work from that flag, so a material can only be attached to
 * the skin the user last picked. mId is only stored and returned here.
 */
package com.calvirio.boundtick.focusmart_new.template_skin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvirio.boundtick.R
import com.calvirio.boundtick.databinding.ItemTemplateSkinNameBinding
import com.calvirio.boundtick.focusmart_new.bean.MaterialBean
import com.calvirio.boundtick.focusmart_new.bean.SkinBean
import com.calvirio.boundtick.listener.ItemClickListener

class SkinNameAdapter(val mContext : Context)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mList = ArrayList<SkinBean.BindTemplateBean.SkinListBean>()
    var mListener : ItemClickListener<SkinBean.BindTemplateBean.SkinListBean>? = null
    private var mId: String? = null


    fun getId(): String? {
        return mId
    }

    fun setId(id: String?) {
        mId = id
    }

    val data: List<SkinBean.BindTemplateBean.SkinListBean>
        get() = mList

    /**
     * Does not notify; the callers redraw after they set the new selection.
     */
    private fun clearCheck() {
        for (skin in mList) {
            if (skin.isCheck) {
                skin.isCheck = false
            }
        }
    }

    /**
     * A position out of range, such as -1, clears every selection and redraws. Tapping the row
     * that is already checked does nothing.
     */
    fun checkItem(position: Int) {
        if (position < 0 || position >= mList.size) {
            clearCheck()
            notifyDataSetChanged()
            return
        }
        if (mList[position].isCheck) {
            return
        }
        clearCheck()
        mList[position].isCheck = true
        notifyDataSetChanged()
    }

    fun addAll(list : List<SkinBean.BindTemplateBean.SkinListBean>, isClear : Boolean = false){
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

    /**
     * Returns the first checked skin, or null when none is checked or the list is empty.
     */
    fun getCheckItem(): SkinBean.BindTemplateBean.SkinListBean? {
        for (skin in mList) {
            if (skin.isCheck) {
                return skin
            }
        }
        return null
    }
    private fun onItemClick(position : Int, v : View?){
        // The selection is set before the listener is called, so getCheckItem already returns the
        // tapped skin inside the callback.
        checkItem(position)
        if (mListener != null){
            mListener!!.itemClick(mList[position], position)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder){
            val item = holder.mBinding
            item.skinNameText.text = mList[position].name
            // The checked and unchecked states each set both background and text colour, so a
            // recycled view never keeps the other state's style.
            if (mList[position].isCheck){
                item.skinNameText.setBackgroundResource(R.drawable.rb_bg_check)
                item.skinNameText.setTextColor(mContext.resources.getColor(R.color.main_blue))
            } else{
                item.skinNameText.setBackgroundResource(R.drawable.rb_bg_uncheck)
                item.skinNameText.setTextColor(mContext.resources.getColor(R.color.text_333))
            }
            item.root.setOnClickListener{v -> onItemClick(position, v)}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val item : ItemTemplateSkinNameBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.item_template_skin_name, parent, false)
        return ViewHolder(item.root, item)
    }

    inner class ViewHolder(itemView : View, internal val mBinding : ItemTemplateSkinNameBinding) :
            RecyclerView.ViewHolder(itemView)

    /**
     * Copies the material's url, name and preview onto the checked skin. It returns false when no
     * skin is checked. There is no redraw, since binding shows only the skin's name.
     */
    fun upDataMaterial(material: MaterialBean): Boolean {
        for (skin in data) {
            if (skin.isCheck) {
                skin.checkUrl = material.url
                skin.checkName = material.name
                skin.checkPreview = material.preview
                return true
            }
        }
        return false
    }
}
