/*
 * Builds a filter panel with a content-type grid, a resolution grid and a two-pane tag picker,
 * with groups on the left and a group's items on the right. Each list gets its layout manager and
 * adapter the first time its adapter is touched. Data comes in through initContentType,
 * resolutionData, tagGroupData and tagItemData, and notifyData restores earlier choices. A group
 * click is only reported through tagGroupClickListener, while item clicks keep selectedTags up to
 * date. Confirm hands the checked type, the checked resolution and selectedTags to
 * confirmListener.
 */
package com.calvirio.boundtick.focusmart_new.material.filter

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvirio.boundtick.R
import com.calvirio.boundtick.databinding.LayoutContentFilterBinding
import com.calvirio.boundtick.focusmart_new.bean.MaterialRequestBean
import com.calvirio.boundtick.listener.ItemClickListener
import com.calvirio.boundtick.util.ToastUtils
import com.calvirio.boundtick.view.DensityUtils

class FilterLayout : LinearLayout{
    private lateinit var mBinding: LayoutContentFilterBinding

    /**
     * Lazy, so mBinding must already be inflated on first access, which the constructor's call to
     * initBinding ensures.
     */
    private val contentTypeAdapter : ContentTypeAdapter by lazy {
        ContentTypeAdapter(context).also {
            mBinding.contentTypeList.layoutManager = GridLayoutManager(context, 2)
            mBinding.contentTypeList.adapter = it
            // Does nothing; the chosen type is read from the adapter only at confirm.
            it.mListener = ItemClickListener { data, position ->

            }
        }
    }

    private val resolutionAdapter : ResolutionAdapter by lazy {
        ResolutionAdapter(context).also {
            mBinding.relationList.layoutManager = GridLayoutManager(context, 2)
            mBinding.relationList.adapter = it
        }
    }

    private val tagGroupAdapter : TagGroupAdapter by lazy {
        TagGroupAdapter(context).also {
            mBinding.tagLeftList.layoutManager = LinearLayoutManager(context)
            mBinding.tagLeftList.adapter = it
            it.mListener = ItemClickListener{ data: ContentTagBean, position: Int ->
                // only notify when another group is picked
                if (currentTag == null || currentTag!!.id != data.id) {
                    currentTag = data
                    tagGroupClickListener?.invoke(data)
                } else {
                    // Same group again: no callback, but currentTag still takes the latest bean
                    // instance.
                    currentTag = data
                }
            }
        }
    }
    private val tagItemAdapter : TagItemAdapter by lazy {
        TagItemAdapter(context).also {
            mBinding.tagRightList.layoutManager = GridLayoutManager(context, 2)
            mBinding.tagRightList.adapter = it
            it.mListener = ItemClickListener{ data: ContentTagBean, position: Int ->

                // the first item stands for its whole group: drop the selected tags under it;
                // checking any other item drops its group entry
                if (position == 0) {
                    for (i in selectedTags.indices.reversed()) {
                        if (selectedTags[i].pid == data.id) {
                            selectedTags.removeAt(i)
                        }
                    }
                } else {
                    // E.g. with group entry G (id 5) selected, checking an item whose pid is 5
                    // removes G before the item is added.
                    if (data.isCheck) {
                        for (i in selectedTags.indices.reversed()) {
                            if (selectedTags[i].id == data.pid) {
                                selectedTags.removeAt(i)
                            }
                        }
                    }
                }

                // The list follows the isCheck flag as read here; remove drops the bean by equals.
                if (data.isCheck) {
                    selectedTags.add(data)
                } else {
                    selectedTags.remove(data)
                }
            }
        }
    }

    var tagGroupClickListener: ((ContentTagBean) -> Unit)? = null
    /**
     * Receives selectedTags itself, not a copy, so later changes in the panel show in the list the
     * caller holds.
     */
    var confirmListener: ((filterTypeBean: ContentTypeBean?, filterResolution: ResolutionBean?, selectedTags: ArrayList<ContentTagBean>) -> Unit)? = null



    /**
     * Inflates the panel right away, so the lazy adapters find mBinding set.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initBinding()
    }

    /**
     * Type, resolution and tag item checks are cleared, but tag groups and currentTag are left as
     * they are.
     */
    private fun resetFilters() {
        contentTypeAdapter.clearCheck()
        resolutionAdapter.clearCheck()
        tagItemAdapter.clearCheck()
        selectedTags.clear()
    }

    /**
     * Last tag group picked; null until the first group click.
     */
    private var currentTag: ContentTagBean? = null
    /**
     * Shared by the item click handler, notifyData, tagItemData and the confirm callback.
     */
    private val selectedTags = ArrayList<ContentTagBean>()

    private fun initBinding() {
        val inflater = LayoutInflater.from(context)
        // Inflated without a parent and attached by addView below, filling this layout in both
        // directions.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.layout_content_filter, null, false)

        // Clears tag choices only; the type and resolution checks stay.
        mBinding.tagSelectText.setOnClickListener{
            tagItemAdapter.clearCheck()
            selectedTags.clear()
            ToastUtils.showToast(context.getString(R.string.toast_clear_finish))
        }

        mBinding.tagResetText.setOnClickListener{
            resetFilters()
            ToastUtils.showToast(context.getString(R.string.toast_reset_finish))
        }

        mBinding.tagConfirmText.setOnClickListener{
            confirmListener?.invoke(contentTypeAdapter.getCheckType(),resolutionAdapter.getCheckResolution(),selectedTags)
        }


        addView(mBinding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
    /**
     * Touching the two adapters here also creates and attaches them if they were not yet used.
     */
    fun needInitHttp(): Boolean {
        return resolutionAdapter.itemCount == 0 || tagGroupAdapter.itemCount == 0
    }

    fun initContentType(contentTypes:ArrayList<ContentTypeBean>) {
        contentTypeAdapter.addAll(contentTypes,false)
    }

    fun notifyData(materialRequestBean: MaterialRequestBean,selectTags:ArrayList<ContentTagBean>) {

        contentTypeAdapter.checkNotify(materialRequestBean.formats)
        resolutionAdapter.checkNotify(materialRequestBean.width,materialRequestBean.height)

        // Copies the caller's entries into selectedTags, so later edits here leave selectTags
        // unchanged.
        selectedTags.clear()
        selectedTags.addAll(selectTags)
        tagItemAdapter.checkNotify(selectedTags)
    }

    fun resolutionData(list: List<String>,isClear:Boolean=true) {
        resolutionAdapter.addAll(list,isClear)
    }

    fun tagGroupData(list:List<ContentTagBean>,isClear:Boolean=true) {
        tagGroupAdapter.addAll(list,isClear)

        // Sizing runs only when the group list is replaced.
        if (isClear) {
            // fit the tag container between its top and the bottom line, with a minimum height
            var location = IntArray(2)
            mBinding.tagContainer.getLocationOnScreen(location)
            Log.e("TAG", "tagGroupData: " + " layoutTagTitle " + location[1])
            val pxHeightTop = location[1]
            mBinding.bottomLine.getLocationOnScreen(location)
            Log.e("TAG", "tagGroupData: " + " lineBottom " + location[1])
            val pxHeightBottom = location[1]
            // E.g. container top at 400 px and bottom line at 1400 px gives 1000.
            var height = pxHeightBottom-pxHeightTop
            // When DensityUtils.getPx of the gap is 150 or less, the value from
            // DensityUtils.getDp(200) is used instead.
            if (DensityUtils.getPx(height) <= 150) {
                height = DensityUtils.getDp(200).toInt()
            }
            // Only the params field is set; no layout request is made here.
            mBinding.tagContainer.layoutParams.height = height
        }
    }
    /**
     * Checks each incoming item whose id matches a selected tag, so choices survive reloading a
     * group. Flags that are already true are never cleared.
     */
    fun tagItemData(list: List<ContentTagBean>, isClear:Boolean=true) {
        list.forEach {
            for(i in 0..selectedTags.size-1){
                if (it.id == selectedTags[i].id) {
                    it.isCheck = true
                }
            }
        }
        tagItemAdapter.addAll(list,isClear)
    }
}
