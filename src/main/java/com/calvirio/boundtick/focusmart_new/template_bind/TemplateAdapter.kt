/*
 * Shows templates in a RecyclerView, as a selectable list when type is "2" or with each template's
 * release status otherwise. addRefreshData replaces the list and may prepend a built-in default
 * entry, while addMoreData appends a page. onBindViewHolder fills each row from mList, loads
 * thumbnails with Glide, and wires preview and row clicks to mPreviewListener and mListener. The
 * selected row is held in checkItem, whose setter redraws every row so the highlight moves.
 */
package com.calvirio.boundtick.focusmart_new.template_bind

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.calvirio.boundtick.R
import com.calvirio.boundtick.databinding.ItemCustomTemplateBinding
import com.calvirio.boundtick.listener.ItemClickListener
import com.calvirio.boundtick.util.CommonUtils

class TemplateAdapter(val mContext: Context, private val isShowDefTemplate: Boolean = false) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var mListener: ItemClickListener<TemplateBean>? = null
    var mPreviewListener: ItemClickListener<TemplateBean>? = null
    /**
     * Index into mList of the highlighted row; assigning it calls notifyDataSetChanged, so a
     * selection change rebinds all rows, not just the old and new ones.
     */
    var checkItem = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var mList = ArrayList<TemplateBean>()
    /**
     * "2" turns on selection mode, with a check mark and the optional default entry; any other
     * value shows status badges instead.
     */
    var type = "2"
    private val defaultTemplate = TemplateBean()
    /**
     * Id given to the built-in default entry so it can be told apart from server templates.
     */
    val DEFAULT = "-1"
    val checkTemplate: TemplateBean
        get() = mList!![checkItem]

    val firstTemplateBean: TemplateBean?
        get() = if (mList!!.size > 0) {
            mList!![0]
        } else null


    init {

        defaultTemplate.id = DEFAULT
    }


    private fun onDefaultPreviewClick(view: View) {
        // The default entry is reported with a null item and position 0, so preview listeners must
        // handle null.
        mPreviewListener?.itemClick(null,0)
    }

    private fun onPreviewItemClick(position: Int, view: View) {
        mPreviewListener?.itemClick(mList!![position], position)
    }

    private fun onItemClick(position: Int, view: View) {
        // Setting checkItem first redraws the list with the new highlight, and only then is the
        // listener told which template was chosen.
        checkItem = position
        mListener?.itemClick(mList!![position], position)
    }

    /**
     * Appends a further page; the default entry is not added again, so it stays only at the head
     * of a refreshed list.
     */
    fun addMoreData(list: List<TemplateBean>) {
        mList!!.addAll(list)
        notifyDataSetChanged()
    }

    fun addRefreshData(list: List<TemplateBean>) {
        // Clearing first restarts positions at zero; an inserted default entry takes position 0
        // and server templates start at 1, which onBindViewHolder relies on.
        mList!!.clear()
        // in selection mode the built-in default template is listed first
        if ("2" == type && isShowDefTemplate) {
            mList!!.add(defaultTemplate)
        }
        mList!!.addAll(list)
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return mList!!.size
    }


    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            val holder = holder as ViewHolder?
            val dw = CommonUtils.getScreenWidth(holder!!.mBinding!!.tvGoodsCount.context)
            // On screens 480 pixels wide or less, the counts shrink to 6sp and the name and state
            // to 8sp; wider screens keep the layout sizes.
            if (dw <= 480) {
                holder.mBinding!!.tvGoodsCount.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    CommonUtils.sp2px(holder.mBinding!!.tvGoodsCount.context, 6f).toFloat())
                holder.mBinding!!.tvMarketing.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    CommonUtils.sp2px(holder.mBinding!!.tvMarketing.context, 6f).toFloat())
                holder.mBinding!!.tvTemplateName.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    CommonUtils.sp2px(holder.mBinding!!.tvTemplateName.context, 8f).toFloat())
                holder.mBinding!!.tvTemplateState.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    CommonUtils.sp2px(holder.mBinding!!.tvTemplateName.context, 8f).toFloat())
            }
            // Row 0 is treated as the default entry only under the same condition that made
            // addRefreshData insert it, which keeps rows and mList aligned.
            if (position == 0 && "2" == type && isShowDefTemplate) {
                holder.mBinding!!.llCustomTemp.visibility = View.GONE
                holder.mBinding!!.llIntroduce.visibility = View.VISIBLE
                holder.mBinding!!.tvTemplateName.text =
                    mContext.getString(R.string.text_default_template)
                holder.mBinding!!.tvIntroduce.text = mContext.getString(R.string.text_explain)
                Glide.with(mContext).load(R.mipmap.pic_template_default)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(holder.mBinding!!.ivTemplateImg)
                holder.mBinding!!.llIntroduce.setOnClickListener { this.onDefaultPreviewClick(it) }
            } else {
                holder.mBinding!!.llCustomTemp.visibility = View.VISIBLE
                holder.mBinding!!.llIntroduce.visibility = View.GONE
                var goodsCount: Any?
                try {
                    // The goods count is the last entry of sceneNumberList, so [3, 5, 12] shows
                    // 12; an empty list throws and falls back to 0.
                    goodsCount =
                        mList!![position].sceneNumberList[mList!![position].sceneNumberList.size - 1]
                } catch (e: Exception) {
                    goodsCount = 0;
                }
                holder.mBinding!!.tvTemplateName.text = mList!![position].name
                holder.mBinding!!.tvGoodsCount.text =
                    mContext.getString(R.string.goods_count, goodsCount)
                holder.mBinding!!.tvMarketing.text = mContext.getString(
                    R.string.market_count,
                    mList!![position].areaCount.toString()
                )
                var ops: RequestOptions
                try {
                    // resolution is "widthxheight"; portrait templates use the portrait placeholder
                    val resolution =
                        mList!![position].resolution
                    // For "1080x1920", width 1080 is below height 1920, so the portrait
                    // placeholder is used; "1920x1080" uses pic_template_default1, and a value
                    // that fails to split or parse falls back to the portrait one.
                    val rArray = resolution.split("x").toTypedArray()
                    if (Integer.parseInt(rArray[0]) < Integer.parseInt(rArray[1])) {
                        ops = RequestOptions().placeholder(R.mipmap.pic_template_default)
                            .error(R.mipmap.pic_template_default)
                    } else {
                        ops = RequestOptions().placeholder(R.mipmap.pic_template_default1)
                            .error(R.mipmap.pic_template_default1)
                    }
                } catch (e: Exception) {
                    ops = RequestOptions().placeholder(R.mipmap.pic_template_default)
                        .error(R.mipmap.pic_template_default)
                }

                // Disk caching is off for thumbnails, so a rebind loads the image again unless
                // Glide's memory cache still holds it.
                Glide.with(mContext).load(mList!![position].thumbnail)
                    .apply(ops)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.mBinding!!.ivTemplateImg)
            }
            if ("2" == type) {
                val ivCheck = holder.mBinding!!.ivTemplateCheck
                // Only the row equal to checkItem gets the checked background and tick; every
                // other row is reset, which matters because holders are recycled.
                if (this.checkItem == position) {
                    holder.mBinding!!.layoutRoot.setBackgroundResource(R.drawable.bg_check8)
                    ivCheck.visibility = View.VISIBLE;
                } else {
                    holder.mBinding!!.layoutRoot.setBackgroundResource(R.drawable.bg_gray8)
                    ivCheck.visibility = View.GONE;
                }

            } else {
                holder.mBinding!!.tvTemplateState.visibility = View.VISIBLE
                holder.mBinding!!.layoutRoot.setBackgroundResource(R.drawable.bg_gray8)
                var text = ""
                // Status "1" shows "unused" on the bg_template_state badge, "2" shows "using" and
                // "3" "to be released" on the blue badge; any other status hides the badge and
                // leaves its text empty.
                if ("1" == mList!![position].status) {
                    holder.mBinding!!.tvTemplateState.setBackgroundResource(R.drawable.bg_template_state)
                    text = holder.mBinding!!.tvTemplateState.context.getString(R.string.un_use)
                } else if ("2" == mList!![position].status) {
                    holder.mBinding!!.tvTemplateState.setBackgroundResource(R.drawable.bg_template_state_blue)
                    text = holder.mBinding!!.tvTemplateState.context.getString(R.string.using)
                } else if ("3" == mList!![position].status) {
                    holder.mBinding!!.tvTemplateState.setBackgroundResource(R.drawable.bg_template_state_blue)
                    text = holder.mBinding!!.tvTemplateState.context.getString(R.string.to_be_release)
                } else {
                    holder.mBinding!!.tvTemplateState.visibility = View.GONE
                }
                holder.mBinding!!.tvTemplateState.text = text
            }
            // The listeners capture the position at bind time and rely on a rebind after each data
            // change, which every mutator here triggers through notifyDataSetChanged.
            holder.mBinding!!.ivPreview.setOnClickListener { view -> onPreviewItemClick(position, view) }
            holder.mBinding!!.root.setOnClickListener { view -> onItemClick(position, view) }

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemCustomTemplateBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(mContext),
                R.layout.item_custom_template, parent, false
            )
        return ViewHolder(binding.getRoot(), binding)
    }

    inner class ViewHolder(itemView: View, binding: ItemCustomTemplateBinding) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Holds the inflated binding so onBindViewHolder can reach the row's views directly.
         */
        internal val mBinding: ItemCustomTemplateBinding = binding
    }

}
