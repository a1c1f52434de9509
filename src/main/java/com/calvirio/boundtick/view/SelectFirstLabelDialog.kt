/*
 * Shows a bottom-anchored dialog that lists the given tags as one column and marks the tag whose
 * name equals selectedName with the main colour and a check icon. onCreate resets and then sets
 * the isSelected flag on the caller's own Tag objects, sizes the window, and attaches Tag1Adapter,
 * which reads those flags while binding. Tapping a row passes that tag's name to itemClick and
 * then dismisses the dialog. The close image and a touch outside the window also dismiss it, but
 * the back key does not.
 */
package com.calvirio.boundtick.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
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
import com.calvirio.boundtick.databinding.SelectFirstDialogBinding
import me.jessyan.autosize.utils.ScreenUtils

class SelectFirstLabelDialog  constructor(context: Context, private var selectedName: String?, private var title: String, val tagList: List<Tag>, val itemClick: (itemName: String) -> Unit) :
    Dialog(context, R.style.MyDialog) {

    private lateinit var mBind: SelectFirstDialogBinding

    /**
     * 当窗体被显示出来的时候回调
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(getContext())
        mBind = DataBindingUtil.inflate(inflater, R.layout.select_first_dialog, null, false)
        setContentView(mBind.root)
        // Clears every flag first so marks left by an earlier showing of the same list do not
        // remain; with a null or empty selectedName no row ends up marked.
        for (i in tagList.indices) {
            tagList[i].isSelected = false
        }
        if (!selectedName.isNullOrEmpty()) {
            for (i in tagList.indices) {
                // Uses an exact name match, so several tags that share a name are all marked.
                tagList[i].isSelected = tagList[i].name == selectedName
            }
        }
        setCancelable(false) // 不可通过BACK键取消
        setCanceledOnTouchOutside(true) // 点击外部可取消
        // Returning true for KEYCODE_BACK consumes the key, so back never closes the dialog even
        // though touching outside does.
        setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        window!!.setGravity(Gravity.BOTTOM) // 底部弹出
        window!!.setWindowAnimations(R.style.AnimBottom) // 动画效果
        val lp = window!!.attributes
        // Height grows with the number of tags: for example 7 tags fall into the 6 to 9 range
        // below, giving 6/10 of a 2000 px screen height, or 1200 px; 10 or more tags give 8/10.
        if (tagList.size >= 10) {
            lp.height = ScreenUtils.getScreenSize(context)[1] * 8 / 10
        } else if (tagList.size >= 8) {
            lp.height = ScreenUtils.getScreenSize(context)[1] * 7 / 10
        }else if (tagList.size >= 6) {
            lp.height = ScreenUtils.getScreenSize(context)[1] * 6 / 10
        }else{
            lp.height = ScreenUtils.getScreenSize(context)[1] * 5 / 10
        }
        // Width is the full first entry of the screen size, so the sheet spans the screen.
        lp.width = ScreenUtils.getScreenSize(context)[0]
        window!!.attributes = lp

        mBind.tag1List.layoutManager = LinearLayoutManager(context)
        mBind.tag1List.adapter = Tag1Adapter()
        mBind.closeImage.setOnClickListener { view: View? -> onCancelClick(this,view)}
        mBind.titleText.text = title
    }

    private fun onCancelClick(dialog: SelectFirstLabelDialog, view: View?) {
        dialog.dismiss()
    }

    internal inner class Tag1ViewHolder(itemView: View, internal val mBinding: ItemSelectLabelBinding) : RecyclerView.ViewHolder(itemView)

    internal inner class Tag1Adapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            return tagList.size
        }

        @SuppressLint("ResourceAsColor")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only ever returns Tag1ViewHolder.
            val tagGroupHolder = holder as Tag1ViewHolder
            tagGroupHolder.mBinding.tvName.text = tagList[position].name
            if (tagList[position].isSelected) {
                tagGroupHolder.mBinding.tvName.setTextColor(ContextCompat.getColor(context, R.color.main))
                tagGroupHolder.mBinding.ivSelectIcon.visibility = View.VISIBLE
            } else {
                tagGroupHolder.mBinding.tvName.setTextColor(ContextCompat.getColor(context, R.color.text_666))
                tagGroupHolder.mBinding.ivSelectIcon.visibility = View.GONE
            }
            // The listener keeps the position it had at bind time and uses it to index tagList
            // when clicked.
            tagGroupHolder.itemView.setOnClickListener { view: View? -> onItemClick(this@SelectFirstLabelDialog,position,view) }
        }

        private fun onItemClick(dialog: SelectFirstLabelDialog, position: Int, view: View?) {
            // itemClick runs before dismiss, with the tag's name.
            dialog.itemClick.invoke((dialog.tagList[position].name))
            dialog.dismiss()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemBinding = DataBindingUtil.inflate<ItemSelectLabelBinding>(LayoutInflater.from(parent.context), R.layout.item_select_label, parent, false)
            return Tag1ViewHolder(itemBinding.root,itemBinding)
        }
    }
}
