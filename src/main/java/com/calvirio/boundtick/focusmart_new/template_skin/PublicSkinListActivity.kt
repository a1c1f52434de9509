/*
 * Shows a paged three-column grid of public materials fetched through MaterialPresenter, with a
 * search box and a left-hand filter drawer that narrow the results. One MaterialRequestBean is
 * shared by every path: init builds it, and the drawer's confirm callback, pull-to-refresh,
 * load-more and the search box change it before each call to getPublicMaterial. The presenter
 * answers through the MaterialView callbacks. publicMaterialResult fills the adapter and switches
 * between load-more, footer and empty view, while the tag and resolution callbacks feed the filter
 * panel. init must run first, since it assigns the lateinit binding and request that all other
 * methods read.
 */
package com.calvirio.boundtick.focusmart_new.template_skin

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.calvirio.boundtick.listener.ItemClickListener
import com.calvirio.boundtick.R
import com.calvirio.boundtick.bean.ResultListBean
import com.calvirio.boundtick.common.BaseActivity
import com.calvirio.boundtick.databinding.ActivityGoodsImageCheckBinding
import com.calvirio.boundtick.focusmart_new.bean.MaterialBean
import com.calvirio.boundtick.focusmart_new.bean.MaterialDetailBean
import com.calvirio.boundtick.focusmart_new.bean.MaterialRequestBean
import com.calvirio.boundtick.focusmart_new.material.MaterialContract
import com.calvirio.boundtick.focusmart_new.material.MaterialPresenter
import com.calvirio.boundtick.focusmart_new.material.filter.ContentTagBean
import com.calvirio.boundtick.focusmart_new.material.filter.ContentType
import com.calvirio.boundtick.util.PrismartUtils
import com.calvirio.boundtick.util.ToastUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import java.util.regex.Pattern

/**
 * 公共商品图界面
 */
class PublicSkinListActivity : BaseActivity<MaterialPresenter>(), MaterialContract.MaterialView {

    private lateinit var binding: ActivityGoodsImageCheckBinding
    private lateinit var imgAdapter: PublicSkinAdapter

    /**
     * Used only when no request arrives through the intent; an incoming request keeps its own page
     * size.
     */
    private val pageSize = 15
    private lateinit var materialRequest: MaterialRequestBean    //请求参数
    private var goodsName = ""    //商品名称
    private var searchName = ""   //当前搜索的商品
    /**
     * Set in init only when the incoming request has a non-empty width. When non-null,
     * parseResolution rewrites the request's width and height from it, and showFilterDrawer seeds
     * the panel with this single resolution instead of fetching filter data.
     */
    private var resolutionText: String? = null
    /**
     * Replaced on every drawer confirm and handed back to the panel through notifyData, so
     * reopening the drawer shows the previous selection.
     */
    private val selectedTags = ArrayList<ContentTagBean>() //标签信息

    override fun getLayoutId(): Int = R.layout.activity_goods_image_check

    override fun getPresenter(): MaterialPresenter {
        return MaterialPresenter().apply { isPublic = true }
    }

    override fun init() {
        binding = DataBindingUtil.setContentView(this, layoutId)
        goodsName = ""
        // When the extra is absent, a default request is built from the values below.
        materialRequest = intent.getSerializableExtra("intent_key") as MaterialRequestBean?
            ?: MaterialRequestBean().apply {
                catalog = "0"
                pageSize = this@PublicSkinListActivity.pageSize
                auditStatus = arrayListOf("2")
                isDepth = true
                mine = ""
                formats = ArrayList()
            }

        //分辨率赋值
        materialRequest.width?.takeIf { it.isNotEmpty() }?.let {
            // Reached only for a non-null, non-empty width. The label text, for example "1920 x
            // 1080", is kept in resolutionText so parseResolution can read the numbers back.
            binding.tvFilterResolution.text = "${materialRequest.width} x ${materialRequest.height}"
            binding.tvFilterResolution.visibility = View.VISIBLE
            resolutionText = binding.tvFilterResolution.text.toString()
        } ?: run {
            // A null or empty width clears both dimensions, so an empty width is not kept in the
            // request, and the label is hidden.
            materialRequest.width = null
            materialRequest.height = null
            binding.tvFilterResolution.visibility = View.GONE
        }
        // The page is reset to 1 and tags are emptied whatever the incoming request carried, so
        // the first load starts from page 1; ptags are not reset here.
        materialRequest.currentPage = 1
        materialRequest.tags = arrayListOf()

        //当前筛选类型
        val imageType = if (materialRequest.formats.size == 0) "4" else materialRequest.formats[0]
        // imageType falls back to "4" when formats is empty, otherwise it is the first format; the
        // returned list seeds the drawer's content type section.
        val contentType = ContentType.getContentTypeList(this, imageType)

        // Only for a type other than "4" is the type added to formats if missing and shown as a
        // label, using the first entry of the returned list.
        if (imageType != "4") {
            if (!materialRequest.formats.contains(imageType)) materialRequest.formats.add(imageType)
            binding.tvFilterType.text = contentType[0].name
            binding.tvFilterType.visibility = View.VISIBLE
        }
        // Runs after the label block, so it changes width and height only when resolutionText was
        // set above.
        parseResolution()

        binding.apply {
            layoutContentTitle.tvTitle.text = getString(R.string.text_material_public)
            etSearch.hint = getString(R.string.hint_goods_name)

            //设置点击事件
            layoutContentTitle.ivTitleBack.setOnClickListener { onBackClick(it) }
            tvFilter.setOnClickListener { onSearchClick(it) }
            imgArrow.setOnClickListener { onFilterClick(it) }
        }
        initSearchInput()
        initListView()
        binding.layoutFilterContent.apply {
            initContentType(contentType)  //内容类型赋值
            // The answer arrives in tagItemResult, which loads the items into the panel and opens
            // the drawer.
            tagGroupClickListener = { mPresenter.getTagItemData(it) } //标签类型回调
            // Rebuilds the filter part of the request from the drawer's choice, resets to page 1
            // and takes the current search text. It then requests data and closes the drawer.
            confirmListener = { type, resolution, tags ->
                selectedTags.clear()
                selectedTags.addAll(tags)
                materialRequest.currentPage = 1
                materialRequest.name = binding.etSearch.text.toString()

                //资源类型筛选
                materialRequest.formats.clear()
                if (type != null) {
                    materialRequest.formats.add(type.id)
                    binding.tvFilterType.text = type.name
                    binding.tvFilterType.visibility = View.VISIBLE
                } else {
                    binding.tvFilterType.visibility = View.GONE
                }

                if (resolution != null && resolution.x != 0) {  //分辨率信息
                    // A resolution with x equal to 0 counts as none, like null; a choice of (1280,
                    // 720) becomes width "1280" and height "720".
                    materialRequest.width = "${resolution.x}"
                    materialRequest.height = "${resolution.y}"
                    binding.tvFilterResolution.text = "${materialRequest.width} x ${materialRequest.height}"
                    binding.tvFilterResolution.visibility = View.VISIBLE
                } else {
                    materialRequest.width = null
                    materialRequest.height = null
                    binding.tvFilterResolution.visibility = View.GONE
                }
                when (tags.size) {
                    0 -> binding.tvFilterTags.visibility = View.GONE
                    1 -> {
                        // A single tag shows getpName, falling back to name when that returns
                        // null.
                        binding.tvFilterTags.text = tags[0].getpName() ?: tags[0].name
                        binding.tvFilterTags.visibility = View.VISIBLE
                    }
                    else -> {
                        // Two or more tags show a count, for example three tags give the
                        // text_tag_info string followed by "(3)".
                        binding.tvFilterTags.text =
                            "${getString(R.string.text_tag_info)}(${tags.size})"
                        binding.tvFilterTags.visibility = View.VISIBLE
                    }
                }
                //标签类型
                materialRequest.tags = arrayListOf()
                materialRequest.ptags = arrayListOf()
                tags.forEach {
                    // Both id lists were replaced just above, so ids from an earlier confirm do
                    // not carry over. A tag whose id equals its pid goes to ptags, and any other
                    // goes to tags.
                    if (it.id == it.pid) { //父标签
                        materialRequest.ptags.add(it.id)
                    } else { //子标签
                        materialRequest.tags.add(it.id)
                    }
                }
                //请求接口
                mPresenter.getPublicMaterial(materialRequest)

                binding.layoutDrawer.closeDrawers()
            }
        }
        // goodsName is always "" at this point, so the search box starts empty and searchName is
        // "".
        binding.etSearch.setText(goodsName)
        binding.etSearch.selectAll()
        searchName = goodsName

        //请求网络
        materialRequest.name = binding.etSearch.text.toString()
        // Initial page-1 load with every filter set above.
        mPresenter.getPublicMaterial(materialRequest)
    }

    /**
     *返回按钮
     */
    private fun onBackClick(view: View) {
        finish()
    }

    /**
     *搜索按钮
     */
    private fun onSearchClick(view: View) {
        showFilterDrawer()
    }

    /**
     *筛选按钮
     */
    private fun onFilterClick(view: View) {
        showFilterDrawer()
    }

    private fun initListView() {
        // Load-more only bumps currentPage and resends the request unchanged. Refresh resets to
        // page 1 and rereads the search box, so typed text takes effect on refresh, on confirm or
        // when Enter triggers autoRefresh.
        binding.refreshLayout.setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener {
            override fun onLoadmore(refreshLayout: RefreshLayout?) {
                materialRequest.currentPage += 1
                mPresenter.getPublicMaterial(materialRequest)
            }

            override fun onRefresh(refreshLayout: RefreshLayout?) {
                materialRequest.currentPage = 1
                materialRequest.name = binding.etSearch.text.toString()
                mPresenter.getPublicMaterial(materialRequest)
            }
        })

        imgAdapter = PublicSkinAdapter(this).apply {
            mListener = ItemClickListener { data, position ->
                onDownloadItem(data, position)
            }
        }
        binding.rvGoodsImg.run {
            layoutManager = GridLayoutManager(this@PublicSkinListActivity, 3)
            adapter = imgAdapter
        }
    }

    /**
     *item点击事件
     */
    private fun onDownloadItem(bean: MaterialBean, position: Int) {
        // Only the item's id is passed on; a successful download is reported through
        // downloadMaterialResult.
        mPresenter.downloadPublicMaterial(bean.id)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true stops the default back handling after finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     *搜索框输入监听事件
     */
    private fun initSearchInput() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Enter puts a newline into the text. It is stripped along with carriage returns
                // and the rest is trimmed, then written back. That write calls this method again,
                // but with no newline the branch is skipped, so it does not loop. autoRefresh then
                // reaches onRefresh, which reads the cleaned text.
                if (s.toString().contains("\n") || s.toString().contains("\r")) {
                    searchName = s.toString().replace("\n", "").replace("\r", "").trim()
                    binding.etSearch.setText(searchName)
                    binding.etSearch.selectAll()
                    binding.refreshLayout.autoRefresh()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    override fun materialDetailResult(detailBean: MaterialDetailBean) {

    }

    override fun downloadMaterialResult() {
        showToast(getString(R.string.toast_downlaod_success))
    }

    /**
     *获取公共商品图信息，处理获取的数据
     */

    override fun publicMaterialResult(dataBean: ResultListBean<MaterialBean>) {
        //刷新结束，关闭刷新动画
        finishRefreshing()
        // A null or empty list shows a toast and adds an empty list instead. The second argument
        // to addAll is true only for page-1 results (first load, refresh or confirm).
        val refreshList = if (dataBean.list == null || dataBean.list.isEmpty()) {
            showToast(getString(R.string.toast_find_empty))
            arrayListOf()
        } else {
            dataBean.list
        }
        imgAdapter.addAll(refreshList, materialRequest.currentPage == 1)
        // When the adapter count reaches dataBean.count, load-more is disabled and the footer is
        // shown. For example, with count 40 and 15 items per page, 30 held keeps load-more on, and
        // 40 turns it off.
        val listSize = imgAdapter.getDataListCount()
        if (listSize == 0) {
            binding.layoutEmpty.visibility = View.VISIBLE
            binding.refreshLayout.visibility = View.GONE
        } else if (listSize == dataBean.count) {
            binding.refreshLayout.setEnableLoadmore(false)
            imgAdapter.changeFooterShow(true)
            binding.layoutEmpty.visibility = View.GONE
            binding.refreshLayout.visibility = View.VISIBLE
        } else {
            binding.refreshLayout.setEnableLoadmore(true)
            imgAdapter.changeFooterShow(false)
            binding.layoutEmpty.visibility = View.GONE
            binding.refreshLayout.visibility = View.VISIBLE
        }
    }

    override fun imageDataResult(dataBean: ResultListBean<MaterialBean>?) {

    }

    override fun tagGroupResult(tagGroupData: List<ContentTagBean>) {
        binding.layoutFilterContent.tagGroupData(tagGroupData)
    }

    override fun tagItemResult(tagItemData: List<ContentTagBean>?) {
        // A null item list becomes an empty one, and the drawer opens only once the items arrive.
        binding.layoutFilterContent.tagItemData(tagItemData ?: arrayListOf())
        binding.layoutDrawer.openDrawer(Gravity.LEFT)
    }

    override fun resolutionResult(resolutionData: List<String>) {
        binding.layoutFilterContent.resolutionData(resolutionData)
    }

    override fun showToast(msg: String?) {
        ToastUtils.showToast(msg!!)
    }

    /**
     *刷新结束，关闭刷新动画
     */
    private fun finishRefreshing() {
        binding.refreshLayout.apply {
            // One response can end either a refresh or a load-more, so only the animation actually
            // running is finished.
            if (isLoading) {
                finishLoadmore()
            }
            if (isRefreshing) {
                finishRefresh()
            }
        }
    }

    private fun showFilterDrawer() {
        // While the panel still needs its data, the drawer is not opened here. With resolutionText
        // set, that one resolution is fed in and tag groups are requested; otherwise getFilterData
        // loads everything. Later opens push the current request and selectedTags into the panel
        // and open the drawer at once.
        if (binding.layoutFilterContent.needInitHttp()) {
            resolutionText?.let {
                resolutionResult(arrayListOf(it))
                mPresenter.getTagGroupData(true)
            } ?: mPresenter.getFilterData()
        } else {
            binding.layoutFilterContent.notifyData(materialRequest, selectedTags)
            binding.layoutDrawer.openDrawer(Gravity.LEFT)
        }
    }

    /**
     *解析分辨率信息
     */
    private fun parseResolution() {
        resolutionText ?: return
        var width = 0
        var height = 0
        // Finds runs of digits. The first becomes width and the second becomes height, then the
        // loop stops, so "1920 x 1080" gives 1920 and 1080. With a single number, height stays 0.
        val matcher = Pattern.compile("([0-9]+)+").matcher(resolutionText)
        while (matcher.find()) {
            val matcherResult = matcher.group()
            if (PrismartUtils.isNumeric(matcherResult)) {
                if (width == 0) {
                    width = matcher.group().toInt()
                } else if (height == 0) {
                    height = matcher.group().toInt()
                    break
                }
            }
        }

        // Overwrites the request's dimensions from init with the parsed values, as strings.
        materialRequest.width = "$width"
        materialRequest.height = "$height"
        binding.tvFilterResolution.text = "$width x $height"
        binding.tvFilterResolution.visibility = View.VISIBLE
    }
}
