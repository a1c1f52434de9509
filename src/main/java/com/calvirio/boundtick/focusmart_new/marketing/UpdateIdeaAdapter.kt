/*
 * Shows one row holding a scaled preview of an idea. The pieces in ideaPreviewList are sorted and
 * drawn onto a preview view sized from the resolution string, and ideaName is set on the name
 * view.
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
import com.calvirio.boundtick.databinding.ItemMarketIdeaUpdateBinding
import com.calvirio.boundtick.view.DensityUtils

class UpdateIdeaAdapter(
    val context: Context,
    val resolution: String?,
    private val ideaPreviewList: List<IdeaPreview>,
    private val ideaName: String?
    ): RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    override fun getItemCount(): Int {
        // There is always one row, whatever the size of ideaPreviewList; the whole list is drawn
        // inside it.
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder){
            try {
                // sorted() uses IdeaPreview's natural ordering, which sets the order in which
                // objects are added.
                val sortedPreviews = ideaPreviewList.sorted()
                // resolution is "<width>x<height>"
                val w = resolution?.split("x")?.get(0) ?: "0"
                // A resolution without an x makes get(1) throw, which the catch below handles. A
                // null resolution gives 0 for both sides, so the scale becomes infinite and both
                // layout sizes come out as 0.
                val h = resolution?.split("x")?.get(1) ?: "0"

                val layoutParams = holder.mBinding.marketingPreview.layoutParams

                // fit the longer side into a 58dp box
                val scale =if (w.toFloat()>h.toFloat())  DensityUtils.getDp(58).div(w.toFloat())
                else DensityUtils.getDp(58).div(h.toFloat())

                // Keeps 90% of the fitted size. For example, if 58dp is 116px and the resolution
                // is 1920x1080, the scale is 116/1920, giving a width of 104 and a height of 58
                // after truncation.
                layoutParams.width = (w.toFloat()*scale*0.9).toInt()
                layoutParams.height = (h.toFloat()*scale*0.9).toInt()



                holder.mBinding.marketingPreview.layoutParams = layoutParams
                // The view receives the real resolution and the full 58dp box, not the 90% layout
                // size, as its real and shown dimensions.
                holder.mBinding.marketingPreview.setRealW(w.toFloat())
                holder.mBinding.marketingPreview.setRealH(h.toFloat())
                holder.mBinding.marketingPreview.setShowW(DensityUtils.getDp(58).toFloat())
                holder.mBinding.marketingPreview.setShowH(DensityUtils.getDp(58).toFloat())


                // Objects are added in sorted order. An exception part way through keeps the ones
                // already added.
                sortedPreviews.forEach {


                    // Each preview is copied field by field into a ThumbnailVO before it is added.
                    val thumnailVO = ThumbnailVO(it.type,it.materialId,it.preview,
                        it.startX,it.startY,it.level,it.width, it.height)
                    holder.mBinding.marketingPreview.addObjectView(thumnailVO)
                }


            }catch (e:Exception){
                // malformed resolution or preview data: leave the preview as it is
            }

            // This is set outside the try, so the name still shows when the preview fails.
            holder.mBinding.nameView.text = ideaName
        }



    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemMarketIdeaUpdateBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.item_market_idea_update, parent, false)
        return ViewHolder(
            binding.root,
            binding
        )

    }

    inner class ViewHolder(itemView: View, binding: ItemMarketIdeaUpdateBinding):RecyclerView.ViewHolder(itemView){
        internal val mBinding: ItemMarketIdeaUpdateBinding = binding
    }

}
