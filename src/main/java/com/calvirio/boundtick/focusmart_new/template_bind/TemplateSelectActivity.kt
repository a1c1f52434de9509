/*
 * Hosts three pages of templates in a ViewPager2, one page per tab title, with a TabLayout kept in
 * step by TabLayoutMediator and tab selections reported by TabTrackingListener. The two bottom
 * buttons read the template chosen in the visible page and open TemplateBindActivity; they differ
 * only in the is_show_select_goods flag. fragmentCache lets the buttons reach the page fragments
 * by tab title.
 */
package com.calvirio.boundtick.focusmart_new.template_bind

import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.calvirio.boundtick.R
import com.calvirio.boundtick.common.BaseActivity
import com.calvirio.boundtick.databinding.ActivityFocusBindTemplateBinding
import com.calvirio.boundtick.focusmart_new.template_search.TemplateSearchActivity
import com.calvirio.boundtick.util.ToastUtils

class TemplateSelectActivity : BaseActivity<TemplateSelectPresenterImpl>(), TemplateSelectContract.View2 {

    private lateinit var binding: ActivityFocusBindTemplateBinding  //数据绑定类
    private lateinit var tabTitles: Array<String>  //导航标签
    private var selectedTemplate: TemplateBean? = null  //选中的模板信息
    /**
     * Keyed by tab title; filled by createFragment, read by currentTemplateFragment and cleared in
     * onDestroy.
     */
    private val fragmentCache = HashMap<String, TemplateFragment>()
    override fun getPresenter(): TemplateSelectPresenterImpl = TemplateSelectPresenterImpl()

    override fun getLayoutId(): Int = R.layout.activity_focus_bind_template

    override fun init() {
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.layoutTitle.tvTitle.text = getString(R.string.select_pop_template)
        binding.layoutTitle.ivTitleBack.setOnClickListener { onBackClick(it) }
        binding.rlSearchLayout.setOnClickListener { onSearchClick(it) }
        binding.btnSelectGoodsDevice.setOnClickListener { onSelectGoodsClick(binding, it) }
        binding.btnSelectDevice.setOnClickListener { onBindClick(binding, it) }
        tabTitles = arrayOf(getString(R.string.inches_10), getString(R.string.inches_7), getString(R.string.other))
        binding.vpFragment.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                // Each title's fragment is created only once; each one gets its title, the string
                // "2" and true as arguments to TemplateFragment.instance.
                if (fragmentCache[tabTitles[position]] == null) {
                    fragmentCache[tabTitles[position]] = TemplateFragment.instance(tabTitles[position], "2", true)
                }
                return fragmentCache[tabTitles[position]]!!
            }

            override fun getItemCount() = tabTitles.size

        }
        // The two true flags turn on automatic tab refresh when the adapter changes and smooth
        // scrolling when a tab is tapped; each tab's text is taken from tabTitles by position.
        TabLayoutMediator(binding.tabLayout,binding.vpFragment, true, true) { tab, position -> setTabTitle(tab, position) }.attach()
        binding.tabLayout.addOnTabSelectedListener(TabTrackingListener(binding))
    }

    override fun onDestroy() {
        super.onDestroy()
        fragmentCache.clear()
    }
    /**
     * 返回键click
     */
    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * 搜索点击
     */
    private fun onSearchClick(view: View) {
        startActivity(Intent(this, TemplateSearchActivity::class.java))
    }

    /**
     * 选择商品
     */
    private fun onSelectGoodsClick(binding: ActivityFocusBindTemplateBinding, view: View) {
        val intent = Intent(this, TemplateBindActivity::class.java)
        val target = currentTemplateFragment(binding)
        // Uses whatever the visible page reports as selected; if no fragment is found for that
        // page, the extra is null.
        selectedTemplate = target?.getTemplateBean()
        intent.putExtra("intent_template_id", selectedTemplate)
        intent.putExtra("intent_su_guo", false)
        intent.putExtra("is_show_select_goods", true)
        startActivity(intent)
    }

    /**
     * 选择设备
     */
    private fun onBindClick(binding: ActivityFocusBindTemplateBinding, view: View) {
        val intent = Intent(this, TemplateBindActivity::class.java)
        val target = currentTemplateFragment(binding)
        // Same lookup as onSelectGoodsClick; only is_show_select_goods differs, and it is false
        // here.
        selectedTemplate = target?.getTemplateBean()
        intent.putExtra("intent_template_id", selectedTemplate)
        intent.putExtra("intent_su_guo", false)
        intent.putExtra("is_show_select_goods", false)
        startActivity(intent)
    }

    private fun setTabTitle(tab: TabLayout.Tab, position: Int) {
        tab.text = tabTitles[position]
    }

    /**
     * Fragment of the page currently shown, including one restored by the system after recreation.
     */
    private fun currentTemplateFragment(binding: ActivityFocusBindTemplateBinding): TemplateFragment? {
        val position = binding.vpFragment.currentItem
        // After recreation the system restores fragments without calling createFragment, so the
        // cache can be empty. FragmentStateAdapter tags its fragments "f" plus the item id, which
        // by default is the position, so the second tab's fragment is "f1".
        return fragmentCache[tabTitles[position]]
            ?: supportFragmentManager.findFragmentByTag("f$position") as? TemplateFragment
    }

    override fun showToast(msg: String) {
        ToastUtils.showToast(msg)
    }
}
