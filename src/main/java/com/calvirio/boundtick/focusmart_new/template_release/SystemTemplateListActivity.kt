/*
 * Lists system templates in three tabs, each a TemplateFragment paged by a ViewPager2. Clicking a
 * template remembers its fragment and opens PublishTemplateActivity with the template id. After a
 * successful publish, the RxBus event calls sysTemplateReleaseSuccess, which refreshes that
 * fragment. The activity registers with RxBus in init and unregisters in onDestroy, where it also
 * clears the fragment cache; tab selections are sent as analytics events.
 */
package com.calvirio.boundtick.focusmart_new.template_release

import android.content.Intent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.calvirio.boundtick.R
import com.calvirio.boundtick.common.AppConstants
import com.calvirio.boundtick.common.BaseActivity
import com.calvirio.boundtick.common.MyApplication
import com.calvirio.boundtick.databinding.ActivitySystemTemplateBinding
import com.calvirio.boundtick.focusmart_new.template_bind.TemplateBean
import com.calvirio.boundtick.focusmart_new.template_bind.TemplateFragment
import com.calvirio.boundtick.focusmart_new.template_bind.TemplateSelectContract
import com.calvirio.boundtick.focusmart_new.template_bind.TemplateSelectPresenterImpl
import com.calvirio.boundtick.util.ToastUtils
import com.calvirio.common.mvp.rx.EventCode
import com.calvirio.common.mvp.rx.RxBus
import com.calvirio.common.mvp.rx.ThreadMode
import com.umeng.analytics.MobclickAgent

class SystemTemplateListActivity : BaseActivity<TemplateSelectPresenterImpl>(), TemplateSelectContract.View2 {
    private lateinit var binding: ActivitySystemTemplateBinding
    lateinit var tabTitles: Array<String>
    var selectedFragment: TemplateFragment? = null
    var selectedTemplate: TemplateBean? = null
     /**
      * Keyed by tab title, so each tab reuses one fragment instance for as long as this activity
      * lives.
      */
     val fragmentCache: HashMap<String, TemplateFragment> = hashMapOf()
    override fun getPresenter(): TemplateSelectPresenterImpl {
        return TemplateSelectPresenterImpl()
    }

    override fun init() {
        RxBus.get().register(this)
        binding = DataBindingUtil.setContentView(this, layoutId)
        binding.layoutContentTitle.tvTitle.text = getString(R.string.select_system_template)
        binding.layoutContentTitle.ivTitleBack.setOnClickListener { finish() }
        // This order fixes the tab positions 0 to 2 used for the cache keys and for the analytics
        // events in SysTemplateTabListener.
        tabTitles = arrayOf(getString(R.string.inches_10), getString(R.string.inches_7), getString(R.string.other))
        binding.vpFragment.apply {
            adapter = object : FragmentStateAdapter(this@SystemTemplateListActivity) {
                override fun createFragment(position: Int): Fragment {
                    val fragment: TemplateFragment
                    // 注意：fragment先从缓存中取,有直接返回,没有添加进map
                    if (fragmentCache.get(tabTitles[position]) != null) {
                        return fragmentCache.get(tabTitles[position]) as Fragment
                    } else {
                        fragment = TemplateFragment.instance(tabTitles[position], "1", false)
                        fragmentCache.put(tabTitles[position], fragment)
                    }
                    val fra = fragmentCache[tabTitles[position]]
                    // The selected fragment is recorded so a later release event refreshes the tab
                    // the template came from; isSelect is not used.
                    fra?.setItemClick { item, isSelect ->
                        selectedFragment = fragmentCache[tabTitles[position]]
                        val intent = Intent(this@SystemTemplateListActivity, PublishTemplateActivity::class.java)
                        selectedTemplate = item
                        intent.putExtra("template_id", item.id)
                        startActivity(intent)
                    }
                    // Non-null because the fragment was put into the cache above.
                    return fragmentCache[tabTitles[position]]!!
                }

                override fun getItemCount(): Int {
                    return tabTitles.size
                }
            }
        }
        binding.tabLayout.addOnTabSelectedListener(SysTemplateTabListener(binding))
        // Each tab's text is taken from tabTitles by position, which keeps the titles in step with
        // the pages.
        TabLayoutMediator(binding.tabLayout, binding.vpFragment, true, true) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Empties the cache so fragments are not kept once the activity is destroyed.
        fragmentCache.clear()
        RxBus.get().unRegister(this)
    }
    override fun showToast(msg: String) {
        ToastUtils.showToast(msg)
    }
    //--------------- RxBus ---------------
    @EventCode(code = AppConstants.RxEventCodes.RX_SYS_TEMPLATE_RELEASE_SUCCESS, threadMode = ThreadMode.MAIN)
    fun sysTemplateReleaseSuccess() {
        // Null until a template has been clicked, so an earlier event is ignored.
        if (selectedFragment != null) {
            selectedFragment!!.updateAdapter()
        }
    }

    override fun getLayoutId() = R.layout.activity_system_template

    class SysTemplateTabListener(private val binding: ActivitySystemTemplateBinding) : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // Reads the position from the tab layout rather than from the passed tab; any position
            // other than 0 to 2 logs nothing.
            when (binding.tabLayout.selectedTabPosition) {
                0 -> {
                    MobclickAgent.onEvent(MyApplication.getContext(), "sys_template_10_click")
                }
                1 -> {
                    MobclickAgent.onEvent(MyApplication.getContext(), "sys_template_7_click")
                }
                2 -> {
                    MobclickAgent.onEvent(MyApplication.getContext(), "sys_template_other_click")
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }


}
