/*
 * Lists marketing materials for review, each row showing a name, a preview image and an editable
 * play duration in seconds. addBean converts the incoming duration before storing the bean, and a
 * DurationTextWatcher created on each bind writes edits of the field back into the matching
 * MaterialDetailBean. The delete icon removes a row and refreshes the whole list. A tap on the
 * preview passes the item's url and position to mListener, and focusing the duration field logs an
 * analytics event.
 */
package com.calvirio.boundtick.focusmart_new.put_marketing

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calvirio.boundtick.R
import com.calvirio.boundtick.common.MyApplication
import com.calvirio.boundtick.databinding.ItemMarketingCheckBinding
import com.calvirio.boundtick.focusmart_new.bean.MaterialDetailBean
import com.calvirio.boundtick.listener.ItemClickListener
import com.calvirio.boundtick.view.DensityUtils
import com.umeng.analytics.MobclickAgent

class CheckMarketingAdapter(val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val data = arrayListOf<MaterialDetailBean>()

    /**
     * Receives the url and position when a preview is tapped; while it is null, taps do nothing.
     */
    var mListener: ItemClickListener<String>? = null

    /** 默认时长，单位秒 */
    private val defaultDuration = 10

    @SuppressLint("NotifyDataSetChanged")
    fun addBean(item: MaterialDetailBean) {
        // Changes the caller's bean in place: 0 becomes 10, and any other value is divided by 1000
        // with integer division, so 15000 becomes 15 and 500 becomes 0.
        item.duration = if (item.duration == 0) {
            defaultDuration
        } else {
            item.duration / 1000
        }
        data.add(item)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        data.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            with(holder.mBinding) {
                // drop the watcher of an earlier binding of this recycled view
                (etMaterialTime.tag as? TextWatcher)?.let { etMaterialTime.removeTextChangedListener(it) }
                tvMaterialName.setText(data[position].name)
                // This is set before the new watcher is attached, so filling in the stored value
                // does not write back into the list.
                etMaterialTime.setText(data[position].duration.toString())
                // Captures this position and binding; the tag set below lets the next bind of this
                // view find and remove it.
                val watcher = DurationTextWatcher(position, this@CheckMarketingAdapter, this)
                etMaterialTime.addTextChangedListener(watcher)
                etMaterialTime.tag = watcher
                etMaterialTime.onFocusChangeListener =
                    View.OnFocusChangeListener { v, hasFocus ->
                        trackFocusTime(v, hasFocus)
                    }
                imgMaterialDelete.setOnClickListener { v ->
                    removeMaterial(this, watcher, position, v)
                }
                // Loads the preview with Glide's disk cache turned off.
                Glide.with(mContext).load(data[position].preview).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imgMaterialPreview)
                ivPreview.setOnClickListener {
                    notifyItemClick(position, it)
                }
            }
        }
    }

    private fun trackFocusTime(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            MobclickAgent.onEvent(MyApplication.getContext(), "marketing_put_click_material_time")
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun removeMaterial(
        binding: ItemMarketingCheckBinding,
        watcher: DurationTextWatcher,
        pos: Int,
        view: View
    ) {
        // The watcher is detached first, so this row's field stops writing into whichever entry
        // shifts into pos after the removal.
        binding.etMaterialTime.removeTextChangedListener(watcher)
        data.removeAt(pos)
        notifyDataSetChanged()
    }

    private fun notifyItemClick(pos: Int, view: View) {
        mListener?.itemClick(data[pos].url, pos)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            DataBindingUtil.inflate<ItemMarketingCheckBinding>(
                LayoutInflater.from(mContext),
                R.layout.item_marketing_check, parent, false
            )
        // Widens the delete icon's tap target once per created view rather than on each bind.
        DensityUtils.expandTouchArea(binding.imgMaterialDelete, 20)
        return ViewHolder(binding.root, binding)
    }

    inner class ViewHolder(itemView: View, binding: ItemMarketingCheckBinding) :
        RecyclerView.ViewHolder(itemView) {
        internal val mBinding: ItemMarketingCheckBinding = binding
    }

    private class DurationTextWatcher(
        private val position: Int,
        private val adapter: CheckMarketingAdapter,
        private val binding: ItemMarketingCheckBinding
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable) {
            // Skips the write when the watcher's position is past the end of the list after rows
            // were removed.
            if (position < adapter.data.size) {
                var time = 0
                try {
                    // Reads the field through the binding rather than through s. Empty text or a
                    // number beyond Int range also fails to parse, and the value is stored as
                    // whole seconds, so "25" gives 25.
                    time = binding.etMaterialTime.text.toString().toInt()
                } catch (e: Exception) {
                    // non-numeric input counts as 0
                }
                adapter.data[position].duration = time
            }
        }
    }
}
