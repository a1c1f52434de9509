/*
 * Shows one card per device in mList. Each card has a scaled preview of the device screen's
 * content, the names of its bound goods, a spaced device id and a price-change status badge taken
 * from the first bound goods. addData appends to the list and refreshData replaces it, and both
 * redraw everything with notifyDataSetChanged. Tapping a card opens MonitorDetailActivity with the
 * device id and that status.
 */
package com.calvirio.boundtick.prismart.lumina_monitor

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvirio.boundtick.R
import com.calvirio.boundtick.bean.DeviceGoodsListVO
import com.calvirio.boundtick.databinding.ItemLuminaMoniterBinding
import com.calvirio.boundtick.view.dp
import me.jessyan.autosize.utils.ScreenUtils

class LuminaMonitorAdapter(val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val mList = ArrayList<DeviceGoodsListVO>()

    fun addData(list: List<DeviceGoodsListVO>) {
        mList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val deviceGoodsListVO = mList[position]
        // The content list is sorted by its elements' own ordering, and addObjectView is called in
        // that order.
        val eslContentList = deviceGoodsListVO.eslContentList?.sorted()
        if (holder is ViewHolder) {
            //=========================预览开始=====================================
            holder.mBinding.monitorPreview.removeAllViews()
            try {
                val realW = mList[position].width.toFloat()
                val realH = mList[position].height.toFloat()
                // Half of the screen width left after 14+14+10 dp of spacing, minus 16 dp. For
                // example, a 360 dp screen gives (360 - 38) / 2 - 16 = 145 dp.
                val maxWidth = ((ScreenUtils.getScreenSize(mContext)[0] - 14.dp - 14.dp - 10.dp)/2 - 16.dp).toFloat()
                val layoutParams = holder.mBinding.monitorPreview.layoutParams
                // A landscape screen is scaled to fill maxWidth: 1920x1080 at 145 dp becomes 145 x
                // about 81.6 dp. A portrait or square screen is scaled to a height of 108 dp:
                // 600x800 becomes 81 x 108 dp.
                if (realW > realH) {//屏幕是横向
                    val slf = maxWidth / realW
                    layoutParams.width = (realW * slf).toInt()
                    layoutParams.height = (realH * slf).toInt()
                } else {//屏幕是纵向

                    val slf = 108.dp / realH
                    layoutParams.width = (realW * slf).toInt()
                    layoutParams.height = (realH * slf).toInt()
                }
                holder.mBinding.monitorPreview.layoutParams = layoutParams
                holder.mBinding.monitorPreview.setRealH(mList[position].height.toFloat())
                holder.mBinding.monitorPreview.setRealW(mList[position].width.toFloat())
                holder.mBinding.monitorPreview.setShowW(maxWidth)
            } catch (e: Exception) {
                holder.mBinding.monitorPreview.setShowW(168.dp - 16.dp)
            }
            holder.mBinding.monitorPreview.setShowH(108.dp)
            // A single content item gives a black background, and any other count or a null list
            // gives color_f7f. The empty-list check further down runs later, so it overrides this
            // choice with the placeholder.
            if (eslContentList != null && eslContentList.size == 1) {
                //味签
                holder.mBinding.monitorPreview.setBackgroundResource(R.color.black)
            } else {
                holder.mBinding.monitorPreview.setBackgroundResource(R.color.color_f7f)
            }

            eslContentList?.forEach { content -> holder.mBinding.monitorPreview.addObjectView(content) }
            // The ad area is drawn only when all four values are present. They are parsed with
            // Integer.parseInt outside the try above, so a non-numeric value throws here.
            if (deviceGoodsListVO.playAreaStartX != null && deviceGoodsListVO.playAreaStartY != null && deviceGoodsListVO.playAreaWidth != null && deviceGoodsListVO.playAreaHeight != null) {
                holder.mBinding.monitorPreview.addAdView(Integer.parseInt(deviceGoodsListVO.playAreaStartX), Integer.parseInt(deviceGoodsListVO.playAreaStartY), Integer.parseInt(deviceGoodsListVO.playAreaWidth), Integer.parseInt(deviceGoodsListVO.playAreaHeight))
            }
            // 此时设备为空屏状态
            if (eslContentList != null && eslContentList.isEmpty()) {
                holder.mBinding.monitorPreview.setBackgroundResource(R.drawable.bg_empty_placeholder)
            }
            //=========================预览结束=====================================
            val stringBuilder = StringBuilder()
            // Goods names are joined with a trailing space each. A null or empty goods list leaves
            // the builder empty and shows the un_bind text.
            mList[position].bindGoodsList?.forEach { goods ->
                stringBuilder.append(goods.itemName).append(" ")
            }
            if (stringBuilder.isEmpty()) {
                holder.mBinding.goodsNameView.text = mContext.getString(R.string.un_bind)
            } else {
                holder.mBinding.goodsNameView.text = stringBuilder.toString()
            }

            // An id of 8 or more characters is split into its first 4, middle and last 4
            // characters. "ABCD1234EFGH" becomes "ABCD 1234 EFGH", while "ABCD1234" becomes "ABCD
            // 1234" with an empty middle. Shorter ids are shown unchanged.
            holder.mBinding.deviceIdView.text = try {
                if( mList[position].deviceId.length >=8 ){
                    var spaceIdEnd = "${mList[position].deviceId.subSequence(0, 4)} ${mList[position].deviceId.subSequence(4, mList[position].deviceId.length - 4)} ${mList[position].deviceId.subSequence(mList[position].deviceId.length - 4, mList[position].deviceId.length)}"
                    spaceIdEnd
                }else{
                    mList[position].deviceId
                }
            } catch (e: Exception) {
                mList[position].deviceId
            }

            // 调价状态：1-待下发、2-下发中、3-下发成功、4-下发失败
            // A recycled card keeps the last card's state, so a card without goods hides it.
            holder.mBinding.stateView.visibility = View.GONE
            // Only the first bound goods' status sets the badge. Codes "3" and "5" use the green
            // background, "4" uses the red one, and "1", "2" and unknown codes use the orange one.
            if (mList[position].bindGoodsList != null && mList[position].bindGoodsList!!.isNotEmpty() && mList[position].bindGoodsList?.get(0)?.status != null){
                holder.mBinding.stateView.visibility = View.VISIBLE
                when (mList[position].bindGoodsList?.get(0)?.status) {
                    "1" -> {
                        holder.mBinding.stateView.text = mContext.getString(R.string.to_be_issued)
                        holder.mBinding.stateView.setBackgroundResource(R.drawable.bg_ff9911_radius_4)
                    }
                    "2" -> {
                        holder.mBinding.stateView.text = mContext.getString(R.string.issuing)
                        holder.mBinding.stateView.setBackgroundResource(R.drawable.bg_ff9911_radius_4)
                    }
                    "3" -> {
                        holder.mBinding.stateView.text = mContext.getString(R.string.success)
                        holder.mBinding.stateView.setBackgroundResource(R.drawable.bg_07c160_radius_4)
                    }
                    "4" -> {
                        holder.mBinding.stateView.text = mContext.getString(R.string.failed)
                        holder.mBinding.stateView.setBackgroundResource(R.drawable.bg_ee0a24_radius_4)
                    }
                    "5" -> {
                        holder.mBinding.stateView.text = mContext.getString(R.string.price_change_success)
                        holder.mBinding.stateView.setBackgroundResource(R.drawable.bg_07c160_radius_4)
                    }
                    else -> {
                        holder.mBinding.stateView.text = mContext.getString(R.string.other)
                        holder.mBinding.stateView.setBackgroundResource(R.drawable.bg_ff9911_radius_4)
                    }
                }
            }

            // The listener reads mList at the position captured when the card was bound. The
            // status extra is null when the device has no bound goods.
            holder.mBinding.root.setOnClickListener {
                val intent = Intent(mContext, MonitorDetailActivity::class.java)
                intent.putExtra("intent_device_id", mList[position].deviceId)
                intent.putExtra("intent_lumina_device_state", mList[position].bindGoodsList?.firstOrNull()?.status) // 调价状态：1-待下发、2-下发中、3-下发成功、4-下发失败
                mContext.startActivity(intent)
            }
        }
    }

    /**
     * The item layout is inflated through data binding without attaching it to parent, as
     * RecyclerView requires.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemLuminaMoniterBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext), R.layout.item_lumina_moniter, parent, false
        )
        return ViewHolder(binding.root, binding)
    }

    /**
     * Replaces the whole list, unlike addData, which appends for paging.
     */
    fun refreshData(list: List<DeviceGoodsListVO>) {
        mList.clear()
        mList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Keeps the item's binding so onBindViewHolder can reach its views without lookups.
     */
    inner class ViewHolder(itemView: View, binding: ItemLuminaMoniterBinding) : RecyclerView.ViewHolder(itemView) {
        internal val mBinding: ItemLuminaMoniterBinding = binding
    }
}
