/*
 * Shows marketing schedules in a RecyclerView, one card per SchedulerPageVO, and opens a detail
 * screen when a card is tapped. Callers fill the backing list through refreshItem or addItems, and
 * RecyclerView then calls onCreateViewHolder and onBindViewHolder for each visible row. Binding
 * draws a scaled preview from the item's resolution and preview objects, or shows a placeholder if
 * that fails. It also formats the name, date range, priority and status. The click listener passes
 * the item's id to MarketingDetailActivity.
 */
package com.calvirio.boundtick.focusmart_new.marketing

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvirio.boundtick.R
import com.calvirio.boundtick.bean.SchedulerPageVO
import com.calvirio.boundtick.databinding.ItemMarketListBinding
import com.calvirio.boundtick.view.DensityUtils

/**
 * The context is used to inflate rows, read strings and colours, and start the detail activity.
 */
class MarketingListAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the rows in display order; position in onBindViewHolder indexes straight into it.
     */
    val list = ArrayList<SchedulerPageVO>()

    /**
     * Replaces all rows, for example on a fresh load, and redraws every row.
     */
    fun refreshItem(list: List<SchedulerPageVO>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Appends rows after the existing ones, for example for the next page, and still redraws every
     * row.
     */
    fun addItems(list: List<SchedulerPageVO>) {
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return this.list.size
    }


    /**
     * There is only one view type. Passing false for attachToRoot leaves attaching the view to
     * RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemMarketListBinding>(
            LayoutInflater.from(context),
            R.layout.item_market_list, parent, false
        )
        val viewHolder = MarketingListViewHolder(binding.root, binding)
        return viewHolder
    }

    /**
     * Non-MarketingListViewHolder holders are ignored; this adapter only creates that type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MarketingListViewHolder) {
            val vo = list[position]
            // Holders are recycled, so preview objects from an earlier row must be cleared before
            // new ones are added.
            holder.mBinding.marketingPreview.removeAllViews()
            try {
                // A missing preview list or resolution shows the placeholder instead of a canvas.
                if (vo.schedulerPreview.isNullOrEmpty() || vo.resolution.isNullOrEmpty() || vo.resolution.length <= 0) {
                    holder.mBinding.placeholderImage.visibility = View.VISIBLE
                } else {

                    // sorted() uses the elements' natural order, which decides the order of the
                    // addObjectView calls below.
                    val sortedPreview = vo.schedulerPreview.sorted()
                    // Resolution is split on "x". A value with no "x" makes index 1 throw, and
                    // non-numeric parts make toFloat throw; both land in the catch and show the
                    // placeholder.
                    val resW = vo.resolution.split("x")[0]
                    val resH = vo.resolution.split("x")[1]

                    val layoutParams = holder.mBinding.marketingPreview.layoutParams

                    // The longer side gets 0.9 of D = DensityUtils.getDp(94), and the other side
                    // keeps the ratio. For 1920x1080, width = 0.9·D and height = D·1080/1920·0.9 ≈
                    // 0.506·D. For 1080x1920 the two are swapped.
                    if (resW.toFloat() > resH.toFloat()) {
                        val layoutWidth = (DensityUtils.getDp(94) / resW.toFloat() * resW.toFloat() * 0.9).toInt()
                        layoutParams.width = layoutWidth
                        val layoutHeight = (DensityUtils.getDp(94) / resW.toFloat() * resH.toFloat() * 0.9).toInt()
                        layoutParams.height = layoutHeight
                    } else {
                        val layoutWidth = (DensityUtils.getDp(94) / resH.toFloat() * resW.toFloat() * 0.9).toInt()
                        layoutParams.width = layoutWidth
                        val layoutHeight = (DensityUtils.getDp(94) / resH.toFloat() * resH.toFloat() * 0.9).toInt()
                        layoutParams.height = layoutHeight
                    }
                    holder.mBinding.marketingPreview.layoutParams = layoutParams

                    //预览画布大小（模拟各个设备上不同大小的画布）
                    holder.mBinding.marketingPreview.setRealW(resW.toFloat())
                    holder.mBinding.marketingPreview.setRealH(resH.toFloat())
                    // The show size is D on both axes, whatever the shape of the layout box set
                    // above.
                    holder.mBinding.marketingPreview.setShowW(DensityUtils.getDp(94))
                    holder.mBinding.marketingPreview.setShowH(DensityUtils.getDp(94))


                    for (objectVO in sortedPreview) {
                        holder.mBinding.marketingPreview.addObjectView(objectVO)
                    }
                    holder.mBinding.placeholderImage.visibility = View.GONE
                }
            } catch (e: Exception) {
                // Any failure while parsing or building the preview falls back to the placeholder.
                holder.mBinding.placeholderImage.visibility = View.VISIBLE
            }


            holder.mBinding.nameView.text = vo.name

            // Keeps the text before the first space of each time and turns "-" into "/". A null
            // time gives an empty side, so the separator " - " always shows.
            holder.mBinding.timeView.text = try {
                "${vo.startTime?.split(" ")?.get(0)?.replace("-", "/") ?: ""} - ${
                    vo.endTime?.split(" ")?.get(
                        0
                    )?.replace("-", "/") ?: ""
                }"
            } catch (e: Exception) {
                ""
            }

            // Null or unknown priority values are labelled high.
            holder.mBinding.priorityView.text = getPriorityLabel(vo.priority)

            // Status codes "1" to "4" each set the text, colour and background. Other codes leave
            // statusView unchanged.
            when (vo.status) {
                "1" -> {
                    holder.mBinding.statusView.text = context.getString(R.string.marketing_not_started)
                    holder.mBinding.statusView.setTextColor(ContextCompat.getColor(context, R.color.color_ee0a24))
                    holder.mBinding.statusView.setBackgroundResource(R.drawable.bg_1aee0a24_radius_4)
                }
                "2" -> {
                    holder.mBinding.statusView.text = context.getString(R.string.marketing_progress)
                    holder.mBinding.statusView.setTextColor(ContextCompat.getColor(context, R.color.color_07c160))
                    holder.mBinding.statusView.setBackgroundResource(R.drawable.bg_1a07c160_radius_4)
                }
                "3" -> {
                    holder.mBinding.statusView.text = context.getString(R.string.marketing_end)
                    holder.mBinding.statusView.setTextColor(ContextCompat.getColor(context, R.color.color_a6bbda))
                    holder.mBinding.statusView.setBackgroundResource(R.drawable.bg_fof7ff_radius_4)
                }
                "4" -> {
                    holder.mBinding.statusView.text = context.getString(R.string.marketing_cancel)
                    holder.mBinding.statusView.setTextColor(ContextCompat.getColor(context, R.color.color_a6bbda))
                    holder.mBinding.statusView.setBackgroundResource(R.drawable.bg_fof7ff_radius_4)
                }
            }

            // The listener captures vo, so the tapped card opens its own item.
            holder.mBinding.root.setOnClickListener {
                openDetailActivity(this, vo, it)
            }
        }
    }

    /**
     * "20" maps to low and "40" to middling. Any other value, null included, maps to high, each
     * wrapped in the R.string.priority format.
     */
    private fun getPriorityLabel(priority: String?): String {
        return when (priority) {
            "20" -> {
                context.getString(R.string.priority, context.getString(R.string.low))
            }
            "40" -> {
                context.getString(R.string.priority, context.getString(R.string.middling))
            }
            else -> {
                context.getString(R.string.priority, context.getString(R.string.high))
            }
        }
    }


    /**
     * Keeps the binding so onBindViewHolder can reach the row's views without lookups.
     */
    inner class MarketingListViewHolder(itemView: View, binding: ItemMarketListBinding) :
        RecyclerView.ViewHolder(itemView) {
        internal val mBinding: ItemMarketListBinding = binding
    }

    /**
     * Only the item's id is passed, under "intent_scheduler_id", so MarketingDetailActivity must
     * read that key.
     */
    private fun openDetailActivity(adapter: MarketingListAdapter, vo: SchedulerPageVO, view: View) {
        val intent = Intent(adapter.context, MarketingDetailActivity::class.java)
        intent.putExtra("intent_scheduler_id", vo.id)
        adapter.context.startActivity(intent)
    }
}
