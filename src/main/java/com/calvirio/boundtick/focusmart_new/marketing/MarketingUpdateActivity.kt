/*
 * Edits an existing marketing schedule. The activity takes a SchedulerInfo from the intent and
 * shows its preview, creative or materials, stores, date range and priority. The user can change
 * the dates, the priority and the distribution targets, then submit an update. Data flows from
 * init through initView's handle helpers, which also seed the startDate and endDate fields.
 * showDatePicker later overwrites those fields, and the submit click reads them back, along with
 * which priority tab is highlighted, to build a MarketingUpdateRequestBean for the presenter. A
 * successful edit posts BackMarketingListEvent and closes the screen.
 */
package com.calvirio.boundtick.focusmart_new.marketing

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.calvirio.boundtick.R
import com.calvirio.boundtick.bean.SchedulerInfo
import com.calvirio.boundtick.bean.TimePair
import com.calvirio.boundtick.common.BaseActivity
import com.calvirio.boundtick.common.ScanActivityProvider
import com.calvirio.boundtick.databinding.ActivityMarketingUpdateBinding
import com.calvirio.boundtick.focusmart_new.bean.MarketingUpdateRequestBean
import com.calvirio.boundtick.focusmart_new.bean.SchedulerTime
import com.calvirio.boundtick.focusmart_new.put_marketing.ScanController
import com.calvirio.boundtick.util.DateUtils
import com.calvirio.boundtick.util.ToastUtils
import com.calvirio.boundtick.view.DensityUtils
import com.calvirio.boundtick.view.dateSelect.BottomDialog
import com.calvirio.boundtick.view.dateSelect.CalendarList
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission

import me.jessyan.autosize.utils.ScreenUtils

import org.greenrobot.eventbus.EventBus

class MarketingUpdateActivity : BaseActivity<MarketingPresenterImpl2>(), MarketingContract.MarketingView {
    /**
     * Set once in init from the intent extra; every later step reads it, and the submit handler
     * dereferences it with !!.
     */
    private var schedulerInfo: SchedulerInfo? = null
    /**
     * Holds the text before the first space of the scheduled start, or the start chosen in the
     * picker. An empty value makes the submit handler send the original full startTime unchanged.
     */
    private var startDate = ""
    private var endDate = ""
    /**
     * In this class the binding is first touched in initView, after the intent check, so an
     * activity finished for a missing extra never calls setContentView here.
     */
    private val mBinding by lazy {
        DataBindingUtil.setContentView(this, layoutId) as ActivityMarketingUpdateBinding
    }

    /**
     * Priority exists only as view colors. Each select function calls this first so that exactly
     * one tab ends up with main_blue text, which the submit handler relies on to infer the
     * priority code.
     */
    private fun resetTab() {
        mBinding.priorityHighText.setTextColor(ContextCompat.getColor(this@MarketingUpdateActivity, R.color.text_585))
        mBinding.priorityHighText.setBackgroundResource(R.drawable.rb_bg_uncheck_2)
        mBinding.priorityMiddlingText.setTextColor(ContextCompat.getColor(this@MarketingUpdateActivity, R.color.text_585))
        mBinding.priorityMiddlingText.setBackgroundResource(R.drawable.rb_bg_uncheck_2)
        mBinding.priorityLowText.setTextColor(ContextCompat.getColor(this@MarketingUpdateActivity, R.color.text_585))
        mBinding.priorityLowText.setBackgroundResource(R.drawable.rb_bg_uncheck_2)
    }


    override fun getPresenter(): MarketingPresenterImpl2 {
        return MarketingPresenterImpl2()
    }

    /**
     * A missing extra finishes the activity and returns, so initView never runs without a record.
     * An extra of another Serializable type would throw at the cast.
     */
    override fun init() {
        val obj = intent.getSerializableExtra("intent_scheduler_info")
        if (obj == null) {
            finish()
            return
        }
        schedulerInfo = obj as SchedulerInfo
        initView()
        initListener()
    }

    private fun initView() {
        mBinding.contentTitle.tvTitle.text = getString(R.string.update_marketing_put)

        schedulerInfo?.let { item ->

            Glide.with(this@MarketingUpdateActivity).load(item.playArea?.preview)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(DensityUtils.getDp(8).toInt())))
                .into(mBinding.previewImage)
            mBinding.nameText.text = item.playArea?.name

            handleIdeaMaterialShow(item)

            handleStoreShow(item)

            handleTimeShow(item)

            // Code "20" shows low and "40" shows medium. Any other value, including null, shows
            // high, which the submit handler sends back as "60".
            when (item.priority) {
                "20" -> selectLowPriority()
                "40" -> selectMediumPriority()
                else -> selectHighPriority()
            }
            // Hands the record to the distribution layout, which later supplies getLabelData and
            // getDistributeType at submit time.
            mBinding.marketingPutTypeLayout.setSchedulerInfo(item)
        }
    }

    /**
     * Shows a single creative when both ideaId and ideaPreview are set, otherwise falls back to
     * the material list. If neither is present, the list gets no adapter and stays empty.
     */
    private fun handleIdeaMaterialShow(item: SchedulerInfo) {
        mBinding.originalityList.layoutManager = LinearLayoutManager(this@MarketingUpdateActivity,
            RecyclerView.HORIZONTAL, false)
        if (item.ideaId != null && item.ideaPreview != null) {
            val idAdapter = UpdateIdeaAdapter(
                this@MarketingUpdateActivity, item.resolution, item.ideaPreview,
                item.ideaName)
            mBinding.originalityList.adapter = idAdapter
        } else if (item.schedulerContentList != null) {
            val adapter = UpdateMaterialAdapter(this@MarketingUpdateActivity,
                item.schedulerContentList)
            // Spacing between materials, except before the first one
            mBinding.originalityList.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State,
                ) {
                    // Only items after the first get a left offset. For example, three materials
                    // get 0, 14dp and 14dp.
                    if (parent.getChildAdapterPosition(view) != 0) outRect.left =
                        DensityUtils.getDp(14).toInt()
                }
            })
            mBinding.originalityList.adapter = adapter
        }
    }

    /**
     * With more than one store, one tag per store goes into the wrap view. With exactly one, its
     * name goes into storeText and the wrap view is hidden. With zero or null stores, neither view
     * is changed.
     */
    private fun handleStoreShow(item: SchedulerInfo) {
        if ((item.stores?.size ?: 0) > 1) {
            item.stores?.forEach { store ->
                mBinding.wordWrapView.addView(createStoreTag(store.storeName))
            }
            mBinding.wordWrapView.visibility = View.VISIBLE
        } else if ((item.stores?.size ?: 0) == 1) {
            mBinding.wordWrapView.visibility = View.GONE
            mBinding.storeText.text = item.stores?.get(0)?.storeName ?: ""
        }
    }

    /**
     * Keeps the first space-separated piece of each timestamp, so a date-and-time value keeps only
     * its date part; a null time gives an empty string. The display form swaps "-" for "/" and
     * joins the two parts with " - ".
     */
    private fun handleTimeShow(item: SchedulerInfo) {
        startDate = try {
            item.startTime?.split(" ")?.get(0) ?: ""
        } catch (e: Exception) {
            ""
        }

        endDate = try {
            item.endTime?.split(" ")?.get(0) ?: ""
        } catch (e: Exception) {
            ""
        }

        mBinding.putTimeText.text = try {
            "${item.startTime?.split(" ")?.get(0)?.replace("-", "/") ?: ""} - ${item.endTime?.split(" ")?.get(0)?.replace("-", "/") ?: ""}"
        } catch (e: Exception) {
            ""
        }
    }

    private fun initListener() {
        mBinding.let {
            it.contentTitle.ivTitleBack.setOnClickListener {
                finish()
            }

            it.putTimeText.setOnClickListener {
                showDatePicker()
            }

            it.putPlanText.setOnClickListener {
                // With no labels, each of the four known distribution types shows its own toast
                // and aborts. Any other distribution type proceeds with an empty label list.
                val labelData = mBinding.marketingPutTypeLayout.getLabelData()
                if (labelData.size == 0) {
                    if (mBinding.marketingPutTypeLayout.getDistributeType() == mBinding.marketingPutTypeLayout.TAG_CHECK_DEVICE) {
                        showToast(getString(R.string.please_add_the_specified_device))
                        return@setOnClickListener
                    } else if (mBinding.marketingPutTypeLayout.getDistributeType() == mBinding.marketingPutTypeLayout.TAG_TAG_DEVICE) {
                        showToast(getString(R.string.please_select_the_device_label))
                        return@setOnClickListener
                    } else if (mBinding.marketingPutTypeLayout.getDistributeType() == mBinding.marketingPutTypeLayout.TAG_GOODS_CLASSIFY) {
                        showToast(getString(R.string.please_select_commodity_classification))
                        return@setOnClickListener
                    } else if (mBinding.marketingPutTypeLayout.getDistributeType() == mBinding.marketingPutTypeLayout.TAG_GOODS_APPOINT) {
                        showToast(getString(R.string.please_add_the_specified_product))
                        return@setOnClickListener
                    }
                }

                // Disabling the button means repeated taps cannot send a second request. It is
                // re-enabled only when building the request throws; a successful edit finishes the
                // activity instead.
                mBinding.putPlanText.setEnabled(false)

                try {
                    val labelData = mBinding.marketingPutTypeLayout.getLabelData()

                    val scheduleTimes =
                        ArrayList<TimePair>().apply {
                            // If a date is set, it is widened to whole days: the start becomes
                            // 00:00:00 and the end 23:59:59. If it is empty, the original full
                            // time from the record is used, and a null there becomes "".
                            this.add(TimePair((if (startDate.isEmpty()) {
                                schedulerInfo?.startTime
                            } else {
                                "${startDate} 00:00:00"
                            }) ?: "", (if (endDate.isEmpty()) {
                                schedulerInfo?.endTime
                            } else {
                                "${endDate} 23:59:59"
                            }) ?: ""))
                        }

                    // Recovers the code from whichever tab has main_blue text: "60" high, "40"
                    // medium, and anything else "20". This mirrors the mapping used in initView.
                    val priority = when {
                        mBinding.priorityHighText.currentTextColor ==
                                ContextCompat.getColor(this@MarketingUpdateActivity,
                                    R.color.main_blue) -> "60"
                        mBinding.priorityMiddlingText.currentTextColor ==
                                ContextCompat.getColor(this@MarketingUpdateActivity,
                                    R.color.main_blue) -> "40"

                        else -> "20"
                    }

                    val scheduleTime =
                        SchedulerTime("1",
                            scheduleTimes)

                    // Non-null here because init finishes early when the extra is missing.
                    val item = schedulerInfo!!

                    // Most fields are copied unchanged from the original record. Only the
                    // distribution type, labels, schedule time and priority reflect edits made on
                    // this screen.
                    val updateBean =
                        MarketingUpdateRequestBean(item.coverFlag,
                            item.id,
                            item.status?.toInt(),
                            mBinding.marketingPutTypeLayout.getDistributeType().toString(),
                            item.ideaId?.toString() ?: "",
                            item.ideaName,
                            labelData,
                            item.name,
                            item.playArea?.id?.toLong(),
                            item.playArea?.resolution,
                            item.storeCodes,
                            scheduleTime,
                            priority,
                            item.schedulerContentList)

                    // The presenter reports success through editSchedulerResult, which closes the
                    // screen.
                    mPresenter.editScheduler(updateBean)

                } catch (e: Exception) {
                    // Any exception while assembling the request lands here. It only re-enables
                    // the button and shows no message.
                    mBinding.putPlanText.setEnabled(true)
                }

            }

            it.tipsLayout.setOnClickListener { view ->
                showTipsDialog(this@MarketingUpdateActivity,
                    getString(R.string.marketing_put_title_tips),
                    getString(R.string.market_put_content_tips),
                    getString(R.string.ok))
            }

            // Asks for camera permission, then opens the scan screen with request code 1, which
            // onActivityResult matches. A denial only shows a toast.
            it.marketingPutTypeLayout.setMarketOpt(object : ScanController {
                override fun startScan() {
                    AndPermission.with(this@MarketingUpdateActivity)
                        .runtime()
                        .permission(*Permission.Group.CAMERA)
                        .onGranted {
                            startActivityForResult(Intent(this@MarketingUpdateActivity,
                                ScanActivityProvider.getScanActivity()), 1)
                        }
                        .onDenied { showToast(getString(R.string.toast_camera_permission)) }
                        .start()

                }
            })

            it.priorityHighText.setOnClickListener {
                selectHighPriority()
            }
            it.priorityMiddlingText.setOnClickListener { selectMediumPriority() }
            it.priorityLowText.setOnClickListener { selectLowPriority() }
        }
    }

    private fun selectHighPriority() {
        resetTab()
        mBinding.priorityHighText.setTextColor(ContextCompat.getColor(this@MarketingUpdateActivity,
            R.color.main_blue))
        mBinding.priorityHighText.setBackgroundResource(R.drawable.rb_bg_check)
    }

    private fun selectMediumPriority() {
        resetTab()
        mBinding.priorityMiddlingText.setTextColor(ContextCompat.getColor(this@MarketingUpdateActivity,
            R.color.main_blue))
        mBinding.priorityMiddlingText.setBackgroundResource(R.drawable.rb_bg_check)
    }

    private fun selectLowPriority() {
        resetTab()
        mBinding.priorityLowText.setTextColor(ContextCompat.getColor(this@MarketingUpdateActivity,
            R.color.main_blue))
        mBinding.priorityLowText.setBackgroundResource(R.drawable.rb_bg_check)
    }

    /**
     * startTimer and endTimer hold the picker's selection locally. They are copied to startDate
     * and endDate only when OK is tapped with both non-empty, so closing the dialog, or confirming
     * after unSelect, keeps the previous range.
     */
    private fun showDatePicker() {
        var startTimer: String? = ""

        var endTimer: String? = ""
        val view = LayoutInflater.from(this).inflate(R.layout.date_select, null)
        var calendarList = view.findViewById<CalendarList>(R.id.calendarList)
        // Preselects the range currently held in the fields, so reopening the picker starts from
        // the last confirmed choice.
        calendarList.setInitStartTime(DateUtils.getSpecifieDate(startDate))
        calendarList.setInitEndTime(DateUtils.getSpecifieDate(endDate))
        calendarList.startInflateDate()
        var tvOk = view.findViewById<TextView>(R.id.tvOk)
        var ivClose = view.findViewById<ImageView>(R.id.ivClose)
        var dialog = BottomDialog(this@MarketingUpdateActivity, view)

        // Index 1 of the screen size is the height, so the dialog takes four fifths of it. For
        // example, 2000px gives 1600px.
        dialog.setHeight(ScreenUtils.getScreenSize(this@MarketingUpdateActivity)[1] * 4 / 5)

        ivClose.setOnClickListener {
            dialog.dismiss()
        }
        tvOk.setOnClickListener {
            dialog.dismiss()
            if (!TextUtils.isEmpty(startTimer) && !TextUtils.isEmpty(endTimer)) {
                startDate = startTimer ?: ""
                endDate = endTimer ?: ""
                mBinding.putTimeText.text = getDateRangeText()
            }
        }
        // OK starts enabled before any selection; tapping it then just dismisses, because the
        // locals are still empty.
        tvOk.isEnabled = true
        tvOk.setBackgroundResource(R.drawable.bg_blue_radius_8)

        calendarList.setOnDateSelected(object : CalendarList.OnDateSelectedListener {
            // These parameters shadow the activity's startDate and endDate, so the assignments
            // below go only to the local variables.
            override fun selected(startDate: String?, endDate: String?) {
                tvOk.isEnabled = true
                tvOk.setBackgroundResource(R.drawable.bg_blue_radius_8)
                startTimer = startDate
                endTimer = endDate
            }

            override fun unSelect() {
                tvOk.isEnabled = false
                tvOk.setBackgroundResource(R.drawable.bg_c6c_radius_8)
                startTimer = ""
                endTimer = ""
            }
        })
        dialog.show()

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_marketing_update
    }

    override fun showToast(msg: String) {
        ToastUtils.showToast(msg)
    }

    /**
     * The event goes out before finish so that listeners receive it while this screen closes.
     */
    override fun editSchedulerResult() {
        EventBus.getDefault().post(BackMarketingListEvent())
        finish()
    }

    /**
     * Builds one store chip for the wrap view with fixed 12dp horizontal and 4dp vertical padding.
     */
    private fun createStoreTag(name: String): TextView {
        return TextView(this@MarketingUpdateActivity).apply {
            textSize = 14f
            setTextColor(resources.getColor(R.color.text_646))
            text = name
            setPadding(DensityUtils.getDp(12).toInt(), DensityUtils.getDp(4).toInt(),
                DensityUtils.getDp(12).toInt(), DensityUtils.getDp(4).toInt())
            setBackgroundResource(R.drawable.bg_radius4_f7f)
        }
    }

    /**
     * Handles only request code 1 with RESULT_OK and data. A newline is appended to the scanned
     * text before it is passed to the layout's scanResult callback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 1) {
                val scanResult = data.getStringExtra("SCAN_RESULT")
                mBinding.marketingPutTypeLayout.scanResult.invoke("${scanResult}\n")
            }
        }
    }

    /**
     * Uses the same dash-to-slash display format as handleTimeShow, applied to the fields just set
     * by the picker.
     */
    private fun getDateRangeText(): String {
        return "${startDate.replace("-", "/")} - ${endDate.replace("-", "/")}"
    }
}
