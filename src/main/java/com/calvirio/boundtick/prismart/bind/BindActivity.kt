/*
 * Hosts the screen for binding goods to price tags. onCreate reads the chosen template and the
 * "intent_su_guo" flag from the intent and sets the title from that flag. It then calls
 * setupViews, which picks SuGuoBindingFragment or BindingFragment, and showFragment, which places
 * that fragment in R.id.content. The title bar's second button appears only when the menu
 * "PDA:esl:rotate" exists, and it opens RotateLcdActivity. The back arrow and the hardware back
 * key both go through showExitDialog, which just finishes the activity.
 */
package com.calvirio.boundtick.prismart.bind

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.calvirio.boundtick.R
import com.calvirio.boundtick.common.CommonActivity
import com.calvirio.boundtick.common.MyApplication
import com.calvirio.boundtick.databinding.ActivityHandyBindBinding
import com.calvirio.boundtick.focusmart_new.template_bind.TemplateBean
import com.calvirio.boundtick.prismart.bean.PriceBindBean
import com.calvirio.boundtick.prismart.rotate.RotateLcdActivity
import com.calvirio.boundtick.util.MenuManager
import com.umeng.analytics.MobclickAgent

/**
 * 快贴绑定商品
 */
class BindActivity : CommonActivity() {

    /**
     * Assigned in showFragment and only used there.
     */
    private var fragmentManager: FragmentManager? = null
    private lateinit var mBinding: ActivityHandyBindBinding

    /**
     * Assigned in setupViews, and replaced by the fragment already in the container when one is
     * found, so it must be read only after showFragment has run.
     */
    private lateinit var bindingFragment: BaseBindingFragment<BindingPresenter>

    /**
     * Null when the intent carries no "intent_template_id" extra.
     */
    var checkTemplate: TemplateBean? = null

    var mList = ArrayList<PriceBindBean>()

    //塑果数据标签
    var isFromSuGuo = false

    private fun showFragment() {
        fragmentManager = supportFragmentManager
        // After a re-creation the system restores the earlier fragment into R.id.content, so that
        // one is reused instead of adding the new instance on top of it.
        val existing = fragmentManager!!.findFragmentById(R.id.content)
        if (existing is BaseBindingFragment<*>) {
            @Suppress("UNCHECKED_CAST")
            bindingFragment = existing as BaseBindingFragment<BindingPresenter>
            return
        }
        val fragmentTransaction = fragmentManager!!.beginTransaction()
        fragmentTransaction.add(R.id.content, bindingFragment)
        fragmentTransaction.show(bindingFragment)
        fragmentTransaction.commit()
    }

    /**
     * Shared by the back arrow and the second title button, but onBackClick acts only on
     * iv_title_back.
     */
    private val clickListener = View.OnClickListener { v -> onBackClick(v) }

    private fun setupViews() {
        mBinding.layoutContentTitle.ivTitleBack.setOnClickListener(clickListener)
        mBinding.layoutContentTitle.tvTitleSecond.setOnClickListener(clickListener)
        // The rotate entry is shown only when the menu set contains this key; otherwise the button
        // is removed from the layout.
        if (MenuManager.getInstance().hasMenu("PDA:esl:rotate")) {
            mBinding.layoutContentTitle.tvTitleSecond.visibility= View.VISIBLE
            mBinding.layoutContentTitle.tvTitleSecond.text = getString(R.string.rotate_price_tag)
        }else {
            mBinding.layoutContentTitle.tvTitleSecond.visibility= View.GONE
        }
        // Replaces clickListener set on the same view above, so a tap on this button opens the
        // rotate screen.
        mBinding.layoutContentTitle.tvTitleSecond.setOnClickListener { view -> openRotateLcd(view) }
        bindingFragment =
                if (isFromSuGuo)
                    SuGuoBindingFragment()
                else
                    BindingFragment()
    }

    private fun openRotateLcd(view: View) {
        startActivity(Intent(this, RotateLcdActivity::class.java))
        MobclickAgent.onEvent(MyApplication.getContext(), "goods_bind_rotate_click")
    }

    /**
     * 返回按钮触发
     */
    private fun onBackClick(view: View) {
        when (view.id) {
            R.id.iv_title_back -> showExitDialog()
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate and setContentView, because window features cannot be
        // requested once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, layoutRes)
        // Gives null when the extra is absent; an extra of another type would throw
        // ClassCastException on this cast.
        checkTemplate = intent.getSerializableExtra("intent_template_id") as TemplateBean?
        isFromSuGuo = intent.getBooleanExtra("intent_su_guo", false)
        // isFromSuGuo is set before setupViews runs, because setupViews chooses the fragment class
        // from it.
        if (isFromSuGuo) {
            mBinding.layoutContentTitle.tvTitle.text = getString(R.string.text_menu_suguo_bind)
        } else {
            mBinding.layoutContentTitle.tvTitle.text = getString(R.string.text_goods_bind)
        }
        // setupViews has to come before showFragment so that bindingFragment is initialised before
        // it is added.
        setupViews()
        showFragment()
    }

    /**
     * 处理监听效果
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog()
        }
        // Returns the superclass result, so the back key still gets its default handling after
        // finish.
        return super.onKeyDown(keyCode, event)
    }

    fun showExitDialog() {
        finish()
    }

    private val layoutRes: Int
        get() = R.layout.activity_handy_bind
}
