/*
 * Binds each SchedulerContent entry to a row of the update layout with its name, duration and
 * preview image, and opens ShowResourceActivity with the entry's url on tap. It mirrors
 * MaterialAdapter step for step and differs only in the inflated layout and its view ids.
 */
package com.calvirio.boundtick.focusmart_new.marketing

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calvirio.boundtick.R
import com.calvirio.boundtick.bean.SchedulerContent
import com.calvirio.boundtick.databinding.ItemMarketMaterialUpdateBinding
import com.calvirio.boundtick.focusmart_new.material.ShowResourceActivity

class UpdateMaterialAdapter(
    val context: Context,
    private val contentList: List<SchedulerContent>
): RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    override fun getItemCount(): Int {
        return contentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder){
            // content may be null; each view below is set only when its own value is non-null.
            val content = contentList[position].content

            content?.run {
                holder.mBinding.tvName.text = name
            }

            content?.duration?.run {
                // Shown in seconds by dividing the stored duration by 1000.
                holder.mBinding.tvDuration.text = "${this/1000}s"
            }

            content?.preview?.run {
                Glide.with(holder.itemView.context).load(this).into(holder.mBinding.marketingPreview)
            }

            holder.mBinding.root.setOnClickListener {
                // The click lambda reads url from the content captured at bind time; a null url
                // makes the tap do nothing.
                content?.url?.run {
                    val intent = Intent(holder.itemView.context, ShowResourceActivity::class.java)
                    intent.putExtra("intent_key",this)
                    holder.itemView.context.startActivity(intent)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemMarketMaterialUpdateBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.item_market_material_update, parent, false)
        return ViewHolder(binding.root,binding)

    }

    inner class ViewHolder(itemView: View, binding: ItemMarketMaterialUpdateBinding):RecyclerView.ViewHolder(itemView){
        internal val mBinding: ItemMarketMaterialUpdateBinding = binding
    }
}
