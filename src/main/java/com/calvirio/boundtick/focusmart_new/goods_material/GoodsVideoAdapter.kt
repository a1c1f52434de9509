/*
 * A RecyclerView adapter over a mutable list of MaterialBean entries, with an optional trailing
 * "add" cell when showAdd is true. Rows show a preview, name, resolution and a delete icon.
 * Tapping a row goes to clickListener, and tapping the delete icon goes to deleteClickListener.
 * Deletion removes the entry from data inside the adapter. addBean, clear and replace each change
 * data and then refresh the whole list.
 */
package com.calvirio.boundtick.focusmart_new.goods_material

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calvirio.boundtick.R
import com.calvirio.boundtick.databinding.ItemGoodsVideoShowBinding
import com.calvirio.boundtick.focusmart_new.bean.GoodsMaterialBean.MaterialBean
import com.calvirio.boundtick.listener.ItemClickListener

class GoodsVideoAdapter(context: Context) :
    RecyclerView.Adapter<GoodsVideoAdapter.ViewHolder>() {
    private val context: Context = context
    /**
     * data is public and mutable. Changing it directly skips notifyDataSetChanged, so the rows
     * stay stale until some notify call runs.
     */
    val data = ArrayList<MaterialBean>()
    /**
     * When true, one extra row sits at index data.size. Toggling it needs a notify call to take
     * effect.
     */
    var showAdd: Boolean = false
    var clickListener: ItemClickListener<MaterialBean>? = null
    var deleteClickListener: ItemClickListener<MaterialBean>? = null

    /**
     * For example, if data holds entries of 720x1280 and 1080x1920 and a new 1080x1920 bean
     * arrives, the old 1080x1920 is removed and the new one is appended. Order becomes 720x1280,
     * then the new bean.
     */
    fun addBean(bean: MaterialBean) {
        // a bean with the same resolution is replaced by the new one
        for (model in data) {
            if (model.width == bean.width && model.height == bean.height) {
                data.remove(model)
                // Stopping right after the removal avoids iterating a list changed during the
                // for-loop, which would throw on the next step. This also means only the first
                // match is removed.
                break
            }
        }

        data.add(bean)
        notifyDataSetChanged()
    }

    fun clear(){
        data.clear()
        notifyDataSetChanged()
    }

    /**
     * For example, with 3 beans and showAdd set the count is 4, and position 3 is the add cell.
     */
    override fun getItemCount(): Int {
        return if (showAdd) {
            data.size + 1
        } else {
            data.size
        }
    }

    fun replace(list: List<MaterialBean>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View, internal val mBinding: ItemGoodsVideoShowBinding) :
        RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // the position after the last bean is the "add" item
        if (position == data.size) {
            val binding = holder.mBinding
            binding.goodsImage.setImageResource(R.mipmap.pic_add)
            binding.materialNameText.text = ""
            binding.imageResolutionText.visibility = View.GONE
            binding.checkImage.visibility = View.GONE

            holder.mBinding.root.setOnClickListener {
                // The add cell reports a null item, so clickListener implementations must accept
                // null to tell it apart from a real bean.
                clickListener?.itemClick(null, position)
            }
        } else {
            val binding = holder.mBinding
            Glide.with(context)
                .load(data[position].preview)
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.goodsImage)
            binding.materialNameText.text = data[position].name

            binding.imageResolutionText.text = "${data[position].width} x ${data[position].height}"
            binding.imageResolutionText.visibility = View.VISIBLE
            binding.checkImage.setImageResource(R.mipmap.icon_delete)
            binding.checkImage.visibility = View.VISIBLE
            binding.checkImage.setOnClickListener {
                // This guard skips the tap if the list has shrunk to position or below since
                // binding. The listener is called before removal, so it still sees the bean in
                // data.
                if (data.size > position) {
                    deleteClickListener?.itemClick(data[position], position)
                    data.removeAt(position)
                    notifyDataSetChanged()
                }
            }

            holder.mBinding.root.setOnClickListener {
                // The row tap passes the bean at the bound position together with that position.
                clickListener?.itemClick(data[position], position)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemGoodsVideoShowBinding>(
            LayoutInflater.from(context), R.layout.item_goods_video_show,
            parent, false
        )
        val root = binding.root
        return ViewHolder(root, binding)
    }
}
