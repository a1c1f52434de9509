/*
 * Shows goods attributes in a RecyclerView, one row each with name, SKU and price, and passes taps
 * on a row's edit and material views back through two optional callbacks. The caller fills the
 * list with addData or replaces one entry with notifyItem, and both redraw every row. Each holder
 * keeps its row's data binding.
 */
package com.calvirio.boundtick.prismart.suguo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvirio.boundtick.R
import com.calvirio.boundtick.bean.AllStarGoodsBean
import com.calvirio.boundtick.databinding.ItemSuguoGoodsBinding

class GoodsDetailAdapter(
    var mContext: Context
) :
    RecyclerView.Adapter<GoodsDetailAdapter.ViewHolder>() {
    /**
     * Backing list; clearData, addData and notifyItem change it and each then refreshes the whole
     * list.
     */
    private val mList = ArrayList<AllStarGoodsBean.Attribute>()
    /**
     * Gets the tapped row's item and position; while null, taps do nothing.
     */
    var mEditGoodsClick: ((AllStarGoodsBean.Attribute, Int) -> Unit)? = null
    var mEditMaterialClick: ((AllStarGoodsBean.Attribute, Int) -> Unit)? = null


    fun clearData() {
        mList.clear()
        notifyDataSetChanged()
    }

    /**
     * Replaces rather than appends, since earlier contents are cleared first.
     */
    fun addData(list: List<AllStarGoodsBean.Attribute>) {
        mList.clear()
        mList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * position must lie in 0 until size, or the assignment throws IndexOutOfBoundsException.
     */
    fun notifyItem(position: Int, itemBean: AllStarGoodsBean.Attribute) {
        mList[position] = (itemBean)
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(vh: ViewHolder, position: Int) {
        val itemBean = mList[position]
        vh.mBinding.tvItemName.text = itemBean.itemName ?: ""
        vh.mBinding.tvItemSku.text = mContext.getString(R.string.goods_id) + itemBean.sku
        // A null price1 is shown as 0, after the currency text and a space.
        vh.mBinding.tvItemPrice.text = mContext.getString(R.string.money) + " " + (itemBean.price1 ?: 0)

        // Clicks use the position captured at bind time, which stays current because every data
        // change rebinds all rows.
        vh.mBinding.tvModify.setOnClickListener {
            mEditGoodsClick?.invoke(
                mList[position],
                position
            )
        }
        vh.mBinding.tvMaterial.setOnClickListener {
            mEditMaterialClick?.invoke(
                mList[position],
                position
            )
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemSuguoGoodsBinding>(
            LayoutInflater.from(mContext),
            R.layout.item_suguo_goods, parent, false
        )
        return ViewHolder(binding.root, binding)
    }

    inner class ViewHolder(itemView: View, binding: ItemSuguoGoodsBinding) :
        RecyclerView.ViewHolder(itemView) {
        internal val mBinding: ItemSuguoGoodsBinding = binding
    }
}
