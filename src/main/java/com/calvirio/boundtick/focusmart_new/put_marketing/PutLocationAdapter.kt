/*
 * Shows the put locations as selectable cards, each with a preview image, name and resolution, and
 * highlights the row at index select. The adapter reports taps through mListener but does not
 * change select itself; the owner sets select and refreshes. getCheckLocation returns the
 * highlighted item, or null when the list is empty.
 */
package com.calvirio.boundtick.focusmart_new.put_marketing

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.calvirio.boundtick.R
import com.calvirio.boundtick.databinding.ItemTemplateSkinMineBinding
import com.calvirio.boundtick.focusmart_new.bean.MaerketingLocationBean
import com.calvirio.boundtick.listener.ItemClickListener
import com.calvirio.boundtick.view.DensityUtils

class PutLocationAdapter(mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Index of the highlighted row; getCheckLocation reads items[select] whenever the list is
     * non-empty, so it must stay within items.
     */
    var select = 0
    val mContext: Context = mContext
    private val items = arrayListOf<MaerketingLocationBean>();
    var mListener: ItemClickListener<MaerketingLocationBean>? = null;

    /**
     * With isClear true (the default), old items go and select returns to 0; with false the list
     * is appended and select kept.
     */
    fun addAll(list: List<MaerketingLocationBean>, isClear: Boolean = true) {
        if (isClear) {
            items.clear()
            select = 0
        }
        items.addAll(list)
        notifyDataSetChanged();
    }

    fun clear() {
        items.clear()
        select = 0
        notifyDataSetChanged();
    }

    /**
     * Returns null only for an empty list.
     */
    fun getCheckLocation(): MaerketingLocationBean? {
        if (items.size == 0) {
            return null;
        }
        return items[select]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            val mBinding = holder.mBinding
            // Both the check icon and the card background switch on whether this row is the
            // selected one.
            mBinding.checkImage.setImageResource(if (position == this.select) R.drawable.ic_icon_selected else R.mipmap.template_unselect)
            mBinding.skinMaterialImage.setBackgroundResource(if (position == this.select) R.drawable.bg_check8 else R.drawable.bg_gray8)
            Glide.with(mContext).load(items[position].preview)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(DensityUtils.getDp(8).toInt())))
                .into(mBinding.skinMaterialImage);
            mBinding.resolutionText.text = items[position].resolution
            mBinding.resolutionText.visibility = View.VISIBLE
            mBinding.skinMaterialText.text = items[position].name
            // Passes the bound position and item; highlighting changes only if the listener
            // updates select.
            mBinding.root.setOnClickListener { mListener?.itemClick(items[position], position) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val bind=  DataBindingUtil.inflate<ItemTemplateSkinMineBinding>(
            LayoutInflater.from(mContext),
            R.layout.item_template_skin_mine, parent, false
        )
        // Enlarges the check image's touch area by 20 at view creation.
        DensityUtils.expandTouchArea(bind.checkImage,20);
        return ViewHolder(bind.root,bind);
    }

    inner class ViewHolder(itemView: View, binding: ItemTemplateSkinMineBinding) : RecyclerView.ViewHolder(itemView) {
        internal val mBinding: ItemTemplateSkinMineBinding = binding
    }
}
