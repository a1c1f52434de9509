/*
 * Binds a list of PriceFail records to RecyclerView rows. Each row shows a spaced device id, a
 * colored failure-type label, one inflated goods view per goods entry with optional
 * attribute-change explanations, and the proposal text. When translation beans are given,
 * attribute names are replaced with localized text from LocaleUtils.goodsTranslate.
 * onCreateViewHolder wraps a data binding in GoodsViewHolder, and onBindViewHolder fills it,
 * clearing the goods views added to a reused holder before adding new ones. A closing contentEnd
 * view shows only on the last row.
 */
package com.calvirio.boundtick.focusmart_new.system_monitor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.calvirio.boundtick.R
import com.calvirio.boundtick.bean.TranslateGoodsBean
import com.calvirio.boundtick.databinding.ItemChangePriceErrorGoodsBinding
import com.calvirio.boundtick.focusmart_new.bean.PriceFail
import com.calvirio.boundtick.util.LocaleUtils
import com.calvirio.boundtick.view.CollapsibleTextView

/**
 * priceFails is read by position. mTranslateGoodsBeanList may be null, and then attribute names
 * are shown untranslated.
 */
class GoodsChangePriceErrorAdapter(val context: Context, private val priceFails: ArrayList<PriceFail>, private val mTranslateGoodsBeanList: List<TranslateGoodsBean>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return priceFails.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as GoodsViewHolder
        val priceFail = priceFails[position]
        // Ids of 8 or more characters split into first four, middle and last four, e.g.
        // "ABCDEFGHIJ" becomes "ABCD EF GHIJ". An 8-character id gets an empty middle and two
        // spaces. Shorter ids, or any exception while splitting, show the raw id.
        viewHolder.mBinding.deviceId.text = try {
            if (priceFails[position].deviceid.length >= 8) {
                val p0 = priceFail.deviceid.subSequence(0, 4)
                val p1 = priceFail.deviceid.subSequence(4, priceFail.deviceid.length - 4)
                val p2 = priceFail.deviceid.subSequence(priceFail.deviceid.length - 4, priceFail.deviceid.length)
                "$p0 $p1 $p2"
            } else {
                priceFails[position].deviceid
            }
        } catch (e: Exception) {
            priceFails[position].deviceid
        }

        // Type 1 gets red text and background; types 2, 4 and 5 share the orange style with
        // different labels. Any other value sets empty text without touching color or background.
        viewHolder.mBinding.failedType.text = when (priceFail.failType) {
            1 -> {
                viewHolder.mBinding.failedType.setTextColor(context.resources.getColor(R.color.color_ee0a24))
                viewHolder.mBinding.failedType.setBackgroundResource(R.drawable.bg_fde6e9_radius_4)
                context.getString(R.string.change_price_error)
            }
            2 -> {
                viewHolder.mBinding.failedType.setTextColor(context.resources.getColor(R.color.color_ff9911))
                viewHolder.mBinding.failedType.setBackgroundResource(R.drawable.bg_fff4e7_radius_4)
                context.getString(R.string.bind_fail)
            }
            4 -> {
                viewHolder.mBinding.failedType.setTextColor(context.resources.getColor(R.color.color_ff9911))
                viewHolder.mBinding.failedType.setBackgroundResource(R.drawable.bg_fff4e7_radius_4)
                context.getString(R.string.unbind_fail)
            }
            5 -> {
                viewHolder.mBinding.failedType.setTextColor(context.resources.getColor(R.color.color_ff9911))
                viewHolder.mBinding.failedType.setBackgroundResource(R.drawable.bg_fff4e7_radius_4)
                context.getString(R.string.goods_info_change)
            }
            else -> ""
        }

        val goods = priceFail.goods

        // Recycled holders still contain the goods views of their previous item
        viewHolder.mBinding.goodsContainer.removeAllViews()
        for (i in goods.indices) {
            val goodsView = LayoutInflater.from(context).inflate(R.layout.goods_info_layout, null)
            viewHolder.mBinding.goodsContainer.addView(goodsView)
            goodsView.findViewById<TextView>(R.id.tvGoodsName).text = goods[i].name

            goodsView.findViewById<TextView>(R.id.tvSku).text = context.getString(R.string.sku1, goods[i].sku)
            // Each EAN is followed by a space, and trim drops the last one, so ["123","456"] shows
            // as "123 456".
            val stringBuilder = StringBuilder()
            goods[i].ean.forEach {
                stringBuilder.append("$it ")
            }
            goodsView.findViewById<TextView>(R.id.tvEan).text = context.getString(R.string.ean1, stringBuilder.toString().trim())

            val goodsDetal = priceFail.goodsDetal
            // goodsDetal is keyed by sku. The explanation block is shown whenever the map is
            // non-empty, even if this sku has no entry, and then its text is empty.
            if (goodsDetal != null && goodsDetal.size > 0) {

                val llExplain = goodsView.findViewById<LinearLayout>(R.id.llExplain)
                llExplain.visibility = View.VISIBLE
                val changeAttrs = goodsDetal[goods[i].sku]
                val explainBuilder = StringBuilder()
                changeAttrs?.forEach {
                    var attr = it.attributeName
                    // The loop does not stop at the first match, so the last bean with an equal
                    // attributeName decides the label.
                    mTranslateGoodsBeanList?.forEach { translateGoodsBean ->
                        if (translateGoodsBean.attributeName == it.attributeName) {
                            attr = LocaleUtils.goodsTranslate(translateGoodsBean.i18n)
                        }
                    }
                    // When both values are null, the attribute counts as newly added and is shown
                    // with addValue, or skipped if addValue is null too. Otherwise it is shown as
                    // an update reading bValue -> aValue.
                    if (it.aValue == null && it.bValue == null) {
                        it.addValue?.let { addValue ->
                            explainBuilder.append(attr + " : " + context.resources.getString(R.string.newly_add) + ", " + addValue + " \n")
                        }
                    } else {
                        explainBuilder.append(attr + " : " + context.resources.getString(R.string.update) + ", " + it.bValue + " -> " + it.aValue + " \n")
                    }

                }
                // trim removes the trailing " \n" left by the last appended line.
                goodsView.findViewById<CollapsibleTextView>(R.id.tvExplain).setDesc(explainBuilder.toString().trim(), TextView.BufferType.NORMAL)
            } else {
                val llExplain = goodsView.findViewById<LinearLayout>(R.id.llExplain)
                llExplain.visibility = View.GONE
            }
        }
        // proposal is passed as the argument of the handle_type format string.
        viewHolder.mBinding.processMethod.text = context.getString(R.string.handle_type, priceFail.proposal)

        // With three failures, only position 2 shows contentEnd.
        viewHolder.mBinding.contentEnd.visibility = if (position == priceFails.size - 1) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemChangePriceErrorGoodsBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_change_price_error_goods, parent, false)
        return GoodsViewHolder(binding.root, binding)
    }

    /**
     * onBindViewHolder casts every holder to this type, which holds because onCreateViewHolder
     * creates only this type.
     */
    internal inner class GoodsViewHolder(itemView: View, private val binding: ItemChangePriceErrorGoodsBinding) : RecyclerView.ViewHolder(itemView) {
        internal val mBinding: ItemChangePriceErrorGoodsBinding
            get() = binding
    }
}
