/*
 * Shows a two-column, paged grid of templates that TemplatePresenter loads, filtered by the
 * fragment's tag, its type and the shared companion searchName. createView inflates the binding
 * and calls init, which reads the arguments and wires the RecyclerView through a LoadMoreWrapper,
 * along with scroll-driven paging and pull-to-refresh. The presenter answers through
 * getTemplateInfoResult, which hands each page to the adapter as either refresh or appended data,
 * and through getTemplateDetailInfoResult, which gathers thumbnails for a preview dialog. page and
 * totalCount are shared between the scroll listener and the result callback, and taps record
 * selectTemplateBean before reaching the listener given to setItemClick.
 */
package com.calvirio.boundtick.focusmart_new.template_bind

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.calvirio.boundtick.listener.ItemClickListener
import com.calvirio.boundtick.R
import com.calvirio.boundtick.common.BaseFragment
import com.calvirio.boundtick.focusmart_new.template_bind.TemplateListContract.TemplateListView
import com.calvirio.boundtick.common.MyApplication
import com.calvirio.boundtick.focusmart_new.template_release.SystemTemplateListActivity
import com.calvirio.boundtick.focusmart_new.template_search.TemplateSearchActivity
import com.calvirio.boundtick.util.ToastUtils
import com.calvirio.boundtick.view.CalviRioRecyclerOnScrollListener
import com.calvirio.boundtick.view.LoadMoreWrapper
import com.calvirio.boundtick.view.dialog.ImagesDialog
import com.calvirio.common.utils.CalviRioTipDialog
import com.umeng.analytics.MobclickAgent

class TemplateFragment : BaseFragment<TemplatePresenter>(), TemplateListView {

    companion object{
        /**
         * Lives on the companion, so every instance reads the same value; it is the last argument
         * of each load request and onResume compares it with beforeSearchName.
         */
        var searchName: String? = null
        /**
         * Stores tag, type and showDefTemplate under the keys that init, loadTemplates, onRefresh
         * and onResume read back, so the key strings must stay identical.
         */
        fun instance(tag: String, type: String, isShowDefTemplate: Boolean): TemplateFragment {
            val fragment = TemplateFragment()
            val args = Bundle()
            args.putString("tag", tag)
            args.putString("type", type)
            args.putBoolean("showDefTemplate", isShowDefTemplate)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: com.calvirio.boundtick.databinding.FragmentTemplateBinding
    /**
     * Built on first access, which happens in setupViews; it captures showDefTemplate at that
     * moment, so init must set that flag before calling setupViews.
     */
    private val adapter: TemplateAdapter by lazy {
        val mAdapter =
            TemplateAdapter(requireActivity(), showDefTemplate)
        // For type "2" with the default template shown, position 0 opens an explanation dialog
        // instead of a preview; any other tap requests the detail, which returns through
        // getTemplateDetailInfoResult, and logs an analytics event chosen by type.
        mAdapter.mPreviewListener = ItemClickListener { templateBean: TemplateBean, position: Int ->
            if (position == 0 && mAdapter.type == "2"
                && showDefTemplate
            ) {
                val mDialog = CalviRioTipDialog(requireActivity())
                mDialog.setTipName(getString(R.string.text_explain))
                mDialog.setTipContent(getString(R.string.text_explain_template_default))
                mDialog.setTipButtonContent(getString(R.string.i_known))
                mDialog.show()
            } else {
                val templateId = templateBean.id
                mPresenter.getTemplateDetail(templateId)
                if (mAdapter.type == "2") {
                    MobclickAgent.onEvent(MyApplication.getContext(), "pop_template_preview_click")
                } else {
                    MobclickAgent.onEvent(MyApplication.getContext(), "sys_template_preview_click")
                }
            }
        }
        // Stores the tapped item as the selection, redraws the whole list through the wrapper,
        // then forwards the item and position to the listener from setItemClick, if one is set.
        mAdapter.mListener = ItemClickListener { templateBean: TemplateBean, pos: Int ->
            selectTemplateBean = templateBean
            // 刷新recyclerView
            loadMoreWrapper?.notifyDataSetChanged()
            itemClickListener?.invoke(templateBean,pos)
        }
        mAdapter
    }

    private fun init() {
        // If the argument is missing, toString on null yields the text "null", so type does not
        // keep its default of "2".
        type = arguments?.getString("type").toString()
        showDefTemplate = arguments?.getBoolean("showDefTemplate") ?: false
        setupViews()
    }

    private fun setupViews() {
        binding.rvTemplate.layoutManager = GridLayoutManager(requireActivity(), 2)
        adapter.type = type
        loadMoreWrapper = LoadMoreWrapper(adapter)
        binding.rvTemplate.adapter = loadMoreWrapper
        binding.rvTemplate.addOnScrollListener(object : CalviRioRecyclerOnScrollListener() {
            override fun onLoadMore() {
                // Skips paging while a refresh is in flight, because the refresh result resets
                // page to 1 and would otherwise clash with an advanced page.
                if (binding.refreshLayout.isRefreshing) {
                    return
                }
                if (adapter.type == "2") {
                    // Type "2" allows one item beyond the server total. With totalCount 20, type
                    // "2" keeps loading while the list holds 20 or fewer and stops at 21, whereas
                    // other types stop at 20.
                    if (adapter.mList.size < totalCount + 1) {
                        page++
                        loadTemplates()
                    } else {
                        // no more data to load
                        loadMoreWrapper?.setLoadState(3)
                    }
                } else {
                    if (adapter.mList.size < totalCount) {
                        page++
                        loadTemplates()
                    } else {
                        // no more data to load
                        loadMoreWrapper?.setLoadState(3)
                    }
                }
            }
        })
        // The indicator set here is cleared only in getTemplateInfoResult on a refresh result.
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.isRefreshing = true
            onRefresh()
        }
        binding.refreshLayout.setColorSchemeResources(R.color.main_blue)
    }

    /**
     * Maps the tag to a size filter. all_screen sends none, each inches tag sends its two
     * orientations as the second argument, and any other tag sends all four sizes as the fifth
     * argument. onRefresh repeats this mapping with page 1, so the two must change together.
     */
    private fun loadTemplates() {
        val tag = arguments?.getString("tag")
        when {
            tag == getString(R.string.all_screen) -> {
                mPresenter.getTemplateInfo(page, null, type, null,null, searchName)
            }
            tag == getString(R.string.inches_10) -> {
                val screenSize: MutableList<String> = ArrayList()
                screenSize.add("800x1280")
                screenSize.add("1280x800")
                mPresenter.getTemplateInfo(page, screenSize, type, null, null, searchName)
            }
            tag == getString(R.string.inches_7) -> {
                val screenSize: MutableList<String> = ArrayList()
                screenSize.add("800x480")
                screenSize.add("480x800")
                mPresenter.getTemplateInfo(page, screenSize, type, null, null, searchName)
            }
            else -> {
                val screenSizes: MutableList<String> = ArrayList()
                screenSizes.add("800x1280")
                screenSizes.add("1280x800")
                screenSizes.add("800x480")
                screenSizes.add("480x800")
                mPresenter.getTemplateInfo(page, null, type, null,screenSizes, searchName)
            }
        }
    }

    override fun showToast(msg: String) {
        ToastUtils.showToast(msg)
    }

    private var loadMoreWrapper: LoadMoreWrapper? = null
    /**
     * The total from the latest response, overwritten on every result and read only by the
     * load-more check.
     */
    private var totalCount = 0
    /**
     * The searchName that the last search-driven refresh in onResume used.
     */
    var beforeSearchName: String? = null
    /**
     * One-based page number, advanced by load-more before the request and reset to 1 when a
     * refresh result arrives.
     */
    private var page = 1
    private var isFirstResume = true
    private var type: String = "2"
    private var showDefTemplate = false
    private var itemClickListener: ((TemplateBean,Int) -> Unit)? = null

    var selectTemplateBean: TemplateBean? = null

    /**
     * Falls back to the adapter's first item when nothing was tapped and caches it, so later calls
     * return that same bean even after the list reloads.
     */
    fun getTemplateBean(): TemplateBean? {
        if (selectTemplateBean == null) {
            selectTemplateBean = adapter.firstTemplateBean
        }
        return selectTemplateBean
    }

    override fun createView(inflater: LayoutInflater): View {
        // binding must be assigned before init, since setupViews uses it.
        binding = com.calvirio.boundtick.databinding.FragmentTemplateBinding.inflate(inflater)
        init()
        return binding.root
    }

    /**
     * A null detail gives a toast. Otherwise it collects, page by page, the non-empty bound
     * thumbnails, then the unbound ones, then the content preview. For example, a page with two
     * bound thumbnails and a preview yields three images. If nothing is collected, the same toast
     * is shown instead of the dialog.
     */
    override fun getTemplateDetailInfoResult(templateInfo: com.calvirio.boundtick.focusmart_new.bean.TemplateDetailBean?) {
        if (templateInfo == null) {
            showToast(getString(R.string.toast_not_find_preview))
        } else {
            val preViewImageList: MutableList<String> = ArrayList()
            for (page in templateInfo.pageList) {
                if (page.bindEslTemplate != null && page.bindEslTemplate.eslPageList != null) {
                    for (content in page.bindEslTemplate.eslPageList) {
                        if (content != null && content.pageThumbnail != null && content.pageThumbnail?.isNotEmpty()!!) {
                            preViewImageList.add(content.pageThumbnail)
                        }
                    }
                }

                if (page.unbindEslTemplate != null && page.unbindEslTemplate.eslPageList != null) {
                    for (content in page.unbindEslTemplate.eslPageList) {
                        if (content != null && content.pageThumbnail != null && content.pageThumbnail?.isNotEmpty()!!
                        ) {
                            preViewImageList.add(content.pageThumbnail)
                        }
                    }
                }
                if (page.content != null
                    && page.content.preview != null && page.content.preview?.isNotEmpty()!!
                ) {
                    preViewImageList.add(page.content.preview)
                }
            }
            if (preViewImageList.size == 0) {
                showToast(getString(R.string.toast_not_find_preview))
            } else {
                ImagesDialog(requireActivity(), preViewImageList).show()
            }
        }
    }

    /**
     * Load state 2 is set for every result, whether refresh or load-more, before the data is
     * applied.
     */
    override fun getTemplateInfoResult(
        totalCount: Int,
        templateList: List<TemplateBean>,
        isRefresh: Boolean
    ) {
        this.totalCount = totalCount
        // loading complete
        loadMoreWrapper?.setLoadState(2)
        if (isRefresh) {
            binding.refreshLayout.isRefreshing = false
            page = 1
            adapter.addRefreshData(templateList)
            // The empty view is changed only when the host is one of these two activities; in any
            // other host an empty result just leaves the list empty.
            if (templateList.isEmpty()) {
                // The search host gets the no-search-data message and its bottom button hidden;
                // the system list host gets the plain no-data message.
                if (activity is TemplateSearchActivity) {
                    binding.flEmpty.visibility = View.VISIBLE
                    binding.tvEmptyMsg.text = getString(R.string.no_search_data)
                    (activity as TemplateSearchActivity).hintBottomButton()
                }
                if (activity is SystemTemplateListActivity) {
                    binding.flEmpty.visibility = View.VISIBLE
                    binding.tvEmptyMsg.text = getString(R.string.no_data)
                }
            } else {
                // A non-empty result hides the empty view in either host, and the search host then
                // shows its bottom button again.
                if (activity is TemplateSearchActivity || activity is SystemTemplateListActivity) {
                    binding.flEmpty.visibility = View.GONE
                }
                if (activity is TemplateSearchActivity) {
                    (activity as TemplateSearchActivity).showBottomButton()
                }
            }
            loadMoreWrapper?.notifyDataSetChanged()
        } else {
            // A load-more result appends and leaves page as the scroll listener set it.
            adapter.addMoreData(templateList)
            loadMoreWrapper?.notifyDataSetChanged()
        }
    }

    override fun getPresenter(): TemplatePresenter {
        return TemplatePresenter()
    }

    /**
     * Always asks for page 1 and leaves the page field untouched until the result comes back.
     */
    fun onRefresh() {
        val tag = arguments?.getString("tag")
        when {
            tag == getString(R.string.all_screen) -> {
                mPresenter.getTemplateInfo(1, null, type, null,null, searchName)
            }
            tag == getString(R.string.inches_10) -> {
                val screenSize: MutableList<String> = ArrayList()
                screenSize.add("800x1280")
                screenSize.add("1280x800")
                mPresenter.getTemplateInfo(1, screenSize, type, null,null, searchName)
            }
            tag == getString(R.string.inches_7) -> {
                val screenSize: MutableList<String> = ArrayList()
                screenSize.add("800x480")
                screenSize.add("480x800")
                mPresenter.getTemplateInfo(1, screenSize, type, null,null, searchName)
            }
            else -> {
                val screenSizes: MutableList<String> = ArrayList()
                screenSizes.add("800x1280")
                screenSizes.add("1280x800")
                screenSizes.add("800x480")
                screenSizes.add("480x800")
                mPresenter.getTemplateInfo(1, null, type, null,screenSizes, searchName)
            }
        }
    }

    fun updateAdapter() {
        onRefresh()
    }

    override fun onResume() {
        super.onResume()
        // For the all_screen tag this test is always false, so isFirstResume never flips and each
        // resume takes the search branch. Other tags refresh once on the first resume. Later, a
        // refresh happens only in the search host when searchName differs from beforeSearchName.
        // For example, after "a" is set, the first such resume refreshes and records "a", and the
        // next one does nothing.
        if (isFirstResume && arguments?.getString("tag") != getString(R.string.all_screen)) {
            onRefresh()
            isFirstResume = false
        } else {
            if (beforeSearchName != searchName) {
                if (this.activity is TemplateSearchActivity) {
                    beforeSearchName = searchName
                    onRefresh()
                }
            }
        }
    }

    /**
     * Passing null removes the forwarding, and item taps then only update the selection.
     */
    fun setItemClick(l: ((TemplateBean,Int) -> Unit)?) {
        this.itemClickListener = l
    }
}
