/*
 * Shows a removable list of goods entries in a RecyclerView, each row giving name, SKU and joined
 * EAN codes from a PageData. addItem appends, clear empties the list and the delete icon removes
 * its row. Adding and deleting call itemCountChangeListener before a full refresh, and clear does
 * not call it.
 */
package com.calvirio.boundtick.focusmart_new.put_marketing

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvirio.boundtick.R
import com.calvirio.boundtick.bean.AllStarGoodsBean.PageData
import com.calvirio.boundtick.databinding.ItemCheckGoodsBinding

class CheckGoodsAdapter(val mContext: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var data: ArrayList<PageData> = arrayListOf()
        private set
    /**
     * Invoked after addItem or a delete, when the list has already changed, so a caller can read
     * data.size inside it.
     */
    var itemCountChangeListener: () -> Unit = {}

    @SuppressLint("NotifyDataSetChanged")
    private fun deleteItem(position: Int, view: View): Unit {
        // Removes the first entry equal to the one at position, as judged by PageData's equals.
        data.remove(data[position])
        itemCountChangeListener.invoke()
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addItem(item: PageData) {
        data.add(item)
        itemCountChangeListener.invoke()
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        data.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            val pageData = data[position]
            with(holder.mBinding) {
                // An empty name or id shows a plain dash instead of the formatted resource text.
                if (pageData.articleName.isNotEmpty()) {
                    goodsName.setText(
                        mContext.getString(R.string.goods_name1, pageData.articleName)
                    )
                } else {
                    goodsName.text = "-"
                }
                if (pageData.articleId.isNotEmpty()) {
                    sku.setText(
                        mContext.getString(R.string.sku1, pageData.articleId)
                    )
                } else {
                    sku.text = "-"
                }
                // Puts a comma after each index; for 123 and 456 this builds "123,456," and the
                // substring below drops the last comma to give "123,456".
                val sb = StringBuilder()
                pageData.articleIndexes.forEach {
                    sb.append(it).append(",")
                }
                // An empty index list leaves the builder empty, so a dash is shown.
                if (sb.isNotEmpty()) {
                    ean.setText(
                        mContext.getString(R.string.ean1, sb.substring(0, sb.length - 1))
                    )
                } else {
                    ean.text = "-"
                }
            }
            // The captured position stays valid because every change refreshes the whole list and
            // rebinds this row.
            holder.mBinding.deleteIcon.setOnClickListener { deleteItem(position, it) }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding: ItemCheckGoodsBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.item_check_goods,
            parent, false
        )
        return ViewHolder(binding.root, binding)
    }

    inner class ViewHolder(
        itemView: View,
        binding: ItemCheckGoodsBinding
    ) : RecyclerView.ViewHolder(itemView) {
        internal val mBinding: ItemCheckGoodsBinding = binding
    }
}
