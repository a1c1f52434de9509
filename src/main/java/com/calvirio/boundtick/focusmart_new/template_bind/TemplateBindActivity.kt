/*
 * Runs the bind screen for a template passed in by the launching intent. It sets the layout
 * through data binding, adds a TemplateBindFragment to the content container, and fills a header
 * with the template's thumbnail, name and counts. The back button finishes the activity, and a
 * second title action opens RotateLcdActivity when the "PDA:esl:rotate" menu is granted. A
 * template whose id is "-1" shows the system name and explanation dialogs instead of counts.
 */
package com.calvirio.boundtick.focusmart_new.template_bind

import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calvirio.boundtick.R
import com.calvirio.boundtick.common.BaseActivity
import com.calvirio.boundtick.common.MyApplication
import com.calvirio.boundtick.databinding.ActivityBindTemplate1Binding
import com.calvirio.boundtick.prismart.bind.TemplateBindFragment
import com.calvirio.boundtick.prismart.rotate.RotateLcdActivity
import com.calvirio.boundtick.util.MenuManager
import com.calvirio.common.utils.CalviRioTipDialog
import com.umeng.analytics.MobclickAgent

class TemplateBindActivity: BaseActivity<TemplateSelectPresenterImpl>(), TemplateSelectContract.View2 {

    /**
     * Read from the "intent_template_id" extra in initViews; stays null when the extra is absent.
     */
    var checkTemplate : TemplateBean? = null
    var isFromSuGuo = false
    var isShowSelectGoods: Boolean = true

    private lateinit var binding: ActivityBindTemplate1Binding

    override fun getPresenter(): TemplateSelectPresenterImpl {
        return TemplateSelectPresenterImpl()
    }

    override fun showToast(msg: String?) {

    }

    override fun init() {
        // The binding must be assigned here before initViews, since every view access there goes
        // through this lateinit property.
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        initViews()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bind_template1
    }

    private fun initViews(){
        // Skips adding when a fragment already occupies the container, such as one the fragment
        // manager restored after recreation, so the activity never holds two copies.
        if (supportFragmentManager.findFragmentById(R.id.content) == null) {
            val transaction = supportFragmentManager.beginTransaction()
            val bindFragment = TemplateBindFragment()
            transaction.add(R.id.content, bindFragment)
            transaction.commit()
        }

        binding.layoutContentTitle.ivTitleBack.setOnClickListener(backClickListener)
        binding.layoutContentTitle.tvTitle.text = getString(R.string.bind)

        if(MenuManager.getInstance().hasMenu("PDA:esl:rotate")){
            binding.layoutContentTitle.tvTitleSecond.visibility = View.VISIBLE
            binding.layoutContentTitle.tvTitleSecond.text = getString(R.string.rotate_price_tag)
        }else{
            binding.layoutContentTitle.tvTitleSecond.visibility = View.GONE
        }
        // The listener is attached even when the view is GONE, which receives no clicks.
        binding.layoutContentTitle.tvTitleSecond.setOnClickListener {
            openRotateActivity(this, it)
        }

        checkTemplate = intent.getSerializableExtra("intent_template_id") as TemplateBean?
        isFromSuGuo = intent.getBooleanExtra("intent_su_guo", false)
        isShowSelectGoods = intent.getBooleanExtra("is_show_select_goods", true)

        // DiskCacheStrategy.NONE keeps thumbnails out of Glide's disk cache.
        Glide.with(this)
                .load(checkTemplate?.thumbnail)
                .placeholder(R.mipmap.pic_template_default)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.iconTemplatePreview)
        binding.tvTemplateName.text = checkTemplate?.name

        // The last entry of the scene number list is shown as the goods count
        val goodsCount = try {
            // For a list [2, 4, 7] this gives 7; an empty list asks for index -1, which throws and
            // is caught as 0. A null template or list short-circuits to null without throwing.
            checkTemplate?.sceneNumberList?.get(checkTemplate?.sceneNumberList!!.size - 1)
        }catch (e: Exception) {
            0
        }
        // The id is compared as a string, so a null template falls to the else branch with counts
        // shown.
        if("-1" == checkTemplate?.id){
            binding.tvTemplateName.text = getString(R.string.system_template1)
            binding.tvIntroduce.visibility = View.VISIBLE
            binding.icon.visibility = View.VISIBLE
            binding.tvGoodsCount.visibility = View.GONE
            binding.tvMarketingCount.visibility = View.GONE

            binding.tvIntroduce.setOnClickListener{
                showDefaultTemplateTip(this, it)
            }
            binding.icon.setOnClickListener{
                showDefaultTemplateHelp(this, it)
            }
        }else{
            binding.tvIntroduce.visibility = View.GONE
            binding.icon.visibility = View.GONE
            binding.tvGoodsCount.visibility = View.VISIBLE
            binding.tvMarketingCount.visibility = View.VISIBLE

            binding.tvGoodsCount.text = getString(R.string.goods_count, goodsCount)
            // A null template or area count is passed as the text "null", because toString is
            // called on the nullable value.
            binding.tvMarketingCount.text = getString(R.string.market_count, checkTemplate?.areaCount.toString())
        }
    }

    /**
     * Property initializers run at construction, before init, so this listener already exists when
     * initViews attaches it.
     */
    private val backClickListener = View.OnClickListener { view -> handleTitleBack(this, view) }

    private fun openRotateActivity(activity: TemplateBindActivity, it: View) {
        activity.startActivity(Intent(activity, RotateLcdActivity::class.java))
        // The analytics event is logged after the start request, on the application context.
        MobclickAgent.onEvent(MyApplication.getContext(), "pop_bind_rotate_click")
    }

    private fun showDefaultTemplateTip(activity: TemplateBindActivity, summaryTv: View) {
        val tipdialog = CalviRioTipDialog(activity)
        tipdialog.setTipName(activity.getString(R.string.text_explain))
        tipdialog.setTipContent(activity.getString(R.string.text_explain_template_default))
        tipdialog.setTipButtonContent(activity.getString(R.string.i_known))
        tipdialog.show()
    }

    /**
     * Shows a tip dialog with the same title, default-template explanation and acknowledgement
     * button as the introduce tip.
     */
    private fun showDefaultTemplateHelp(activity: TemplateBindActivity, summaryTv: View) {
        val tipdialog = CalviRioTipDialog(activity)
        tipdialog.setTipName(activity.getString(R.string.text_explain))
        tipdialog.setTipContent(activity.getString(R.string.text_explain_template_default))
        tipdialog.setTipButtonContent(activity.getString(R.string.i_known))
        tipdialog.show()
    }

    private fun handleTitleBack(activity: TemplateBindActivity, view: View) {
        // Only the back arrow's id finishes the activity; any other view passed in is ignored.
        when (view.id) {
            R.id.iv_title_back -> activity.finish()
        }
    }
}
