/*
 * Sends a MobclickAgent analytics event whenever a tab in the template tab bar is selected, with
 * one event name per tab position; reselecting or unselecting a tab does nothing.
 */
package com.calvirio.boundtick.focusmart_new.template_bind

import com.google.android.material.tabs.TabLayout
import com.calvirio.boundtick.common.MyApplication
import com.calvirio.boundtick.databinding.ActivityFocusBindTemplateBinding
import com.umeng.analytics.MobclickAgent

class TabTrackingListener(private val binding:ActivityFocusBindTemplateBinding):TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // The position is read from the bound TabLayout, not from the tab argument, which may be
        // null; a position above 2 sends no event.
        when(binding.tabLayout.selectedTabPosition) {
            0 -> {
                MobclickAgent.onEvent(MyApplication.getContext(), "pop_template_10_click")
            }
            1 -> {
                MobclickAgent.onEvent(MyApplication.getContext(), "pop_template_7_click")
            }
            2 -> {
                MobclickAgent.onEvent(MyApplication.getContext(), "pop_template_other_click")
            }
        }
    }
}
