/*
 * Lets the user search goods images by keyword in a three-column grid with pull-to-refresh and
 * load-more paging, and returns the chosen image URL as the activity result. A refresh resets page
 * to 1 and a load-more raises it. Both ask the presenter for pageSize rows, and imageDataResult
 * receives the answer. The search field changes keyword only when a line break is typed. Setting
 * the keyword and then calling autoRefresh starts a new search from the first page.
 */
package com.calvirio.boundtick.focusmart.goodsDetail

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.calvirio.boundtick.R
import com.calvirio.boundtick.common.BaseActivity
import com.calvirio.boundtick.databinding.ActivityGoodsImageBinding
import com.calvirio.boundtick.util.ToastUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener

class GoodsImageActivity : BaseActivity<GoodsImagePresenter>(), GoodsImageContract.BusinessView {


    private lateinit var mBinding: ActivityGoodsImageBinding

    private lateinit var imgAdapter: GoodsImageAdapter

    private var goodsImgUrl: String? = null

    /**
     * Each request asks for 15 rows.
     */
    private val pageSize = 15
    /**
     * This is the page number that was last requested, counting from 1.
     */
    private var page = 1
    private var keyword: String = ""
    private var goodsName: String? = null
    override fun getPresenter(): GoodsImagePresenter {
        return GoodsImagePresenter()
    }

    override fun getLayoutId(): Int = R.layout.activity_goods_image

    /**
     * Runs for every page request, whether it was a refresh or a load-more.
     */
    override fun imageDataResult(dataBean: GoodsImgResultBean?) {
        // The spinner is stopped first so that it ends even when the result is empty.
        stopRefreshing()
        val list = dataBean?.list
        if (dataBean == null || list.isNullOrEmpty()) {
            // This undoes the increment made in onLoadmore, so the next load-more asks for the
            // same page again. For example, an empty page 3 sets page back to 2. After a refresh,
            // page stays at 1.
            if (page > 1) page--
            showToast(getString(R.string.toast_find_empty))
            return
        }
        // The flag passed to addAll is true only for the first page.
        imgAdapter.addAll(list!!, page == 1)
        // Paging ends once the total count equals the rows held. For example, a count of 40 is
        // reached after pages of 15, 15 and 10, so load-more is switched off and the footer is
        // shown.
        if (dataBean.count == imgAdapter.getDataListCount()) {
            mBinding.refreshLayout.isEnableLoadmore = false
            imgAdapter.changeFooterShow(true)
        } else {
            mBinding.refreshLayout.isEnableLoadmore = true
            imgAdapter.changeFooterShow(false)
        }
    }

    override fun init() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_goods_image)
        // Defaults to an empty string, so keyword is never null.
        goodsName = intent.getStringExtra("goods_name") ?: ""
        goodsImgUrl = intent.getStringExtra("goods_img_url")
        mBinding.layoutTitle.tvTitle.text = getString(R.string.text_goods_img)
        mBinding.etSearch.hint = getString(R.string.hint_goods_name)
        mBinding.layoutTitle.ivTitleBack.setOnClickListener { finish() }

        // setupList must run before autoRefresh, because autoRefresh needs the refresh listener to
        // be registered.
        setupSearchInput()
        setupList()

        mBinding.etSearch.setText(goodsName)
        mBinding.etSearch.selectAll()
        // The keyword is assigned here because the watcher changes keyword only when the text
        // contains a line break.
        keyword = goodsName ?: ""
        // This fires onRefresh, which loads page 1 with the goods name as the keyword.
        mBinding.refreshLayout.autoRefresh()
    }

    override fun showToast(msg: String?) {
        ToastUtils.showToast(msg!!)
    }

    /**
     * Only the action in progress is finished, either loading or refreshing.
     */
    private fun stopRefreshing() {
        val refreshLayout = mBinding.refreshLayout
        if (refreshLayout.isLoading) {
            refreshLayout.finishLoadmore()
        }
        if (refreshLayout.isRefreshing) {
            refreshLayout.finishRefresh()
        }
    }

    private fun setupList() {
        mBinding.refreshLayout.setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener {
            override fun onLoadmore(refreshLayout: RefreshLayout?) {
                // The page is raised before the request and lowered again in imageDataResult if
                // that page comes back empty.
                page++
                mPresenter.getImageData(pageSize, page, keyword)
            }

            override fun onRefresh(refreshLayout: RefreshLayout?) {
                page = 1
                mPresenter.getImageData(pageSize, page, keyword)
            }
        })
        imgAdapter = GoodsImageAdapter(this)
        mBinding.rvGoodsImg.layoutManager = GridLayoutManager(this, 3)
        mBinding.rvGoodsImg.adapter = imgAdapter
        // An image URL passed in by the caller is marked in the grid before any data arrives.
        goodsImgUrl?.let { imgAdapter.setImg(it) }
        // Picking an image returns its url to the caller
        imgAdapter.mListener = com.calvirio.boundtick.listener.ItemClickListener { s, i ->
            imgAdapter.setImg(s)
            val intent = Intent()
            // The result uses the same extra key that init reads the incoming URL from.
            intent.putExtra("goods_img_url", s)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    private fun setupSearchInput() {
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // A line break in the input starts a new search
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                if (text.contains("\n") || text.contains("\r")) {
                    // Every line break is removed, so the setText that follows
                    // re-enters this method without matching again.
                    keyword = text.replace("\n", "").replace("\r", "").trim()
                    mBinding.etSearch.setText(keyword)
                    mBinding.etSearch.selectAll()
                    // This triggers onRefresh, which resets page to 1 and searches with the new
                    // keyword.
                    mBinding.refreshLayout.autoRefresh()
                }
            }
        })
    }

}
