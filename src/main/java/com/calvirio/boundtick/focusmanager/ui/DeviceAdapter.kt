/*
 * Shows a list of FocusSystem entries as item_device rows. Each row shows online or offline state,
 * device id, screen resolution, IP, MAC and time. Tapping a row passes its entry to itemClick. The
 * adapter reads mList as given, so callers must change it and then call RecyclerView's notify
 * methods.
 */
package com.calvirio.boundtick.focusmanager.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvirio.boundtick.R
import com.calvirio.boundtick.databinding.ItemDeviceBinding
import com.calvirio.boundtick.focusmanager.model.FocusSystem
import java.text.SimpleDateFormat
import java.util.Locale

class DeviceAdapter(
    val mContext: Context,
    val mList: List<FocusSystem>,
    val itemClick: ((FocusSystem) -> Unit)
) :
    RecyclerView.Adapter<DeviceAdapter.DeviceHolder>() {
    override fun getItemCount() = mList.size

    override fun onBindViewHolder(holder: DeviceHolder, position: Int) {
        val device = mList[position]

        // Online shows the online text in green with a green dot at the start. Offline shows
        // offline1 text in red with a red dot, so the look depends on isOnline alone.
        if (device.isOnline) {
            holder.mBinding.tvState.text = mContext.getString(R.string.online)
            holder.mBinding.tvState.setTextColor(mContext.resources.getColor(R.color.color_07c160))
            holder.mBinding.tvState.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.green_dot_shape,
                0,
                0,
                0
            )

        } else {
            holder.mBinding.tvState.text = mContext.getString(R.string.offline1)
            holder.mBinding.tvState.setTextColor(mContext.resources.getColor(R.color.color_ee0a24))

            holder.mBinding.tvState.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.red_dot_shape,
                0,
                0,
                0
            )

        }
        holder.mBinding.tvId.text = device.device.id
        // The screen_resolution string gets width and height as two string arguments, in that
        // order.
        holder.mBinding.tvResolution.text = mContext.getString(
            R.string.screen_resolution,
            "${device.device.screenWidth}", "${device.device.screenHeight}"
        )
        holder.mBinding.tvIpV4.text = mContext.getString(R.string.ip, device.ip)
        holder.mBinding.tvMac.text = mContext.getString(R.string.mac, device.mac)
        // A new formatter is built on each bind, using the default locale and a 24-hour clock.
        holder.mBinding.tvTime.text =
            SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()).format(device.time)

        // The listener is set again on each bind, so a reused row reports the entry it shows now,
        // not the one it held before.
        holder.itemView.setOnClickListener {
            itemClick(device)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val mBinding = DataBindingUtil.inflate<ItemDeviceBinding>(
            LayoutInflater.from(mContext),
            R.layout.item_device,
            parent,
            false
        )
        return DeviceHolder(mBinding.root, mBinding)
    }

    /**
     * The holder keeps the binding, so binds reach the row's views without looking them up again.
     */
    inner class DeviceHolder(itemView: View, internal val mBinding: ItemDeviceBinding) :
        RecyclerView.ViewHolder(itemView)
}
