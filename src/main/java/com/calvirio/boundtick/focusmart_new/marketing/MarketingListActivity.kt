/*
 * Shows a paged list of scheduler records with three filter tabs, a search box, camera scanning
 * and pull-to-refresh. Tabs, refresh, events and a cleared search box all go through reloadList.
 * When the search box is empty it asks the presenter for page 1 of the current filter. Otherwise
 * it checks the text and asks the presenter to verify it, and getDeviceResult then queries by that
 * device id. Results come back through queryMarketingListResult, queryMarketingListByDeviceResult
 * and queryFailed, which update the adapter, the empty view and the load-more footer. pageNo,
 * pageLoading and totalCount are shared by the scroll listener and those callbacks, and EventBus
 * registration in init is paired with unregistration in onDestroy.
 */
package com.calvirio.boundtick.focusmart_new.marketing

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvirio.boundtick.R
import com.calvirio.boundtick.bean.SchedulerBean
import com.calvirio.boundtick.bean.SchedulerPageVO
import com.calvirio.boundtick.common.BaseActivity
import com.calvirio.boundtick.common.ScanActivityProvider
import com.calvirio.boundtick.databinding.ActivityMarketListBinding
import com.calvirio.boundtick.util.ToastUtils
import com.calvirio.boundtick.view.DensityUtils
import com.calvirio.boundtick.view.CalviRioRecyclerOnScrollListener
import com.calvirio.boundtick.view.LoadMoreWrapper
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("NotifyDataSetChanged")
class MarketingListActivity : BaseActivity<MarketingPresenterImpl>(),
    MarketingListContract.MarketingListView {

    /**
     * The first access of binding sets the content view from layoutId; nothing else in this class
     * calls setContentView.
     */
    private val binding: ActivityMarketListBinding by lazy {
        DataBindingUtil.setContentView(this, layoutId)
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_market_list
    }

    override fun getPresenter(): MarketingPresenterImpl {
        return MarketingPresenterImpl()
    }

    /**
     * Holds the loaded rows; its list size is compared with totalCount to decide whether another
     * page is fetched.
     */
    private val adapter: MarketingListAdapter by lazy { MarketingListAdapter(this) }

    /**
     * Wraps adapter to add a load-more footer; the wrapper, not adapter, is attached to the
     * RecyclerView, so change notifications go through it.
     */
    private var listWrapper: LoadMoreWrapper? = null

    // 1未开始 2进度中
    private var filterType = "0"

    /**
     * One-based index of the last requested page; reloadList resets it to 1 so the next result
     * replaces rows instead of appending.
     */
    private var pageNo = 1

    /**
     * True only while a load-more request is pending, so a failed result knows to give back the
     * page increment.
     */
    private var pageLoading = false

    /**
     * Record count reported by the server, or the size of a device search result; load-more stops
     * once the adapter holds this many.
     */
    private var totalCount = 0


    override fun init() {
        binding.titleLayout.tvTitle.text = getString(R.string.launch_history)
        binding.titleLayout.ivTitleBack.setOnClickListener {
            finish()
        }
        // Scanning needs the camera permission; the scan result returns to onActivityResult under
        // request code 1.
        binding.searchLayout.ivScan.setOnClickListener {
            AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.CAMERA)
                .onGranted {
                    val intent = Intent(this, ScanActivityProvider.getScanActivity())
                    startActivityForResult(intent, 1)
                }.onDenied {
                    showToast(getString(R.string.toast_camera_permission))
                }.start()
        }
        binding.searchLayout.etSearch.imeOptions = EditorInfo.IME_ACTION_SEARCH
        binding.searchLayout.etSearch.setSingleLine(true)
        binding.searchLayout.etSearch.inputType = InputType.TYPE_CLASS_TEXT
        binding.searchLayout.etSearch.hint =
            getString(R.string.price_tag_id_query_the_price_tag_delivery_plan)

        // Keeps the soft keyboard hidden on open even though the search box takes focus below.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        binding.searchLayout.etSearch.requestFocus()
        binding.searchLayout.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Clearing the box brings back the tab's paged list; non-empty text is searched only
            // on the keyboard search action or after a scan.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    reloadList()
                }
            }
        })
        listWrapper = LoadMoreWrapper(adapter)
        binding.marketList.layoutManager = LinearLayoutManager(this)
        binding.marketList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Adds a 12 dp gap above every row, the first included.
                outRect.top = DensityUtils.getDp(12).toInt()
            }
        })
        binding.marketList.adapter = listWrapper

        bindListeners()
        // Besides styling the default tab, this triggers the first load of page 1.
        selectAllTab()

        binding.refreshLayout.setColorSchemeResources(R.color.main_blue)

        // Searches only on the keyboard's search action and returns true to consume it; other
        // actions fall through.
        binding.searchLayout.etSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                submitSearch(v.text.toString())
                return@setOnEditorActionListener true
            }
            false
        }

        EventBus.getDefault().register(this)
    }

    /**
     * Clearing pageLoading here keeps a late failure from a load-more from rolling pageNo back
     * below 1 after the reset.
     */
    private fun reloadList() {
        if (binding.searchLayout.etSearch.text.isEmpty()) {
            pageNo = 1
            pageLoading = false
            presenter.queryMarketingList(filterType, "1")
        } else {
            submitSearch(binding.searchLayout.etSearch.text.toString())
        }
    }

    private fun resetTabStyles() {
        binding.allText.setTextColor(ContextCompat.getColor(this, R.color.text_646))
        binding.allText.setBackgroundResource(R.drawable.bg_radius4_f7f)
        binding.notStartedText.setTextColor(ContextCompat.getColor(this, R.color.text_646))
        binding.notStartedText.setBackgroundResource(R.drawable.bg_radius4_f7f)
        binding.progressText.setTextColor(ContextCompat.getColor(this, R.color.text_646))
        binding.progressText.setBackgroundResource(R.drawable.bg_radius4_f7f)
    }

    private fun selectAllTab() {
        filterType = "0"
        resetTabStyles()
        binding.allText.setTextColor(ContextCompat.getColor(this, R.color.main_blue))
        binding.allText.setBackgroundResource(R.drawable.bg_radius4_edf)
        reloadList()
    }

    private fun submitSearch(code: String) {
        // Clearing a blank box fires the text watcher, which reloads the tab list, before the scan
        // hint is shown.
        if (code.trim().isEmpty()) {
            binding.searchLayout.etSearch.setText("")
            showToast(getString(R.string.hint_scan_sku))
            return
        }
        // Newlines are removed before the length check, so a 19-character input ending in a
        // newline passes as 18 characters.
        val newCode = code.replace("\n", "")
        if (newCode.length != 18) {
            binding.refreshLayout.isRefreshing = false
            ToastUtils.showToast(R.string.please_input_priceid)
            return
        }
        // Writing the cleaned code back leaves the watcher idle since it is non-empty; selecting
        // it lets the next typing or scan replace it.
        presenter.deviceVerify(newCode)
        binding.searchLayout.etSearch.setText(newCode)
        binding.searchLayout.etSearch.selectAll()
        binding.searchLayout.etSearch.requestFocus()
    }

    /**
     * Each tab sets filterType, restyles itself and reloads; with text in the search box that
     * reload is a device search using the new filterType.
     */
    private fun bindListeners() {
        binding.allText.setOnClickListener {
            selectAllTab()
        }
        binding.notStartedText.setOnClickListener {
            filterType = "1"
            resetTabStyles()
            binding.notStartedText.setTextColor(ContextCompat.getColor(this, R.color.main_blue))
            binding.notStartedText.setBackgroundResource(R.drawable.bg_radius4_edf)
            reloadList()
        }
        binding.progressText.setOnClickListener {
            filterType = "2"
            resetTabStyles()
            binding.progressText.setTextColor(ContextCompat.getColor(this, R.color.main_blue))
            binding.progressText.setBackgroundResource(R.drawable.bg_radius4_edf)
            reloadList()
        }
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.isRefreshing = true
            reloadList()
        }
        binding.marketList.addOnScrollListener(object : CalviRioRecyclerOnScrollListener() {
            override fun onLoadMore() {
                // No paging while a pull-to-refresh runs, so a later-page request cannot race the
                // page-1 reload.
                if (binding.refreshLayout.isRefreshing) return
                // With a count of 45 and 20 rows shown, page 2 is requested; at 45 rows the footer
                // gets state 3 instead. After a device search totalCount equals the list size, so
                // no further page is requested.
                if (adapter.list.size < totalCount) {
                    listWrapper?.setLoadState(1)
                    pageNo++
                    pageLoading = true
                    presenter.queryMarketingList(filterType, pageNo.toString())
                } else {
                    listWrapper?.setLoadState(3)
                }
            }
        })
    }

    /**
     * Delivered on the main thread because reloadList touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun backMarketingList(backMarketingListEvent: BackMarketingListEvent) {
        reloadList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun cancelSchedulerSuccess(cancelEvent: CancelEvent) {
        // Reloads only when the cancel event reports success.
        if (cancelEvent.result) {
            reloadList()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled scans and results without an intent are ignored.
        if (resultCode == RESULT_OK && null != data) {
            when (requestCode) {
                1 -> {
                    var ret = data.getStringExtra("SCAN_RESULT")
                    binding.searchLayout.etSearch.setText(ret.toString())

                    submitSearch(ret.toString())

                }
            }
        }
    }

    /**
     * Called after deviceVerify accepts the code; queries that device's records under the current
     * tab.
     */
    override fun getDeviceResult(devicesId: String) {
        presenter.queryMarketingListByDeviceId(devicesId, filterType)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Rolls back the load-more increment so the next scroll retries the same page, and notifies
     * the wrapper so the footer redraws.
     */
    override fun queryFailed() {
        binding.refreshLayout.isRefreshing = false
        if (pageLoading) {
            pageNo--
            pageLoading = false
        }
        listWrapper?.notifyDataSetChanged()
    }

    /**
     * Ends any refresh spinner and sets the footer to state 2 before the result is checked.
     */
    override fun queryMarketingListByDeviceResult(list: List<SchedulerPageVO>?) {
        binding.refreshLayout.isRefreshing = false
        listWrapper?.setLoadState(2)
        totalCount = list?.size ?: 0
        if (list.isNullOrEmpty()) {
            binding.emptyContainer.visibility = View.VISIBLE
            return
        }
        binding.emptyContainer.visibility = View.GONE
        // A device search always replaces the whole list and sets totalCount to its size.
        adapter.refreshItem(list)
        listWrapper?.notifyDataSetChanged()
    }

    override fun queryMarketingListResult(schedulerBean: SchedulerBean?) {
        binding.refreshLayout.isRefreshing = false
        // null means the query failed: give back the page that load-more advanced to.
        if (schedulerBean == null && pageLoading) pageNo--
        pageLoading = false
        listWrapper?.setLoadState(2)
        // A failed or empty page shows the empty view and returns before totalCount or the adapter
        // is touched.
        if (schedulerBean == null || schedulerBean.list?.isEmpty() == true) {
            binding.emptyContainer.visibility = View.VISIBLE
            return
        }
        binding.emptyContainer.visibility = View.GONE
        // The server's total drives the load-more check in the scroll listener.
        totalCount = schedulerBean.count.toInt()
        // Page 1 replaces the rows (first load, tab switch, refresh); later pages append, so page
        // 3 adds its rows after the 40 already shown.
        if (pageNo == 1) {
            schedulerBean.list?.let { adapter.refreshItem(it) }
        } else {
            schedulerBean.list?.let { adapter.addItems(it) }
        }
        listWrapper?.notifyDataSetChanged()
    }

    /**
     * Routes presenter and activity messages through ToastUtils.
     */
    override fun showToast(msg: String) {
        ToastUtils.showToast(msg)
    }

}
