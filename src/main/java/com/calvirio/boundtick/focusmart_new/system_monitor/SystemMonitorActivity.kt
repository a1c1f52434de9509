/*
 * Shows a store's system-monitor dashboard: online and offline device counts, the integration
 * heartbeat state and a list of goods whose price update failed, refreshed every 60 seconds.
 * Startup runs init and then handleIntent. handleIntent checks the intent's merchant and store
 * codes against stored preferences, may send a msgCallback, and then asks the presenter for goods
 * translations. getGoodsI18nResult stores those translations, starts the polling subscription and
 * loads data at once, and each getMonitorDataResult rebuilds the views. firstLoad and sendTag
 * carry state between results so that a toast appears only when a later refresh brings a new
 * sendTag, and onDestroy disposes the poller.
 */
package com.calvirio.boundtick.focusmart_new.system_monitor

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvirio.boundtick.R
import com.calvirio.boundtick.bean.TranslateGoodsBean
import com.calvirio.boundtick.common.BaseActivity
import com.calvirio.boundtick.common.MyApplication
import com.calvirio.boundtick.databinding.ActivitySystemMonitorBinding
import com.calvirio.boundtick.focusmart_new.bean.MonitorData
import com.calvirio.boundtick.focusmart_new.bean.PriceFail
import com.calvirio.boundtick.view.DensityUtils
import com.calvirio.common.utils.SpUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class SystemMonitorActivity : BaseActivity<MonitorPresenter>(), SystemMonitorContract.SystemMonitorView {

    /**
     * Inflates the layout and sets it as the content view on first access, which happens in init;
     * every later access returns the same binding.
     */
    private val binding: ActivitySystemMonitorBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_system_monitor)
    }
    /**
     * The 60-second polling subscription; it is replaced on each getGoodsI18nResult and disposed
     * in onDestroy, and the old one is disposed before reassignment, so at most one poller runs.
     */
    private var subscription: Disposable? = null
    /**
     * True until the first monitor result is shown; it suppresses the refresh toast for that first
     * result.
     */
    private var firstLoad = true
    /**
     * The sendTag of the last shown result, compared with the next one to decide whether to toast.
     */
    private var sendTag: String? = null
    /**
     * Translations from the presenter, possibly null, handed to each new goods adapter.
     */
    private var goodsI18nList: List<TranslateGoodsBean>? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_system_monitor
    }

    override fun getPresenter(): MonitorPresenter {
        return MonitorPresenter()
    }

    override fun init() {
        binding.layoutContentTitle.tvTitle.text = getString(R.string.system_monitor)
        binding.layoutContentTitle.ivTitleBack.setOnClickListener {
            finish()
        }
        handleIntent(intent)
    }

    /**
     * Disposes any earlier poller so a second intent does not leave two running, then starts a new
     * one. Observable.interval first emits only after 60 seconds, so the direct getMonitorData
     * call below is what loads data immediately; after that, calls follow every 60 seconds on the
     * main thread.
     */
    override fun getGoodsI18nResult(list: List<TranslateGoodsBean>?) {
        goodsI18nList = list
        subscription?.dispose()
        subscription = Observable.interval(60, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                presenter.getMonitorData()
            }, {
                // Polling errors are ignored
            })
        presenter.getMonitorData()
    }

    /**
     * Rebuilds the whole screen from one result, so the branches set visibility both ways instead
     * of relying on the previous state. The refresh time is the local clock when the response
     * arrives, not a server value.
     */
    override fun getMonitorDataResult(monitorData: MonitorData) {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        binding.tvCurrentRefreshTime.text = getString(R.string.refresh_time, format.format(Date()))
        binding.tvOnlineCount.text = monitorData.deviceCount.onlineCount.toString()
        // Offline is derived as physicalDeviceCount minus onlineCount: 10 physical and 7 online
        // show 3. The count field is shown separately as the screen total.
        binding.tvOfflineCount.text = (monitorData.deviceCount.physicalDeviceCount - monitorData.deviceCount.onlineCount).toString()
        binding.tvScreenCount.text = monitorData.deviceCount.count.toString()
        binding.tvDeviceCount.text = monitorData.deviceCount.physicalDeviceCount.toString()
        val offlinePercent =
            (monitorData.deviceCount.physicalDeviceCount - monitorData.deviceCount.onlineCount) * 1f / monitorData.deviceCount.physicalDeviceCount
        // Shows llHandle when the offline ratio reaches the server threshold, which is given in
        // percent. For example, 3 offline of 10 gives 0.3f, and a threshold of 30 gives 0.3f, so
        // 0.3 >= 0.3 shows it. With zero physical and zero online devices, the float division
        // yields NaN, which compares false and hides it.
        if (offlinePercent >= monitorData.deviceCount.offlinePercent * 1.0f / 100) {
            binding.llHandle.visibility = View.VISIBLE
        } else {
            binding.llHandle.visibility = View.GONE
        }
        // Only interfaceType 2 shows the heartbeat block; any other type hides it and shows only
        // tvDockHandleType.
        if (monitorData.integrationHeartbeat.interfaceType == 2) {
            binding.tvDeviceState.visibility = View.VISIBLE
            binding.llHandleExplain.visibility = View.VISIBLE
            binding.llDockingMode.visibility = View.VISIBLE
            binding.llLastTime.visibility = View.VISIBLE
            binding.tvDockHandleType.visibility = View.GONE
            binding.tvDockHandleType.text = getString(R.string.api_push_or_no_docking_record)
            // Status 0 always shows the fixed contact-support advice, while 1 and 2 show the
            // server proposal only when it is non-empty. Any other status leaves the state text
            // from the previous result and the explain row visible as set above.
            when (monitorData.integrationHeartbeat.interfaceStatus) {
                0 -> {
                    binding.tvDeviceState.text = getString(R.string.docking_is_not_opened)
                    binding.tvDeviceState.setTextColor(this.resources.getColor(R.color.color_ee0a24))
                    binding.tvDeviceState.setCompoundDrawablesWithIntrinsicBounds(
                            this.resources.getDrawable(R.drawable.red_dot_shape), null, null, null
                    )

                    binding.llHandleExplain.visibility = View.VISIBLE
                    binding.tvProposal.text = getString(R.string.handle_type, getString(R.string.please_contact_customer_service_to_start_docking_heartbeat))
                }
                1 -> {
                    binding.tvDeviceState.text = getString(R.string.normal)
                    binding.tvDeviceState.setTextColor(this.resources.getColor(R.color.color_07c160))
                    binding.tvDeviceState.setCompoundDrawablesWithIntrinsicBounds(
                            this.resources.getDrawable(R.drawable.green_dot_shape), null, null, null
                    )

                    if (monitorData.integrationHeartbeat.proposal != null && monitorData.integrationHeartbeat.proposal!!.isNotEmpty()) {
                        binding.llHandleExplain.visibility = View.VISIBLE
                        binding.tvProposal.text = getString(R.string.handle_type, monitorData.integrationHeartbeat.proposal)
                    } else {
                        binding.llHandleExplain.visibility = View.GONE
                    }
                }
                2 -> {
                    binding.tvDeviceState.text = getString(R.string.offline)
                    binding.tvDeviceState.setTextColor(this.resources.getColor(R.color.color_ee0a24))
                    binding.tvDeviceState.setCompoundDrawablesWithIntrinsicBounds(
                            this.resources.getDrawable(R.drawable.red_dot_shape), null, null, null
                    )

                    if (monitorData.integrationHeartbeat.proposal != null && monitorData.integrationHeartbeat.proposal!!.isNotEmpty()) {
                        binding.llHandleExplain.visibility = View.VISIBLE
                        binding.tvProposal.text = getString(R.string.handle_type, monitorData.integrationHeartbeat.proposal)
                    } else {
                        binding.llHandleExplain.visibility = View.GONE
                    }
                }
            }
            if (monitorData.integrationHeartbeat.lastTime != null) {
                binding.llLastTime.visibility = View.VISIBLE
                binding.tvLastTime.text = monitorData.integrationHeartbeat.lastTime
            } else {
                binding.llLastTime.visibility = View.GONE
            }
        } else {
            binding.tvDeviceState.visibility = View.GONE
            binding.llHandleExplain.visibility = View.GONE
            binding.llDockingMode.visibility = View.GONE
            binding.llLastTime.visibility = View.GONE
            binding.tvDockHandleType.visibility = View.VISIBLE
            binding.tvDockHandleType.text = getString(R.string.api_push_or_no_docking_record)
        }
        // Entries with failType 5 are dropped, so they neither appear in the list nor count toward
        // the error total or the refresh toast; if every entry is type 5, the empty view shows.
        val goodsBeanList: ArrayList<PriceFail> = ArrayList()
        if (monitorData.priceFail != null && monitorData.priceFail!!.isNotEmpty()) {
            binding.rvGoods.layoutManager = LinearLayoutManager(this)
            for (priceFailBean in monitorData.priceFail!!) {
                if (priceFailBean.failType != 5) {
                    goodsBeanList.add(priceFailBean)
                }
            }
            if (goodsBeanList.isNotEmpty()) {
                binding.tvEmpty.visibility = View.GONE
                binding.rvGoods.visibility = View.VISIBLE
                binding.tvGoodsUpdateErrorCount.text = getString(R.string.goods_error_count, goodsBeanList.size.toString())
            } else {
                binding.tvEmpty.visibility = View.VISIBLE
                binding.rvGoods.visibility = View.GONE
                binding.tvGoodsUpdateErrorCount.text = ""
            }
            binding.rvGoods.adapter = GoodsChangePriceErrorAdapter(this, goodsBeanList, goodsI18nList)
            // Caches as many views as there are rows, so scrolling back does not rebind items.
            binding.rvGoods.setItemViewCacheSize(goodsBeanList.size)
            // Removing before adding keeps exactly one copy of the decoration, since this runs on
            // every refresh.
            binding.rvGoods.removeItemDecoration(itemDecoration)
            binding.rvGoods.addItemDecoration(itemDecoration)
        } else {
            binding.tvEmpty.visibility = View.VISIBLE
            binding.rvGoods.visibility = View.GONE
            binding.tvGoodsUpdateErrorCount.text = ""
        }

        // Registered again on every result, and the new listener replaces the old one. The
        // back-to-top button appears once the scroll offset reaches 2200 pixels.
        binding.nestedScrollView.setOnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            binding.imageToTop.visibility = if (scrollY >= 2200) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        binding.imageToTop.setOnClickListener {
            binding.nestedScrollView.smoothScrollTo(0, 0)
        }
        // Toasts the filtered failure count only on later refreshes whose sendTag differs from the
        // last one; two null tags compare equal and count as unchanged.
        if (!firstLoad && sendTag != monitorData.sendTag) {
            showToast(getString(R.string.refreshed_count_data, goodsBeanList.size.toString()))
        }
        sendTag = monitorData.sendTag
        firstLoad = false
    }

    /**
     * Disposing here stops the poller from calling the presenter after the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        subscription?.dispose()
        subscription = null
    }

    /**
     * A new intent reruns the checks and the translation request, which in turn replaces the
     * poller.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            handleIntent(intent)
        }
    }

    private fun handleIntent(intent: Intent) {
        val merchantCode = intent.getStringExtra("intent_merchant_code")
        val storeCode = intent.getStringExtra("intent_store_code")
        val sendTag = intent.getStringExtra("intent_send_tag")
        val customerStoreCode = SpUtils.getString(MyApplication.getContext(), "customerStoreCode", "")
        val localStoreCode = SpUtils.getString(MyApplication.getContext(), "store_code", "")
        // Because && binds tighter than ||, the alert shows when a non-empty merchantCode differs
        // from the stored customerStoreCode, or when a non-empty storeCode differs from the stored
        // store_code. Missing extras never trigger it, and the alert does not stop the steps that
        // follow.
        if ((merchantCode != null && merchantCode.isNotEmpty()) && merchantCode != customerStoreCode || (storeCode != null && storeCode.isNotEmpty()) && storeCode != localStoreCode) {
            showDialog(this, getString(R.string.alert), getString(R.string.inconsistent_information), getString(R.string.confirm))
        }
        // msgCallback is sent only when all three extras are non-empty, but getGoodsI18n runs in
        // every case, so the screen loads even without extras.
        if ((merchantCode != null && merchantCode.isNotEmpty()) && (storeCode != null && storeCode.isNotEmpty()) && (sendTag != null && sendTag.isNotEmpty())) {
            presenter.msgCallback(merchantCode, storeCode, sendTag)
        }
        presenter.getGoodsI18n()
    }

    override fun showToast(msg: String?) {
        Toast.makeText(
                this,
                msg,
                Toast.LENGTH_SHORT
        ).show()
    }

    // Adds top spacing to every item except the first
    private val itemDecoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
        // The offset size is DensityUtils.getDp(16) truncated to Int. A view reporting NO_POSITION
        // (-1) is not 0, so it gets the offset too.
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val pos = parent.getChildAdapterPosition(view)
            if (pos != 0) outRect.top = DensityUtils.getDp(16).toInt()
        }
    }
}
