/*
 * Shows the payment records of terminals with 30 or fewer days left, read from a JSON list stored
 * in preferences. init parses and filters that list, then picks one of two layouts. A single
 * terminal gets its details and records inline. Several terminals get a count tip and a terminal
 * list, where each row's more action opens a bottom dialog of that terminal's records. If nothing
 * is left to show, the activity closes itself inside init.
 */
package com.calvirio.boundtick.focusmart_new.saas_record

import android.annotation.SuppressLint
import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calvirio.boundtick.R
import com.calvirio.boundtick.bean.TerminalInfo
import com.calvirio.boundtick.common.BaseActivity
import com.calvirio.boundtick.databinding.ActivitySaasOrderRecordBinding
import com.calvirio.boundtick.focusmart_new.saas_record.SaasRecordContract.SaasRecordView
import com.calvirio.boundtick.util.AppUtils
import com.calvirio.boundtick.util.ToastUtils
import com.calvirio.boundtick.view.DensityUtils
import com.calvirio.boundtick.view.SimpleDividerItemDecoration
import com.calvirio.boundtick.view.dateSelect.BottomDialog
import com.calvirio.common.utils.SpUtils
import java.lang.reflect.Type
import me.jessyan.autosize.utils.ScreenUtils

class SaasOrderRecordActivity : BaseActivity<SaasRecordFragment>(), SaasRecordView {

    /**
     * Set in init by setContentView; every method that touches views relies on init having run
     * first.
     */
    private lateinit var mBinding: ActivitySaasOrderRecordBinding


    /**
     * Formats the multi-terminal tip with the count and the to_expired text, then colours the
     * first occurrence of each red. Both must appear in the formatted string, because a missing
     * one makes indexOf return -1 and setSpan reject the range. For 3 terminals, number is "3" and
     * its span covers one character.
     */
    private fun buildServiceTips(number: String): CharSequence {
        val tips = getString(R.string.saas_service_tips, number, getString(R.string.to_expired))
        val builder = SpannableStringBuilder(tips)
        val index = tips.indexOf(number)
        val span = ForegroundColorSpan(
            resources.getColor(
                R.color.colorRed
            )
        )
        builder.setSpan(span, index, index + number.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val index1 = tips.indexOf(getString(R.string.to_expired))
        builder.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.colorRed)), index1,
            index1 + getString(R.string.to_expired).length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return builder
    }

    /**
     * Builds a bottom dialog listing one terminal's records under its name, and the close icon
     * dismisses it. Height comes from the second entry of the screen size: with 2000 there, up to
     * 3 records give 2000*2/5 = 800 and 4 or more give 1200.
     */
    private fun showMoreRecords(info: TerminalInfo) {
        val customView: View =
            LayoutInflater.from(this).inflate(R.layout.saas_order_more, null)
        val rvRecordMore = customView.findViewById<RecyclerView>(R.id.rvRecordMore)
        val iv_close = customView.findViewById<ImageView>(R.id.imgClose)

        val tvStoreName = customView.findViewById<TextView>(R.id.tvStoreName)
        tvStoreName.text = info.terminalName
        rvRecordMore.layoutManager = LinearLayoutManager(this)
        rvRecordMore.adapter = RecordAdapter(this, info.records)
        rvRecordMore.addItemDecoration(
            SimpleDividerItemDecoration(this)
        )
        val dialog = BottomDialog(
            this,
            customView
        )

        if (info.records.size <= 3) {
            dialog.setHeight(ScreenUtils.getScreenSize(this)[1] * 2 / 5)
        } else {
            dialog.setHeight(ScreenUtils.getScreenSize(this)[1] * 3 / 5)
        }
        iv_close.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }


    /**
     * Colours only the to_expired text red inside the single-terminal template, the same way
     * buildServiceTips marks it.
     */
    private fun buildExpiredTip(): CharSequence {
        val tips =
            getString(R.string.saas_service_is_about_to_expire, getString(R.string.to_expired))
        val builder = SpannableStringBuilder(tips)
        val index = tips.indexOf(getString(R.string.to_expired))
        builder.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.colorRed)),
            index,
            index + getString(R.string.to_expired).length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return builder
    }

    override fun getPresenter(): SaasRecordFragment {
        return SaasRecordFragment()
    }

    @SuppressLint("SetTextI18n")
    override fun init() {
        mBinding = DataBindingUtil.setContentView(this, layoutId)
        // The list is whatever was last stored under this preference key. If parsing yields null,
        // the screen closes at once.
        val json: String? = SpUtils.getString(this, "saas_terminal_info_list", "")
        val type: Type = object : TypeToken<List<TerminalInfo?>?>() {}.type
        val terminals: MutableList<TerminalInfo>? = Gson().fromJson(json, type)
        if (terminals == null) {
            finish()
            return
        }
        // Only terminals expiring within 30 days are shown
        terminals.iterator().apply {
            while (hasNext()) {
                if (next().remainingDays > 30) {
                    remove()
                }
            }
        }

        // The screen also closes when every stored terminal has more than 30 days left.
        if (terminals.isEmpty()) {
            finish()
            return
        }
        mBinding.layoutContentTitle.tvTitle.text = getString(R.string.saas_payment_records)
        mBinding.layoutContentTitle.ivTitleBack.setOnClickListener { finish() }
        // Exactly one terminal selects the inline layout and two or more select the list layout.
        // Each branch hides the other container.
        if (terminals.size == 1) {
            mBinding.svSingleStoreExpiredContainer.visibility = View.VISIBLE
            mBinding.multipleStoreExpiredContainer.visibility = View.GONE
            mBinding.tvTips.text = buildExpiredTip()
            val t = terminals[0]
            mBinding.storeName.text = t.terminalName
            mBinding.tvDay.text = t.remainingDays.toString()
            // This uses the same threshold as MultipleRecordAdapter: under 10 days is red.
            if (t.remainingDays < 10) {
                AppUtils.setTextColorExt(mBinding.tvDay, R.color.colorRed)
                AppUtils.setTextColorExt(mBinding.tvDayUnit, R.color.colorRed)
            } else {
                AppUtils.setTextColorExt(mBinding.tvDay, R.color.main_blue)
                AppUtils.setTextColorExt(mBinding.tvDayUnit, R.color.main_blue)
            }

            mBinding.rvSingleRecord.layoutManager = LinearLayoutManager(this)
            mBinding.rvSingleRecord.adapter = RecordAdapter(this, t.records)
            mBinding.rvSingleRecord.addItemDecoration(
                SimpleDividerItemDecoration(this)
            )

        } else {
            mBinding.svSingleStoreExpiredContainer.visibility = View.GONE
            mBinding.multipleStoreExpiredContainer.visibility = View.VISIBLE
            mBinding.tvMultipleTips.text = buildServiceTips(terminals.size.toString())
            mBinding.rvMultipleStore.layoutManager = LinearLayoutManager(this)
            mBinding.rvMultipleStore.adapter = MultipleRecordAdapter(this, terminals) {
                showMoreRecords(it)
            }
            // Adds an 8 dp gap above every terminal row except the first.
            mBinding.rvMultipleStore.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    val position = parent.getChildAdapterPosition(view)
                    if (position != 0) {
                        outRect.top = DensityUtils.getDp(8).toInt()
                    }
                }

            })
        }
    }

    override fun showToast(msg: String) {
        ToastUtils.showToast(msg)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_saas_order_record
    }


}
