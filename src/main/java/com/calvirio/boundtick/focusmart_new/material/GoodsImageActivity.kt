/*
 * An Android screen that shows image materials in a paged three-column grid, lets the user search
 * by name and narrow by content type, resolution and tags in a side drawer, and returns the chosen
 * material to the caller. Every query goes through one shared MaterialRequestBean. Init, the
 * search watcher, the refresh and load-more listener and the drawer's confirm callback each change
 * it in place and then call the presenter's getImageData. Results come back through
 * imageDataResult. In pick mode a selection first fetches the material detail and returns a
 * MaterialDetailBean; otherwise the MaterialBean itself is returned.
 */
package com.calvirio.boundtick.focusmart_new.material

import android.content.Intent
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.calvirio.boundtick.R
import com.calvirio.boundtick.bean.ResultListBean
import com.calvirio.boundtick.common.AppConstants2
import com.calvirio.boundtick.common.BaseActivity
import com.calvirio.boundtick.common.MyApplication
import com.calvirio.boundtick.common.TipDialog
import com.calvirio.boundtick.databinding.ActivityGoodsImageCheckBinding
import com.calvirio.boundtick.focusmart_new.bean.MaterialBean
import com.calvirio.boundtick.focusmart_new.bean.MaterialDetailBean
import com.calvirio.boundtick.focusmart_new.bean.MaterialRequestBean
import com.calvirio.boundtick.focusmart_new.material.filter.ContentTagBean
import com.calvirio.boundtick.focusmart_new.material.filter.ContentType
import com.calvirio.boundtick.focusmart_new.template_skin.PublicSkinListActivity
import com.calvirio.boundtick.listener.ItemClickListener
import com.calvirio.boundtick.util.PrismartUtils
import com.calvirio.boundtick.util.ToastUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import com.umeng.analytics.MobclickAgent
import java.util.regex.Pattern

/**
 * 选择图片添加页面
 *
 */
class GoodsImageActivity : BaseActivity<MaterialPresenter>(), MaterialContract.MaterialView {
    /**
     * Assigned first thing in init; every other method touches views through it, so none of them
     * may run before init.
     */
    private lateinit var mBinding: ActivityGoodsImageCheckBinding

    /**
     * Always set to an empty string in init, so the first query has an empty name.
     */
    private lateinit var goodsName: String
    /**
     * Read from the boolean extra "intent_key"; finishWithMaterial uses it to choose between
     * fetching detail and returning the item at once.
     */
    private var isPickMode: Boolean = false
    /**
     * Raw resolution text from the intent; null means no preset resolution, and then
     * parseResolution and openFilterDrawer skip the preset path.
     */
    private var resolution: String? = null
    private lateinit var imgAdapter: GoodsImageAdapter
    private var keyword: String = ""
    /**
     * When false, reportSearchEvent sends nothing.
     */
    private var isMarketingPut = false
    /**
     * Compared with WANT_LOOKALL in imageDataResult to build the third argument of the adapter's
     * addAll.
     */
    private var want:Int = AppConstants2.WANT_PREVIEW

    private val pageSize: Int = 15
    /**
     * A single request instance is reused for every query: paging, name, formats, size and tags
     * are changed in place and the same object is sent again. formats and tags start as empty
     * mutable lists, so later code can add to them directly.
     */
    private val materialRequestBean = MaterialRequestBean().apply {
        catalog = "0"
        currentPage = 1
        this.pageSize = this@GoodsImageActivity.pageSize
        auditStatus = arrayListOf("2")
        isDepth = true
        mine = ""
        formats = ArrayList()
        tags = ArrayList()
    }

    /**
     * Ends whichever indicator is running, so the spinner stops on every response, including a
     * null one.
     */
    private fun stopRefreshing() {
        mBinding.refreshLayout.apply {
            if (isLoading) {
                finishLoadmore()
            }
            if (isRefreshing) {
                finishRefresh()
            }
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onFilterClick(view: View) {
        openFilterDrawer()
    }

    private fun onFilterButtonClick(view: View) {
        openFilterDrawer()
    }

    /**
     * Refresh starts again at page 1 and re-reads the search box. Load more only increments the
     * page, so after page 1 it asks for page 2 with the same name and filters.
     */
    private fun setupList() {
        mBinding.refreshLayout.setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout?) {
                materialRequestBean.currentPage = 1
                materialRequestBean.name = mBinding.etSearch.text.toString()
                reportSearchEvent()
                mPresenter.getImageData(materialRequestBean)
            }

            override fun onLoadmore(refreshLayout: RefreshLayout?) {
                materialRequestBean.currentPage += 1
                reportSearchEvent()
                mPresenter.getImageData(materialRequestBean)
            }
        })

        imgAdapter = GoodsImageAdapter(this)
        // Three columns per row.
        mBinding.rvGoodsImg.layoutManager = GridLayoutManager(this, 3)
        mBinding.rvGoodsImg.adapter = imgAdapter
        // A tap on an item returns it at once, while the preview listener opens a detail screen
        // first.
        imgAdapter.mListener = ItemClickListener { data, _ -> onImageSelected(data) }
        imgAdapter.mPreviewListener = ItemClickListener { data, position -> onImagePreview(data, position) }
    }

    private fun onImageSelected(data: MaterialBean) {
        finishWithMaterial(data)
    }

    private fun onImagePreview(data: MaterialBean?, position: Int) {
        // position -1 opens the public skin list
        if (position == -1) {
            Intent(this, PublicSkinListActivity::class.java).apply {
                putExtra("intent_key", materialRequestBean)
                startActivity(this)
            }
            return
        }
        // For any position other than -1, a null item shows an explanatory dialog instead of a
        // preview.
        if (data == null) {
            TipDialog.Builder(this).apply {
                msgTxt = getString(R.string.text_explain_skin_default)
                show()
            }
            return
        }
        // The preview screen reports back under INTENT_MATERIAL, and onActivityResult then sends
        // the returned material through finishWithMaterial.
        Intent(this, ShowResourceActivity::class.java).apply {
            putExtra("intent_key", data.url)
            putExtra("intent_key_material", data)
            startActivityForResult(this, AppConstants2.INTENT_MATERIAL)
        }
    }

    private fun addNameWatcher() {
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            // Pressing Enter inserts a newline, and that is what starts a search. Every newline is
            // removed before trimming, so the setText below, which re-enters this watcher, does not
            // search a second time.
            override fun afterTextChanged(s: Editable) {
                val content = s.toString()
                if (content.contains("\n") || content.contains("\r")) {
                    keyword = content.replace("\n", "").replace("\r", "").trim()
                    // selectAll marks the cleaned keyword, so typing next replaces it rather than
                    // appending to it.
                    mBinding.etSearch.apply { setText(keyword);selectAll() }
                    materialRequestBean.currentPage = 1
                    materialRequestBean.name = keyword
                    reportSearchEvent()
                    mPresenter.getImageData(materialRequestBean)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * In pick mode the result is not set here: the detail is fetched first, and the activity
     * finishes in materialDetailResult. Otherwise the list item is returned straight away.
     */
    private fun finishWithMaterial(material: MaterialBean) {
        if (isPickMode) {
            mPresenter.getMaterialDetail(material.id)
        } else {
            setResult(RESULT_OK, Intent().apply { putExtra("intent_result", material) })
            finish()
        }
    }

    /**
     * Takes the first two digit runs in the text as width and height. "1920x1080" gives width 1920
     * and height 1080. A third run ends the loop, a single run leaves height at 0, and no digits
     * leave both at 0.
     */
    private fun parseResolution() {
        val res = resolution?:return

        var width = 0
        var height = 0
        val pattern = Pattern.compile("([0-9]+)+")
        val matcher = pattern.matcher(res)
        while (matcher.find()) {
            val text = matcher.group()
            // Any digit run that PrismartUtils.isNumeric rejects is skipped and does not use up a
            // slot.
            if (!PrismartUtils.isNumeric(text)) {
                continue
            }

            if (width == 0) {
                width = matcher.group().toInt()
            } else if (height == 0) {
                height = matcher.group().toInt()
            } else {
                break
            }
        }

        // Written as strings, so a missing value goes out as "0". The drawer's confirm path sends
        // null instead.
        materialRequestBean.apply {
            this.width = width.toString()
            this.height = height.toString()
        }
        mBinding.tvFilterResolution.apply {
            text = "$width x $height"
            visibility = View.VISIBLE
        }
    }

    /**
     * On the first open the drawer is not opened here. The filter data is requested, and
     * tagItemResult opens the drawer once tag items arrive. A preset resolution becomes the only
     * resolution option, and only the tag groups are then fetched.
     */
    private fun openFilterDrawer() {
        if (mBinding.layoutFilterContent.needInitHttp()) {
            //IF has resolution(eg:1920x1080) passed by input,set this filter data,so we just need get others filter data
            val resolution: String? = this.resolution
            if (resolution != null) {
                resolutionResult(arrayListOf(resolution))
                mPresenter.getTagGroupData(true)
            } else {
                //get all data
                mPresenter.getFilterData()
            }
        } else {
            //you should first set filter data
            mBinding.layoutFilterContent.notifyData(materialRequestBean, selectedTags)
            mBinding.layoutDrawer.openDrawer(Gravity.LEFT)
        }
    }

    /**
     * Tags confirmed in the drawer; they are handed back to the filter layout each time it is
     * reopened.
     */
    private val selectedTags = ArrayList<ContentTagBean>()
    /**
     * Content type code from the intent, "1" by default. Only "4" adds no format filter.
     */
    private var contentType = "1"

    //report search events only when opened from marketing put
    private fun reportSearchEvent() {
        if (isMarketingPut) {
            // Each non-empty criterion logs its own event, so one query can send up to three
            // events.
            if (materialRequestBean.name.isNotEmpty()) {
                MobclickAgent.onEvent(MyApplication.getContext(), "marketing_get_material_by_name")
            }
            if (materialRequestBean.formats.isNotEmpty()) {
                MobclickAgent.onEvent(MyApplication.getContext(), "marketing_get_material_by_type")
            }
            if (materialRequestBean.tags.isNotEmpty()) {
                MobclickAgent.onEvent(MyApplication.getContext(), "marketing_get_material_by_tag")
            }
        }
    }

    override fun getPresenter(): MaterialPresenter {
        return MaterialPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_goods_image_check
    }

    /**
     * A null response closes the screen without a result.
     */
    override fun imageDataResult(dataBean: ResultListBean<MaterialBean>?) {
        stopRefreshing()

        if (dataBean == null) {
            finish()
            return
        }

        // A null or empty page becomes an empty list, so addAll still runs. The second argument is
        // true only when page 1 was requested.
        val list: List<MaterialBean> = if (dataBean.list != null && !dataBean.list.isEmpty()) {
            dataBean.list
        } else {
            ArrayList()
        }
        imgAdapter.addAll(list, materialRequestBean.currentPage == 1,want == AppConstants2.WANT_LOOKALL)

        // Compares the adapter's total with the server's count, and the branches are checked in
        // order. With a count of 40, pages 1 and 2 hold 30 and land in the else branch. Page 3
        // adds 10, making 40, which matches count, so load more is turned off and the footer is
        // shown.
        when (imgAdapter.getDataListCount()) {
            0 -> {
                val name = materialRequestBean.name
                // Without a name the generic empty text is shown; with a name an HTML message
                // includes it.
                if (name == null || name.isEmpty()) {
                    mBinding.tvEmptyMsg.text = getString(R.string.toast_material_empty)
                } else {
                    mBinding.tvEmptyMsg.text = Html.fromHtml(
                        getString(
                            R.string.text_empty_by_name, materialRequestBean.name
                        )
                    )
                }
                mBinding.layoutEmpty.visibility = View.VISIBLE
                mBinding.refreshLayout.visibility = View.GONE
            }
            dataBean.count -> {
                mBinding.refreshLayout.setEnableLoadmore(false)
                imgAdapter.changeFooterShow(true)
                mBinding.layoutEmpty.visibility = View.GONE
                mBinding.refreshLayout.visibility = View.VISIBLE
            }
            else -> {
                mBinding.refreshLayout.setEnableLoadmore(true)
                imgAdapter.changeFooterShow(false)
                mBinding.layoutEmpty.visibility = View.GONE
                mBinding.refreshLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The binding comes first, then intent extras, then the resolution parse (which writes to
     * views), then listeners, and finally the first query.
     */
    override fun init() {
        mBinding = DataBindingUtil.setContentView(this, layoutId)
        isMarketingPut = intent.getBooleanExtra("intent_from_marketing_put", false)

        isPickMode = intent.getBooleanExtra("intent_key", false)
        goodsName = ""
        materialRequestBean.name = goodsName

        contentType = intent.getStringExtra("intent_goods_content_type") ?: "1"
        val contentTypeList = ContentType.getContentTypeList(this, contentType)
        // For any type other than "4", the type becomes the only format, and the label shows the
        // first entry of the type list.
        if (!"4".equals(contentType)) {
            materialRequestBean.formats.add(contentType)
            mBinding.tvFilterType.apply {
                text = contentTypeList[0].name
                visibility = View.VISIBLE
            }
        }

        //can be null
        resolution = intent.getStringExtra("intent_key_resolution")
        parseResolution()

        want = intent.getIntExtra("intent_key_want",AppConstants2.WANT_PREVIEW)

        mBinding.layoutContentTitle.tvTitle.text = getString(R.string.text_material_mine)
        mBinding.etSearch.hint = getString(R.string.hint_goods_name)

        mBinding.layoutContentTitle.ivTitleBack.setOnClickListener { view -> onBackClick(view) }
        mBinding.tvFilter.setOnClickListener { view -> onFilterClick(view) }
        mBinding.imgArrow.setOnClickListener { view -> onFilterButtonClick(view) }

        addNameWatcher()
        setupList()

        mBinding.layoutFilterContent.apply {
            initContentType(contentTypeList)
            tagGroupClickListener = { tagGroup -> mPresenter.getTagItemData(tagGroup) }
            // Rebuilds the filter part of the request from the drawer's choices. It resets to page
            // 1, takes the name from the search box, and replaces formats, size and tags before
            // querying and closing the drawer.
            confirmListener = { contentType, resolution, tags ->
                selectedTags.clear()
                selectedTags.addAll(tags)
                materialRequestBean.currentPage = 1
                materialRequestBean.name = mBinding.etSearch.text.toString()

                materialRequestBean.formats.clear()
                if (contentType != null) {
                    materialRequestBean.formats.add(contentType.id)
                    mBinding.tvFilterType.apply {
                        text = contentType.name
                        visibility = View.VISIBLE
                    }
                } else {
                    mBinding.tvFilterType.visibility = View.GONE
                }
                if (resolution == null || resolution.x == 0) {
                    materialRequestBean.width = null
                    materialRequestBean.height = null
                    mBinding.tvFilterResolution.visibility = View.GONE
                } else {
                    materialRequestBean.width = resolution.x.toString()
                    materialRequestBean.height = resolution.y.toString()
                    mBinding.tvFilterResolution.apply {
                        text = "${resolution.x} x ${resolution.y}"
                        visibility = View.VISIBLE
                    }
                }
                when (tags.size) {
                    0 -> mBinding.tvFilterTags.visibility = View.GONE
                    1 -> {
                        mBinding.tvFilterTags.apply {
                            // A single tag is labelled with its parent name, or with its own name
                            // when that is null. Several tags show a count instead.
                            text = tags[0].getpName() ?: tags[0].name
                            visibility = View.VISIBLE
                        }
                    }
                    else -> mBinding.tvFilterTags.apply {
                        text = "${getString(R.string.text_tag_info)}(${tags.size})"
                        visibility = View.VISIBLE
                    }
                }
                materialRequestBean.tags = ArrayList()
                materialRequestBean.ptags = ArrayList()
                tags.forEach {
                    if (it.id == it.pid) {
                        materialRequestBean.ptags.add(it.id)
                    } else {
                        materialRequestBean.tags.add(it.id)
                    }
                }
                reportSearchEvent()
                mPresenter.getImageData(materialRequestBean)
                mBinding.layoutDrawer.closeDrawers()
            }
        }
        // The text has no newline, so the watcher does not search; the first query is issued
        // explicitly below.
        mBinding.etSearch.apply { setText(goodsName);selectAll() }
        keyword = goodsName
        reportSearchEvent()
        mPresenter.getImageData(materialRequestBean)
    }

    /**
     * Fills the drawer's resolution options. It is also called directly from openFilterDrawer with
     * the preset value.
     */
    override fun resolutionResult(resolutionData: List<String>) {
        mBinding.layoutFilterContent.resolutionData(resolutionData)
    }

    override fun tagGroupResult(tagGroupData: List<ContentTagBean>) {
        mBinding.layoutFilterContent.tagGroupData(tagGroupData)
    }

    /**
     * A null list becomes empty. Opening the drawer here completes the first-open sequence started
     * in openFilterDrawer.
     */
    override fun tagItemResult(tagItemData: List<ContentTagBean>?) {
        mBinding.layoutFilterContent.tagItemData(tagItemData ?: ArrayList())
        mBinding.layoutDrawer.openDrawer(Gravity.LEFT)
    }

    /**
     * Last step of pick mode: the detail replaces the list item as the result.
     */
    override fun materialDetailResult(detailBean: MaterialDetailBean) {
        setResult(RESULT_OK, Intent().apply { putExtra("intent_result", detailBean) })
        finish()
    }

    /**
     * Only an OK result carrying INTENT_MATERIAL and a non-null material continues. It goes
     * through finishWithMaterial, so pick mode still fetches detail.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null && requestCode == AppConstants2.INTENT_MATERIAL) {
            val materialBean =
                data.getSerializableExtra("intent_key_material") as MaterialBean?
            materialBean ?: return
            finishWithMaterial(materialBean)
        }
    }

    override fun showToast(msg: String) {
        ToastUtils.showToast(msg)
    }

    override fun downloadMaterialResult() {
    }

    override fun publicMaterialResult(dataBean: ResultListBean<MaterialBean>) {
    }

    /**
     * Back closes the screen without setting a result.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }
}
