/*
 * Shows AP codes as RecyclerView rows, each with a delete button that passes the row's code to the
 * callback given at construction. The owner changes the rows through the add and delete methods,
 * and each of them redraws the whole list.
 */
package com.calvirio.boundtick.home.mine.ap_bind

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvirio.boundtick.R
import com.calvirio.boundtick.databinding.ItemEpdApBinding

@SuppressLint("NotifyDataSetChanged")
class ApAdapter(private val deleteOnClick: (code: String) -> Unit) :
    RecyclerView.Adapter<ApAdapter.ViewHolder>() {

    /**
     * Backs the rows one-to-one, so index 0 is the top row.
     */
    private val list = mutableListOf<String>()


    fun addAllItem(items: List<String>) {
        list.addAll(items)
        notifyDataSetChanged()
    }

    fun addItem(item: String) {
        // New codes go in at index 0, so they appear at the top.
        list.add(0, item)
        notifyDataSetChanged()
    }

    fun deleteItem(item: String) {
        // Removes only the first equal code, so duplicates remain. An absent code changes nothing
        // but still triggers a redraw.
        list.remove(item)
        notifyDataSetChanged()
    }


    inner class ViewHolder(itemView: View, binding: ItemEpdApBinding) :
        RecyclerView.ViewHolder(itemView) {
        internal val mBinding: ItemEpdApBinding = binding
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.mBinding.apName.text = list[position]
        // The click looks up list[position] using the position captured at bind time. Every
        // mutator calls notifyDataSetChanged, so visible rows are rebound after each change.
        holder.mBinding.deleteButton.setOnClickListener { deleteOnClick(list[position]) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            DataBindingUtil.inflate<ItemEpdApBinding>(inflater, R.layout.item_epd_ap, parent, false)
        val view = binding.root
        return ViewHolder(view, binding)
    }

}
