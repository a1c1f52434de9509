/*
 * Fills the same item_dialog_price_bind1 row as BindGoodsAdapter, but reads raw org.json data.
 * Each bind takes the object at its position and shows articleId as the SKU, plus articleName,
 * attribute.ean and attribute.price1. A tap hands that JSONObject and its position to the
 * registered listener.
 */
package com.calvirio.boundtick.prismart.bind

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvirio.boundtick.R
import com.calvirio.boundtick.databinding.ItemDialogPriceBind1Binding
import org.json.JSONArray
import org.json.JSONObject

class BindGoodsJSONArrayAdapter(
  var mContext: Context,
  var mList: JSONArray
) : RecyclerView.Adapter<BindGoodsJSONArrayAdapter.ViewHolder>() {
  private val priceFormat = "%s:  %s"
  private var itemClickListener: ((JSONObject, Int) -> Unit)? = null

  fun setAdapterItemClickListener(listener: ((JSONObject, Int) -> Unit)) {
    this.itemClickListener = listener
  }

  /**
   * The row count follows the array's length each time it is asked.
   */
  override fun getItemCount(): Int = mList.length()

  override fun onBindViewHolder(vh: ViewHolder, position: Int) {
    // getJSONObject throws JSONException when the element at this index is not an object.
    val jsonObject = mList.getJSONObject(position)
    // optString returns "" for a missing key, so absent fields show as blank text instead of
    // failing.
    val articleId:String = jsonObject.optString("articleId")
    val articleName:String = jsonObject.optString("articleName")
    // Null when "attribute" is absent or not an object; then ean and price1 are null too.
    val attribute:JSONObject? = jsonObject.optJSONObject("attribute")
    val ean:String? = attribute?.optString("ean")
    val price1:String? = attribute?.optString("price1")

    vh.mBinding.tvSku.text = String.format(priceFormat, "SKU", articleId)

    // A missing attribute object shows "EAN:  " with nothing after it.
    vh.mBinding.tvEan.text = String.format(
        priceFormat,
        "EAN",
      ean ?: ""
    )

    vh.mBinding.tvGoodsName.text = articleName

    // The price is hidden both when attribute is missing (null) and when price1 is absent or empty
    // ("").
    if (price1 != null && price1.isNotEmpty()) {
      vh.mBinding.tvGoodsPrice1.visibility = View.VISIBLE

      vh.mBinding.tvGoodsPrice1.text = mContext.getString(R.string.currency_type, price1)
    } else {
      vh.mBinding.tvGoodsPrice1.visibility = View.GONE
    }

    vh.mBinding.root.setOnClickListener {
      // Passes the parsed object itself, so the listener can read fields that are not shown in the
      // row.
      itemClickListener?.invoke(jsonObject, position)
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
