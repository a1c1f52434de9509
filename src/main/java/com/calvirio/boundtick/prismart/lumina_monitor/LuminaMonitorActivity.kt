/*
 * Shows a paged two-column list of business records with a search box, a camera scan button,
 * pull-to-refresh and four filter tabs. Every reload goes through loadBusinessList, which picks
 * the page number and sends the search text to the presenter as either a code or a keyword. The
 * presenter answers through getBusinessListResult, which fills or extends the adapter and stores
 * the total that load-more checks against. Search text is debounced through a SafeHandler and is
 * only submitted when it contains a newline, which is added to scan results. filterTypes and
 * pageIndex are shared state that the tab, refresh and paging paths each rewrite before calling
 * the loader.
 */
package com.calvirio.boundtick.prismart.lumina_monitor

import android.content.Intent
import android.graphics.Rect
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvirio.boundtick.R
import com.calvirio.boundtick.bean.DeviceGoodsData
import com.calvirio.boundtick.common.BaseActivity
import com.calvirio.boundtick.common.ScanActivityProvider
import com.calvirio.boundtick.databinding.ActivityLuminaMonitorBinding
import com.calvirio.boundtick.util.SafeHandler
import com.calvirio.boundtick.util.ToastUtils
import com.calvirio.boundtick.view.DensityUtils
import com.calvirio.boundtick.view.CalviRioRecyclerOnScrollListener
import com.calvirio.boundtick.view.LoadMoreWrapper
import com.calvirio.common.utils.SpUtils
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission

class LuminaMonitorActivity : BaseActivity<LuminaMonitorContract.BusinessPresenter>(), LuminaMonitorContract.BusinessView {
    private lateinit var mBinding: ActivityLuminaMonitorBinding
    private var loadMoreWrapper: LoadMoreWrapper? = null
    /**
     * Total record count from the last response. It stays 0 until the first result arrives, so
     * load-more requests nothing beyond the first page before then.
     */
    private var totalCount = 0
    /**
     * Page number starting at 1. A refresh resets it to 1, and each load-more request increments
     * it first.
     */
    private var pageIndex = 1
    private var searchCode: String? = null
    private var searchKeyword: String? = null
    private lateinit var mHsHandler: SafeHandler
    /**
     * Status values sent to the presenter. The list is empty for the All tab; otherwise it holds
     * the single value set by the clicked tab.
     */
    private var filterTypes = ArrayList<String>()
    /**
     * Message id for the debounced search. Each edit removes the pending message with this id
     * before posting a new one.
     */
    private val searchMessageId = 91111

    private val adapter by lazy {
        LuminaMonitorAdapter(this)
    }

    /**
     * Runs 500 ms after the last edit. Text without a newline is ignored, so typing alone never
     * searches; a scan result ends in a newline and is submitted here.
     */
    private val handlerCallback = object : SafeHandler.MessageCallback {
        override fun handleMessage(msg: Message, obj: Any?) {
            if (msg.what == searchMessageId) {
                val keyword: String = msg.obj as String
                if (keyword.contains("\n")) {
                    // A newline on its own clears the box and asks the user to scan, instead of
                    // searching.
                    if (keyword.trim().isEmpty()) {
                        mBinding.layoutContentSearch.etSearch.setText("")
                        showToast(getString(R.string.hint_scan_sku))
                        return
                    }
                    val key: String = keyword.replace("\n", "")
                    // A scan search always starts from the All tab, with no status filter.
                    resetFilters()
                    // The load runs before the newline is removed from the box, which works
                    // because loadBusinessList trims the text, so "ABC\n" is sent as "ABC". The
                    // setText below fires the watchers again, but the new message has no newline
                    // and is ignored.
                    loadBusinessList(true)
                    mBinding.layoutContentSearch.etSearch.setText(key)
                    // Selecting the code lets the next scan or typed text replace it.
                    mBinding.layoutContentSearch.etSearch.selectAll()
                    mBinding.layoutContentSearch.etSearch.requestFocus()
                }
            }
        }
    }
    /**
     * Paints all four tabs as unselected; callers then highlight one of them.
     */
    private fun resetTabColors() {
        mBinding.all.setTextColor(resources.getColor(R.color.text_646))
        mBinding.all.setBackgroundResource(R.drawable.bg_radius4_f7f)
        mBinding.failed.setTextColor(resources.getColor(R.color.text_646))
        mBinding.failed.setBackgroundResource(R.drawable.bg_radius4_f7f)
        mBinding.priceChangeSuccess.setTextColor(resources.getColor(R.color.text_646))
        mBinding.priceChangeSuccess.setBackgroundResource(R.drawable.bg_radius4_f7f)
        mBinding.success.setTextColor(resources.getColor(R.color.text_646))
        mBinding.success.setBackgroundResource(R.drawable.bg_radius4_f7f)
    }

    /**
     * Returns to the All tab: an empty filter list plus the All highlight. Callers reload
     * afterwards.
     */
    private fun resetFilters() {
        filterTypes.clear()
        resetTabColors()
        mBinding.all.setTextColor(resources.getColor(R.color.main_blue))
        mBinding.all.setBackgroundResource(R.drawable.bg_radius4_edf)
    }

    override fun showToast(msg: String) {
        ToastUtils.showToast(msg)
    }

    override fun getLayoutId(): Int = R.layout.activity_lumina_monitor

    override fun getPresenter() = BusinessListPresenterImpl()

    override fun init() {
        mBinding = DataBindingUtil.setContentView(this, getLayoutId()) as ActivityLuminaMonitorBinding
        mBinding.layoutTitle.tvTitle.text = getString(R.string.menu_lumina_monitor)
        mBinding.layoutContentSearch.etSearch.setHint(this.getString(R.string.text_marketing_put_search_hint))
        loadMoreWrapper = LoadMoreWrapper(adapter)
        mBinding.templateList.layoutManager = GridLayoutManager(this, 2)
        mBinding.templateList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Even adapter positions sit in the left column of the two-span grid, so they get
                // right padding and odd positions get left padding. Together the items leave 10 dp
                // between the two columns.
                if (parent.getChildAdapterPosition(view) % 2 == 0) {
                    outRect.right = DensityUtils.getDp(5).toInt()
                } else {
                    outRect.left = DensityUtils.getDp(5).toInt()
                }
                outRect.top = DensityUtils.getDp(12).toInt()
                val listAdapter = parent.adapter
                if (listAdapter != null) {
                    // The adapter is the LoadMoreWrapper, whose footer is always last and spans
                    // both columns, so the last row is the last position alone: with 7 or 8
                    // items only position 6 or 7 gets 20 dp.
                    if (parent.getChildLayoutPosition(view) == listAdapter.itemCount - 1) {
                        outRect.bottom = DensityUtils.getDp(20).toInt()
                    }
                }
            }
        })
        // The RecyclerView shows the wrapper rather than the adapter, so item counts include the
        // footer, and change notifications go to the wrapper.
        mBinding.templateList.adapter = loadMoreWrapper
        mBinding.refreshLayout.setColorSchemeResources(R.color.main_blue)
        bindListeners()
        // The handler must exist before any text change reaches the search watcher, because that
        // watcher posts to mHsHandler.
        initHsHandler()
        addSearchWatcher()
        resetFilters()
        loadBusinessList(true)
    }
    private fun bindListeners() {
        mBinding.layoutTitle.ivTitleBack.setOnClickListener { finish() }
        mBinding.layoutContentSearch.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Clearing the box reloads at once, without waiting for the debounce, and keeps
                // the current tab's filter.
                if (s == null || s.isEmpty()) {
                    loadBusinessList(true)
                }
            }
        })
        mBinding.layoutContentSearch.ivScan.setOnClickListener {
            // Camera permission is requested first. The scan screen is opened with request code 1,
            // which onActivityResult checks for.
            AndPermission.with(this)
                .runtime()
                .permission(*Permission.Group.CAMERA)
                .onGranted {
                    startActivityForResult(
                        Intent(
                            this@LuminaMonitorActivity,
                            ScanActivityProvider.getScanActivity()
                        ), 1
                    )
                }
                .onDenied { showToast(getString(R.string.toast_camera_permission)) }
                .start()
        }
        mBinding.refreshLayout.setOnRefreshListener {
            mBinding.refreshLayout.isRefreshing = true
            // Reloads page 1 with the current text and filter. Unlike the other reloads, it passes
            // false for isShow.
            loadBusinessList(true, false)
        }
        mBinding.templateList.addOnScrollListener(object : CalviRioRecyclerOnScrollListener() {
            override fun onLoadMore() {
                // Skips paging while a refresh is running, because the refresh resets pageIndex to
                // 1 and replaces the list.
                if (mBinding.refreshLayout.isRefreshing) return
                // Example: with totalCount 25 and 20 items shown, page 2 is requested. At 25 of 25
                // the footer is set to state 3 and nothing is loaded.
                if (adapter.mList.size < totalCount) {
                    loadMoreWrapper?.setLoadState(1)
                    loadBusinessList(false, false)
                } else {
                    loadMoreWrapper?.setLoadState(3)
                }
            }
        })
        mBinding.all.setOnClickListener {
            resetFilters()
            loadBusinessList(true)
        }
        mBinding.failed.setOnClickListener {
            filterTypes.clear()
            // Each status tab replaces the filter with a single value, here "4" for the failed
            // tab, then reloads page 1 and highlights itself. The next two tabs do the same with
            // "5" and "3".
            filterTypes.add("4")
            loadBusinessList(true)
            resetTabColors()
            mBinding.failed.setTextColor(resources.getColor(R.color.main_blue))
            mBinding.failed.setBackgroundResource(R.drawable.bg_radius4_edf)
        }
        mBinding.priceChangeSuccess.setOnClickListener {
            filterTypes.clear()
            filterTypes.add("5")
            loadBusinessList(true)
            resetTabColors()
            mBinding.priceChangeSuccess.setTextColor(resources.getColor(R.color.main_blue))
            mBinding.priceChangeSuccess.setBackgroundResource(R.drawable.bg_radius4_edf)
        }
        mBinding.success.setOnClickListener {
            filterTypes.clear()
            filterTypes.add("3")
            loadBusinessList(true)
            resetTabColors()
            mBinding.success.setTextColor(resources.getColor(R.color.main_blue))
            mBinding.success.setBackgroundResource(R.drawable.bg_radius4_edf)
        }

    }

    /**
     * Builds one request from the current search text, filterTypes and page. refresh true starts
     * again at page 1, while false asks for the next page; isShow is passed to the presenter
     * unchanged.
     */
    private fun loadBusinessList(refresh: Boolean, isShow: Boolean = true) {
        // Trimming removes the newline that a scan adds, along with any surrounding spaces.
        val keyword = mBinding.layoutContentSearch.etSearch.text.trim().toString()
        if (refresh) {
            pageIndex = 1
        } else {
            pageIndex++
        }
        // 18 characters are treated as a code, anything else as a keyword
        if (keyword.length == 18) {
            searchCode = keyword
            presenter.getBusinessList(
                pageIndex,
                keyword,
                null,
                filterTypes,
                refresh,
                isShow
            )
        } else {
            searchKeyword = keyword
            // An empty box sends neither a code nor a keyword, so only the status filter applies.
            presenter.getBusinessList(
                pageIndex,
                null,
                if (keyword.isEmpty()) null else searchKeyword,
                filterTypes,
                refresh,
                isShow
            )
        }
    }

    /**
     * 安全Handler
     *
     */
    private fun initHsHandler() {
        mHsHandler = SafeHandler()
        mHsHandler.setHandler(handlerCallback)
    }

    /**
     * 搜索输入监听
     *
     */
    private fun addSearchWatcher() {
        /*
         * 监听输入框的变化
         */
        val textWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Every edit cancels the pending search message and schedules a new one 500 ms later.
            // Only text that stays unchanged for that long reaches handlerCallback.
            override fun afterTextChanged(editable: Editable) {
                val keyword = editable.toString()
                mHsHandler.removeMessages(searchMessageId)
                val msg: Message = Message.obtain()
                msg.what = searchMessageId
                msg.obj = keyword
                mHsHandler.sendMessageDelayed(msg, 500)
            }
        }
        mBinding.layoutContentSearch.etSearch.addTextChangedListener(textWatcher)
    }

    /**
     * The spinner is stopped before the null check, so a null result still ends the refresh. A
     * refresh replaces the adapter's list and a page load appends to it; totalCount is then
     * updated for the next load-more check.
     */
    override fun getBusinessListResult(data: DeviceGoodsData?, refresh: Boolean) {
        mBinding.refreshLayout.isRefreshing = false
        if (data == null) return
        // The empty view follows the total count, not the size of this page.
        mBinding.flEmpty.visibility = if ((data.count.toInt() == 0)) View.VISIBLE else View.GONE
        // The footer state depends only on this page: an empty page sets 3, and a page with any
        // items sets 2.
        if (data.list?.isEmpty() == true) {
            loadMoreWrapper?.setLoadState(3)
        } else {
            loadMoreWrapper?.setLoadState(2)
        }
        if (refresh) {
            data.list?.let { adapter.refreshData(it) }
        } else {
            data.list?.let { adapter.addData(it) }
        }
        totalCount = data.count.toInt()
        loadMoreWrapper?.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 1) {
                val scanResult = data.getStringExtra("SCAN_RESULT")
                // The added newline marks the text as a finished scan, so the debounced handler
                // submits it.
                mBinding.layoutContentSearch.etSearch.setText("$scanResult\n")
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The flag is read each time the activity starts. When it is set, the list reloads once
        // from the All tab and the flag is cleared, so later starts do not reload again.
        if (SpUtils.getBoolean(this, "lumina_state_change", false)) {
            resetFilters()
            loadBusinessList(true)
            SpUtils.putBoolean(this, "lumina_state_change", false)
        }

    }
}
