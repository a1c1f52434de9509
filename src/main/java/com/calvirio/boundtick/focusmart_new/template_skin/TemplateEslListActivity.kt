/*
 * Lets the user pick a template from a two-column grid, preview its images and go on to the skin
 * screen. On init the activity binds its layout, wires the back and next buttons, attaches the
 * adapter and asks the presenter for the store's templates. getTemplateInfoResult fills the grid
 * with templates that include a skin, or closes the screen when none do. Tapping an item that has
 * a thumbnail asks the presenter for that template's detail, and getTemplateDetailInfoResult shows
 * the collected preview images in an ImagesDialog. Next passes the adapter's checked template to
 * TemplateSkinActivity under "intent_key".
 */
package com.calvirio.boundtick.focusmart_new.template_skin

import android.content.Intent
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager

import com.calvirio.boundtick.listener.ItemClickListener
import com.calvirio.boundtick.R
import com.calvirio.boundtick.common.BaseActivity
import com.calvirio.boundtick.databinding.ActivityEslListTemplateBinding
import com.calvirio.boundtick.focusmart_new.bean.TemplateDetailBean
import com.calvirio.boundtick.focusmart_new.bean.TemplateEslBean
import com.calvirio.boundtick.util.ToastUtils
import com.calvirio.boundtick.view.dialog.ImagesDialog

class TemplateEslListActivity : BaseActivity<TemplatePresenter>(), TemplateSkinContract.View2 {
    private lateinit var binding: ActivityEslListTemplateBinding
    /**
     * The adapter is built lazily on first access, in setupRecyclerView; its click listener
     * ignores the second argument and forwards only the item.
     */
    private val adapter by lazy {
        TemplateEslAdapter(this).apply {
            mListener = ItemClickListener { it, _ -> onItemClicked(it) }
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_esl_list_template
    }

    override fun init() {
        // binding must be assigned before the title, buttons and RecyclerView are touched below,
        // and the template request is sent only after the grid is set up.
        binding = DataBindingUtil.setContentView(this, layoutId)
        binding.layoutTitle.tvTitle.text = getString(R.string.text_select_template)
        binding.layoutTitle.ivTitleBack.setOnClickListener { onBackClicked(it) }
        binding.btnNext.setOnClickListener { onConfirmClicked(it) }

        setupRecyclerView()
        presenter.getStoreTemplateInfo()
    }

    private fun onItemClicked(item: TemplateEslBean?) {
        requestTemplateDetail(item)
    }

    private fun onBackClicked(it: View?) {
        finish()
    }

    private fun onConfirmClicked(it: View?) {
        val checkTemplate = adapter.getcheckTemplate()
        // A checked template without a skin is not passed on; the user sees a toast and stays on
        // this screen.
        if (!checkTemplate.isIncludeSkin) {
            val string = getString(R.string.toast_template_skin_empty)
            showToast(string)
            return
        }
        val intent = Intent(this, TemplateSkinActivity::class.java)
        intent.putExtra("intent_key", checkTemplate)
        startActivity(intent)
    }

    private fun setupRecyclerView() {
        binding.rvTemplate.layoutManager = GridLayoutManager(this, 2)
        binding.rvTemplate.adapter = adapter
    }

    private fun requestTemplateDetail(item: TemplateEslBean?) {
        // A null item or a null thumbnail ends the tap here, so no detail request is sent.
        item?.thumbnail ?: return
        val templateId = item.id
        presenter.getTemplateDetail(templateId)
    }

    override fun getPresenter(): TemplatePresenter {
        return TemplatePresenter()
    }

    override fun getTemplateDetailInfoResult(templateInfo: TemplateDetailBean?) {
        // A null detail shows the same not-found toast as an empty image list further down.
        templateInfo ?: run {
            val string = getString(R.string.toast_not_find_preview)
            showToast(string)
            return
        }
        // Collect preview images from bound and unbound ESL pages and from the page content
        val sourceList = ArrayList<String>()
        // For each page, bound ESL thumbnails come first, then unbound ones, then the content
        // preview, skipping null or empty entries; a page with two bound thumbnails and a preview
        // adds three images in that order.
        for (page in templateInfo.pageList) {
            if (page.bindEslTemplate != null) {
                if (page.bindEslTemplate.eslPageList != null) {
                    for (eslPage in page.bindEslTemplate.eslPageList) {
                        if (eslPage?.pageThumbnail?.isNotEmpty() == true) {
                            sourceList.add(eslPage.pageThumbnail)
                        }
                    }
                }
            }
            if (page.unbindEslTemplate != null) {
                if (page.unbindEslTemplate.eslPageList != null) {
                    for (eslPage in page.unbindEslTemplate.eslPageList) {
                        if (eslPage?.pageThumbnail?.isNotEmpty() == true) {
                            sourceList.add(eslPage.pageThumbnail)
                        }
                    }
                }
            }
            if (page.content != null) {
                if (!page.content.preview.isNullOrEmpty()) {
                    sourceList.add(page.content.preview)
                }
            }
        }
        if (sourceList.size == 0) {
            val string = getString(R.string.toast_not_find_preview)
            showToast(string)
            return
        }
        ImagesDialog(this@TemplateEslListActivity, sourceList).show()
    }

    override fun getTemplateInfoResult(templateList: List<TemplateEslBean>) {
        // Only templates that include a skin are listed
        val sourceList = ArrayList<TemplateEslBean>()
        for (bean in templateList) {
            if (bean.isIncludeSkin) {
                sourceList.add(bean)
            }
        }
        // When no template passes the filter, a toast is shown and the activity finishes instead
        // of showing an empty grid.
        if (sourceList.isEmpty()) {
            val string = getString(R.string.toast_empty_template_skin)
            showToast(string)
            finish()
            return
        }
        adapter.addAll(sourceList, false)
    }

    override fun showToast(msg: String) {
        ToastUtils.showToast(msg)
    }
}
