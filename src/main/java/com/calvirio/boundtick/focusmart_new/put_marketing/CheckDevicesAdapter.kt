/*
 * Shows a removable list of device strings in a RecyclerView, each row formatted through the
 * device_number string resource. Callers append with addString and empty the list with clear, and
 * each row's delete icon removes its entry. Adding and deleting call itemCountChangeListener
 * before a full refresh, but clear does not call it.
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
import com.calvirio.boundtick.databinding.ItemCheckDeviceBinding

class CheckDevicesAdapter(val mContext: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list read by getItemCount and onBindViewHolder; the setter is private, so outside
     * code cannot swap in another list.
     */
    var data: ArrayList<String> = arrayListOf()
        private set
    var itemCountChangeListener: () -> Unit = {}

    @SuppressLint("NotifyDataSetChanged")
    private fun deleteItem(position: Int, view: View): Unit {
        // Removes the first string equal to the one at position; for strings, the resulting list
        // is the same as removing at that index.
        data.remove(data[position])
        itemCountChangeListener.invoke()
        // A full refresh rebinds every row, so each delete listener is set again with its row's
        // new position.
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addString(item: String) {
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
            holder.mBinding.itemText.setText(
                mContext.getString(R.string.device_number, data[position])
            )
            holder.mBinding.deleteIcon.setOnClickListener { deleteItem(position, it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemCheckDeviceBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.item_check_device,
            parent, false
        )
        return ViewHolder(binding.root, binding)
    }

    inner class ViewHolder(
        itemView: View,
        binding: ItemCheckDeviceBinding
    ) : RecyclerView.ViewHolder(itemView) {
        internal val mBinding: ItemCheckDeviceBinding = binding
    }
}
