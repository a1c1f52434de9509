/*
 * Runs template search with a search box, a saved history panel and a four-tab pager of
 * TemplateFragment lists. Text that holds a line break, whether typed or sent by a history tap,
 * becomes a message to hsHandler. After 500 ms the handler strips the break, stores the term in
 * the class-wide TemplateFragment.searchName, hides the history panel and refreshes only the
 * selected tab's fragment. Fragments are cached by tab title, either when the pager creates them
 * or through a fragment-manager lookup. Both bottom buttons send a clone of the current tab's
 * selected template to TemplateBindActivity and differ only in whether goods selection is shown.
 */
package com.calvirio.boundtick.focusmart_new.template_search

import android.content.DialogInterface
import android.content.Intent
import android.os.Message
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.calvirio.boundtick.R
import com.calvirio.boundtick.common.BaseActivity
import com.calvirio.boundtick.databinding.ActivityTemplateSearchBinding
import com.calvirio.boundtick.focusmart_new.template_bind.TemplateBean
import com.calvirio.boundtick.focusmart_new.template_bind.TemplateBindActivity
import com.calvirio.boundtick.focusmart_new.template_bind.TemplateFragment
import com.calvirio.boundtick.focusmart_new.template_bind.TemplateSelectContract
import com.calvirio.boundtick.focusmart_new.template_bind.TemplateSelectPresenterImpl
import com.calvirio.boundtick.util.CommonUtils
import com.calvirio.boundtick.util.SafeHandler
import com.calvirio.boundtick.util.ToastUtils
import com.calvirio.common.utils.CalviRioAlert3Dialog
import com.calvirio.common.utils.SpUtils

class TemplateSearchActivity : BaseActivity<TemplateSelectPresenterImpl>(), TemplateSelectContract.View2 {

    private lateinit var binding: ActivityTemplateSearchBinding
    private lateinit var tabTitles: Array<String>// tab选项
    private var selectedBean: TemplateBean? = null
    lateinit var hsHandler: SafeHandler
    /**
     * This message code is shared by SearchTextWatcher, onHistoryClick and the handler, and
     * removeMessages uses it to cancel a search that is still pending.
     */
    val messageWhat = 91111

    /**
     * Keyed by tab title rather than position, so it only works while the titles are distinct.
     */
    private val fragments = HashMap<String, TemplateFragment>()

    override fun getLayoutId(): Int {
        return R.layout.activity_template_search
    }

    override fun getPresenter(): TemplateSelectPresenterImpl {
        return TemplateSelectPresenterImpl()
    }

    fun hintBottomButton() {
        binding.llBottomLayout.visibility = View.GONE
    }

    fun showBottomButton() {
        binding.llBottomLayout.visibility = View.VISIBLE
    }

    override fun init() {
        binding = DataBindingUtil.setContentView(this, layoutId)
        binding.layoutContentTitle.ivTitleBack.setOnClickListener {
            this@TemplateSearchActivity.onBackClick(it)
        }
        binding.layoutContentTitle.tvTitle.text = getString(R.string.select_pop_template)

        // An empty listener makes the panel clickable, so taps on it are consumed and do not reach
        // the views beneath.
        binding.searchContainer.setOnClickListener { }

        binding.ivDelete.setOnClickListener {
            this@TemplateSearchActivity.onClearHistoryClick(it)
        }
        refreshHistory()
        binding.etSearch.requestFocus()

        // The watcher reads hsHandler, which init assigns last, so nothing earlier in init may
        // change etSearch's text.
        binding.etSearch.addTextChangedListener(SearchTextWatcher(binding, this))
        binding.ivOldPasswordClear.setOnClickListener {
            this@TemplateSearchActivity.onClearSearchClick(it)
        }
        binding.etSearch.setOnClickListener {
            this@TemplateSearchActivity.onSearchFocus(it)
        }
        binding.btnSelectGoodsDevice.setOnClickListener {
            this@TemplateSearchActivity.openBindWithGoods()
        }
        binding.btnSelectDevice.setOnClickListener {
            this@TemplateSearchActivity.openBindWithoutGoods()
        }
        // This order sets the tab order, the fragment-map keys and the title passed to each
        // fragment.
        tabTitles = arrayOf(
            getString(R.string.all_screen),
            getString(R.string.inches_10),
            getString(R.string.inches_7),
            getString(R.string.other)
        )
        //适配器
        binding.vpFragment.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return tabTitles.size
            }

            override fun createFragment(position: Int): Fragment {
                val key = tabTitles[position]
                // Caching the instance here lets fragmentAt and the pager share one fragment per
                // tab.
                if (fragments[key] == null) {
                    fragments[key] = TemplateFragment.instance(tabTitles[position], "2",false)
                }
                return fragments[tabTitles[position]]!!
            }

        }

        //tab标题
        TabLayoutMediator(
            binding.tabLayout,
            binding.vpFragment,
            true,
            true
        ) { tab, position ->
            this@TemplateSearchActivity.bindTabTitle(tab, position)
        }.attach()

        //处理搜索内容变化
        initHsHandler()
    }

    private fun initHsHandler() {
        hsHandler = SafeHandler()
        hsHandler.setHandler(object : SafeHandler.MessageCallback {
            override fun handleMessage(msg: Message, o: Any?) {
                if (msg.what == messageWhat) {
                    val tex = msg.obj as String

                    // Only text with a break is searched, for example "ab\ncd\n", which is trimmed
                    // to "ab\ncd" and becomes "abcd".
                    if (tex.contains("\n")) {
                        val replace = tex.trim().toString().replace("\n", "")
                        // The trim removes the trailing break too, so a lone "\n" or "  \n" is
                        // empty. In that case the box is cleared and the hint toast is shown
                        // instead.
                        if (tex.trim().toString().isEmpty()) {
                            binding.etSearch.setText("")
                            val string = getString(R.string.hint_scan_sku)
                            showToast(string)
                            return
                        }
                        // The watcher sees this new text without a break, so it schedules no
                        // second search and records no duplicate. selectAll then lets the next
                        // input replace it.
                        binding.etSearch.setText(replace)
                        binding.etSearch.selectAll()
                        CommonUtils.hideSoftInput(binding.etSearch)
                        binding.searchContainer.visibility = View.GONE
                        TemplateFragment.searchName = replace
                        // If the selected tab's fragment does not exist yet, fragmentAt returns
                        // null and nothing is refreshed.
                        fragmentAt(binding.tabLayout.selectedTabPosition)?.onRefresh()
                    }
                }
            }

        })
    }

    private fun bindTabTitle(tab: TabLayout.Tab, position: Int) {
        tab.text = tabTitles[position]
    }

    /**
     * After recreation the fragments can exist in the fragment manager but not in the map.
     * FragmentStateAdapter tags each one "f" plus its item id, which defaults to the position, so
     * this lookup finds them and caches them again.
     */
    private fun fragmentAt(position: Int): TemplateFragment? {
        val key = tabTitles[position]
        return fragments[key]
            ?: (supportFragmentManager.findFragmentByTag("f$position") as? TemplateFragment)
                ?.also { fragments[key] = it }
    }


    private fun openBindWithoutGoods() {
        val intent = Intent(this, TemplateBindActivity::class.java)
        // Any exception from reading or cloning yields null, and that null is still put as the
        // extra.
        selectedBean = try {
            fragmentAt(binding.vpFragment.currentItem)?.getTemplateBean()?.clone()
        } catch (e: Exception) {
            null
        }
        // The selection is cleared only after the clone is taken, so the Intent still carries it.
        fragmentAt(binding.vpFragment.currentItem)?.selectTemplateBean = null
        intent.putExtra("intent_template_id", selectedBean)
        intent.putExtra("intent_su_guo", false)
        intent.putExtra("is_show_select_goods", false)
        startActivity(intent)
    }

    /**
     * This matches openBindWithoutGoods except that is_show_select_goods is true.
     */
    private fun openBindWithGoods() {
        val intent = Intent(this, TemplateBindActivity::class.java)
        selectedBean = try {
            fragmentAt(binding.vpFragment.currentItem)?.getTemplateBean()?.clone()
        } catch (e: Exception) {
            null
        }
        fragmentAt(binding.vpFragment.currentItem)?.selectTemplateBean = null
        intent.putExtra("intent_template_id", selectedBean)
        intent.putExtra("intent_su_guo", false)
        intent.putExtra("is_show_select_goods", true)
        startActivity(intent)
    }


    override fun onDestroy() {
        super.onDestroy()
        fragments.clear()
        // searchName belongs to the TemplateFragment class, not this activity, so it keeps its
        // value after the activity ends unless it is reset here.
        TemplateFragment.searchName = null
    }

    private fun onSearchFocus(view: View?) {
        binding.searchContainer.visibility = View.VISIBLE
        refreshHistory()
    }

    private fun onClearSearchClick(view: View?) {
        // The watcher hides the clear icon on this empty text.
        binding.etSearch.setText("")
        // The reset only affects the next refresh, because no refresh is started here.
        TemplateFragment.searchName = null
    }

    private fun onClearHistoryClick(view: View?) {
        val history = SpUtils.getDataList("template_search_history", String::class.java)
        // With no history the user gets a toast instead of the confirmation dialog.
        if (history.size == 0) {
            ToastUtils.showToast(getString(R.string.no_historical_data))
            return
        }
        showClearHistoryDialog()
    }

    private fun onBackClick(view: View?) {
        finish()
    }

    private fun refreshHistory() {
        // The chips are rebuilt from storage on every call, so they match the saved list, newest
        // first. The title and delete icon are hidden when the list is empty.
        val history = SpUtils.getDataList("template_search_history", String::class.java)
        binding.wordWrapView.removeAllViews()
        for (item in history) {
            val tv = createHistoryView(item)
            binding.wordWrapView.addView(tv)
        }
        if (history.size == 0) {
            binding.tvHistory.visibility = View.GONE
            binding.ivDelete.visibility = View.GONE
        } else {
            binding.tvHistory.visibility = View.VISIBLE
            binding.ivDelete.visibility = View.VISIBLE
        }
    }

    private fun createHistoryView(item: String): TextView {
        val tv = TextView(this)
        tv.textSize = 14f
        tv.setTextColor(resources.getColor(R.color.text_646))
        tv.text = item
        tv.setBackgroundResource(R.drawable.bg_radius4_f7f)
        tv.setOnClickListener {
            onHistoryClick(tv, item, it)
        }
        return tv
    }


    /**
     * Setting the text alone triggers no search, because the watcher needs a break. The appended
     * "\n" makes the handler treat it as a submitted search after 500 ms, and the stored history
     * order is left unchanged.
     */
    private fun onHistoryClick(tv: TextView, item: String, view: View) {
        tv.requestFocus()
        binding.etSearch.setText(item)
        binding.etSearch.setSelection(item.length)
        hsHandler.removeMessages(messageWhat)
        val message = Message.obtain()
        message.what = messageWhat
        message.obj = item + "\n"
        hsHandler.sendMessageDelayed(message, 500)
    }

    /**
     * OK clears the history, while cancel only closes the dialog.
     */
    private fun showClearHistoryDialog() {
        val dialog = CalviRioAlert3Dialog(this)
        dialog.setAlertContent(getString(R.string.confirm_deletion_of_all_history_records))
        dialog.setOkButtonContent(getString(R.string.ok));
        dialog.setCheckOkButton(true)
        dialog.setCancelButtonContent(getString(R.string.cancel));
        dialog.setOnOkClickListener {
            clearHistory(dialog)
        }
        dialog.setOnCancelListener {
            dismissDialog(dialog, it)
        }
        dialog.show()
    }

    private fun clearHistory(dialog: CalviRioAlert3Dialog) {
        // Writing an empty list and then rebuilding the views clears both the storage and the
        // panel.
        SpUtils.setDataList("template_search_history", listOf<String>())
        refreshHistory()
        dialog.dismiss()
    }

    private fun dismissDialog(dialog: CalviRioAlert3Dialog, it: DialogInterface) {
        dialog.dismiss()
    }

    /**
     * 显示吐司
     */
    override fun showToast(msg: String) {
        // The handler uses this for the empty-search hint.
        ToastUtils.showToast(msg)
    }


}
