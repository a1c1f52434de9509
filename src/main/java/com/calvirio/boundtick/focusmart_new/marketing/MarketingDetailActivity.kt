/*
 * Shows one marketing launch plan, loaded by the id passed in the intent, and lets the plan's
 * creator cancel or change it. init reads the id, wires the clicks, asks the presenter for the
 * plan and registers with EventBus. The presenter answers through querySchedulerInfoResult, which
 * stores the plan, fills each section of the screen and sets selfCreated. The cancel and change
 * buttons depend on that stored plan and flag, so they only act after the result has arrived. A
 * confirmed cancel goes to the presenter, and cancelSchedulerResult then posts a CancelEvent and
 * closes the screen.
 */
package com.calvirio.boundtick.focusmart_new.marketing

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calvirio.boundtick.R
import com.calvirio.boundtick.bean.LabelBean
import com.calvirio.boundtick.bean.SchedulerInfo
import com.calvirio.boundtick.common.BaseActivity
import com.calvirio.boundtick.databinding.ActivityMarketingDetailBinding
import com.calvirio.boundtick.util.ToastUtils
import com.calvirio.boundtick.view.DensityUtils
import com.calvirio.common.utils.CalviRioAlertDialog
import com.calvirio.common.utils.SpUtils

import java.text.SimpleDateFormat
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MarketingDetailActivity : BaseActivity<SchedulerPresenterImpl>(),
    SchedulerContract.SchedulerView {

    /**
     * The first access calls setContentView, so the first use of binding in init is what inflates
     * and sets the layout.
     */
    private val binding: ActivityMarketingDetailBinding by lazy {
        DataBindingUtil.setContentView<ActivityMarketingDetailBinding>(this, layoutId)
    }
    /**
     * Formats gmtCreate, read as epoch milliseconds, in the device's default locale and time zone.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    /**
     * Stays null until querySchedulerInfoResult runs; until then the change button and the cancel
     * confirmation do nothing.
     */
    private var schedulerInfo: SchedulerInfo? = null
    /**
     * True only when the saved user name equals the plan's creator and the status is "1" or "2";
     * otherwise both plan buttons show a toast instead of acting.
     */
    private var selfCreated = false

    override fun getPresenter(): SchedulerPresenterImpl {
        return SchedulerPresenterImpl()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_marketing_detail
    }

    override fun init() {
        val schedulerId = intent.getStringExtra("intent_scheduler_id")
        // A missing id closes the screen before any title, listener, presenter query or EventBus
        // registration is set up.
        if (schedulerId == null) {
            finish()
            return
        }
        binding.titleLayout.tvTitle.text = getString(R.string.menu_marketing_put)
        bindClickListeners()
        mPresenter.querySchedulerInfo(schedulerId)
        // The registration made here is removed in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Any BackMarketingListEvent closes this screen, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun backMarketingList(backMarketingListEvent: BackMarketingListEvent) {
        finish()

    }

    override fun cancelSchedulerResult() {
        // The CancelEvent is posted before finish, so its subscribers receive it while this screen
        // is still closing.
        EventBus.getDefault().post(CancelEvent(true))
        finish()
    }

    override fun querySchedulerInfoResult(schedulerInfo: SchedulerInfo) {
        this.schedulerInfo = schedulerInfo
        binding.apply {
            planNameText.text = schedulerInfo.name
            // A null gmtCreate shows an empty string rather than a formatted date.
            createTimeText.text = schedulerInfo.gmtCreate?.let { dateFormat.format(it.toLong()) } ?: ""
            // When playArea or its name is null, the text view keeps whatever the layout gave it.
            schedulerInfo.playArea?.name?.let {
                marketingNameText.text = it
            }
        }
        handleIdeaMaterialShow(schedulerInfo)
        showStores(schedulerInfo)
        showTimeRange(schedulerInfo)
        binding.priorityText.text = priorityText(schedulerInfo.priority)
        showDeviceLabels(schedulerInfo)
        // A saved name that does not match the creator leaves selfCreated at its previous value,
        // which is false on first load.
        SpUtils.getString(this, "user_name", "")?.let {
            if (it == schedulerInfo.creator) {
                selfCreated =
                    "1" == schedulerInfo.status || "2" == schedulerInfo.status
            }
        }
        // Plans in status "1" or "2" keep both buttons visible even when not self-created; the
        // click handlers then refuse with a toast.
        if ("1" != schedulerInfo.status && "2" != schedulerInfo.status) {
            binding.changePlanText.visibility = View.GONE
            binding.cancelPlanText.visibility = View.GONE
        }

    }

    override fun showToast(msg: String) {
        ToastUtils.showToast(msg)
    }

    /**
     * Sets up the click listeners.
     */
    private fun bindClickListeners() {
        binding.titleLayout.ivTitleBack.setOnClickListener {
            finish()

        }
        binding.cancelPlanText.setOnClickListener {

            // Cancelling is refused for plans not created by this user or not in an editable
            // status.
            if (selfCreated.not()) {
                ToastUtils.showToast(R.string.a_non_self_created_launch_plan_cannot_be_cancelled)
                return@setOnClickListener
            }
            showCancelDialog()

        }
        binding.changePlanText.setOnClickListener {
            if (selfCreated.not()) {
                ToastUtils.showToast(R.string.a_non_self_created_launch_plan_cannot_be_modified)
                return@setOnClickListener

            }
            // The whole SchedulerInfo is handed to the update screen as an extra, so nothing
            // happens if the plan has not loaded yet.
            schedulerInfo?.let {
                val intent = Intent(this, MarketingUpdateActivity::class.java)
                intent.putExtra("intent_scheduler_info", it)
                startActivity(intent)
            }

        }

        binding.tipsLayout.setOnClickListener {
            showTipsDialog(this, getString(R.string.marketing_put_title_tips), getString(R.string.market_put_content_tips), getString(R.string.ok))
        }

    }

    /**
     * Asks for confirmation before cancelling the plan.
     */
    private fun showCancelDialog() {
        val alertDialog = CalviRioAlertDialog(this)
        alertDialog.apply {
            setAlertName(getString(R.string.alert))
            setAlertContent(getString(R.string.after_the_release_is_cancelled_the_current_release_will_not_be_displayed_this_is_my_plan_are_you_sure))
            setOkButtonContent(getString(R.string.ok))
            setCheckOkButton(true)
            setCancelButtonContent(getString(R.string.cancel))
            // The presenter is only called when both the plan and its id are present.
            setOnOkClickListener {
                schedulerInfo?.let { info ->
                    info.id?.let { mPresenter.cancelScheduler(it) }
                }

            }
            setOnCancelListener { dismissAlertDialog(alertDialog, it) }
            show()
        }
    }

    private fun dismissAlertDialog(alertDialog: CalviRioAlertDialog, dialog: DialogInterface?) {
        alertDialog.let {
            it.dismiss()
        }
    }

    /**
     * Idea Or Material
     */
    private fun handleIdeaMaterialShow(schedulerInfo: SchedulerInfo) {
        binding.originalityList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // An idea needs both ideaId and ideaPreview and wins over materials; with neither, the
        // list gets no adapter and stays empty.
        if ((schedulerInfo.ideaId != null) && (schedulerInfo.ideaPreview != null)) {
            val ideaAdapter = IdeaAdapter(this, schedulerInfo.resolution, schedulerInfo.ideaPreview, schedulerInfo.ideaName, schedulerInfo.totalDuration)
            binding.originalityList.adapter = ideaAdapter
        } else if (schedulerInfo.schedulerContentList != null) {
            val materialAdapter = MaterialAdapter(this, schedulerInfo.schedulerContentList)
            // Adds a 14dp left gap before every material except the first, so the first item sits
            // flush with the list start.
            binding.originalityList.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    if (parent.getChildAdapterPosition(view) != 0) {
                        outRect.left = DensityUtils.getDp(14).toInt()
                    }
                }
            })
            binding.originalityList.adapter = materialAdapter
        }
    }

    private fun showStores(schedulerInfo: SchedulerInfo) {
        // More than one store becomes wrapped chips, exactly one is shown as plain text, and a
        // null or empty list leaves both views unchanged.
        if ((schedulerInfo.stores?.size ?: 0) > 1) {
            schedulerInfo.stores?.forEach {
                // Chips are appended to whatever the wrap view already holds.
                binding.wordWrapView.addView(createTagView(it.storeName))
            }
            binding.wordWrapView.visibility = View.VISIBLE
        } else if ((schedulerInfo.stores?.size ?: 0) == 1) {
            with(binding) {
                wordWrapView.visibility = View.GONE
                storeText.text = schedulerInfo.stores?.let {
                    // A null first entry leaves the store text null.
                    if (it[0] != null) it[0].storeName else null
                }
            }
        }
    }

    /**
     * Builds the chip used for both stores and device labels, with 12dp horizontal and 4dp
     * vertical padding.
     */
    private fun createTagView(content: String?): TextView {
        val textView = TextView(this)
        textView.textSize = 14f
        textView.setTextColor(resources.getColor(R.color.text_646))
        textView.text = content
        textView.setPadding(DensityUtils.getDp(12).toInt(), DensityUtils.getDp(4).toInt(), DensityUtils.getDp(12).toInt(), DensityUtils.getDp(4).toInt())
        textView.setBackgroundResource(R.drawable.bg_radius4_f7f)
        return textView
    }

    private fun showTimeRange(schedulerInfo: SchedulerInfo) {
        // Keeps the part before the first space and swaps dashes for slashes, so "yyyy-MM-dd
        // HH:mm:ss" shows as "yyyy/MM/dd"; a null side shows empty, leaving only " - ".
        binding.putTimeText.text = try {
            "${schedulerInfo.startTime?.split(" ")?.get(0)?.replace("-", "/") ?: ""} - ${schedulerInfo.endTime?.split(" ")?.get(0)?.replace("-", "/") ?: ""}"
        } catch (exception: Exception) {
            ""
        }

    }

    private fun showDeviceLabels(schedulerInfo: SchedulerInfo) {
        // Any other distributeType leaves the device views as the layout set them.
        when (schedulerInfo.distributeType) {

            // all devices
            "1" -> {
                val deviceWordWrapView = binding.deviceWordWrapView
                deviceWordWrapView.visibility = View.GONE
                val putDevices = binding.putDeviceText
                val allText = getString(R.string.text_device_all)
                putDevices.text = allText


            }
            // label groups: the first label of a group is the parent of the rest
            "2",
            "3" -> {
                // The labels are turned back into JSON and parsed again so they can be read as a
                // list of label groups.
                val deviceLabels = Gson().fromJson<ArrayList<ArrayList<LabelBean>>>(Gson().toJson(schedulerInfo.labels), object : TypeToken<ArrayList<ArrayList<LabelBean>>>() {

                }.type)
                // With one group, a single label shows its own name, and two or more show only the
                // first two joined as "parent-child"; an empty group falls into the catch and
                // shows "".
                if (deviceLabels.size == 1) {
                    binding.deviceWordWrapView.visibility = View.GONE
                    binding.putDeviceText.visibility = View.VISIBLE
                    val text = try {
                        val singleLabels = deviceLabels[0]
                        if (singleLabels.size == 1) singleLabels[0].name else singleLabels[0].name + "-" + singleLabels[1].name
                    } catch (e: Exception) {
                        ""
                    }
                    binding.putDeviceText.text = text
                } else {
                    // No groups at all also lands here and shows an empty chip area.
                    binding.deviceWordWrapView.visibility = View.VISIBLE
                    binding.putDevicesLayout.setPadding(DensityUtils.getDp(8).toInt(), 0, DensityUtils.getDp(16).toInt(), DensityUtils.getDp(12).toInt())
                    binding.putDeviceText.visibility = View.GONE

                    // A group [A, B, C] yields chips "A-B" and "A-C"; an empty group adds nothing.
                    deviceLabels.forEach { label ->
                        if (label.size == 1) {
                            binding.deviceWordWrapView.addView(createTagView(label[0].name))
                        } else if (label.size > 1) {
                            // removeAt changes only the freshly parsed copy, not
                            // schedulerInfo.labels.
                            val parentLabel = label.removeAt(0)
                            label.forEach {
                                binding.deviceWordWrapView.addView(createTagView(parentLabel.name + "-" + it.name))
                            }
                        }

                    }

                }

            }

            // plain label names
            "4",
            "5" -> {
                // Here the labels are read as plain strings, one chip per string.
                val ispLabels = Gson().fromJson<ArrayList<String>>(Gson().toJson(schedulerInfo.labels), object : TypeToken<ArrayList<String>>() {}.type)
                // An empty list goes to the else branch and shows an empty chip area.
                if (ispLabels.size == 1) {
                    binding.deviceWordWrapView.visibility = View.GONE
                    binding.putDeviceText.visibility = View.VISIBLE
                    binding.putDeviceText.text = ispLabels[0]

                } else {
                    binding.putDeviceText.visibility = View.GONE
                    binding.deviceWordWrapView.visibility = View.VISIBLE
                    binding.putDevicesLayout.setPadding(DensityUtils.getDp(8).toInt(), 0, DensityUtils.getDp(16).toInt(), DensityUtils.getDp(12).toInt())
                    ispLabels.forEach {
                        binding.deviceWordWrapView.addView(createTagView(it))

                    }
                }

            }
            else -> {
            }
        }
    }

    /**
     * Only "20" and "40" map to low and middling; any other value, null included, shows as high.
     */
    private fun priorityText(priority: String?): String {
        return when (priority) {
            "20" -> getString(R.string.low)
            "40" -> getString(R.string.middling)
            else -> getString(R.string.high)
        }

    }

}
