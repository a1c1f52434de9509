/*
 * Lists price fields as editable rows whose starting values come from the given goods JSON, and
 * collects the edited values back into a map. setData replaces all rows. Each bind stores the
 * row's EditText on its TranslateGoodsBean. getPriceMap reads those stored fields to validate
 * every price and gather them keyed by attributeName. Because of this, getPriceMap relies on every
 * row having been bound at least once.
 */
package com.calvirio.boundtick.prismart.goodsdetail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvirio.boundtick.R
import com.calvirio.boundtick.bean.TranslateGoodsBean
import com.calvirio.boundtick.databinding.ItemGoodsPriceBinding
import com.calvirio.boundtick.util.LocaleUtils
import com.calvirio.boundtick.util.ToastUtils
import org.json.JSONObject

class PriceAdapter(val mContext: Context, val JSONObject: JSONObject?, private val canEditPrice: Boolean) :
    RecyclerView.Adapter<PriceAdapter.ViewHolder>() {
    val data: ArrayList<TranslateGoodsBean> = arrayListOf()

    inner class ViewHolder(itemView: View, binding: ItemGoodsPriceBinding) :
        RecyclerView.ViewHolder(itemView) {
        internal val mBinding: ItemGoodsPriceBinding = binding
    }

    override fun getItemCount(): Int = data.size

    // Returns null (after showing a toast) when any entered price is not a valid number
    fun getPriceMap(): HashMap<String, String>? {
        var priceMap = hashMapOf<String, String>()
        data.forEach {
            // Accepts zero or a number without leading zeros, each with an optional fraction.
            // "12", "0", "0.5" and "3.25" pass, while "012", ".5", "-1" and "" fail.
            val regex = "(^[1-9]\\d*(\\.\\d+)?\$)|(^0(\\.\\d+)?$)"
            if (!Regex(regex).matches(it.enableEditText.text.toString())) {
                ToastUtils.showToast(mContext.getString(R.string.pleace_check, LocaleUtils.goodsTranslate(it.i18n)))
                // Stops at the first invalid row and names its translated label in the toast.
                // Values gathered from earlier rows are discarded.
                return null
            }

            priceMap.put(it.attributeName, it.enableEditText.text.toString())
        }
        return priceMap
    }

    fun setData(list: ArrayList<TranslateGoodsBean>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.mBinding.priceNameText.text = LocaleUtils.goodsTranslate(item.i18n)
        // Shows "0" when the JSON is null, lacks the key, or holds "" or JSON null (which
        // optString returns as "null"). Otherwise it shows the stored string.
        holder.mBinding.priceValueEdit.setText(
            if (JSONObject?.optString(item.attributeName) == "null" || JSONObject?.optString(
                    item.attributeName
                )
                    .isNullOrEmpty()
            ) "0" else JSONObject.optString(
                item.attributeName
            )
        )
        // The bean now points at this row's EditText, which getPriceMap reads later.
        data[position].enableEditText = holder.mBinding.priceValueEdit
        // Applied on every bind, so each row, including a recycled one, follows canEditPrice.
        holder.mBinding.priceValueEdit.changeEditStatus(canEditPrice)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemGoodsPriceBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.item_goods_price,
            parent,
            false
        )
        return ViewHolder(binding.root, binding)
    }
}
