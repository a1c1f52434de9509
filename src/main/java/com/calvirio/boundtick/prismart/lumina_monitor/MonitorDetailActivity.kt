/*
 * Shows the detail screen for one monitor device: it reads a device id and a state from the
 * launching intent, asks the presenter for details, and fills the preview, device info, remarks
 * and goods list when getBusinessDetailResult is called back. In carousel mode with page
 * schedulers, a coroutine held in pushJob loops over the pages forever, re-rendering the preview
 * and waiting each task's hover seconds. pushJob is cancelled on every new result and in
 * onDestroy. A re-push goes to presenter.forcePush, and its success reloads the details. On
 * leaving, the latest bound-goods status is compared with the state passed in, and the outcome is
 * stored as the "lumina_state_change" flag.
 */
package com.calvirio.boundtick.prismart.lumina_monitor

import android.content.ClipData
import android.content.ClipboardManager
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.calvirio.boundtick.R
import com.calvirio.boundtick.bean.BindGoodsForList
import com.calvirio.boundtick.bean.DeviceGoodsListVO
import com.calvirio.boundtick.bean.PageTask
import com.calvirio.boundtick.common.AppConstants
import com.calvirio.boundtick.common.BaseActivity
import com.calvirio.boundtick.common.MyApplication
import com.calvirio.boundtick.databinding.ActivityMonitorDetailBinding
import com.calvirio.boundtick.databinding.ItemGoodsBinding
import com.calvirio.boundtick.util.CommonUtils
import com.calvirio.boundtick.util.ToastUtils
import com.calvirio.boundtick.view.DensityUtils
import com.calvirio.common.utils.SpUtils
import com.umeng.analytics.MobclickAgent
import java.text.SimpleDateFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Serves as the presenter's DetailView, which calls back getBusinessDetailResult with device data
 * and forcePushSuccessResult after a re-push.
 */
class MonitorDetailActivity:
    BaseActivity<LuminaMonitorPresenterImpl>(),
    LuminaMonitorContract2.DetailView {

    /**
     * Assigned first thing in init, before the deviceId check, so every render method and onResume
     * write through the same binding.
     */
    private lateinit var binding: ActivityMonitorDetailBinding

    /**
     * Comes from the intent. When it is null the activity finishes in init, so the later
     * deviceId!! calls rely on init having passed that check.
     */
    private var deviceId: String? = null
    /**
     * The state the caller passed in; the exit handlers compare it with status to decide the
     * "lumina_state_change" flag.
     */
    private var luminaState: String? = null
    /**
     * The running carousel coroutine, or null; it is cancelled before a new one starts and when
     * the activity is destroyed.
     */
    private var pushJob: Job? = null
    /**
     * Status of the first bound goods from the latest result; it stays null until a result arrives
     * or when the list is empty.
     */
    private var status: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_monitor_detail
    }

    override fun getPresenter(): LuminaMonitorPresenterImpl {
        return LuminaMonitorPresenterImpl()
    }

    override fun init() {
        binding = DataBindingUtil.setContentView(this, getLayoutId())

        // 设置标题
        binding.contentTitle.tvTitle.text = getString(R.string.detail)

        // 获取传递的数据
        deviceId = intent.getStringExtra("intent_device_id")
        luminaState = intent.getStringExtra("intent_lumina_device_state")

        // Without an id there is nothing to request, so the screen closes and returns before
        // listeners are set.
        if (deviceId == null) {
            finish()
            return
        }

        // 请求设备详情
        presenter.getBusinessDetail(deviceId!!)
        binding.monitorPreview.setAdapterVideo(true)

        // 设置点击事件
        setupClickListeners()
    }

    private fun setupClickListeners() {
        // 返回按钮
        binding.contentTitle.ivTitleBack.setOnClickListener {
            onBackClick()
        }

        // 重推按钮
        binding.rePushText.setOnClickListener {
            onRepushClick()
        }
    }

    /**
     * The flag is true whenever the two strings differ, null included. For example, luminaState
     * "1" and status "3" gives true, and leaving before any result (status null) with luminaState
     * "1" also gives true.
     */
    private fun onBackClick() {
        if (status != luminaState) {
            SpUtils.putBoolean(this, "lumina_state_change", true)
        } else {
            SpUtils.putBoolean(this, "lumina_state_change", false)
        }
        finish()
    }

    /**
     * Sends the analytics event, then asks for a forced push; success arrives in
     * forcePushSuccessResult.
     */
    private fun onRepushClick() {
        MobclickAgent.onEvent(MyApplication.getContext(), "lcd_monitor_repush_click")
        presenter.forcePush(deviceId!!)
    }

    /**
     * Draws a single static preview from the device data; in carousel mode it is used only when
     * pageSchedulerList is null or empty.
     */
    private fun renderPlayArea(deviceGoodsListVO: DeviceGoodsListVO) {
        // 清除之前的页面
        binding.monitorPreview.removeAllViews()

        // The page counter shows only in carousel mode and is reset to 1 of 1 here, because this
        // path has no pages to step through.
        binding.currentPageText.visibility = if (deviceGoodsListVO.playMode == "CAROUSEL") View.VISIBLE else View.GONE
        binding.currentPageText.text = getString(R.string.current_page, "1", "1")

        // Items are sorted by their element type's natural order, and addObjectView is called in
        // that order.
        val eslContentList = deviceGoodsListVO.eslContentList?.sorted()

        val realW = deviceGoodsListVO.width.toFloat()
        val realH = deviceGoodsListVO.height.toFloat()

        val layoutParams = binding.monitorPreview.layoutParams
        // Landscape screens are scaled so the width fits 200dp; square and portrait ones so the
        // height fits 138dp, keeping the aspect ratio. For example, 1920x1080 gives width 200dp
        // and height 112.5dp truncated to an int, and 1080x1920 gives height 138dp and width about
        // 77.6dp.
        if (realW > realH) {
            val scale = DensityUtils.getDp(200) / realW
            layoutParams.width = (realW * scale).toInt()
            layoutParams.height = (realH * scale).toInt()
        } else {
            val scale = DensityUtils.getDp(138) / realH
            layoutParams.width = (realW * scale).toInt()
            layoutParams.height = (realH * scale).toInt()
        }
        binding.monitorPreview.layoutParams = layoutParams
        // Besides the scaled layout size, the preview gets the device's real size and the fixed
        // 200x138dp box as separate values.
        binding.monitorPreview.setRealW(deviceGoodsListVO.width.toFloat())
        binding.monitorPreview.setRealH(deviceGoodsListVO.height.toFloat())
        binding.monitorPreview.setShowW(DensityUtils.getDp(200))
        binding.monitorPreview.setShowH(DensityUtils.getDp(138))

        // One content item gets a black background and an empty list gets the placeholder. When
        // the list is null, neither branch runs and the background is left as it was.
        if (eslContentList?.size == 1) {
            binding.monitorPreview.setBackgroundResource(R.color.black)
        }

        // 添加内容
        eslContentList?.forEach {
            binding.monitorPreview.addObjectView(it)
        }

        // 添加广告区域
        if (deviceGoodsListVO.playAreaStartX != null
            && deviceGoodsListVO.playAreaStartY != null
            && deviceGoodsListVO.playAreaWidth != null
            && deviceGoodsListVO.playAreaHeight != null) {
            binding.monitorPreview.addAdView(
                deviceGoodsListVO.playAreaStartX.toInt(),
                deviceGoodsListVO.playAreaStartY.toInt(),
                deviceGoodsListVO.playAreaWidth.toInt(),
                deviceGoodsListVO.playAreaHeight.toInt()
            )
        }

        if (eslContentList?.isEmpty() == true) {
            binding.monitorPreview.setBackgroundResource(R.drawable.bg_empty_placeholder)
        }

        // The badge reflects only the first bound goods. Codes "1" to "5" map to fixed texts and
        // colours, and any other value shows "other". An empty list or a null status leaves the
        // badge unchanged.
        if (!deviceGoodsListVO.bindGoodsList.isNullOrEmpty() &&
            deviceGoodsListVO.bindGoodsList[0].status != null) {
            when (deviceGoodsListVO.bindGoodsList[0].status) {
                "1" -> {
                    binding.stateText.text = getString(R.string.to_be_issued)
                    binding.stateText.setBackgroundResource(R.drawable.bg_ff9911_radius_4)
                }
                "2" -> {
                    binding.stateText.text = getString(R.string.issuing)
                    binding.stateText.setBackgroundResource(R.drawable.bg_ff9911_radius_4)
                }
                "3" -> {
                    binding.stateText.text = getString(R.string.success)
                    binding.stateText.setBackgroundResource(R.drawable.bg_07c160_radius_4)
                }
                "4" -> {
                    binding.stateText.text = getString(R.string.failed)
                    binding.stateText.setBackgroundResource(R.drawable.bg_ee0a24_radius_4)
                }
                "5" -> {
                    binding.stateText.text = getString(R.string.price_change_success)
                    binding.stateText.setBackgroundResource(R.drawable.bg_07c160_radius_4)
                }
                else -> {
                    binding.stateText.text = getString(R.string.other)
                    binding.stateText.setBackgroundResource(R.drawable.bg_ff9911_radius_4)
                }
            }
        }
    }

    /**
     * Fills the device id, online state and times. An onlineStatus other than "1" or "0" leaves
     * the previous text, colour and dot in place.
     */
    private fun bindDeviceInfo(deviceGoodsListVO: DeviceGoodsListVO, sdf: SimpleDateFormat) {
        // 设备ID
        binding.deviceIdText.text = deviceGoodsListVO.deviceId

        // 设备状态
        if (deviceGoodsListVO.onlineStatus == "1") {
            binding.onlineStateText.text = getString(R.string.text_online)
            binding.onlineStateText.setTextColor(resources.getColor(R.color.color_07c160))
            binding.stateImage.setImageResource(R.drawable.green_dot_shape)
        } else if (deviceGoodsListVO.onlineStatus == "0") {
            binding.onlineStateText.text = getString(R.string.text_offline)
            binding.onlineStateText.setTextColor(resources.getColor(R.color.color_ee0a24))
            binding.stateImage.setImageResource(R.drawable.red_dot_shape)
        }

        // 最后心跳时间
        binding.lastHeartbeatTimeText.text = deviceGoodsListVO.lastHeartbeatTime?.let { sdf.format(it.toLong()) } ?: ""

        // 更新时间
        if (!deviceGoodsListVO.bindGoodsList.isNullOrEmpty()) {
            // The update time comes from the first bound goods' completeTime; when the list is
            // empty, this field is not touched.
            binding.stateUpdateTimeText.text = deviceGoodsListVO.bindGoodsList[0].completeTime?.let { sdf.format(it.toLong()) } ?: ""
        }
    }

    /**
     * Rebuilds the goods rows under goodsListLayout. Child 0 is kept, and every later child is
     * removed before re-adding, so repeated results do not stack rows. Only goods with a non-empty
     * sku get a row, and the "not yet" text shows when none did.
     */
    private fun bindGoodsList(deviceGoodsListVO: DeviceGoodsListVO, sdf: SimpleDateFormat) {
        // 商品列表
        var isFirst = true
        var isNull = true
        if (!deviceGoodsListVO.bindGoodsList.isNullOrEmpty()) {
            if (binding.goodsListLayout.childCount > 1) {
                while (binding.goodsListLayout.childCount > 1) {
                    binding.goodsListLayout.removeViewAt(1)
                }
            }
            if (deviceGoodsListVO.bindGoodsList != null && deviceGoodsListVO.bindGoodsList.isNotEmpty()) {
                deviceGoodsListVO.bindGoodsList.forEach {
                    if (!it.sku.isNullOrEmpty()) {
                        isNull = false
                        // isFirst flips after the first added row, not the first list element, so
                        // a leading goods without a sku does not consume the top divider.
                        binding.goodsListLayout.addView(createGoodsItem(it, sdf, isFirst))
                        isFirst = false
                    }
                }
                // A 14dp, screen-wide separator is appended after the rows, even when no goods had
                // a sku.
                val divider = View(this).apply {
                    setBackgroundResource(R.color.background_fragment)
                }
                binding.goodsListLayout.addView(divider)
                // layoutParams is read only after addView, which gives the divider its default
                // parameters, so it is non-null here.
                val params = divider.layoutParams
                params.height = DensityUtils.getDp(14).toInt()
                params.width = CommonUtils.getScreenWidth(this@MonitorDetailActivity)
                divider.layoutParams = params
            }
        }
        binding.goodsNotYetText.visibility = if (isNull) View.VISIBLE else View.GONE
    }

    /**
     * Inflates one goods row without attaching it; the caller adds it. Only the first row shows
     * the top divider, and the others show the bottom one.
     */
    private fun createGoodsItem(goods: BindGoodsForList, sdf: SimpleDateFormat, isFirst: Boolean): View {
        val binding = DataBindingUtil.inflate<ItemGoodsBinding>(
            LayoutInflater.from(this),
            R.layout.item_goods,
            null,
            false
        )
        if (isFirst) {
            binding.topDivider.visibility = View.VISIBLE
            binding.bottomDivider.visibility = View.GONE
        } else {
            binding.bottomDivider.visibility = View.VISIBLE
            binding.topDivider.visibility = View.GONE
        }
        binding.goodsName.text = goods.itemName
        binding.sku.text = "sku: ${goods.sku}"
        val ean = StringBuilder()
        // Each ean element is followed by a space, so ["a","b"] is shown as "ean: a b " with a
        // trailing space; a null ean gives "ean: ".
        goods.ean?.forEach {
            ean.append(it).append(" ")
        }
        binding.ean.text = "ean: ${ean}"
        // Both times are epoch-millisecond strings formatted with the shared sdf, and an empty
        // string is used when absent.
        binding.changeTime.text = getString(R.string.change_time, goods.priceChangeTime?.let { sdf.format(it.toLong()) } ?: "")
        binding.bindTime.text = getString(R.string.goods_bind_time, goods.bindTime?.let { sdf.format(it.toLong()) } ?: "")
        return binding.root
    }

    /**
     * Carousel version of renderPlayArea. It takes the size as strings and the goods list
     * separately, and it leaves currentPageText to the caller. The coroutine calls it on the main
     * dispatcher, and non-numeric width or height throws on toFloat.
     */
    fun renderPageTask(pageTask: PageTask, width: String, height: String, bindGoodsList: List<BindGoodsForList>?) {
        // 清除之前的页面
        binding.monitorPreview.removeAllViews()

        val eslContentList = pageTask.eslContentList?.sorted()

        val realW = width.toFloat()
        val realH = height.toFloat()

        val layoutParams = binding.monitorPreview.layoutParams
        if (realW > realH) {
            val scale = DensityUtils.getDp(200) / realW
            layoutParams.width = (realW * scale).toInt()
            layoutParams.height = (realH * scale).toInt()
        } else {
            val scale = DensityUtils.getDp(138) / realH
            layoutParams.width = (realW * scale).toInt()
            layoutParams.height = (realH * scale).toInt()
        }
        binding.monitorPreview.layoutParams = layoutParams
        binding.monitorPreview.setRealW(width.toFloat())
        binding.monitorPreview.setRealH(height.toFloat())
        binding.monitorPreview.setShowW(DensityUtils.getDp(200))
        binding.monitorPreview.setShowH(DensityUtils.getDp(138))

        if (eslContentList?.size == 1) {
            binding.monitorPreview.setBackgroundResource(R.color.black)
        }

        // 添加内容
        eslContentList?.forEach {
            binding.monitorPreview.addObjectView(it)
        }

        // 添加广告区域
        if (pageTask.playAreaStartX != null
            && pageTask.playAreaStartY != null
            && pageTask.playAreaWidth != null
            && pageTask.playAreaHeight != null) {
            binding.monitorPreview.addAdView(
                pageTask.playAreaStartX.toInt(),
                pageTask.playAreaStartY.toInt(),
                pageTask.playAreaWidth.toInt(),
                pageTask.playAreaHeight.toInt()
            )
        }

        if (eslContentList?.isEmpty() == true) {
            binding.monitorPreview.setBackgroundResource(R.drawable.bg_empty_placeholder)
        }

        if (!bindGoodsList.isNullOrEmpty() &&
            bindGoodsList[0].status != null) {
            when (bindGoodsList[0].status) {
                "1" -> {
                    binding.stateText.text = getString(R.string.to_be_issued)
                    binding.stateText.setBackgroundResource(R.drawable.bg_ff9911_radius_4)
                }
                "2" -> {
                    binding.stateText.text = getString(R.string.issuing)
                    binding.stateText.setBackgroundResource(R.drawable.bg_ff9911_radius_4)
                }
                "3" -> {
                    binding.stateText.text = getString(R.string.success)
                    binding.stateText.setBackgroundResource(R.drawable.bg_07c160_radius_4)
                }
                "4" -> {
                    binding.stateText.text = getString(R.string.failed)
                    binding.stateText.setBackgroundResource(R.drawable.bg_ee0a24_radius_4)
                }
                "5" -> {
                    binding.stateText.text = getString(R.string.price_change_success)
                    binding.stateText.setBackgroundResource(R.drawable.bg_07c160_radius_4)
                }
                else -> {
                    binding.stateText.text = getString(R.string.other)
                    binding.stateText.setBackgroundResource(R.drawable.bg_ff9911_radius_4)
                }
            }
        }
    }

    /**
     * Builds the remarks text from the first bound goods' errorInfos and shows it with a copy
     * button, or shows the "not yet" text.
     */
    private fun renderRemarks(deviceGoodsListVO: DeviceGoodsListVO) {
        var isNull = true
        // 备注
        var remarks: String? = ""
        if (!deviceGoodsListVO.bindGoodsList.isNullOrEmpty() &&
            !deviceGoodsListVO.bindGoodsList[0].errorInfos.isNullOrEmpty()) {
            val errorInfoList = StringBuilder()
            deviceGoodsListVO.bindGoodsList[0].errorInfos?.forEach {
                if (!it.code.isNullOrEmpty()) {
                    // Known codes get a localised prefix with the raw message in brackets, and
                    // other codes use the message alone. For example, code "20014" with msg "x"
                    // becomes "20014:" followed by the template-error text and "(x)".
                    remarks = when (it.code) {
                        "20014" -> {
                            getString(R.string.template_error) + "(${it.msg})"
                        }
                        "20015" -> {
                            getString(R.string.goods_data_error) + "(${it.msg})"
                        }
                        AppConstants.ErrorCodes.ERROR_DEVICE_UNAVAILABLE -> {
                            getString(R.string.device_data_error) + "(${it.msg})"
                        }
                        "21303" -> {
                            getString(R.string.template_rendering_error) + "(${it.msg})"
                        }
                        "21304" -> {
                            getString(R.string.failed_to_issue_the_device_please_check_the_device_network_or_restart_the_device) + "(${it.msg})"
                        }
                        else -> it.msg
                    }
                    errorInfoList.append("${it.code}:$remarks\n")
                } else if (it.msg.isNullOrEmpty()) {
                    errorInfoList.append(it.msg ?: "")
                } else {
                    errorInfoList.append("${it.msg}\n")
                }
            }

            // The displayed text is trimmed, while the clipboard gets the untrimmed builder,
            // including the final newline. The listener is replaced on each render.
            if (errorInfoList.isNotEmpty()) {
                isNull = false
                binding.remarksInfoLayout.visibility = View.VISIBLE
                binding.remarksNotYetText.visibility = View.GONE
                binding.remarksText.text = errorInfoList.toString().trim()
                binding.copyText.setOnClickListener {
                    val clip = ClipData.newPlainText("", errorInfoList.toString())
                    val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(clip)
                    showToast(getString(R.string.copy_success))
                }
            }
        }
        // isNull stays true when there is no first goods, no errorInfos, or no entry added text;
        // the remarks block is then hidden.
        if (isNull) {
            binding.remarksInfoLayout.visibility = View.GONE
            binding.remarksNotYetText.visibility = View.VISIBLE
        }
    }

    /**
     * Reloading after the push also cancels and restarts any carousel through
     * getBusinessDetailResult.
     */
    override fun forcePushSuccessResult() {
        showToast(getString(R.string.re_push_succeeded))
        presenter.getBusinessDetail(deviceId!!)
    }

    override fun getBusinessDetailResult(deviceGoodsListVO: DeviceGoodsListVO) {
        // The old loop is cancelled first so two carousels never draw into the same preview.
        pushJob?.cancel()
        // 预览区
        if (deviceGoodsListVO.playMode == "CAROUSEL") {
            if (!deviceGoodsListVO.pageSchedulerList.isNullOrEmpty()) {
                // 循环轮播各页面，每个任务停留 hover 秒
                pushJob = CoroutineScope(Dispatchers.Default).launch {
                    while (true) {
                        for (i in deviceGoodsListVO.pageSchedulerList.indices) {
                            val pageScheduler = deviceGoodsListVO.pageSchedulerList[i]
                            withContext(Dispatchers.Main) {
                                binding.currentPageText.text = getString(R.string.current_page, (i + 1).toString(), deviceGoodsListVO.pageSchedulerList.size.toString())
                                // A page without tasks updates only the counter and moves to the
                                // next page with no delay.
                                if (pageScheduler.pageTaskList.isNullOrEmpty()) {
                                    return@withContext
                                }
                                pageScheduler.pageTaskList.forEach pageTask@{ pageTask ->
                                    renderPageTask(
                                        pageTask,
                                        deviceGoodsListVO.width,
                                        deviceGoodsListVO.height,
                                        deviceGoodsListVO.bindGoodsList
                                    )
                                    withContext(Dispatchers.IO) {
                                        // hover is in seconds and null means no wait. Because
                                        // delay is cancellable, pushJob.cancel stops the loop at
                                        // the next wait.
                                        delay((pageTask.hover?.toLong() ?: 0L) * 1000)
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                renderPlayArea(deviceGoodsListVO)
            }
        } else {
            renderPlayArea(deviceGoodsListVO)
        }
        // Recorded for the exit handlers; it is read from the same first goods the badge uses.
        status = deviceGoodsListVO.bindGoodsList?.getOrNull(0)?.status

        // One formatter with the default locale and time zone is shared by the device-info and
        // goods-list binders.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

        bindDeviceInfo(deviceGoodsListVO, sdf)

        // Remarks are rendered before the goods list; the two blocks are independent of each
        // other.
        renderRemarks(deviceGoodsListVO)

        bindGoodsList(deviceGoodsListVO, sdf)
    }

    /**
     * Writes the same flag as onBackClick, so both the system back and the title back button
     * report a state change.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (status != luminaState) {
            SpUtils.putBoolean(this, "lumina_state_change", true)
        } else {
            SpUtils.putBoolean(this, "lumina_state_change", false)
        }
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the carousel so it no longer writes to the binding after the screen is gone.
        pushJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        binding.monitorPreview.videoReStart()
    }

    /**
     * All toasts go through ToastUtils, including the copy and re-push confirmations.
     */
    override fun showToast(msg: String) {
        ToastUtils.showToast(msg)
    }

}
