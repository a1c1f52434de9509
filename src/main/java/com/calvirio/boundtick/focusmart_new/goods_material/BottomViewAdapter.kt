/*
 * A RecyclerView adapter that shows one row per entry of the assigned GoodsMaterialBean's
 * videoList. Each row has a rounded preview image, a name and a "width * height" label. The delete
 * icon only reports the chosen entry through onClickDeleteItem. The preview icon opens
 * ShowResourceActivity with the entry's url.
 */
package com.calvirio.boundtick.focusmart_new.goods_material

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.calvirio.boundtick.R
import com.calvirio.boundtick.databinding.ItemGoodsMaterialBottomBinding
import com.calvirio.boundtick.focusmart_new.bean.GoodsMaterialBean
import com.calvirio.boundtick.focusmart_new.material.ShowResourceActivity
import com.calvirio.boundtick.view.DensityUtils

class BottomViewAdapter : RecyclerView.Adapter<BottomViewAdapter.BottomViewViewHolder>() {
    /**
     * This must be assigned before the adapter is attached, because getItemCount reads videoList
     * from it and an unassigned lateinit property throws. Reassigning it needs a notify call from
     * the caller before rows change.
     */
    lateinit var mGoodsMaterialBean: GoodsMaterialBean
    /**
     * This defaults to a no-op. The adapter never removes the entry itself, so the caller must
     * update videoList and notify the adapter.
     */
    var onClickDeleteItem:(GoodsMaterialBean.MaterialBean) -> Unit = {}
    override fun onBindViewHolder(holder: BottomViewViewHolder, position: Int) {
        val mBind = holder.mBind
        Glide.with(holder.itemView.context)
            .load(mGoodsMaterialBean.videoList[position].preview)
            .transform(CenterCrop(), RoundedCorners(DensityUtils.getDp(8).toInt()))
            .into(mBind.imageView)
        mBind.imageView.scaleType = ImageView.ScaleType.CENTER_CROP

        mBind.nameText.text = mGoodsMaterialBean.videoList[position].name
        mBind.resolutionText.text =
            "${mGoodsMaterialBean.videoList[position].width} * ${mGoodsMaterialBean.videoList[position].height}"

        mBind.deleteImage.setOnClickListener {
            onClickDeleteItem(mGoodsMaterialBean.videoList[position])
        }
        holder.mBind.previewImage.setOnClickListener {
            val intent = Intent(holder.mBind.previewImage.context, ShowResourceActivity::class.java)
                .apply {
                    // The viewer receives only the entry's url, under the key "intent_key".
                    putExtra("intent_key", mGoodsMaterialBean.videoList[position].url)
                }
            holder.mBind.previewImage.context.startActivity(intent)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomViewViewHolder {
        val binding = ItemGoodsMaterialBottomBinding.bind(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_goods_material_bottom,
                parent,
                false
            )
        )
        return BottomViewViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mGoodsMaterialBean.videoList.size
    }

    class BottomViewViewHolder(binding: ItemGoodsMaterialBottomBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var mBind: ItemGoodsMaterialBottomBinding = binding
    }
}
