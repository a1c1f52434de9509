/*
 * Pushes one rendered price-tag image to an offline display device and shows the outcome. The
 * hosting OfflineChangePriceActivity supplies the target device id, the bitmap with its goods
 * data, the template and, after discovery, a Lumina; that Lumina opens a TcpClient. startRender
 * builds a one-page, all-day render message on a background coroutine and sends it. The client's
 * result callback goes through RenderSendTask to the UI thread. There the (rawCode, type) pair
 * either selects one of six panels that are shown one at a time, or asks the activity to discover
 * a device again. The setters must run before startRender, which reads renderBitmap and
 * offlineTemplate directly.
 */
package com.calvirio.boundtick.focusmanager.ui.changePrice

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.calvirio.boundtick.R
import com.calvirio.boundtick.bean.EslAreaBean
import com.calvirio.boundtick.bean.RenderDataBean
import com.calvirio.boundtick.bean.RenderPage
import com.calvirio.boundtick.bean.RenderResultBean
import com.calvirio.boundtick.bean.Schedule
import com.calvirio.boundtick.bean.ScheduleExec
import com.calvirio.boundtick.bean.SendLuminaBean
import com.calvirio.boundtick.databinding.FragmentSendRenderDataBinding
import com.calvirio.boundtick.focusmanager.control.FocusController
import com.calvirio.boundtick.focusmanager.control.Lumina
import com.calvirio.boundtick.focusmanager.control.TcpClient
import com.calvirio.boundtick.util.EncodeUtils
import com.calvirio.boundtick.util.WifiUtils2
import java.util.TimeZone
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SendRenderDataFragment : Fragment() {

    /**
     * Created in onCreateView and used by every panel method, so none of them may run before the
     * view exists.
     */
    private lateinit var binding: FragmentSendRenderDataBinding
    /**
     * Set through setCurrentOptDevice. It is shown on every panel, chooses the index in
     * deviceCodeList and prefixes the task ids; if null, the string "null" is used.
     */
    private var deviceId: String? = null
    /**
     * The device currently in use. onStop clears it, and the 102 and 7 result branches read it to
     * drop that device from the activity's list.
     */
    private var lumina: Lumina? = null
    /**
     * Must be set through setRenderBitmap before a send starts. Otherwise startRender fails with
     * UninitializedPropertyAccessException.
     */
    private lateinit var renderBitmap: Bitmap
    /**
     * Holds the coroutine started by startRender, so onStop can cancel a send that is still being
     * built.
     */
    private var searchJob:Job? = null
    private var sendJob:Job? = null
    /**
     * Goods data used for the success text and passed to the offline change-price upload record.
     */
    private var renderData: RenderDataBean? = null
    /**
     * Gives the "WxH" resolution and the orientation flag. startRender needs it to be non-null.
     */
    private var offlineTemplate: OfflineTemplateInfo? = null
    /**
     * Non-null once a Lumina has been handed in. It stays null after closeTcpSession or onStop, so
     * the next Lumina builds a new client.
     */
    private var session: TcpClient? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSendRenderDataBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Giving the root a listener makes it clickable, so taps on empty areas are consumed here
        // and do not reach views beneath the fragment.
        binding.root.setOnClickListener(::onRootClickIgnored)
        binding.tvExit.setOnClickListener(::onBackClick)
        // The same id goes on every panel, so whichever panel is visible names the target device.
        binding.tvUnSearchDeviceId.text = deviceId
        binding.tvSearchDeviceId.text = deviceId
        binding.tvSendingDeviceId.text = deviceId
        binding.tvSuccessDeviceId.text = deviceId
        binding.tvUnKnowDeviceId.text = deviceId
        binding.tvFailedDeviceId.text = deviceId

        // No session means no Lumina has arrived yet, so discovery starts with a 5000 timeout. A
        // session means a Lumina came before the view existed, so the send starts now.
        if(session == null) {
            showSearchingState()
            rediscoverLumina(5000)
        } else {
            showSendingState()
            // A local copy lets the mutable property be smart-cast to non-null.
            val nextLumina = lumina
            if (nextLumina != null) {
                startRender(
                    renderBitmap,
                    nextLumina,
                    nextLumina.system.config.merchantID,
                    nextLumina.system.config.storeCode,
                    nextLumina.system.device.model,
                    nextLumina.system.device.deviceCodeList
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val wifi = WifiUtils2.getWifiName(requireActivity())
        // An empty Wi-Fi name gives a generic prompt to check the network; otherwise the prompt
        // names the current network.
        if (wifi.isEmpty()) {
            binding.tvNotes1.text = getString(R.string.is_the_wifi_consistent)
        } else {
            binding.tvNotes1.text = getString(R.string.the_current_wifi_is, wifi)
        }
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen cancels the build coroutine and drops the connection and device. If
        // the search or sending panel was showing, the result can no longer be known, so the
        // unknown panel replaces it.
        searchJob?.cancel()
        sendJob?.cancel()
        session?.stop()
        session = null
        lumina = null
        if(binding.clSending.visibility == View.VISIBLE || binding.clSearch.visibility == View.VISIBLE) {
            showUnknownState()
        }
    }

    private fun onRootClickIgnored(view: View) {
        Log.d(TAG, "防止事件传递导致问题....")
    }

    /**
     * Closes the screen only when the host is OfflineChangePriceActivity; any other host ignores
     * the tap.
     */
    private fun onBackClick(view: View) {
        val activity = activity
        if(activity is OfflineChangePriceActivity) {
            activity.finish()
        }
    }

    /**
     * Shown when the activity reports that discovery timed out. It offers a Wi-Fi settings
     * shortcut and a retry with an 11000 timeout instead of the first 5000. The bottom button text
     * is left as it was.
     */
    private fun showSearchTimeoutState() {
        binding.clSearch.visibility = View.GONE
        binding.clSending.visibility = View.GONE
        binding.clSuccess.visibility = View.GONE
        binding.clUnKnow.visibility = View.GONE
        binding.clFailed.visibility = View.GONE
        binding.scrollViewUnSearch.visibility = View.VISIBLE
        // Each show method sets these listeners again, replacing the handlers left by the previous
        // state.
        binding.tvToSettingWifi.setOnClickListener {
            val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
            startActivity(intent)
        }
        binding.tvToSend.setOnClickListener {
            closeTcpSession()
            showSearchingState()
            rediscoverLumina(11000)
        }
        binding.bottomLayout.visibility = View.VISIBLE
        binding.tvToInputGoods.setOnClickListener {
            val activity = activity
            if (activity is OfflineChangePriceActivity) {
                closeTcpSession()
                activity.scannerPrice()
            }
        }
    }

    /**
     * Besides the searching panel, the bottom button closes any session and hands control back to
     * the activity to scan the next tag.
     */
    private fun showSearchingState() {
        binding.clSearch.visibility = View.VISIBLE
        binding.clSending.visibility = View.GONE
        binding.clSuccess.visibility = View.GONE
        binding.clUnKnow.visibility = View.GONE
        binding.clFailed.visibility = View.GONE
        binding.scrollViewUnSearch.visibility = View.GONE
        binding.bottomLayout.visibility = View.VISIBLE
        binding.tvToInputGoods.text = getText(R.string.scan_the_next_price_tag)
        binding.tvToInputGoods.setOnClickListener {
            val activity = activity
            if(activity is OfflineChangePriceActivity) {
                closeTcpSession()
                activity.scannerPrice()
            }
        }
    }

    /**
     * Same bottom-button behaviour as the searching state, with the sending panel visible instead.
     */
    private fun showSendingState() {
        binding.clSearch.visibility = View.GONE
        binding.clSending.visibility = View.VISIBLE
        binding.clSuccess.visibility = View.GONE
        binding.clUnKnow.visibility = View.GONE
        binding.clFailed.visibility = View.GONE
        binding.scrollViewUnSearch.visibility = View.GONE
        binding.bottomLayout.visibility = View.VISIBLE
        binding.tvToInputGoods.text = getText(R.string.scan_the_next_price_tag)
        binding.tvToInputGoods.setOnClickListener {
            val activity = activity
            if (activity is OfflineChangePriceActivity) {
                closeTcpSession()
                activity.scannerPrice()
            }
        }
    }

    /**
     * Joins the item names with "、" and then removes the last separator. For items A and B the
     * builder holds "A、B、", which becomes "A、B". With no renderData or no items, the result text
     * keeps its layout value.
     */
    private fun showSuccessState() {
        val goodsNamBuilder = StringBuilder()
        renderData?.param?.forEach {
            goodsNamBuilder.append(it.itemName).append("、")
        }
        binding.clSearch.visibility = View.GONE
        binding.clSending.visibility = View.GONE
        binding.clSuccess.visibility = View.VISIBLE
        binding.clUnKnow.visibility = View.GONE
        binding.clFailed.visibility = View.GONE
        binding.scrollViewUnSearch.visibility = View.GONE
        if (goodsNamBuilder.isNotEmpty()) {
            val goods = goodsNamBuilder.substring(0, goodsNamBuilder.length-1)
            binding.tvSuccessResultState.text = getString(R.string.congratulations) + "," + goods + getString(
                R.string.offline_price_success)
        }
        binding.bottomLayout.visibility = View.VISIBLE
        binding.tvToInputGoods.text = getText(R.string.scan_the_next_price_tag)
        binding.tvToInputGoods.setOnClickListener {
            val activity = activity
            if (activity is OfflineChangePriceActivity) {
                closeTcpSession()
                activity.scannerPrice()
            }
        }
    }

    private fun showUnknownState() {
        binding.clSearch.visibility = View.GONE
        binding.clSending.visibility = View.GONE
        binding.clSuccess.visibility = View.GONE
        binding.clUnKnow.visibility = View.VISIBLE
        binding.clFailed.visibility = View.GONE
        binding.scrollViewUnSearch.visibility = View.GONE
        binding.bottomLayout.visibility = View.VISIBLE
        binding.tvToInputGoods.text = getText(R.string.scan_the_next_price_tag)
        binding.tvToInputGoods.setOnClickListener {
            val activity = activity
            if(activity is OfflineChangePriceActivity) {
                closeTcpSession()
                activity.scannerPrice()
            }
        }
    }

    /**
     * The retry button does not resend over the old session. It closes the session and starts
     * discovery from scratch with an 11000 timeout.
     */
    private fun showFailedState(message: String) {
        binding.clSearch.visibility = View.GONE
        binding.clSending.visibility = View.GONE
        binding.clSuccess.visibility = View.GONE
        binding.clUnKnow.visibility = View.GONE
        binding.clFailed.visibility = View.VISIBLE
        binding.scrollViewUnSearch.visibility = View.GONE
        binding.tvFailedResultState.text = message
        binding.bottomLayout.visibility = View.VISIBLE
        binding.tvToInputGoods.text = getText(R.string.re_send)
        binding.tvToInputGoods.setOnClickListener {
            closeTcpSession()
            showSearchingState()
            rediscoverLumina(11000)
        }
    }

    /**
     * Turns a device result code into display text. Codes 1 to 8 and -1 have their own strings;
     * any other code gets the unknown-error text.
     */
    private fun getErrorMessage(errorCode: Int): String {
        return when (errorCode) {
            1 -> getString(R.string.internal_error)
            2 -> getString(R.string.certificate_verification_failed)
            3 -> getString(R.string.signature_verification_failed)
            4 -> getString(R.string.data_format_error)
            5 -> getString(R.string.data_item_is_illegal)
            6 -> getString(R.string.configuration_file_does_not_exist)
            7 -> getString(R.string.session_expired)
            8 -> getString(R.string.data_size_exceeds_limit)
            -1 -> getString(R.string.connect_timeout)
            else -> {
                getString(R.string.unkonw_error)
            }
        }
    }

    /**
     * These helpers do nothing unless the host is OfflineChangePriceActivity; the discovery itself
     * runs in the activity.
     */
    private fun rediscoverLumina(time: Long) {
        val activity = activity
        if(activity is OfflineChangePriceActivity) {
            activity.reDiscoverLumina(time)
        }
    }

    private fun removeExpiredDevice(lumina: Lumina?) {
        val activity = activity
        if(activity is OfflineChangePriceActivity) {
            activity.removeExpireDevice(lumina)
        }
    }

    /**
     * Discovers again by contacting one address, with an 11000 timeout. The ip may be null when
     * the previous device had no access point data.
     */
    private fun rediscoverLuminaPoint(ip: String?) {
        val activity = activity
        if(activity is OfflineChangePriceActivity) {
            activity.reDiscoverLuminaPoint2Point(ip, 11000)
        }
    }

    /**
     * Takes the fragment as a parameter so the TcpClient callback can report results without
     * holding its own UI state.
     */
    object RenderSendTask {
        fun notifyRenderResult(
            fragment: SendRenderDataFragment,
            lumina: Lumina?,
            rawCode: Int,
            type: Int
        ) {
            // Results that arrive while the fragment is not resumed are dropped.
            if (!fragment.isResumed) return
            fragment.activity?.runOnUiThread {
                handleResultOnUi(fragment, rawCode, type, lumina)
            }
        }

        private fun handleResultOnUi(
            fragment: SendRenderDataFragment,
            rawCode: Int,
            type: Int,
            lumina: Lumina?
        ) {
            // Checked again on the UI thread, because the fragment may have stopped between
            // posting and running.
            if (!fragment.isResumed) return
            // The outer code is the transport result and the inner type is checked only when it is
            // 0. Types 5 and 6 mean success; -1 means unknown; 101 means timeout. Any other type
            // leaves the sending panel up.
            when (rawCode) {
                0 -> when (type) {
                    5 -> { // success
                        fragment.showSuccessState()
                        // An upload failure is swallowed, so the success panel stays on screen.
                        try {
                            FocusController.getInstance()
                                .upLoadRecordOfflineChangePrice(fragment.renderData, lumina)
                        } catch (_: Exception) {
                        }
                    }

                    6 -> {
                        fragment.showSuccessState()
                        try {
                            FocusController.getInstance()
                                .upLoadRecordOfflineChangePrice(fragment.renderData, lumina)
                        } catch (_: Exception) {
                        }
                    }

                    -1 -> {
                        fragment.showUnknownState()
                    }

                    101 -> {
                        val error = fragment.getString(R.string.connect_timeout)
                        fragment.showFailedState(error)
                    }

                    else -> {
                    }
                }

                2 -> {
                    fragment.showFailedState(fragment.getErrorMessage(rawCode))
                }

                // The device's session is stale. It is removed, a broad discovery starts, and the
                // session is closed so the next Lumina builds a new TcpClient with its own session
                // id.
                102 -> {
                    fragment.removeExpiredDevice(fragment.lumina)
                    fragment.rediscoverLumina(11000)
                    fragment.showSearchingState()
                    fragment.closeTcpSession()
                }

                // The connection failed. The device is dropped and discovery targets its previous
                // access point address instead of a broad search.
                7 -> {
                    //说明上一个连接失败了，得移除上一个连接设备，然后找一下新的使用
                    fragment.removeExpiredDevice(fragment.lumina)
                    val rediscoverIp = fragment.lumina?.system?.network?.accessPoint?.ipAddress
                    fragment.rediscoverLuminaPoint(rediscoverIp)
                    fragment.showSearchingState()
                    fragment.closeTcpSession()
                }

                else -> {
                    // Other codes, including 1 and 3 to 8, show the failed panel with the mapped
                    // text.
                    fragment.showFailedState(fragment.getErrorMessage(rawCode))
                }
            }
        }
    }

    /**
     * Clearing the field matters: setCurrentOptLumina creates a client only when this is null.
     */
    fun closeTcpSession() {
        session?.stop()
        session = null
    }

    fun setCurrentOptDevice(deviceId: String) {
        this.deviceId = deviceId
    }

    /**
     * Called by the activity after discovery. The client is built once from the first Lumina's ip
     * and session id, and later Luminas reuse it until it is closed. The send starts here only
     * when the fragment is resumed and the client is running; otherwise onViewCreated starts it
     * when session is set.
     */
    fun setCurrentOptLumina(lumina: Lumina) {
        this.lumina = lumina
        if (session == null) { // 只是说先创建好根据 sessionID 没必要每次都执行
            session = TcpClient(lumina.system.ip, lumina.system.session.sessionId)
        }
        session?.let {
            if (isResumed && it.running) {
                showSendingState()
                startRender(
                    renderBitmap,
                    lumina,
                    lumina.system.config.merchantID,
                    lumina.system.config.storeCode,
                    lumina.system.device.model,
                    lumina.system.device.deviceCodeList
                )
            }
        }
    }

    /**
     * Runs on Dispatchers.Default. Bitmap encoding and message building stay off the UI thread,
     * and results come back through RenderSendTask.
     */
    private fun startRender(
        renderBitmap: Bitmap,
        lumina: Lumina,
        merchantId: String,
        storeCode: String,
        deviceType: String?,
        deviceCodeList: List<String>
    ) {
        searchJob = CoroutineScope(Dispatchers.Default).launch {
            val trueTypeDeviceCode = deviceId.toString()
            // The bitmap is turned into bytes, compressed, then Base64-encoded into the string
            // placed in the area.
            val compress = EncodeUtils.compress(EncodeUtils.bitmapToByteArray(renderBitmap))
            val encodedBitmap = EncodeUtils.base64Encode(compress)

            // Throws inside the coroutine if setCurrentTemplate was never called with a template.
            val offlineTemplateInfo = offlineTemplate!!

            val resolution: String = offlineTemplateInfo.resolution
            // For example, "296x128" gives a 296 by 128 area at (0, 0) covering the whole image. A
            // value without "x" or with non-digits throws.
            val areaResolution = resolution.split("x")
            val w: String = areaResolution[0]
            val h: String = areaResolution[1]
            val areaBean = EslAreaBean().apply {
                eslImage = encodedBitmap
                md5 = EncodeUtils.calculateMD5(renderBitmap)
                type = 1
                level = 0
                startX = 0
                startY = 0
                width = w.toInt()
                height = h.toInt()
            }

            val renderData = RenderResultBean()

            // A single page with one full-image area. Its id must match the page named in the
            // schedule below.
            val page0 = RenderPage().apply {
                val arrayListOf = arrayListOf(areaBean)
                id = "page_0"
                eslAreaList = arrayListOf
            }
            val pageList = arrayListOf(page0)

            // One schedule entry covers the whole day and shows page_0 with a hover of 60.
            val schedule0 = Schedule().apply {
                startTime = "00:00:00"
                endTime = "23:59:59"
                val exec = ScheduleExec().apply {
                    hover = 60
                    page = "page_0"
                }
                val arrayList = arrayListOf(exec)
                execList = arrayList
            }

            val scheduleList = arrayListOf(schedule0)

            renderData.apply {
                // Both ids are built from the device id and the current time in milliseconds.
                distributeId = "${deviceId}_${System.currentTimeMillis()}"
                taskId = "${deviceId}_${System.currentTimeMillis()}"
                type = 1
                // The zone's UTC offset in milliseconds, without daylight saving; for example
                // UTC+8 gives "28800000".
                timeOffset = TimeZone.getDefault().rawOffset.toString()
                fileServer = ""
                this.pageList = pageList
                this.scheduleList = scheduleList
            }

            // Looks for the target id in the list. If it is not found, index 0 is used.
            var deviceIndex = 0
            for (i in deviceCodeList.indices) {
                if (deviceCodeList[i] == deviceId) { // 目标设备
                    deviceIndex = i
                    break
                }
            }

            // Index 0 counts as the phone's orientation. A missing template counts as horizontal.
            val phoneOrientation = deviceIndex == 0 // 手机视角
            val verticalTemplate = offlineTemplate?.isVertical == true // 模板视角
            // 这里要判断一下如果是竖屏模板要翻转一下
            if (trueTypeDeviceCode.startsWith("2180") || deviceCodeList.size > 1) {
                when {
                    phoneOrientation && verticalTemplate -> renderData.rotate = 0
                    phoneOrientation && !verticalTemplate -> renderData.rotate = 270
                    !phoneOrientation && verticalTemplate -> renderData.rotate = 0
                    !phoneOrientation && !verticalTemplate -> renderData.rotate = 90
                }
            } else {
                when {
                    phoneOrientation && verticalTemplate -> renderData.rotate = 0
                    phoneOrientation && !verticalTemplate -> renderData.rotate = 90
                    !phoneOrientation && verticalTemplate -> renderData.rotate = 0
                    !phoneOrientation && !verticalTemplate -> renderData.rotate = 270
                }
            }

            // 这些设备类型不做旋转
            if (deviceType == "2137" || deviceType == "2130" || deviceType == "0302") {
                renderData.rotate = 0
            }

            // The envelope carries protocol version 3, message type "13", a fresh UUID and the
            // send time. The type code is the first four characters of the selected entry, for
            // example "ABCD1234" gives "ABCD". An entry shorter than four characters, or an empty
            // list, throws.
            val luminaScreenRendering = SendLuminaBean().apply {
                data = renderData
                protocolVersion = 3
                type = "13"
                messageId = UUID.randomUUID().toString()
                timeStamp = System.currentTimeMillis().toString()
                this.merchantId = merchantId
                this.storeCode = storeCode
                this.deviceTypeCode = deviceCodeList[deviceIndex].substring(0, 4)
                this.deviceCodeIndex = deviceIndex
                this.deviceCodeList = deviceCodeList
            }
            // If the session was closed meanwhile, nothing is sent and no result ever arrives.
            session?.sendRenderData(luminaScreenRendering) { rawCode, type ->
                RenderSendTask.notifyRenderResult(this@SendRenderDataFragment, lumina, rawCode, type)
            }
        }
    }

    /**
     * Must be set before a send, since startRender reads the resolution and orientation from it.
     */
    fun setCurrentTemplate(template: OfflineTemplateInfo?) {
        offlineTemplate = template
    }

    /**
     * Called by the activity when discovery finds no device in time.
     */
    fun searchDeviceTimeOut() {
        showSearchTimeoutState()
    }

    /**
     * Stores the image to send and the goods data used for the success text and the upload record.
     */
    fun setRenderBitmap(renderBitmap: Bitmap, renderData: RenderDataBean?) {
        this.renderBitmap = renderBitmap
        this.renderData = renderData
    }

    companion object {
        private const val TAG = "SendRenderDataFragment"
        @JvmStatic
        fun newInstance(): SendRenderDataFragment {
            return SendRenderDataFragment()
        }
    }
}
