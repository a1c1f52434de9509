/*
 * Shows a single-choice list of top-level tags, each with a badge for selected sub-tags. addItems
 * replaces the data and redraws. Binding makes the first tag checked when none is, paints the
 * checked row white with bold text, and builds the badge from the tag's sub-list or from its
 * stored count. A tap unchecks every tag, checks the tapped one, redraws all rows and then passes
 * that tag to groupItemOnclickListener.
 */
package com.calvirio.boundtick.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvirio.boundtick.R
import com.calvirio.boundtick.databinding.ItemGroupBinding
import com.calvirio.boundtick.focusmart_new.material.filter.ContentTagBean

class FirstTagAdapter(val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val groupList = ArrayList<ContentTagBean>()
    /**
     * Returns the backing list itself, not a snapshot, so callers see the contents of later
     * addItems calls.
     */
    val items: List<ContentTagBean>
        get() = groupList
    /**
     * Defaults to a no-op, so onGroupClick can call it without a null check.
     */
    var groupItemOnclickListener: (ContentTagBean) -> Unit = {}
    fun addItems(list: List<ContentTagBean>) {
        groupList.clear()
        groupList.addAll(list)
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return groupList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {

            is GroupViewHolder -> {

                // Every bind scans the whole list. If no tag is checked, the first one is checked
                // so that some row shows as selected. groupList[0] exists here because a row is
                // only bound when the list is non-empty.
                var isChecked = true
                groupList.forEach { content ->
                    if (content.isCheck()) {
                        isChecked = false
                    }
                }
                if (isChecked) {
                    groupList[0].setCheck(true)
                }

                val bean = groupList[position]
                holder.mBinding.nameView.text = bean.getName()
                if (bean.isCheck()) {
                    holder.itemView.setBackgroundResource(R.color.white)
                    holder.mBinding.nameView.setTextColor(mContext.getResources().getColor(R.color.text_333))
                    holder.mBinding.nameView.paint.setFakeBoldText(true)
                } else {
                    holder.itemView.setBackgroundResource(R.color.color_f7f)
                    holder.mBinding.nameView.setTextColor(mContext.getResources().getColor(R.color.gray_7d7))
                    holder.mBinding.nameView.paint.setFakeBoldText(false)
                }
                // The listener captures this bind's bean, so a recycled holder reports the tag at
                // its new position.
                holder.itemView.setOnClickListener { view ->
                    onGroupClick(
                            bean, view
                    )
                }

                val list = bean.getList()
                //大标签下所有选中的个数
                var count = 0

                //是否选中了大标签本身（即全部）
                var checkS = 0

                // Counts checked sub-tags. A checked sub-tag whose id equals the parent's id
                // stands for the whole group and sets checkS.
                for (content in list) {
                    if (content.isCheck()) {
                        count++
                        if (bean.getId() == content.id) {
                            checkS = 1
                        }
                    }

                }
                // For tags that have sub-tags, the stored count is set to 0 and select-all to
                // false. This means the getCount fallback below can only apply to tags with an
                // empty sub-list.
                if (list.size > 0) {
                    bean.setCount(0)
                    bean.setSelectAll(false)
                }
                if (count > 0) {
                    holder.mBinding.tvCount.visibility = View.VISIBLE
                    if (checkS != 0) {    //选中了全部si标签
                        holder.mBinding.tvCount.text = mContext.getString(R.string.all)
                    } else {
                        // Counts above 99 show with a plus, so 150 becomes "150+". Smaller counts
                        // are padded with spaces, so 7 becomes " 7 ".
                        if (count > 99) {
                            holder.mBinding.tvCount.text = "$count+"
                        } else {
                            holder.mBinding.tvCount.text = " $count "
                        }

                    }
                } else if (bean.getCount() > 0) { //客产大标签，没有选中的子标签，但是有选中的大标签要显示全部
                    holder.mBinding.tvCount.visibility = View.VISIBLE
                    if (bean.isSelectAll()) {
                        holder.mBinding.tvCount.text = mContext.getString(R.string.all)
                    } else {
                        if (bean.getCount() > 99) {
                            holder.mBinding.tvCount.text = "${bean.getCount()}+"
                        } else {
                            holder.mBinding.tvCount.text = " ${bean.getCount()} "
                        }
                    }
                } else {
                    holder.mBinding.tvCount.visibility = View.GONE
                }

            }
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, which clears the old highlight before the listener
     * runs.
     */
    private fun onGroupClick(bean: ContentTagBean, view: View) {
        groupList.forEach { c ->
            c.setCheck(false)
        }
        bean.setCheck(true)
        this.notifyDataSetChanged()
        groupItemOnclickListener.invoke(bean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemGroupBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_group, parent, false)
        return GroupViewHolder(binding.root, binding)
    }

    inner class GroupViewHolder(itemView: View, binding: ItemGroupBinding) : RecyclerView.ViewHolder(itemView) {
        internal val mBinding: ItemGroupBinding = binding
    }

}
