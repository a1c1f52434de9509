/*
 * Shows a bottom-anchored two-level picker: first-level tags in rvTag1 and the children of the
 * selected one in rvTag2. onCreate marks the child whose name equals selectedName and flags its
 * parent, and Tag1Adapter's init selects the first parent if none was flagged. Binding the
 * selected parent row creates Tag2Adapter on the first bind and refreshes it on later binds.
 * Tapping a parent moves the selection and rebinds the rows. Tapping a child passes its name to
 * itemClick and dismisses. Flags are written into the caller's Tag objects, and back presses are
 * ignored.
 */
package com.calvirio.boundtick.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvirio.boundtick.R
import com.calvirio.boundtick.bean.Tag
import com.calvirio.boundtick.databinding.ItemSelectLabelBinding
import com.calvirio.boundtick.databinding.ItemSelectOrgineTag1Binding
import com.calvirio.boundtick.databinding.SelectOriginDialogBinding
import me.jessyan.autosize.utils.ScreenUtils

class SelectSecondaryLabelDialog  constructor(context: Context, private var selectedName: String?, val title: String, val tagList: List<Tag>, val itemClick: (itemName: String?) -> Unit) :
    Dialog(context, R.style.MyDialog) {

    private lateinit var mBind: SelectOriginDialogBinding

    /**
     * 当窗体被显示出来的时候回调
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(getContext())
        mBind = DataBindingUtil.inflate(inflater, R.layout.select_origin_dialog, null, false)
        setContentView(mBind.root)
        // Holds the largest child count over all parents, which feeds the height choice below.
        var maxChildSize = 0
        for (i in tagList.indices) {
            if (maxChildSize < tagList[i].children?.size ?: 0){
                maxChildSize = tagList[i].children?.size ?: 0
            }
            var hasSelected = false
            // A parent whose children is null is skipped here and ends up unflagged.
            tagList[i].children?.indices?.forEach {
                // The comparison uses ==, so a null selectedName matches children whose name is
                // also null.
                if (tagList[i].children?.get(it)?.name == selectedName) {
                    tagList[i].children?.get(it)?.isSelected = true
                    hasSelected = true
                } else {
                    tagList[i].children?.get(it)?.isSelected = false
                }
            }
            // A parent is flagged when any of its children matched; if the same child name appears
            // under two parents, both are flagged.
            tagList[i].isSelected = hasSelected
        }

        setCancelable(false) // 不可通过BACK键取消
        setCanceledOnTouchOutside(true) // 点击外部可取消
        window!!.setGravity(Gravity.BOTTOM) // 底部弹出
        window!!.setWindowAnimations(R.style.AnimBottom) // 动画效果
        val lp = window!!.attributes


        // Uses whichever is larger, the parent count or the longest child list: for example, 3
        // parents with at most 8 children take the second branch, giving 7/10 of the screen
        // height.
        if (maxChildSize >= 10 || tagList.size >= 10) {
            lp.height = ScreenUtils.getScreenSize(context)[1] * 9 / 10
        } else if (maxChildSize >= 8 || tagList.size >= 8) {
            lp.height = ScreenUtils.getScreenSize(context)[1] * 7 / 10
        }else if (maxChildSize >= 6 || tagList.size >= 6) {
            lp.height = ScreenUtils.getScreenSize(context)[1] * 6 / 10
        }else{
            lp.height = ScreenUtils.getScreenSize(context)[1] * 5 / 10
        }
        lp.width = ScreenUtils.getScreenSize(context)[0]
        window!!.attributes = lp

        mBind.rvTag1.layoutManager = LinearLayoutManager(context)
        // rvTag2 is handed to the parent adapter because the parent adapter, not onCreate,
        // installs and refreshes the child list.
        mBind.rvTag1.adapter = Tag1Adapter(mBind.rvTag2)

        mBind.tvTitle.text = title
        mBind.ivClose.setOnClickListener { view: View? -> onCancelClick(this,view)}
    }

    private fun onCancelClick(dialog: SelectSecondaryLabelDialog, view: View?) {
        dialog.dismiss()
    }

    // 不可通过BACK键取消
    @Suppress("OVERRIDE_DEPRECATION")
    override fun onBackPressed() {
    }


    internal inner class Tag1ViewHolder(itemView: View, internal val mBinding: ItemSelectOrgineTag1Binding) : RecyclerView.ViewHolder(itemView)

    internal inner class Tag1Adapter(rvTag2: RecyclerView) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Created on the first bind of a selected first-level row. onTagClick skips the update
         * until that has happened.
         */
        private var childAdapter: Tag2Adapter? = null
        private val childRecyclerView: RecyclerView
        init {
            // The loop below does not stop early: return@forEach only skips to the next element,
            // so selected ends true if any parent is flagged.
            childRecyclerView = rvTag2
            var selected = false
            tagList.forEach {
                if (it.isSelected) {
                    selected = true
                    return@forEach
                }
            }
            // 没有选中的一级标签时默认选中第一个
            if (!selected && tagList.size > 0) {
                // Guarantees one parent is selected whenever the list is non-empty, so the child
                // list has content on first bind.
                tagList[0].isSelected = true
            }
        }

        override fun getItemCount(): Int {
            return tagList.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val tagGroupHolder = holder as Tag1ViewHolder
            tagGroupHolder.mBinding.tvName.text = tagList[position].name
            // Copies the children into a new list so Tag2Adapter can clear and refill its own list
            // without emptying the Tag's children.
            val itemList: ArrayList<Tag> = ArrayList()
            tagList[position].children?.let { itemList.addAll(it) }
            if (tagList[position].isSelected) {
                // The adapter is created on the first bind of a selected row; later binds of a
                // selected row replace its contents through updateData.
                if (childAdapter == null) {
                    childAdapter = Tag2Adapter(itemList)
                    childRecyclerView.layoutManager = LinearLayoutManager(holder.itemView.context)
                    childRecyclerView.adapter = childAdapter
                }else{
                    childAdapter?.updateData(itemList)
                }
                tagGroupHolder.mBinding.tvName.setBackgroundResource(R.color.white)
                tagGroupHolder.mBinding.tvName.setTextColor(ContextCompat.getColor(context, R.color.text_color_323))
                tagGroupHolder.mBinding.tvName.paint.isFakeBoldText = true
            } else {
                tagGroupHolder.mBinding.tvName.setBackgroundResource(R.color.bg_f7f)
                tagGroupHolder.mBinding.tvName.setTextColor(ContextCompat.getColor(context, R.color.gray_7d7))
                tagGroupHolder.mBinding.tvName.paint.isFakeBoldText = false
            }
            // The click passes this adapter so onTagClick can reach childAdapter and request the
            // rebind.
            holder.itemView.setOnClickListener { view: View? -> onTagClick(this@SelectSecondaryLabelDialog,position,this,view) }
        }

        private fun onTagClick(dialog: SelectSecondaryLabelDialog, position: Int, adapter: Tag1Adapter, view: View?) {
            dialog.tagList.forEach {
                it.isSelected = false
            }
            dialog.tagList[position].isSelected = true
            // If childAdapter is still null, this does nothing; the rebind on the next line then
            // binds the newly selected row, which creates the adapter.
            adapter.childAdapter?.updateData(dialog.tagList[position].children)
            // Rebinding every row restyles the old and new selections, and the selected row's bind
            // refreshes the child list again.
            adapter.notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemBinding = DataBindingUtil.inflate<ItemSelectOrgineTag1Binding>(LayoutInflater.from(parent.context), R.layout.item_select_orgine_tag1, parent, false)
            return Tag1ViewHolder(itemBinding.root,itemBinding)
        }
    }


    internal inner class Tag2ViewHolder(itemView: View, internal val mBinding: ItemSelectLabelBinding) : RecyclerView.ViewHolder(itemView)

    internal inner class Tag2Adapter(tagItemList: ArrayList<Tag>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * In this file it is only built from the fresh list in onBindViewHolder, so it is non-null
         * in practice; the null handling just yields zero items.
         */
        private val items: ArrayList<Tag>?
        init {
            items = tagItemList
        }
        override fun getItemCount(): Int {
            return items?.size ?: 0
        }

        @SuppressLint("ResourceAsColor")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val tagItemHolder = holder as Tag2ViewHolder
            tagItemHolder.mBinding.tvName.text = items?.get(position)?.name
            if (items?.get(position)?.isSelected == true) {
                tagItemHolder.mBinding.tvName.setTextColor(ContextCompat.getColor(context, R.color.main))
                tagItemHolder.mBinding.ivSelectIcon.visibility = View.VISIBLE
            } else {
                tagItemHolder.mBinding.tvName.setTextColor(ContextCompat.getColor(context, R.color.text_666))
                tagItemHolder.mBinding.ivSelectIcon.visibility = View.GONE
            }
            tagItemHolder.itemView.setOnClickListener {
                    view: View? -> onItemClick(this@SelectSecondaryLabelDialog,this,position,view)
            }
        }

        private fun onItemClick(dialog: SelectSecondaryLabelDialog, adapter: Tag2Adapter, position: Int, view: View?) {
            // The child's name can be null, which is why itemClick takes a String?.
            dialog.itemClick.invoke((adapter.items?.get(position)?.name))
            dialog.dismiss()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemBinding = DataBindingUtil.inflate<ItemSelectLabelBinding>(LayoutInflater.from(parent.context), R.layout.item_select_label, parent, false)
            return Tag2ViewHolder(itemBinding.root,itemBinding)
        }

        fun updateData(list: List<Tag>?) {
            // Clears before copying, so list must not be the same object as items, or it would be
            // empty by the time addAll runs.
            items?.clear()
            if (list != null && list.size > 0){
                items?.addAll(list)
            }
            // A full refresh is used, so every visible child row rebinds with its new selection
            // state.
            notifyDataSetChanged()
        }
    }
}
