/*
 * Shows FocusMessage entries from ackList as item_feed rows, one per message. Each row shows the
 * message's timestamp as a date and time, its status and its type. The adapter reads ackList as
 * given, so callers that change it must call RecyclerView's notify methods.
 */
package com.calvirio.boundtick.focusmanager.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvirio.boundtick.R
import com.calvirio.boundtick.databinding.ItemFeedBinding
import com.calvirio.boundtick.focusmanager.model.FocusMessage
import java.text.SimpleDateFormat
import java.util.Date

class FeedAdapter(val mContext: Context, private val ackList: ArrayList<FocusMessage>) :
    RecyclerView.Adapter<FeedAdapter.FeedViewHolder>() {

    inner class FeedViewHolder(view: View, val mBinding: ItemFeedBinding) :
        RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int {
        return ackList.size
    }

    override fun onBindViewHolder(holder: FeedViewHolder, position: Int) {
        val bean = ackList[position]
        // Date reads timestamp as milliseconds since the epoch. The pattern uses a 24-hour clock,
        // and a new formatter is made for each row.
        holder.mBinding.date.text = (SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(bean.timestamp)))
        // Status and type are shown as whatever their toString returns.
        holder.mBinding.deviceState.text = (bean.status.toString())
        holder.mBinding.type.text = (bean.type.toString())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedViewHolder {
        val mBinding = DataBindingUtil.inflate<ItemFeedBinding>(
            LayoutInflater.from(mContext),
            R.layout.item_feed,
            parent,
            false
        )
        return FeedViewHolder(mBinding.root, mBinding)
    }
}
