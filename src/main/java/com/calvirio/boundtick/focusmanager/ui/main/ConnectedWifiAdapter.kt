/*
 * Lists wifi networks by SSID for a RecyclerView and hands the tapped WifiInfo to the itemClick
 * callback. Rows whose isSelected is true get the main_blue text colour and a visible flag image;
 * all other rows get the plain colour and no flag.
 */
package com.calvirio.boundtick.focusmanager.ui.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvirio.boundtick.R
import com.calvirio.boundtick.bean.WifiInfo
import com.calvirio.boundtick.databinding.LayoutConnectedWifiItemBinding

/**
 * The adapter keeps the caller's ArrayList itself, not a copy, so changes the caller makes to it
 * show up only after the caller notifies the adapter.
 */
class ConnectedWifiAdapter(
    var mContext: Context,
    var list: ArrayList<WifiInfo>,
    var itemClick: (wifi:WifiInfo) -> Unit
) : RecyclerView.Adapter<ConnectedWifiAdapter.ConnectedWifiViewHolder>() {

    inner class ConnectedWifiViewHolder(
        binding: LayoutConnectedWifiItemBinding,
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        internal val mBinding: LayoutConnectedWifiItemBinding = binding
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ConnectedWifiViewHolder, position: Int) {
        holder.mBinding.connectedWifiText.text = list.get(position).ssid
        // The listener is set again on every bind, so a recycled holder never keeps the previous
        // row's callback. It reads list[position] with the position captured at bind time.
        holder.mBinding.connectedWifiText.setOnClickListener{
            itemClick(list[position])
        }
       // Both branches set the colour and the visibility, because a recycled row still carries
       // whatever the last bind left on it.
       if(list.get(position).isSelected){
           holder.mBinding.connectedWifiText.setTextColor(mContext.resources.getColor(R.color.main_blue))
           holder.mBinding.selectFlagImage.visibility = View.VISIBLE
       }else{
           holder.mBinding.connectedWifiText.setTextColor(mContext.resources.getColor(R.color.text_color_323))
           holder.mBinding.selectFlagImage.visibility = View.GONE
       }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConnectedWifiViewHolder {
        // The row is inflated with attachToRoot false because RecyclerView attaches the view
        // itself.
        val binding = DataBindingUtil.inflate<LayoutConnectedWifiItemBinding>(
            LayoutInflater.from(mContext),
            R.layout.layout_connected_wifi_item, parent, false
        )
        val view = binding.root
        return ConnectedWifiViewHolder(binding,view)
    }
}
