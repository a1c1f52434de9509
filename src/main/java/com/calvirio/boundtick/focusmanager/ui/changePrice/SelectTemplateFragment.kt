/*
 * Shows offline templates in a ViewPager2 split into three tabs by templateType 0, 1 and 2, and
 * passes the back and scan buttons to the hosting OfflineChangePriceActivity. setTemplateInfoList
 * must be called before the pager creates its pages, because page creation filters that lateinit
 * list. Each tab fragment is cached in a map keyed by tab title once it is created. A click in one
 * tab then finds the other two in that map and resets their lists.
 */
package com.calvirio.boundtick.focusmanager.ui.changePrice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.calvirio.boundtick.R
import com.calvirio.boundtick.databinding.FragmentSelectTemplateBinding

class SelectTemplateFragment : Fragment() {

    private lateinit var binding: FragmentSelectTemplateBinding

    /**
     * Lateinit: reading it before setTemplateInfoList has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var templateInfoList: ArrayList<OfflineTemplateInfo>

    /**
     * Keyed by the localized tab title, not by position. A tab that has not been created yet is
     * absent, so the safe-call resets skip it.
     */
    private val tabFragments = HashMap<String, OfflineTemplateFragment>()

    companion object {
        @JvmStatic
        fun newInstance(): SelectTemplateFragment {
            return SelectTemplateFragment()
        }
    }


    /**
     * 配置模板种类tab
     *
     * @param mTabs
     * @param tab
     * @param position
     */
    private fun configureTab(mTabs: Array<String>, tab: TabLayout.Tab, position: Int) {
        // position comes from TabLayoutMediator and indexes the same title array the pager uses,
        // so each label matches its page.
        tab.text = mTabs[position]
    }

    /**
     * 上一步
     *
     * @param view
     */
    private fun onPreviousClicked(view: View) {
        // Acts only when the host is OfflineChangePriceActivity. With any other host the click
        // does nothing.
        if (activity is OfflineChangePriceActivity) {
            (activity as OfflineChangePriceActivity).previous()
        }
    }

    /**
     * 扫码
     *
     * @param view
     */
    private fun onScanClicked(view: View) {
        if (activity is OfflineChangePriceActivity) {
            (activity as OfflineChangePriceActivity).scannerPrice()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching to the container, because the fragment framework attaches the
        // returned root itself.
        binding = FragmentSelectTemplateBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mTitles = arrayOf(
            getString(R.string.inches_10), getString(R.string.inches_7), getString(R.string.other)
        )
        binding.vpFragment.adapter = object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {

            override fun createFragment(position: Int): Fragment {
                // Reuses the cached fragment for this title if one exists. Otherwise it builds
                // one, caches it and returns it.
                return if (tabFragments[mTitles[position]] != null) {
                    tabFragments[mTitles[position]]!!
                } else {
                    // Each tab holds one template type; selecting in one tab clears the other tabs' selection
                    val fragment = when (position) {
                        // Position 0 keeps only templateType 0. For example, items with types
                        // [0,1,0,2] give this tab two entries.
                        0 ->
                            OfflineTemplateFragment.newInstance(
                                templateInfoList.filterTo(ArrayList()) { it.templateType == 0 },
                                0
                            ).setItemClickListener {
                                tabFragments[mTitles[1]]?.resetAdapter()
                                tabFragments[mTitles[2]]?.resetAdapter()
                            }
                        1 ->
                            OfflineTemplateFragment.newInstance(
                                templateInfoList.filterTo(ArrayList()) { it.templateType == 1 },
                                1
                            ).setItemClickListener {
                                tabFragments[mTitles[0]]?.resetAdapter()
                                tabFragments[mTitles[2]]?.resetAdapter()
                            }
                        else -> OfflineTemplateFragment.newInstance(
                            templateInfoList.filterTo(ArrayList()) { it.templateType == 2 },
                            2
                        ).setItemClickListener {
                            tabFragments[mTitles[0]]?.resetAdapter()
                            tabFragments[mTitles[1]]?.resetAdapter()
                        }
                    }
                    // Stored before returning so that later clicks in sibling tabs can find this
                    // fragment and reset it.
                    tabFragments[mTitles[position]] = fragment
                    tabFragments[mTitles[position]]!!
                }
            }

            override fun getItemCount(): Int {
                return mTitles.size
            }
        }

        // Must run after the adapter is set, because attach fails without one. The two true flags
        // turn on auto-refresh and smooth scrolling.
        TabLayoutMediator(binding.tabLayout, binding.vpFragment, true, true) { tab, position ->
            configureTab(mTitles, tab, position)
        }.attach()


        binding.tvPre.setOnClickListener { onPreviousClicked(it) }

        binding.tvInputGoods.setOnClickListener { onScanClicked(it) }
    }

    /**
     * 设置离线的模板列表
     *
     * @param templateInfoList
     */
    fun setTemplateInfoList(templateInfoList: ArrayList<OfflineTemplateInfo>) {
        this.templateInfoList = templateInfoList
    }


}
