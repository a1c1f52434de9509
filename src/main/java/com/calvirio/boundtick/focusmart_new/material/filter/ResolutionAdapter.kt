/*
 * Shows a single-choice list of resolutions in a RecyclerView. addAll parses text such as
 * "1920x1080" into ResolutionBean width and height and checks the first entry. A row click moves
 * the check to that row, checkNotify sets it from outside, and getCheckResolution reads it back.
 * An entry with x of 0 stands for no resolution filter and is labelled with the "all" text. All
 * methods share the items list and refresh through notifyDataSetChanged.
 */
package com.calvirio.boundtick.focusmart_new.material.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvirio.boundtick.R
import com.calvirio.boundtick.databinding.ItemGoodsContentResolutionBinding
import com.calvirio.boundtick.listener.ItemClickListener
import com.calvirio.boundtick.util.PrismartUtils
import java.util.regex.Pattern

class ResolutionAdapter(val mContext: Context) : RecyclerView.Adapter<ResolutionAdapter.ViewHolder>() {

    private var items: ArrayList<ResolutionBean> = ArrayList()
    var mListener: ItemClickListener<ResolutionBean>? = null

    /**
     * With isClear false the parsed entries are appended after the current items instead of
     * replacing them.
     */
    fun addAll(list: List<String>, isClear: Boolean = false) {
        if (isClear) {
            items.clear()
        }
        val pattern = Pattern.compile("([0-9]+)+")
        for (resolution in list) {
            // An empty string becomes the 0 x 0 entry that onBindViewHolder shows as the "all"
            // option.
            if (resolution == "") {
                val mResolution = ResolutionBean()
                mResolution.x = 0
                mResolution.y = 0
                items.add(mResolution)
                continue
            }
            val mResolution = ResolutionBean()
            val matcher = pattern.matcher(resolution)
            // The first two numbers in the text become width and height
            while (matcher.find()) {
                // Matches that fail PrismartUtils.isNumeric are skipped without filling either
                // field.
                if (!PrismartUtils.isNumeric(matcher.group())) {
                    continue
                }
                // For "1920x1080" the first match 1920 fills x, the second 1080 fills y, and a
                // third number would reach the break below.
                if (mResolution.x == 0) {
                    mResolution.x = Integer.valueOf(matcher.group())
                    continue
                }
                if (mResolution.y != 0) {
                    break
                }
                mResolution.y = Integer.valueOf(matcher.group())
            }

            items.add(mResolution)
        }
        // The first item is checked after every call, so a fresh list starts with its first entry
        // selected.
        if (items.isNotEmpty()) {
            items[0].isCheck = true
        }
        notifyDataSetChanged()
    }

    /**
     * A null width clears the checks. Otherwise each item is checked only when its x and y, as
     * decimal strings, equal width and height, e.g. "1920" and "1080", while "0" and "0" select
     * the all entry.
     */
    fun checkNotify(width: String?, height: String?) {
        if (width == null) {
            clearCheck()
            return
        }
        for (item in items) {
            item.isCheck = item.x.toString() == width && item.y.toString() == height
        }
        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun clearCheck() {
        // With exactly one item its check is kept, so that sole entry stays selected.
        if (items.size == 1) {
            return
        }
        for (item in items) {
            item.isCheck = false
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the first checked item, or null when none is checked.
     */
    fun getCheckResolution(): ResolutionBean? {
        for (item in items) {
            if (item.isCheck) {
                return item
            }
        }
        return null
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ResolutionAdapter.ViewHolder, position: Int) {
        val mBinding = holder.mBinding
        if (items[position].isCheck) {
            mBinding.goodsResolution.setBackgroundResource(R.drawable.bg_check5_solid)
            mBinding.goodsResolution.setTextColor(mContext.resources.getColor(R.color.main_blue))
        } else {
            mBinding.goodsResolution.setBackgroundResource(R.drawable.bg_gray5_solid)
            mBinding.goodsResolution.setTextColor(mContext.resources.getColor(R.color.text_333))
        }
        // x of 0 marks the all entry, so its y is not shown.
        mBinding.goodsResolution.text = if (items[position].x == 0) {
            mContext.getText(R.string.text_all)
        } else {
            "${items[position].x} * ${items[position].y}"
        }
        mBinding.root.setOnClickListener{
            // Clicking the checked row does nothing; any other row becomes the only checked one.
            if (!items[position].isCheck) {
                for (item in items) {
                    item.isCheck = false
                }
                items[position].isCheck = true
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemGoodsContentResolutionBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.item_goods_content_resolution,
            parent,
            false
        )
        return ViewHolder(binding.root, binding)
    }

    inner class ViewHolder(itemView: View, internal val mBinding: ItemGoodsContentResolutionBinding) :
        RecyclerView.ViewHolder(itemView)

}
