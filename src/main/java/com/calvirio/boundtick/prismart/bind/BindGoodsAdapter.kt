/*
 * Shows AllStarGoodsBean.PageData goods in item_dialog_price_bind1 rows with SKU, joined EAN
 * codes, name and price1. A tapped row's item and position go to the listener registered with
 * setAdapterItemClickListener.
 */
package com.calvirio.boundtick.prismart.bind

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvirio.boundtick.R
import com.calvirio.boundtick.bean.AllStarGoodsBean
import com.calvirio.boundtick.databinding.ItemDialogPriceBind1Binding

class BindGoodsAdapter(
  var mContext: Context,
  var mList: List<AllStarGoodsBean.PageData>
) : RecyclerView.Adapter<BindGoodsAdapter.ViewHolder>() {
  /**
   * Yields labels such as "SKU:  A1", with two spaces after the colon.
   */
  private val priceFormat = "%s:  %s"
  /**
   * While no listener is set, taps on rows do nothing.
   */
  private var itemClickListener: ((AllStarGoodsBean.PageData, Int) -> Unit)? = null

  fun setAdapterItemClickListener(listener: ((AllStarGoodsBean.PageData, Int) -> Unit)) {
    this.itemClickListener = listener
  }

  override fun getItemCount(): Int = mList.size

  override fun onBindViewHolder(vh: ViewHolder, position: Int) {
    vh.mBinding.tvSku.text = String.format(priceFormat, "SKU", mList[position].attribute.sku)

    // Joins articleIndexes with commas and then cuts the trailing one: ["111","222"] gives
    // "111,222,", which becomes "111,222"; an empty list shows "EAN:  ".
    val sb: StringBuilder = StringBuilder()
    mList[position].articleIndexes.forEach {
      sb.append(it).append(",")
    }
    vh.mBinding.tvEan.text = String.format(
      priceFormat,
      "EAN",
      if (sb.isNotEmpty()) sb.substring(0, sb.length - 1) else ""
    )

    vh.mBinding.tvGoodsName.text = mList[position].articleName

    // The price line is hidden when price1 is null; otherwise it is formatted through
    // R.string.currency_type.
    if (mList[position].attribute.price1 != null) {
      vh.mBinding.tvGoodsPrice1.visibility = View.VISIBLE

      vh.mBinding.tvGoodsPrice1.text = mContext.getString(R.string.currency_type, mList[position].attribute.price1)
    } else {
      vh.mBinding.tvGoodsPrice1.visibility = View.GONE
    }

    // The listener is set again on every bind, so a recycled row reports the position it was last
    // bound to.
    vh.mBinding.root.setOnClickListener {
      itemClickListener?.invoke(mList[position], position)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val bind = DataBindingUtil.inflate<ItemDialogPriceBind1Binding>(
      LayoutInflater.from(mContext),
      R.layout.item_dialog_price_bind1,
      parent,
      false
    )
    return ViewHolder(bind.root, bind)
  }

  inner class ViewHolder(itemView: View, binding: ItemDialogPriceBind1Binding) :
    RecyclerView.ViewHolder(itemView) {
    internal val mBinding: ItemDialogPriceBind1Binding = binding
  }
}
