/*
 * Shows one card previewing a marketing idea: a scaled canvas of its preview parts, plus its name
 * and duration. onBindViewHolder parses the "WxH" resolution and sizes the preview view to 90% of
 * a 112dp box along the longer side. It then gives the view the real and shown sizes and adds each
 * part as a ThumbnailVO. Any exception during this step is caught, so the name and duration still
 * bind.
 */
package com.calvirio.boundtick.focusmart_new.marketing

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvirio.boundtick.R
import com.calvirio.boundtick.bean.IdeaPreview
import com.calvirio.boundtick.bean.ThumbnailVO
import com.calvirio.boundtick.databinding.ItemMarketIdeaBinding
import com.calvirio.boundtick.view.DensityUtils

class IdeaAdapter(
    val context: Context,
    val resolution: String?,
    private val ideaPreviewList: List<IdeaPreview>,
    private val ideaName: String?,
    private val tvDuration: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * The item count is fixed at one whatever the size of ideaPreviewList; the whole idea is drawn
     * in that single row.
     */
    override fun getItemCount(): Int {
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemMarketIdeaBinding>(LayoutInflater.from(context), R.layout.item_market_idea, parent, false)
        return ViewHolder(binding.root, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            try {
                // sorted() uses IdeaPreview's natural ordering, which sets the order in which
                // parts are added to the preview.
                val sortedPreviewList = ideaPreviewList.sorted()

                // For "1920x1080" this gives w "1920" and h "1080". A null resolution gives "0"
                // for both. A string without "x" throws on get(1), which the catch below absorbs.
                val w = resolution?.split("x")?.get(0)?:"0"
                val h = resolution?.split("x")?.get(1)?:"0"
                var scale = 0f
                val layoutParams = holder.mBinding.marketingPreview.layoutParams

                // The longer side is scaled to the 112dp box, then both sides are shrunk to 90%.
                // For example, with getDp(112) = 336 and 1920x1080: scale = 0.175, width = 302 and
                // height = 170.
                if (w.toFloat() > h.toFloat()) {
                    scale = DensityUtils.getDp(112) / w.toFloat()
                    layoutParams.width = ((w.toFloat() * scale) * 0.9).toInt()
                    layoutParams.height = ((h.toFloat() * scale) * 0.9).toInt()
                } else {
                    // Portrait and square sizes scale by height. For example, 1000x1000 gives both
                    // sides 0.9 × getDp(112).
                    scale = DensityUtils.getDp(112) / h.toFloat()
                    layoutParams.width = ((w.toFloat() * scale) * 0.9).toInt()
                    layoutParams.height = ((h.toFloat() * scale) * 0.9).toInt()
                }
                holder.mBinding.marketingPreview.layoutParams = layoutParams

                holder.mBinding.marketingPreview.setRealW(w.toFloat())
                holder.mBinding.marketingPreview.setRealH(h.toFloat())
                // The shown size is the full 112dp box, not the 90% size set on the layout params
                // above.
                holder.mBinding.marketingPreview.setShowW(DensityUtils.getDp(112))
                holder.mBinding.marketingPreview.setShowH(DensityUtils.getDp(112))
                // Each preview part is added as its own object view, in sorted order.
                for (ideaPreview in sortedPreviewList) {

                    holder.mBinding.marketingPreview.addObjectView(
                        ThumbnailVO(
                            ideaPreview.type,
                            ideaPreview.materialId,
                            ideaPreview.preview,
                            ideaPreview.startX,
                            ideaPreview.startY,
                            ideaPreview.level,
                            ideaPreview.width,
                            ideaPreview.height
                        )
                    )
                }
            } catch (e: Exception) {
                // a malformed resolution leaves the preview as it is
            }

            holder.mBinding.nameView.text = ideaName
            // The duration text is shown as given, with "s" appended.
            holder.mBinding.durationView.text = tvDuration + "s"

            holder.mBinding.root.setOnClickListener { onItemClick(it) }
        }
    }

    private fun onItemClick(it: View?) {

    }

    /**
     * Keeps the inflated binding so onBindViewHolder can reach the preview, name and duration
     * views directly.
     */
    inner class ViewHolder(itemView: View, binding: ItemMarketIdeaBinding) : RecyclerView.ViewHolder(itemView) {
        internal val mBinding: ItemMarketIdeaBinding = binding
    }
}
