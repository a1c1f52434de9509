/*
 * Shows a list of resolutions as selectable items in a RecyclerView, and each item toggles its own
 * checked flag when tapped. The checked state lives on the CheckResolution objects themselves, so
 * getData exposes the same list and callers read the selection from it. Binding paints the checked
 * or unchecked background and text colour. A tap repaints that holder directly instead of
 * notifying the adapter.
 */
package com.calvirio.boundtick.prismart.rotate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvirio.boundtick.R
import com.calvirio.boundtick.databinding.ItemCheckResolutionBinding
import com.calvirio.boundtick.prismart.bean.CheckResolution

class CheckResolutionAdapter(val mContext: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is the backing list. addAllResolution appends rather than replaces, so adding 2 items
     * to a list of 3 leaves 5 until clear is called.
     */
    private var resolutions: ArrayList<CheckResolution> = arrayListOf()

    fun addAllResolution(list: List<CheckResolution>) {
        resolutions.addAll(list)
        notifyDataSetChanged()
    }

    fun clear() {
        resolutions.clear()
        notifyDataSetChanged()
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller alter what the adapter
     * shows.
     */
    fun getData(): ArrayList<CheckResolution> = resolutions

    override fun getItemCount(): Int {
        return resolutions.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder always returns this adapter's ViewHolder, so the check passes for
        // every holder it creates.
        if (holder is ViewHolder) {
            holder.mBinding.tvItem.text = resolutions[position].resolution
            if (resolutions[position].isCheck) {
                (holder as ViewHolder).mBinding.run {
                    root.setBackgroundResource(R.drawable.bg_f2f_radius6)
                    tvItem.setTextColor(mContext.resources.getColor(R.color.main_blue))
                }
            } else {
                (holder as ViewHolder).mBinding.run {
                    root.setBackgroundResource(R.drawable.bg_f7f_radius6)
                    tvItem.setTextColor(mContext.resources.getColor(R.color.text_333))
                }
            }
            // The tap flips isCheck and repaints the same two properties the bind step sets,
            // keeping the view in step with the flag without a rebind.
            holder.mBinding.root.setOnClickListener {
                if (resolutions[position].isCheck) {
                    (holder as ViewHolder).mBinding.run {
                        root.setBackgroundResource(R.drawable.bg_f7f_radius6)
                        tvItem.setTextColor(mContext.resources.getColor(R.color.text_333))
                    }
                    resolutions[position].isCheck = false
                } else {
                    (holder as ViewHolder).mBinding.run {
                        root.setBackgroundResource(R.drawable.bg_f2f_radius6)
                        tvItem.setTextColor(mContext.resources.getColor(R.color.main_blue))
                    }
                    resolutions[position].isCheck = true
                }

            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mBinding: ItemCheckResolutionBinding =
            DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_check_resolution, parent, false)
        return ViewHolder(mBinding.root, mBinding)
    }

    inner class ViewHolder(itemView: View, binding: ItemCheckResolutionBinding) :
        RecyclerView.ViewHolder(itemView) {
        internal val mBinding: ItemCheckResolutionBinding = binding
    }
}
