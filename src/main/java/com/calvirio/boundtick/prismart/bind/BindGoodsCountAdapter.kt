/*
 * Shows a list of strings as selectable chips with one highlighted at a time. selectPosition
 * tracks the highlight and starts at 0. A tap stores the row's position, passes its text parsed as
 * an Int to the listener, and redraws every row so the highlight moves.
 */
package com.calvirio.boundtick.prismart.bind

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvirio.boundtick.R
import com.calvirio.boundtick.databinding.ItemPrismartBindGoodsCountBinding

class BindGoodsCountAdapter(
  private var mContext: Context,
  private var mList: List<String>
) : RecyclerView.Adapter<BindGoodsCountAdapter.ViewHolder>() {

  private var itemClickListener: ((Int) -> Unit)? = null

  fun setAdapterItemClickListener(listener: (Int) -> Unit) {
    this.itemClickListener = listener
  }

  /**
   * setSelectPosition only stores the value, so the caller must notify the adapter before the
   * highlight changes on screen.
   */
  private var selectPosition = 0

  fun getSelectPosition() = selectPosition

  fun setSelectPosition(p: Int) {
    selectPosition = p
  }

  override fun getItemCount(): Int = mList.size

  override fun onBindViewHolder(vh: ViewHolder, position: Int) {
    // The selected row gets rb_bg_check with blue text, and every other row gets rb_bg_uncheck_2
    // with black text.
    if (selectPosition == position) {
      vh.mBinding.tv.background = mContext.resources.getDrawable(R.drawable.rb_bg_check)
      vh.mBinding.tv.setTextColor(mContext.resources.getColor(R.color.main_blue))
    } else {
      vh.mBinding.tv.background = mContext.resources.getDrawable(R.drawable.rb_bg_uncheck_2)
      vh.mBinding.tv.setTextColor(mContext.resources.getColor(R.color.black))
    }

    vh.mBinding.tv.text = mList[position]

    vh.itemView.setOnClickListener {
      selectPosition = position
      itemClickListener?.invoke(
        try {
          // Text that does not parse becomes 0: "5" gives 5, while "abc" or "" gives 0.
          mList[position].toInt()
        } catch (e: Exception) {
          0
        }
      )
      // Rebinds all rows, because the previously selected row must also lose its highlight.
      notifyDataSetChanged()
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val bind = DataBindingUtil.inflate<ItemPrismartBindGoodsCountBinding>(
      LayoutInflater.from(mContext),
      R.layout.item_prismart_bind_goods_count,
      parent,
      false
    )
    return ViewHolder(bind.root, bind)
  }

  class ViewHolder(
    itemView: View,
    binding: ItemPrismartBindGoodsCountBinding
  ) : RecyclerView.ViewHolder(itemView) {
    internal val mBinding: ItemPrismartBindGoodsCountBinding = binding
  }
}
