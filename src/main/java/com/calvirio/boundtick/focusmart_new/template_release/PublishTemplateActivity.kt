/*
 * Shows one template's details and lets the user publish it after a confirmation. init wires the
 * views and asks the presenter for the template whose id came in the intent. getTemplateInfoResult
 * then splits the page thumbnails into bound and unbound lists, picks portrait or landscape from
 * the resolution, and shows the bound list in the banner, while the radio group swaps the banner
 * between the two lists. The use button opens a confirm dialog whose OK sends the stored detail to
 * templateRelease. templateReleaseResult reports the outcome and, on success, posts a bus event
 * and closes the screen.
 */
package com.calvirio.boundtick.focusmart_new.template_release

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.databinding.DataBindingUtil
import com.calvirio.boundtick.R
import com.calvirio.boundtick.bean.ResultBean
import com.calvirio.boundtick.common.AppConstants
import com.calvirio.boundtick.common.BaseActivity
import com.calvirio.boundtick.databinding.ActivityPublishTemplateBinding
import com.calvirio.boundtick.focusmart_new.bean.TemplateDetailBean
import com.calvirio.boundtick.util.ResultMessages
import com.calvirio.boundtick.util.ToastUtils
import com.calvirio.common.mvp.rx.RxBus
import com.calvirio.common.utils.CalviRioAlertDialog
import com.calvirio.common.utils.SpUtils
import com.youth.banner.indicator.CircleIndicator

class PublishTemplateActivity : BaseActivity<TemplateReleasePresenter>(), TemplateReleaseContract.View2 {
    private lateinit var binding: ActivityPublishTemplateBinding
    /**
     * Set only by getTemplateInfoResult, so until the presenter answers, OK in the confirm dialog
     * sends nothing.
     */
    private var templateDetail: TemplateDetailBean? = null
    /**
     * Both lists are filled in getTemplateInfoResult and read again by the radio group listener,
     * which builds a fresh adapter from them.
     */
    private val boundPageThumbnails = arrayListOf<String>()
    private val unboundPageThumbnails = arrayListOf<String>()
    private var isPortrait = true
    override fun getPresenter(): TemplateReleasePresenter {
        return TemplateReleasePresenter()
    }

    override fun getTemplateInfoResult(templateDetailBean: TemplateDetailBean) {
        templateDetail = templateDetailBean
        // Cleared first so a repeated result replaces the lists instead of appending to them.
        boundPageThumbnails.clear()
        unboundPageThumbnails.clear()
        templateDetailBean.pageList.forEach {
            // 绑定状态
            if (it.bindEslTemplate != null && it.bindEslTemplate.eslPageList != null) {
                it.bindEslTemplate.eslPageList.forEach { item ->
                    if (item != null) {
                        if (!item.pageThumbnail.isNullOrEmpty()) {
                            boundPageThumbnails.add(item.pageThumbnail)
                        }
                    }
                }
            }
            // 未绑定状态
            if (it.unbindEslTemplate != null && it.unbindEslTemplate.eslPageList != null) {
                it.unbindEslTemplate.eslPageList.forEach { item ->
                    if (item != null) {
                        if (!item.pageThumbnail.isNullOrEmpty()) {
                            unboundPageThumbnails.add(item.pageThumbnail)
                        }
                    }
                }
            }
        }
        var width = 0
        var height: Int
        // Resolution is split on "x", so "296x128" gives width 296 and height 128, which is
        // landscape. If parsing fails, height becomes 0 and width keeps whatever was parsed: "296"
        // alone gives landscape, and text that parses to nothing gives 0 by 0, which is portrait.
        try {
            width = templateDetailBean.resolution.split("x")[0].toInt()
            height = templateDetailBean.resolution.split("x")[1].toInt()
        } catch (e: Exception) {
            height = 0
        }
        // Equal sides count as portrait.
        isPortrait = width <= height

        // 如果缩略图为空，则添加默认图
        if (boundPageThumbnails.isEmpty()) {
            if (isPortrait) {
                boundPageThumbnails.add("file:///android_asset/pic_template_default.png")
            } else {
                boundPageThumbnails.add("file:///android_asset/pic_template_default1.png")
            }
        }
        if (unboundPageThumbnails.isEmpty()) {
            if (isPortrait) {
                unboundPageThumbnails.add("file:///android_asset/pic_template_default.png")
            } else {
                unboundPageThumbnails.add("file:///android_asset/pic_template_default1.png")
            }
        }
        // 设置adapter
        binding.banner
            .setAdapter(TemplateBannerAdapter(boundPageThumbnails, isPortrait))
            .addBannerLifecycleObserver(this)
            .setIndicator(CircleIndicator(this))
        // Each entry is followed by two spaces, including the last; a null or empty list shows the
        // "without" text.
        val m = StringBuilder()
        if (templateDetailBean.adResolutionList != null && !templateDetailBean.adResolutionList.isNullOrEmpty()) {
            for (item in templateDetailBean.adResolutionList) {
                m.append(item + "  ")
            }
        } else {
            m.append(getString(R.string.without))
        }
        // Shows the last entry of sceneNumberList, so ["1","2","4"] gives "4"; a null or empty
        // list keeps the "without" text.
        var goodsCount = getString(R.string.without)
        if (templateDetailBean.sceneNumberList != null && templateDetailBean.sceneNumberList.isNotEmpty()) {
            goodsCount =
                templateDetailBean.sceneNumberList[templateDetailBean.sceneNumberList.size - 1]
        }
        binding.tvTemplateName.text = templateDetailBean.name
        binding.tvModelSpace.text = templateDetailBean.resolution
        binding.tvMarket.text = m
        binding.tvGoodsCount.text = goodsCount

    }


    override fun init() {
        // binding must exist before the presenter request below, because getTemplateInfoResult
        // writes to it.
        binding = DataBindingUtil.setContentView(this, layoutId)
        // 添加radioGroup的选中监听
        binding.rbGroup.setOnCheckedChangeListener { _, checkedId ->
            val pageList =
                if (checkedId == R.id.rb_bind) boundPageThumbnails else unboundPageThumbnails
            // Any checked id other than rb_bind selects the unbound list; a new adapter is built
            // on each change.
            binding.banner
                .setAdapter(TemplateBannerAdapter(pageList, isPortrait))
                .addBannerLifecycleObserver(this)
                .setIndicator(CircleIndicator(this))
        }
        binding.layoutContentTitle.tvTitle.text = getString(R.string.sys_template_detail)
        binding.layoutContentTitle.ivTitleBack.setOnClickListener { finish() }
        val templateId = intent.getStringExtra("template_id")
        // Without a template_id extra no request is made and the detail fields stay empty.
        templateId?.let { mPresenter.getTemplateInfo(it) }
        binding.btnUse.setOnClickListener {
            val dialog = CalviRioAlertDialog(this)
            dialog.setAlertName(getString(R.string.to_use_template))
            // The "{$sb}" template puts literal braces around the store name, so "A1" becomes
            // "{A1}". The span from 0 to sb.length + 2 colours the braces and the name, but only
            // when that argument starts the formatted text. If the range runs past the text,
            // setSpan throws and the catch shows the same text uncoloured.
            val sb = SpUtils.getString(applicationContext, "store_name", "")
            val value = getString(R.string.all_price_tags_to_be_updated, "{$sb}")
            var content: SpannableString
            try {
                content = SpannableString(value)
                content.setSpan(
                    ForegroundColorSpan(Color.parseColor("#015AC5")),
                    0,
                    sb.length + 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } catch (e: Exception) {
                content = SpannableString(value)
            }
            dialog.setAlertContent(content)
            dialog.setOkButtonContent(getString(R.string.ok))
            dialog.setCancelButtonContent(getString(R.string.cancel))
            dialog.setOnOkClickListener {
                // Does nothing if the detail never arrived, but the dialog is still dismissed.
                templateDetail?.let { it1 -> mPresenter.templateRelease(it1) }
                dialog.dismiss()
            }
            dialog.setOnCancelListener { dialog.dismiss() }
            dialog.show()
        }
    }

    override fun showToast(msg: String) {
        ToastUtils.showToast(msg)
    }

    override fun templateReleaseResult(releaseResult: ResultBean<Boolean>?) {
        if (releaseResult?.responseCode == "20000") {
            val t = getString(R.string.release_success)
            showToast(t)
            // 发数据通知上个页面刷新
            RxBus.get().send(AppConstants.RxEventCodes.RX_SYS_TEMPLATE_RELEASE_SUCCESS)
            finish()
        } else if (releaseResult?.responseCode == "21136") {
            // For code "21136" the wait count is the trimmed second "|" part of responseMsg, so
            // "busy|30" gives "30"; any parse failure keeps "5".
            var count = "5"
            try {
                count = releaseResult.responseMsg.split("|")[1].trim()
            } catch (e: Exception) {
            }
            val value = getString(R.string.please_try_again_later, count)
            showToast(value)
        } else {
            // Every other code, including a null result, is turned into a message by
            // ResultMessages.
            val error = ResultMessages.getAuroraMessage(releaseResult?.responseCode)
            showToast(error)
        }
    }

    override fun getLayoutId() = R.layout.activity_publish_template

}
