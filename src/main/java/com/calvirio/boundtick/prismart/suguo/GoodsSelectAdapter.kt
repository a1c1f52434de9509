/*
 * Lists GoodsBean items in a RecyclerView, showing each item's name and sku on separate lines. A
 * tap on a row passes its item and position to the optional callback set through
 * setAdapterItemClickListener.
 */
package com.calvirio.boundtick.prismart.suguo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvirio.boundtick.R
import com.calvirio.boundtick.databinding.ItemDialogPricebindBinding

class GoodsSelectAdapter internal constructor(var mContext: Context, var mList: ArrayList<GoodsBean>) : RecyclerView.Adapter<GoodsSelectAdapter.ViewHolder>() {
    /**
     * Produces "label:  value" with two spaces after the colon, for example "sku:  A12-0034".
     */
    private val itemFormat = "%s:  %s"

    private var itemClickListener: ((t: GoodsBean, position: Int) -> Unit)? = null
    fun setAdapterItemClickListener(listener: (t: GoodsBean, position: Int) -> Unit) {
        itemClickListener = listener
    }


    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(vh: ViewHolder, position: Int) {
        vh.mBinding.itemDialogPricebindName.text =
                String.format(itemFormat, mContext.resources.getString(R.string.goods_name), mList[position].itemName)
        vh.mBinding.itemDialogPricebindId.text =
                String.format(itemFormat, "sku", mList[position].sku)
        // Taps do nothing until a listener is set. The lambda reads mList at click time, using the
        // position captured when the row was bound.
        vh.mBinding.root.setOnClickListener {
            itemClickListener?.let { it(mList[position], position) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because the RecyclerView adds the row view itself.
        val binding = DataBindingUtil.inflate<ItemDialogPricebindBinding>(LayoutInflater.from(mContext), R.layout.item_dialog_pricebind, parent, false)
        return ViewHolder(binding.root, binding)
    }

    inner class ViewHolder(itemView: View, binding: ItemDialogPricebindBinding) : RecyclerView.ViewHolder(itemView) {
        internal val mBinding: ItemDialogPricebindBinding = binding
    }
}
