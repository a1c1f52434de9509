/*
 * Shows one row per TerminalInfo, with the terminal name and the remaining day count coloured by
 * urgency. Rows are inflated with data binding in onCreateViewHolder and filled in
 * onBindViewHolder. Tapping a row's more text hands that item to the onItemClick callback, which
 * does nothing by default.
 */
package com.calvirio.boundtick.focusmart_new.saas_record

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvirio.boundtick.R
import com.calvirio.boundtick.bean.TerminalInfo
import com.calvirio.boundtick.databinding.MultipleRecordItemBinding
import com.calvirio.boundtick.util.AppUtils

class MultipleRecordAdapter(
    val context: Context,
    val list: List<TerminalInfo>,
    val onItemClick: (TerminalInfo) -> Unit = {}
) : RecyclerView.Adapter<MultipleRecordAdapter.MultipleViewHolder>() {


    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: MultipleViewHolder, position: Int) {
        holder.binding.storeNameText.text = list[position].terminalName
        holder.binding.tvDay.text = list[position].remainingDays.toString()
        // Fewer than 10 days turns both the number and its unit red, so 9 is red and 10 stays
        // blue. Both branches set a colour because a recycled row keeps the colour of the row it
        // showed before.
        if (list[position].remainingDays < 10) {
            AppUtils.setTextColorExt(holder.binding.tvDay, R.color.colorRed)
            AppUtils.setTextColorExt(holder.binding.tvDayUnit, R.color.colorRed)
        } else {
            AppUtils.setTextColorExt(holder.binding.tvDay, R.color.main_blue)
            AppUtils.setTextColorExt(holder.binding.tvDayUnit, R.color.main_blue)
        }

        holder.binding.moreText.setOnClickListener {
            // The item is looked up by the bound position when the click fires.
            onItemClick(list[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultipleViewHolder {
        val binding: MultipleRecordItemBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.multiple_record_item,
                parent,
                false
            )
        return MultipleViewHolder(binding)
    }


    class MultipleViewHolder(val binding: MultipleRecordItemBinding) : RecyclerView.ViewHolder(binding.root)
}
