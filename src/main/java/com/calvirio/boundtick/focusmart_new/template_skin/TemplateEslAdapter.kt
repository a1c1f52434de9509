/*
 * Shows focus templates in a list where one row, tracked by index in mCheckItem, is highlighted
 * with a check mark. A row tap selects that index, and the preview label passes the bean to
 * mListener. addAll can put a placeholder bean with id "-1" (exposed as DEFAULT) before the real
 * templates. Because mCheckItem starts at 0, that placeholder is what is selected until the user
 * picks something else.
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
import com.calvirio.boundtick.databinding.ItemFocusTemplateBinding
import com.calvirio.boundtick.focusmart_new.bean.TemplateEslBean
import com.calvirio.boundtick.listener.ItemClickListener

class TemplateEslAdapter(val mContext : Context)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mList = ArrayList<TemplateEslBean>()
    var mListener : ItemClickListener<TemplateEslBean>? = null
    /**
     * The selection is an index into mList, not a bean or an id, so it follows positions when the
     * list changes.
     */
    private var mCheckItem = 0 //默认第一个
    private val mDefault = "-1" //默认值
    /**
     * One shared placeholder whose id is set to mDefault in init; callers can compare ids against
     * DEFAULT to detect it.
     */
    private val mDefaultBean : TemplateEslBean = TemplateEslBean()
    val DEFAULT: String
        get() = mDefault

    init {
        mDefaultBean.id = mDefault
    }


    var checkItem: Int
        get() = mCheckItem
        set(checkItem) {
            // Setting the index always redraws, so the highlight moves at once.
            mCheckItem = checkItem
            notifyDataSetChanged()
        }

    fun getcheckTemplate(): TemplateEslBean {
        // mCheckItem must be a valid index; after clear() leaves the list empty this call throws.
        return mList[mCheckItem]
    }


    /**
     * Only reports the bean for preview; it does not change the selection.
     */
    private fun onItemClick(position: Int, v: View?) {
        if (mListener != null) {
            mListener!!.itemClick(mList[position], position)
        }
    }

    private fun onItemSelect(position: Int, v: View?) {
        checkItem = position
        notifyDataSetChanged()
    }

    /**
     * Appends without clearing. With needDefault, addAll([a, b]) on an empty list gives [default,
     * a, b], and index 0 selects the placeholder.
     */
    fun addAll(list : List<TemplateEslBean>, needDefault : Boolean = true){
        if (needDefault){
            mList.add(mDefaultBean)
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
            item.templateResolution.visibility = View.VISIBLE
            item.preview.visibility = View.VISIBLE
            item.templateResolution.text = mList[position].resolution
            item.templateName.text = mList[position].name
            Glide.with(mContext).load(mList[position].thumbnail)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(item.templateImage)
            // Sets the background and the check mark's visibility together from the selected
            // index, so every bind resets both for recycled views.
            item.templateCheck.visibility = if (mCheckItem == position){
                item.rootLayout.setBackgroundResource(R.drawable.bg_check8)
                View.VISIBLE
            } else {
                item.rootLayout.setBackgroundResource(R.drawable.bg_gray8)
                View.GONE
            }
            item.preview.text = mContext.getString(R.string.text_preview)
            item.preview.setOnClickListener{ v -> onItemClick(position, v)}
            item.root.setOnClickListener { v -> onItemSelect(position, v) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val item : ItemFocusTemplateBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.item_focus_template, parent, false)
        return ViewHolder(item.root, item)
    }

    inner class ViewHolder(itemView : View, internal val mBinding : ItemFocusTemplateBinding) :
            RecyclerView.ViewHolder(itemView)
}
