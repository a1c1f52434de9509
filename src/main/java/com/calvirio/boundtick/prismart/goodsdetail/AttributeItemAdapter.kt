/*
 * Shows a list of attribute values in a RecyclerView, with one extra leading row for the "empty"
 * choice, and highlights the row that matches selectedItem. Row 0 shows the empty_select string
 * and reports "" when tapped. Row n shows list[n - 1] and reports that value. The adapter only
 * reads selectedItem and never changes it. A click only invokes onItemClick, so the caller must
 * update selectedItem and rebind before the highlight moves.
 */
package com.calvirio.boundtick.prismart.goodsdetail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvirio.boundtick.R
import com.calvirio.boundtick.databinding.ItemAttributeBinding

class AttributeItemAdapter(
    val context: Context,
    val list: ArrayList<String>,
    var selectedItem: String?,
    var onItemClick: (String) -> Unit
) : RecyclerView.Adapter<AttributeItemAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View, binding: ItemAttributeBinding) :
        RecyclerView.ViewHolder(itemView) {
        internal val mBinding: ItemAttributeBinding = binding
    }

    // The first row is the "empty" choice, the rest map to list[position - 1]
    override fun getItemCount(): Int = list.size + 1

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The list is shifted by one row. With list ["S", "M"], positions 0, 1 and 2 show the
        // empty text, "S" and "M".
        val item = if (position == 0) {
            context.getString(R.string.empty_select)
        } else {
            list[position - 1]
        }
        holder.mBinding.contentText.text = item
        // A null selectedItem matches no row, so every row is drawn unhighlighted.
        if (item == selectedItem) {
            holder.mBinding.container.setBackgroundResource(R.drawable.bg_main_blue_radius_8)
            holder.mBinding.contentText.setTextColor(context.resources.getColor(R.color.main_blue))
        } else {
            if (position == 0) {
                // Row 0 is also highlighted when selectedItem is "", which is the value its own
                // click reports.
                if (selectedItem?.isEmpty() == true) {
                    holder.mBinding.container.setBackgroundResource(R.drawable.bg_main_blue_radius_8)
                    holder.mBinding.contentText.setTextColor(context.resources.getColor(R.color.main_blue))
                } else {
                    holder.mBinding.container.setBackgroundResource(R.drawable.bg_f4f_radius_8)
                    holder.mBinding.contentText.setTextColor(context.resources.getColor(R.color.text_color_323))
                }
            } else {
                holder.mBinding.container.setBackgroundResource(R.drawable.bg_f4f_radius_8)
                holder.mBinding.contentText.setTextColor(context.resources.getColor(R.color.text_color_323))
            }
        }
        // The listener captures the position passed to this bind. It is set again on every bind,
        // so a recycled view reports its current row.
        holder.mBinding.contentText.setOnClickListener {
            if (position == 0) {
                onItemClick.invoke("")
            } else {
                onItemClick.invoke(list[position - 1])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemAttributeBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_attribute,
            parent,
            false
        )
        return ViewHolder(binding.root, binding)
    }
}
