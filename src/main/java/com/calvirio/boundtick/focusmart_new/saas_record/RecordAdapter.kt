/*
 * Lists a terminal's subscription records, one row each, showing the subscribed period as two
 * formatted dates, the added duration and an optional remark. SaasOrderRecordActivity uses it for
 * both the inline single-terminal list and the bottom dialog list, and supplies the records each
 * time.
 */
package com.calvirio.boundtick.focusmart_new.saas_record

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvirio.boundtick.R
import com.calvirio.boundtick.bean.Records
import com.calvirio.boundtick.databinding.SaasOrderRecordItemBinding
import java.text.SimpleDateFormat
import java.util.Locale

class RecordAdapter(private val context: Context, private val records: List<Records>) :
    RecyclerView.Adapter<RecordAdapter.RecordViewHolder>() {

    /**
     * One formatter per adapter is reused for every row, and dates render as year/month/day
     * separated by slashes.
     */
    private val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())

    override fun getItemCount(): Int {
        return records.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
        val record = records[position]
        // Subscribe and expire times are formatted separately and joined with " - ", so each row
        // reads as one period.
        holder.dataBinding.datePeriodText.text =
            dateFormat.format(record.subscribeTime) + " - " + dateFormat.format(record.expireTime)
        holder.dataBinding.daysText.text = "+ ${record.subscribeDuration}"
        // A remark shows only when it is non-null and non-empty, filled into the remark string
        // template. Otherwise the view is set to GONE, which also hides a remark left over from a
        // recycled row.
        if (record.remark != null && record.remark.isNotEmpty()) {
            holder.dataBinding.tvRemark.visibility = View.VISIBLE
            holder.dataBinding.tvRemark.text =
                context.getString(R.string.remark, record.remark)
        } else {
            holder.dataBinding.tvRemark.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder {
        val binding: SaasOrderRecordItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.saas_order_record_item,
            parent,
            false
        )
        return RecordViewHolder(binding)
    }

    class RecordViewHolder(val dataBinding: SaasOrderRecordItemBinding) :
        RecyclerView.ViewHolder(dataBinding.root)


}
