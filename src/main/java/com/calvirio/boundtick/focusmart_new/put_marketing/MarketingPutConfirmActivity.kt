/*
 * Final confirmation screen of a marketing put. It takes a location and a list of materials from
 * its intent and lets the user pick a date range (by default today plus 15 days), a priority and
 * the distribution targets held by marketingPutTypeLayout. On confirm it builds a
 * MarketingPutRequestBean and passes it to the presenter. The presenter answers through
 * marketingPutResult, processResponse and hideProgress. The activity also acts as the
 * ScanController for the type layout: startScan opens a scanner under request code 1, and
 * onActivityResult hands the scanned text back to the layout.
 */
package com.calvirio.boundtick.focusmart_new.put_marketing

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.calvirio.boundtick.R
import com.calvirio.boundtick.common.BaseActivity
import com.calvirio.boundtick.common.MyApplication
import com.calvirio.boundtick.common.ScanActivityProvider
import com.calvirio.boundtick.databinding.ActivityMarketingPutConfirmBinding
import com.calvirio.boundtick.focusmart_new.bean.MaerketingLocationBean
import com.calvirio.boundtick.focusmart_new.bean.MarketingPutRequestBean
import com.calvirio.boundtick.focusmart_new.bean.MarketingPutRequestBean.SchedulerContentBean
import com.calvirio.boundtick.focusmart_new.bean.MarketingPutRequestBean.SchedulerContentBean.ContentBean
import com.calvirio.boundtick.focusmart_new.bean.MarketingPutRequestBean.SchedulerTimeBean
import com.calvirio.boundtick.focusmart_new.bean.MarketingPutRequestBean.SchedulerTimePairBean
import com.calvirio.boundtick.focusmart_new.bean.MaterialDetailBean
import com.calvirio.boundtick.login.LoginActivity
import com.calvirio.boundtick.util.DateUtils
import com.calvirio.boundtick.util.ToastUtils
import com.calvirio.boundtick.view.dateSelect.BottomDialog
import com.calvirio.boundtick.view.dateSelect.CalendarList
import com.calvirio.common.utils.SpUtils
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import me.jessyan.autosize.utils.ScreenUtils

/**
 * Acts as the MVP view for MarketingPutPresenter and handles the clicks for its own views. It also
 * serves as the ScanController that init hands to the type layout.
 */
class MarketingPutConfirmActivity : BaseActivity<MarketingPutPresenter>(), MarketingPutContract.MarketingPutView,
    View.OnClickListener, ScanController {
    /**
     * Set in init. hideProgress checks isInitialized before using it.
     */
    private lateinit var binding: ActivityMarketingPutConfirmBinding
    private lateinit var location: MaerketingLocationBean
    /**
     * Order matters: the first material supplies the request name, and the materials become
     * scheduler contents in the same order.
     */
    private lateinit var materials: ArrayList<MaterialDetailBean>

    /**
     * Used only to seed startDate and endDate. After the picker runs, those strings are what the
     * display and the request use.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0
    /**
     * With the 15-day default, endTime = startTime + 15 * 86,400,000 = startTime + 1,296,000,000
     * ms.
     */
    private val ONE_DAY_MILLIS = 86400000L // 24*60*60*1000

    /**
     * Holds the string from DateUtils.getStripDate. It is parsed back by DateUtils.getSpecifieDate
     * for the picker and joined with a time of day for the request.
     */
    private var startDate = ""
    private var endDate = ""

    override fun getPresenter(): MarketingPutPresenter {
        return MarketingPutPresenter()
    }

    override fun init() {
        binding = DataBindingUtil.setContentView(this, layoutId)
        // Both extras must have been put under these exact keys by the caller. A missing or
        // wrong-typed extra makes the cast throw, and init fails.
        location = intent.getSerializableExtra("intent_key_location") as MaerketingLocationBean
        materials = intent.getSerializableExtra("intent_key_material") as ArrayList<MaterialDetailBean>

        startTime = System.currentTimeMillis()
        endTime = startTime + 15 * ONE_DAY_MILLIS
        binding.layoutTitle.ivTitleBack.setOnClickListener(this)
        binding.layoutTitle.tvTitle.text = getString(R.string.menu_marketing_put)

        binding.upStepText.setOnClickListener(this)
        binding.confirmText.setOnClickListener(this)

        binding.storeNameText.text = SpUtils.getString(this, "store_name", "")

        startDate = DateUtils.getStripDate(startTime)
        endDate = DateUtils.getStripDate(endTime)
        binding.timeText.text = formatDateRange()
        binding.selectTimeLayout.setOnClickListener(this)
        binding.tipsLayout.setOnClickListener(this)
        binding.priorityLowText.setOnClickListener(this)
        binding.priorityMiddlingText.setOnClickListener(this)
        binding.priorityHighText.setOnClickListener(this)

        // Passes this activity as the ScanController, so the layout can reach startScan.
        binding.marketingPutTypeLayout.setMarketOpt(this) // 赋值
    }

    /**
     * Dispatches on view id. Only confirm sends a request; the other branches update local UI
     * state or open dialogs.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // Both close the screen without setting result 2182, so the caller sees the put as not
            // done.
            R.id.iv_title_back, R.id.tv_up_step -> {
                finish()
            }
            R.id.llSelectTime -> showDatePicker()
            R.id.ll_tips -> showTipsDialog(
                this,
                resources.getString(R.string.marketing_put_title_tips),
                resources.getString(R.string.market_put_content_tips),
                resources.getString(R.string.ok)
            )
            // Priority selection is kept only as text color. Every button is reset first, then the
            // tapped one turns main_blue, which the confirm branch later reads back.
            R.id.tv_priority_low, R.id.tv_priority_middling, R.id.tv_priority_high -> {
                resetPriorityButtons()
                when (v.id) {
                    R.id.tv_priority_low ->{
                        binding.priorityLowText.setTextColor(ContextCompat.getColor(this, R.color.main_blue))
                        binding.priorityLowText.setBackgroundResource(R.drawable.rb_bg_check)
                    }
                    R.id.tv_priority_middling -> {
                        binding.priorityMiddlingText.setTextColor(ContextCompat.getColor(this, R.color.main_blue))
                        binding.priorityMiddlingText.setBackgroundResource(R.drawable.rb_bg_check)
                    }
                    R.id.tv_priority_high -> {
                        binding.priorityHighText.setTextColor(ContextCompat.getColor(this, R.color.main_blue))
                        binding.priorityHighText.setBackgroundResource(R.drawable.rb_bg_check)
                    }
                }
            }
            R.id.img_scan -> {
                startScan()
            }
            R.id.tv_confirm -> {
                // Targets are checked only when the label list is empty. Each of the four listed
                // distribute types then shows its own toast and stops. Any other type goes ahead
                // with empty labels.
                if (binding.marketingPutTypeLayout.getLabelData().size == 0) {
                    if(binding.marketingPutTypeLayout.getDistributeType() == binding.marketingPutTypeLayout.TAG_CHECK_DEVICE){
                        showToast(getString(R.string.please_add_the_specified_device))
                        return
                    }

                    if(binding.marketingPutTypeLayout.getDistributeType() == binding.marketingPutTypeLayout.TAG_TAG_DEVICE){
                        showToast(getString(R.string.please_select_the_device_label))
                        return
                    }

                    if(binding.marketingPutTypeLayout.getDistributeType() == binding.marketingPutTypeLayout.TAG_GOODS_CLASSIFY){
                        showToast(getString(R.string.please_select_commodity_classification))
                        return
                    }

                    if(binding.marketingPutTypeLayout.getDistributeType() == binding.marketingPutTypeLayout.TAG_GOODS_APPOINT){
                        showToast(getString(R.string.please_add_the_specified_product))
                        return
                    }
                }
                // the selected priority button is the one drawn in main_blue
                val priority = if (binding.priorityHighText.currentTextColor ==
                    ContextCompat.getColor(this, R.color.main_blue)
                ) {
                    "60"
                } else if(binding.priorityMiddlingText.currentTextColor ==
                    ContextCompat.getColor(this, R.color.main_blue)){
                    "40"
                }else {
                    "20"
                }

                // Priority is "60" or "40" when high or middling is drawn in main_blue. Otherwise
                // it is "20", including when no button has been tapped.
                showProgress()
                // The button stays disabled while the request runs; hideProgress, which the
                // presenter calls on every outcome, or an exception while building it re-enables it.
                binding.confirmText.setEnabled(false)

                try {
                    // The request name is the first material's name. It falls back to the location
                    // name only when the list is empty.
                    var name: String = location.getName()
                    if (materials.size > 0) {
                        name = materials.get(0).getName()
                    }
                    val labelData = binding.marketingPutTypeLayout.getLabelData()

                    val request = MarketingPutRequestBean()
                    request.name = name
                    request.playAreaId = location.getId()
                    request.resolution = location.getResolution()
                    request.isCoverFlag = false
                    request.sourceType = 2
                    request.priority = priority
                    request.distributeType = binding.marketingPutTypeLayout.getDistributeType() // 设置分发类型
                    val storeCodes = ArrayList<String>()
                    // A single store code is read from preferences, defaulting to an empty string
                    // when unset.
                    storeCodes.add(SpUtils.getString(MyApplication.getAppContext(), "store_code", ""))
                    request.storeCodes = storeCodes

                    val schedulerTimeBean = SchedulerTimeBean()
                    // Builds one time pair that covers whole days, from startDate 00:00:00 to
                    // endDate 23:59:59.
                    schedulerTimeBean.execType = 1
                    val timePairBean = SchedulerTimePairBean()
                    timePairBean.startTime = "$startDate 00:00:00"
                    timePairBean.endTime = "$endDate 23:59:59"
                    schedulerTimeBean.timePairList = arrayListOf(timePairBean)
                    request.schedulerTime = schedulerTimeBean
                    request.labels = labelData
                    request.schedulerContentList = ArrayList()
                    // Creates one scheduler content entry per material, in list order. Each is
                    // placed at 0,0 with level "1000".
                    for (material in materials) {
                        val schedulerContenBean = SchedulerContentBean()
                        schedulerContenBean.name = material.getName()
                        schedulerContenBean.hover = material.getDuration()

                        val contenBean = ContentBean()
                        contenBean.materialId = material.getId()
                        contenBean.preview = material.getPreview()
                        contenBean.startX = "0"
                        contenBean.startY = "0"
                        contenBean.level = "1000"
                        contenBean.width = material.getWidth()
                        contenBean.height = material.getHeight()
                        contenBean.name = material.getName()
                        contenBean.formats = material.getFormats()
                        // hover gets the raw duration, while the content duration is multiplied by
                        // 1000. For example, 15 becomes 15000.
                        contenBean.duration = material.getDuration() * 1000L
                        contenBean.url = material.getUrl()
                        contenBean.length = material.getLength()
                        contenBean.md5 = material.getMd5()
                        // Only the part before the first dot is compared. "image.png" gives
                        // "image", so type is "1". "video.mp4" gives type "2" and also copies the
                        // MPEG-4 url, length and md5.
                        if (material.getFormats().split(".")[0] == "image") {
                            contenBean.type = "1"
                        } else {
                            contenBean.type = "2"
                            contenBean.url2 = material.getMpeg4Url()
                            contenBean.length2 = material.getMpeg4Length()
                            contenBean.md52 = material.getMpeg4Md5()
                        }
                        schedulerContenBean.content = contenBean
                        request.schedulerContentList.add(schedulerContenBean)
                    }
                    // The call runs asynchronously. The screen stays open until the presenter
                    // calls marketingPutResult, or calls hideProgress and processResponse on
                    // failure.
                    mPresenter.marketingPut(request)
                } catch (e: Exception) {
                    hideProgress()
                    binding.confirmText.setEnabled(true)
                }
            }
        }
    }

    /**
     * Returns all three priority buttons to the unselected color and background before one is
     * marked.
     */
    private fun resetPriorityButtons() {
        binding.priorityHighText.setTextColor(ContextCompat.getColor(this, R.color.text_585))
        binding.priorityHighText.setBackgroundResource(R.drawable.rb_bg_uncheck_2)
        binding.priorityMiddlingText.setTextColor(ContextCompat.getColor(this,R.color.text_585))
        binding.priorityMiddlingText.setBackgroundResource(R.drawable.rb_bg_uncheck_2)
        binding.priorityLowText.setTextColor(ContextCompat.getColor(this,R.color.text_585))
        binding.priorityLowText.setBackgroundResource(R.drawable.rb_bg_uncheck_2)
    }

    override fun marketingPutResult() {
        // Result code 2182 with an empty intent is how the caller learns the put succeeded.
        setResult(2182, Intent())
        finish()
    }

    override fun hideProgress() {
        super.hideProgress()
        // Guards against hideProgress running before init has bound the layout.
        if (::binding.isInitialized) {
            binding.confirmText.setEnabled(true)
        }
    }

    override fun processResponse(code: Int) {
        // Maps server codes to toasts. Any code not listed falls to the generic HTTP failure
        // message.
        when (code) {
            1002 -> showToast(getString(R.string.shopwep_1002))
            1003 -> showToast(getString(R.string.shopwep_1003))
            1004 -> showToast(getString(R.string.shopwep_1004))
            1006 -> showToast(getString(R.string.shopwep_1006))
            1007, 1008 -> {
                showToast(getString(R.string.shopwep_1007))
                // Needs a Looper on the calling thread because of the non-null assertion. After
                // 200 ms the login screen opens and this screen finishes, so the toast appears
                // first.
                Handler(Looper.myLooper()!!).postDelayed({
                    startActivity(
                        Intent(
                            this,
                            LoginActivity::class.java
                        )
                    )
                    finish()
                }, 200)
            }
            1508 -> showToast(getString(R.string.text_no_use_vh))
            else -> showToast(getString(R.string.toast_http_fail))
        }
    }

    override fun showToast(msg: String) {
        ToastUtils.showToast(msg)
    }


    /**
     * Joins both dates with " - " and turns every dash into a slash, both for display and after a
     * picker change.
     */
    private fun formatDateRange(): String {
        return "${startDate.replace("-", "/")} - ${endDate.replace("-", "/")}"
    }

    private fun showDatePicker() {
        // Pending picks captured by the listeners below. They reach startDate and endDate only
        // when OK is pressed with both set.
        var startTimer: String? = ""
        var endTimer: String? = ""
        val inflate = LayoutInflater.from(this).inflate(R.layout.date_select, null)
        val calendarList = inflate.findViewById<CalendarList>(R.id.calendarList)
        // Opens the calendar on the current range, converted from the stored strings.
        calendarList.setInitStartTime(DateUtils.getSpecifieDate(startDate))
        calendarList.setInitEndTime(DateUtils.getSpecifieDate(endDate))
        calendarList.startInflateDate()

        val tvOk = inflate.findViewById<TextView>(R.id.tvOk)
        val ivClose =inflate. findViewById<ImageView>(R.id.ivClose)
        val bottomDialog = BottomDialog(this, inflate)
        // Dialog height is four fifths of the screen height; for example, a height of 2000 px
        // gives 1600 px.
        bottomDialog.setHeight(ScreenUtils.getScreenSize(this)[1] * 4 / 5)

        ivClose.setOnClickListener { bottomDialog.dismiss() }

        tvOk.setOnClickListener {
            bottomDialog.dismiss()
            // OK always closes the dialog but applies the range only if both ends were picked.
            // Pressing OK before any selection keeps the old range.
            if (!TextUtils.isEmpty(startTimer) && !TextUtils.isEmpty(endTimer)) {
                startDate = startTimer ?: ""
                endDate = endTimer ?: ""
                binding.timeText.text = formatDateRange()
            }
        }

        // OK starts enabled, so the dialog can be confirmed before any date is touched.
        tvOk.isEnabled = true
        tvOk.setBackgroundResource(R.drawable.bg_blue_radius_8)

        calendarList.setOnDateSelected(object : CalendarList.OnDateSelectedListener {
            override fun selected(startDate: String?, endDate: String?) {
                tvOk.isEnabled = true
                tvOk.setBackgroundResource(R.drawable.bg_blue_radius_8)
                startTimer = startDate
                endTimer = endDate
            }

            // Clearing a selection empties both pending values and disables OK until a new range
            // is chosen.
            override fun unSelect() {
                tvOk.isEnabled = false
                tvOk.setBackgroundResource(R.drawable.bg_c6c_radius_8)
                startTimer = ""
                endTimer = ""
            }
        })

        bottomDialog.show()
    }

    /**
     * Requests the camera permission group at runtime. If granted, it starts the scan activity
     * supplied by ScanActivityProvider with request code 1; if denied, it shows a toast and does
     * not scan.
     */
    override fun startScan() {
        AndPermission.with(this)
            .runtime()
            .permission(*Permission.Group.CAMERA)
            .onGranted {
                startActivityForResult(
                    Intent(this, ScanActivityProvider.getScanActivity()),
                    1
                )
            }
            .onDenied {
                showToast(this.getString(R.string.toast_camera_permission))
            }
            .start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful scan result that carries data and uses request code 1 is forwarded.
        // Any other result is ignored.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                when (requestCode) {
                    1 -> {
                        val result = data.getStringExtra("SCAN_RESULT")
                        // Adds a line break after the scanned text before passing it to the
                        // layout's scanResult callback.
                        binding.marketingPutTypeLayout.scanResult.invoke(result + "\n")
                    }
                }
            }
        }
    }

    /**
     * init reads this through layoutId to bind the view.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_marketing_put_confirm
    }
}
