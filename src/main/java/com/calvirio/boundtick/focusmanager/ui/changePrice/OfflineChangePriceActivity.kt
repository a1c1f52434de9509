/*
 * Runs an offline price-update flow in which one container holds four fragments: Wi-Fi selection,
 * template selection, goods input and render sending. The template list is loaded from a JSON file
 * copied out of a bundled zip. A scanned code of exactly 18 digits becomes the target device id
 * and opens goods input. Discovery results from FocusController go to the main-looper handler,
 * which checks each device against that id, the chosen template's resolution and the stored
 * merchant and store codes. A match is handed to the send fragment, and a mismatch shows a dialog
 * that either unwinds the fragment stack or finishes the activity.
 */
package com.calvirio.boundtick.focusmanager.ui.changePrice

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calvirio.boundtick.R
import com.calvirio.boundtick.bean.RenderDataBean
import com.calvirio.boundtick.common.CommonActivity
import com.calvirio.boundtick.common.MyApplication
import com.calvirio.boundtick.common.ScanActivityProvider
import com.calvirio.boundtick.databinding.ActivityOfflineChangePriceBinding
import com.calvirio.boundtick.focusmanager.control.FocusController
import com.calvirio.boundtick.focusmanager.control.Lumina
import com.calvirio.boundtick.focusmanager.control.LuminaList
import com.calvirio.boundtick.util.CommonUtils
import com.calvirio.boundtick.util.ToastUtils
import com.calvirio.common.utils.CalviRioAlertDialog
import com.calvirio.common.utils.FileUtils
import com.calvirio.common.utils.SpUtils
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import java.lang.reflect.Type
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OfflineChangePriceActivity : CommonActivity() {
    /**
     * Listener now registered with FocusController. Each startDiscovery replaces it and
     * stopDiscovery unregisters it.
     */
    private var luminaListListener: FocusController.LuminaListChangeListener? = null


    /**
     * Set only by a scan result of exactly 18 digits. While it is null, handler result and timeout
     * messages are dropped.
     */
    private var targetDeviceId: String? = null


    private var isScanPending = false


    /**
     * Filled from template_info.json by the onCreate coroutine. It stays null until that work
     * ends, and toSelectTemplate does nothing while it is null.
     */
    internal var templateList: ArrayList<OfflineTemplateInfo>? = null


    /**
     * Kept so showAlertDialog builds a new dialog only when none exists or the previous one is no
     * longer showing. A message that arrives while one is up is dropped.
     */
    private var alertDialog: CalviRioAlertDialog? = null


    /**
     * True only when the launching intent has a non-empty "source" extra. A matched device then
     * skips the merchant and store comparison.
     */
    private var fromSourceIntent = false

    /**
     * Job of the setup coroutine started in onCreate. onDestroy cancels it.
     */
    private var initJob: Job? = null

     /**
      * Each fragment is created once per activity. The contains checks on
      * supportFragmentManager.fragments rely on these same instances.
      */
     internal val wifiFragment = SelectWifiFragment.newInstance()


    private val selectTemplateFragment = SelectTemplateFragment.newInstance()


    private val inputGoodsFragment = InputGoodsFragment.newInstance()


    private val sendRenderFragment = SendRenderDataFragment.newInstance()

    /**
     * A device whose release code is below this value is refused with the version-too-low dialog.
     */
    private val minReleaseCode = 2005004005
    /**
     * Runs discovery handling on the main thread. Message 100 carries a LuminaList snapshot, and
     * message 101 is the timeout queued by reDiscoverLumina and reDiscoverLuminaPoint2Point.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                100 -> {


                    // Results that arrive before any device id has been scanned are ignored.
                    if (targetDeviceId == null) {
                        return
                    }
                    val data =
                        msg.obj as LuminaList
                    run {
                        // Walks every device in the snapshot. Each branch that refuses an entry
                        // advances i before continue, so the walk goes on even after stopDiscovery
                        // has run.
                        var i = 0
                        val luminaSize = data.list.size
                        while (i < luminaSize) {
                            val lumina: Lumina = data.list[i]
                            if (lumina.system.device.id == targetDeviceId
                                && lumina.system.release.code < minReleaseCode
                            ) {
                                // A device matched by its own id whose release is too old gets the
                                // version dialog, which also stops discovery, and is skipped.
                                showAlertDialog(
                                    getString(R.string.device_version_is_too_low)
                                )
                                ++i
                                continue
                            }

                            // Matches on the device's own id or on the target id being in its
                            // deviceCodeList. A null list counts as no match.
                            if (lumina.system.device.id == targetDeviceId || lumina.system.device.deviceCodeList != null && lumina.system.device.deviceCodeList.contains(
                                    targetDeviceId
                                )
                            ) {


                                //判断所选模板是否支持
                                if (lumina.system.device != null) {
                                    // For these two models only the exact width-by-height form is
                                    // accepted. A device reporting 800 by 480 needs template
                                    // resolution "800x480", and "480x800" shows the
                                    // unsupported-template dialog.
                                    if (lumina.system.device.model == "2130" || lumina.system.device.model == "0302") {
                                        if (currentTemplate?.resolution != "${lumina.system.device.screenWidth}x${lumina.system.device.screenHeight}") {
                                            showUnsupportedTemplateDialog(
                                                lumina.system.device.model,
                                                if (currentTemplate?.name == null) "" else currentTemplate?.name.toString()
                                            )
                                            stopDiscovery()
                                            ++i
                                            continue
                                        }
                                    }

                                }



                                // Reached when the device id or its device code list matched. A
                                // device matched by id with a low release was refused above.
                                if (lumina.system.release.code < minReleaseCode) {
                                    showAlertDialog(
                                        getString(R.string.device_version_is_too_low)
                                    )
                                } else {
                                    // The checkDevice label lets a resolution mismatch leave this
                                    // block early and still reach stopDiscovery below.
                                    run checkDevice@{
                                        if (lumina.system.config != null) {



                                            //设备屏幕尺寸与模板分辨率匹配
                                            if (currentTemplate?.resolution != "${lumina.system.device.screenWidth}x${lumina.system.device.screenHeight}") {

                                                // Other models accept either orientation. With
                                                // screenWidth 1280 and screenHeight 800, both
                                                // "1280x800" and "800x1280" pass, and any other
                                                // value shows the screen-size dialog.
                                                if (currentTemplate?.resolution != "${lumina.system.device.screenHeight}x${lumina.system.device.screenWidth}") {
                                                    showScreenSizeDialog(
                                                        lumina.system.device.screenWidth,
                                                        lumina.system.device.screenHeight
                                                    )
                                                    return@checkDevice
                                                }
                                            }

                                            //商家/门店匹配
                                            val customerStore = SpUtils.getString(
                                                MyApplication.getAppContext(),
                                                "customerStoreCode",
                                                ""
                                            )
                                            val spCustomerStoreID = SpUtils.getString(
                                                MyApplication.getAppContext(),
                                                "store_code",
                                                ""
                                            )
                                            // The stored codes are compared with config.merchantID
                                            // and config.storeCode, and both must be equal for the
                                            // device to go to the send fragment.
                                            if (fromSourceIntent) {
                                                sendRenderFragment.setCurrentOptLumina(lumina)
                                            } else
                                                if (customerStore == lumina.system.config.merchantID && spCustomerStoreID == lumina.system.config.storeCode) {
                                                    sendRenderFragment.setCurrentOptLumina(lumina)
                                                } else {
                                                    val tipMessage =
                                                        getString(R.string.merchant_store_mismatch)
                                                    showAlertDialog(tipMessage)
                                                }


                                        } else {
                                            // A matched device without a config cannot be checked,
                                            // so the flow ends with the unsupported-device dialog.
                                            showUnsupportedDeviceDialog()
                                        }
                                    }

                                    // Reached for every matched device whose release is new
                                    // enough, whether it was accepted or refused.
                                    stopDiscovery()
                                }


                                // Cancels the pending timeout, so a matched device is not later
                                // reported to the send fragment as not found.
                                removeMessages(101)
                            }
                            ++i
                        }
                    }
                }

                // Timeout: discovery always stops, but searchDeviceTimeOut is called only when a
                // target id exists.
                101 -> {
                    //查找设备超时处理
                    stopDiscovery()
                    if (targetDeviceId == null) {
                        return
                    }
                    sendRenderFragment.searchDeviceTimeOut()
                }
            }

        }
    }

    /**
     * Chosen through setSelectedTemplate. Its resolution string is compared with the device's
     * screen size, and scannerPrice refuses to scan while it is null.
     */
    private var currentTemplate: OfflineTemplateInfo? = null


    /**
     * The first call inflates the lazy binding. onCreate makes this call before anything else uses
     * the views.
     */
    private fun getBinding(): ActivityOfflineChangePriceBinding {
        return binding
    }

    /**
     * The JvmName gives this property's getter a JVM name different from the explicit getBinding()
     * method above.
     */
    @get:JvmName("lazyBinding")
    private val binding: ActivityOfflineChangePriceBinding by lazy {
        // Inflated without a parent and not attached. setContentView in onCreate attaches the
        // root.
        DataBindingUtil.inflate(
            LayoutInflater.from(this@OfflineChangePriceActivity),
            R.layout.activity_offline_change_price,
            null,
            false
        )
    }

    /**
     * Registered as a field initializer, so registration happens before the activity is started,
     * as registerForActivityResult requires.
     */
    private val scanLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult(),
        ) { result: ActivityResult ->
            onScanResult(result)
        }


    /**
     *
     * 屏幕一与相框模板不匹配弹窗提醒
     */
    private fun showResolutionMismatchDialog(
        screenWidth: Int,
        screenHeight: Int,
        s: String
    ) {
        // OK unwinds the fragment stack. When the send fragment is present it pops twice (send and
        // goods input); when only goods input is present it pops once; goods input is then reset.
        // Cancel finishes the activity.
        val dialog = com.calvirio.common.utils.CalviRioAlertDialog(this@OfflineChangePriceActivity)
        dialog.setAlertName(getString(R.string.alert))
        dialog.setAlertContent(
            (getString(R.string.device_resolution_un_mate, screenWidth.toString(), screenHeight.toString(), s)))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCheckOkButton(true)
        dialog.setOkButtonContent(getString(R.string.select_template))
        dialog.setCancelButtonContent(getString(R.string.exit))
        dialog.setOnOkClickListener {
            dialog.dismiss()
            if (supportFragmentManager.fragments.contains(sendRenderFragment)) {
                supportFragmentManager.popBackStack()
                supportFragmentManager.popBackStack()
                inputGoodsFragment.resetData()
            } else if (supportFragmentManager.fragments.contains(
                    inputGoodsFragment
                )
            ) {
                supportFragmentManager.popBackStack()
                inputGoodsFragment.resetData()
            }
        }
        dialog.setCancelOnclickListener {
            dialog.dismiss()
            finish()
        }
        dialog.show()
    }

    /**
     *
     * 打开商品录入页面
     */
    private fun openInputGoods() {

        // Requires targetDeviceId to be set already. onScanResult sets it just before calling this
        // method.
        sendRenderFragment.setCurrentOptDevice(targetDeviceId!!)
        // Goods input is added only once. On later scans it already exists, and only the device id
        // is passed on.
        if (!supportFragmentManager.fragments.contains(inputGoodsFragment)) {
            inputGoodsFragment.setCurrentOptDevice(targetDeviceId!!)
            val transaction = supportFragmentManager.beginTransaction()
            transaction
                .add(R.id.fragment_container, inputGoodsFragment)
                .addToBackStack(null)
                .commit()

        }
        // When a rescan happens while the send page is shown, that page is popped, goods input is
        // reset with the new id, and discovery restarts.
        if (supportFragmentManager.fragments.contains(sendRenderFragment)) {
            inputGoodsFragment.resetData()
            supportFragmentManager.popBackStack()
            inputGoodsFragment.setCurrentOptDevice(targetDeviceId!!)
            //重新搜索设备
            startDiscovery()
        }
    }

    /**
     * 设备型号不支持当前模板弹窗提醒
     */
    private fun showUnsupportedTemplateDialog(
        model: String,
        s: String
    ) {
        // Offers the same OK and Cancel navigation as showResolutionMismatchDialog and differs
        // only in its message.
        val dialog = com.calvirio.common.utils.CalviRioAlertDialog(this@OfflineChangePriceActivity)
        dialog.setAlertName(getString(R.string.alert))
        dialog.setAlertContent(
            (getString(R.string.device_un_support_template, model, s)))
        dialog.setCheckOkButton(true)
        dialog.setOkButtonContent(getString(R.string.select_template))
        dialog.setCancelButtonContent(getString(R.string.exit))
        dialog.setOnOkClickListener {
            dialog.dismiss()
            if (supportFragmentManager.fragments.contains(sendRenderFragment)) {
                supportFragmentManager.popBackStack()
                supportFragmentManager.popBackStack()
                inputGoodsFragment.resetData()
            } else if (supportFragmentManager.fragments.contains(
                    inputGoodsFragment
                )
            ) {
                supportFragmentManager.popBackStack()
                inputGoodsFragment.resetData()
            }
        }
        dialog.setCancelOnclickListener {
            dialog.dismiss()
            finish()
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }


    /**
     * 监听设备发现结果并开始搜索设备
     */
    fun startDiscovery() {
        // A new listener replaces the stored one, which is unregistered first. stopDiscovery
        // unregisters only the listener held at that moment.
        if (luminaListListener != null) {
            FocusController.getInstance().unRegisterLuminaListChangeListener(luminaListListener)
        }
        luminaListListener =
            FocusController.LuminaListChangeListener { list -> onLuminaListChanged(list) }
        FocusController.getInstance().registerLuminaListChangeListener(luminaListListener)
        FocusController.getInstance().startFind()
    }

    /**
     * Copies the list into a new ArrayList before posting it as message 100, so the handler reads
     * a snapshot on the main thread.
     */
    private fun onLuminaListChanged(list: List<Lumina?>) {
        val wrapLumina = LuminaList()
        wrapLumina.list = ArrayList(list)
        val message = handler.obtainMessage(100, wrapLumina)
        handler.sendMessage(message)
    }

    /**
     * Colors the whole message with main_blue. The result is used as the rescan button text.
     */
    private fun createRedText(message: String): CharSequence {
        val spannableString = SpannableString(message)

        val foregroundColorSpan: ForegroundColorSpan = ForegroundColorSpan(
            ContextCompat.getColor(this@OfflineChangePriceActivity, R.color.main_blue)
        )
        spannableString.setSpan(
            foregroundColorSpan,
            0,
            message.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }


    /**
     * 生成一段由两种颜色构成的文字
     */
    private fun buildTwoColorMessage(colorEslID: String, message: String): CharSequence {
        // With message "Enter ID" and colorEslID "ABC" the text is "Enter ID\nABC". Indexes 0 to 8
        // get text_969, and 8 to 12 get main_blue, so the newline falls in the blue span.
        val tipMessage = "$message\n$colorEslID"
        val stringBuilder = SpannableString(tipMessage)
        val blueColor = ForegroundColorSpan(
            ContextCompat.getColor(this@OfflineChangePriceActivity, R.color.main_blue)
        )
        stringBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this@OfflineChangePriceActivity,
                    R.color.text_969
                )
            ), 0,
            message.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        stringBuilder.setSpan(
            blueColor,
            message.length,
            tipMessage.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return stringBuilder
    }

     /**
      * The activity class comes from ScanActivityProvider, and its result returns through
      * scanLauncher to onScanResult.
      */
     fun openScanner() {
        scanLauncher.launch(
            Intent(
                this@OfflineChangePriceActivity,
                ScanActivityProvider.getScanActivity()
            )
        )
    }

    private fun onBackClick(v: View) {
        finish()
    }

    /**
     * Every alert stops discovery first, which also clears any queued timeout. OK finishes the
     * activity.
     */
    private fun showAlertDialog(tipMessage: String) {
        stopDiscovery()
        if (alertDialog == null || !alertDialog!!.isShowing) {
            alertDialog = CalviRioAlertDialog(this).apply { setAlertContent(tipMessage) }
            alertDialog?.setOnOkClickListener {
                    alertDialog?.dismiss()
                    finish()
                }
            alertDialog?.setCanceledOnTouchOutside(false)
            alertDialog?.show()
        }
    }

    /**
     * Non-OK results are ignored and a missing extra shows a toast. matches() needs the whole
     * string to be 18 digits, so 17 digits or a letter among 18 characters leads to the rescan
     * dialog.
     */
    private fun onScanResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            val stringExtra = data?.getStringExtra("SCAN_RESULT")
            val regex = Pattern.compile("\\d{18}")
            if (stringExtra == null) {
                ToastUtils.showToast(R.string.the_device_id_format_is_incorrect)
            } else {
                if (!regex.matcher(stringExtra).matches()) {
                    val tipMessage: String = getString(R.string.please_input_esl_id)
                    val colorEslID: CharSequence? = buildTwoColorMessage("$stringExtra", tipMessage)
                    val reScan: String = getString(R.string.re_scanning)
                    val negative: CharSequence? = createRedText(reScan)
                    CalviRioAlertDialog(
                        this@OfflineChangePriceActivity).apply { setAlertContent(colorEslID); setOkButtonContent(negative.toString()); setOnOkClickListener {
                            // A set listener replaces the dialog's own dismiss.
                            dismiss()
                            openScanner()
                        } }.show()
                } else {
                    isScanPending = false
                    targetDeviceId = stringExtra
                    openInputGoods()
                }
            }
        }
    }

    /**
     * AndPermission calls this once camera permission is granted.
     */
    private fun onCameraGranted(permissions: MutableList<String>) {
        openScanner()

    }

    private fun onCameraDenied(permissions: MutableList<String>) {
        ToastUtils.showToast(getString(R.string.toast_camera_permission))
    }

    /**
     *
     * 收到设备与当前模板尺寸不匹配弹窗提醒
     */
    private fun showScreenSizeDialog(screenWidth: Int, screenHeight: Int) {
        // A width or height of 1280 selects the screen_10_template text and any other size selects
        // screen_7_template. For example, 800 by 1280 gives the first.
        stopDiscovery()
        val s: String = if (screenWidth == 1280 || screenHeight == 1280)
            getString(R.string.screen_10_template)
        else {
            getString(R.string.screen_7_template)
        }

        showResolutionMismatchDialog(screenWidth, screenHeight, s)

    }

    /**
     * OK finishes the activity, and touching outside the dialog does not dismiss it.
     */
    private fun showUnsupportedDeviceDialog() {
        val tipMessage = getString(R.string.un_support_init_device)
        val dialog: Dialog =
            CalviRioAlertDialog(this).apply { setAlertContent(tipMessage); setOnOkClickListener { finish() } }.apply {
                setCanceledOnTouchOutside(false)
                show()
            }
    }

    /**
     * 停止搜索设备
     */
    private fun stopDiscovery() {
        // Removes every queued handler message, both pending results and the timeout, so nothing
        // queued is handled after a stop.
        FocusController.getInstance().stop()
        FocusController.getInstance().unRegisterLuminaListChangeListener(luminaListListener)
        handler.removeCallbacksAndMessages(null)
    }


    /**
     * Back press follows the same rule as the title back button would only through previous. The
     * title button itself always finishes.
     */
    override fun onBackPressed() {
        previous()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(getBinding().root)
        // True when "source" is present and non-empty. Null and "" both give false.
        fromSourceIntent =
            !(intent.getStringExtra("source") == null || intent.getStringExtra("source")!!
                .isEmpty())
        val titleBinding = getBinding().layoutTitle
        titleBinding.tvTitle.text = getString(R.string.offline_price_adjustment)
        titleBinding.ivTitleBack.setOnClickListener { v -> onBackClick(v) }
        // Adds the Wi-Fi fragment, initializes FocusController and starts discovery on the main
        // thread. Copying the template zip runs on Default, and parsing then returns to Main.
        initJob = CoroutineScope(Dispatchers.Default).launch {
            withContext(Dispatchers.Main) {
                val transaction = supportFragmentManager.beginTransaction()
                transaction
                    .add(
                        R.id.fragment_container,
                        wifiFragment
                    )
                    .addToBackStack(null)
                    .commit()
                FocusController.getInstance().init(this@OfflineChangePriceActivity)
                FocusController.getInstance().clearDevice()

                startDiscovery()
            }
            // Copies when the stored version code differs from the app's, as on the first run
            // where the stored value defaults to 0. The new code is written before the copy.
            val appVersionCode = CommonUtils.getAppVersionCode(this@OfflineChangePriceActivity)
            if (SpUtils.getInt(
                    this@OfflineChangePriceActivity,
                    "offline_template_copy_local",
                    0
                ) != appVersionCode
            ) {
                SpUtils.putInt(
                    this@OfflineChangePriceActivity,
                    "offline_template_copy_local",
                    appVersionCode
                )
                FileUtils.copyTemplateZipToSdCard(
                    this@OfflineChangePriceActivity,
                    "template_list.zip"
                )
            } else {
                // Even without a version change, an empty template directory triggers the copy
                // again.
                if (!FileUtils.isDirectoryNotEmpty(FileUtils.getTemplatePath())) {
                    FileUtils.copyTemplateZipToSdCard(
                        this@OfflineChangePriceActivity,
                        "template_list.zip"
                    )
                }
            }
            withContext(Dispatchers.Main) {


                // When the file cannot be read, a toast is shown and the activity finishes, and
                // templateList stays null.
                val fileContent =
                    FileUtils.readFileContent("${FileUtils.getTemplatePath()}/template_list/template_info.json")
                if (fileContent == null) {
                    ToastUtils.showToast(R.string.template_import_error)
                    finish()
                } else {
                    val listType: Type = object : TypeToken<List<OfflineTemplateInfo>>() {
                    }.getType()
                    val nodeList = Gson().fromJson<ArrayList<OfflineTemplateInfo>>(fileContent, listType)
                    templateList = nodeList
                }
            }
        }


    }

    /**
     * Stops discovery and clears devices before closing the send fragment's TCP session and
     * cancelling the setup job.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopDiscovery()
        FocusController.getInstance().clearDevice()
        sendRenderFragment.closeTcpSession()
        initJob?.cancel()
    }

    /**
     * Pops only when the template selection fragment is present. Otherwise it finishes, even when
     * goods input or send is showing.
     */
    fun previous() {
        if (supportFragmentManager.fragments.contains(selectTemplateFragment)) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }

    }


    /**
     * 重新搜索设备，超时后发送超时消息
     */
    fun reDiscoverLumina(timeOut: Long) {
        // Restarts discovery and queues the timeout. If no match removes it within timeOut
        // milliseconds, message 101 reports the timeout to the send fragment.
        startDiscovery()
        val message = handler.obtainMessage(101)
        handler.sendMessageDelayed(message, timeOut)
    }

    fun reDiscoverLuminaPoint2Point(ip: String?, timeOut: Long) {
        if (ip != null) {
            // The socket address changes only when an ip is given. With a null ip this behaves
            // like reDiscoverLumina.
            FocusController.getInstance().setPoint2PointSocketAddress(ip)
        }
        startDiscovery()
        val message = handler.obtainMessage(101)
        handler.sendMessageDelayed(message, timeOut)
    }

    /**
     * Removes the device from FocusController by its id. Nothing happens when the device, its
     * system, its device record or its id is null.
     */
    fun removeExpireDevice(lumina: Lumina?) {
        if (lumina != null) {
            if (lumina.system != null) {
                if (lumina.system.device != null) {
                    if (lumina.system.device.id != null) {
                        FocusController.getInstance().removeExpireDevice(lumina.system.device.id)
                    }
                }
            }
        }
    }


    /**
     * 扫码获取标签id
     */

    fun scannerPrice() {
        // A template is required before the camera permission is even requested.
        if (currentTemplate == null) {
            ToastUtils.showToast(R.string.please_select_an_offline_template)
            return
        }
        AndPermission.with(this)
            .runtime()
            .permission(Permission.Group.CAMERA)
            .onGranted { permissions -> onCameraGranted(permissions) }
            .onDenied { permissions -> onCameraDenied(permissions) }
            .start()
    }

    /**
     * Stores the template here and passes it to goods input and send, so all three use the same
     * template.
     */
    fun setSelectedTemplate(selectedTemplate: OfflineTemplateInfo) {
        this@OfflineChangePriceActivity.currentTemplate = selectedTemplate
        inputGoodsFragment.currentSelectedTemplate(selectedTemplate)
        sendRenderFragment.setCurrentTemplate(selectedTemplate)
    }





    /**
     * 跳转模板选择页面
     */
    fun toSelectTemplate() {
        // Adds template selection only once, and only after templateList has loaded. Until the
        // onCreate coroutine finishes, this call has no effect.
        if (!supportFragmentManager.fragments.contains(selectTemplateFragment)) {
            if (templateList != null) {
                selectTemplateFragment.setTemplateInfoList(templateList!!)
                val transaction = supportFragmentManager.beginTransaction()

                transaction
                    .add(R.id.fragment_container, selectTemplateFragment)
                    .addToBackStack(null)
                    .commit()
            }
        }


    }




    /**
     * 跳转发送标签页
     *
     */
    fun toSend(bitmap: Bitmap, reRenderDataBean: RenderDataBean?) {
        // Discovery stops before the send page opens. The bitmap is handed over even when the send
        // fragment is already present.
        stopDiscovery()
        sendRenderFragment.setRenderBitmap(bitmap, reRenderDataBean)
        if (!supportFragmentManager.fragments.contains(sendRenderFragment)) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction
                .add(R.id.fragment_container, sendRenderFragment)
                .addToBackStack(null)
                .commit()
        }
    }
}
