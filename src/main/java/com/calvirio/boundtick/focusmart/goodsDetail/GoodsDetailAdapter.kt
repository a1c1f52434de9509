/*
 * Shows ShowListBean rows through a data-bound layout whose bean variable is set on each bind.
 * replace and clear change the adapter's own list and redraw every row. A tap on a row passes its
 * bean and position to mListener.
 */
package com.calvirio.boundtick.focusmart.goodsDetail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvirio.boundtick.R
import com.calvirio.boundtick.databinding.LayoutShowGoodsBinding
import com.calvirio.boundtick.listener.ItemClickListener

class GoodsDetailAdapter (private val context: Context) : RecyclerView.Adapter<GoodsDetailAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View, binding: LayoutShowGoodsBinding) : RecyclerView.ViewHolder(itemView) {
        internal val mBinding: LayoutShowGoodsBinding = binding
    }

    /**
     * This list belongs to the adapter. replace copies the elements into it, so later edits to the
     * caller's list have no effect here.
     */
    private var items: ArrayList<ShowListBean> = arrayListOf()

    /**
     * This must be assigned before any row is tapped, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mListener: ItemClickListener<ShowListBean>

    /**
     * Replaces the contents rather than appending: five rows followed by replace with three leaves
     * three.
     */
    fun replace(list: List<ShowListBean>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.mBinding.bean = items[position]
        holder.mBinding.root.setOnClickListener {
            // The bean and position come from the position captured when the row was bound.
            mListener.itemClick(items[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val bind = DataBindingUtil.inflate<LayoutShowGoodsBinding>(
            LayoutInflater.from(context),
            R.layout.layout_show_goods, parent, false
        )
        return ViewHolder(bind.root, bind)
    }
}
