/*
 * Shows a dialog about expiring terminals, with its message built for either one terminal or
 * several. For one terminal, its name, expiry date and remaining days are highlighted in blue. For
 * several, a count message is shown instead. The ok button only dismisses, while the cancel button
 * opens SaasOrderRecordActivity and then dismisses. With an empty list neither message is set, so
 * the layout's own text stays.
 */
package com.calvirio.boundtick.focusmart_new.saas_record

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.calvirio.boundtick.R
import com.calvirio.boundtick.bean.TerminalInfo
import java.text.SimpleDateFormat
import java.util.Locale

class TerminalExpiredDialog(context: Context, private val expiredTerminalList: List<TerminalInfo>) : Dialog(context, R.style.CalviRioDialog60) {


    /**
     * Colours blue from the count's first occurrence to three characters past its end, so 12
     * terminals colour the two digits plus the next three characters. Any exception during span
     * setup, such as a range past the end of the text, is swallowed and the unstyled text is
     * returned.
     */
    private fun buildMultipleTip(list: List<TerminalInfo>): CharSequence {
        var text: CharSequence = context.getString(R.string.terminal_expired_multiple_dialog_tips, list.size.toString())
        try {
            val builder = SpannableStringBuilder(text)
            val index = text.indexOf(list.size.toString())
            builder.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.main_blue)),
                index,
                index + list.size.toString().length + 3,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text = builder
        } catch (e: Exception) {
        }
        return text
    }

    /**
     * Colours the store name, expiry date and remaining days blue at their first occurrences. Any
     * failure falls back to the plain formatted text.
     */
    private fun buildSingleTip(info: TerminalInfo): CharSequence {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val storeName = info.terminalName
        val expiredTime = sdf.format(info.expiredTime)
        val remainDays = info.remainingDays.toString()
        val text =
            context.getString(R.string.terminal_expired_single_dialog_tips, storeName, expiredTime, remainDays)
        try {
            val builder = SpannableStringBuilder(text)
            val storeNameIndex = text.indexOf(storeName)
            builder.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.main_blue)),
                storeNameIndex,
                storeNameIndex + storeName.length,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val expiredTimeIndex = text.indexOf(expiredTime)
            builder.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.main_blue)),
                expiredTimeIndex,
                expiredTimeIndex + expiredTime.length,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The day count is searched together with the literal suffix character that follows it
            // in the template, so digits inside the name or date are not matched first. Only the
            // digits themselves are coloured.
            val remainDaysIndex = text.indexOf(remainDays + "天")
            builder.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.main_blue)),
                remainDaysIndex,
                remainDaysIndex + remainDays.length,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return builder
        } catch (e: Exception) {
        }
        return text
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.terminal_expired_dialog_layout)
        val tvAlertContent = findViewById<TextView>(R.id.tv_alert_content)
        val okBtn = findViewById<TextView>(R.id.btn_ok)
        val cancelBtn = findViewById<TextView>(R.id.btn_cancel)
        if (expiredTerminalList.size == 1) {
            val t = expiredTerminalList[0]
            tvAlertContent.text = buildSingleTip(t)
        } else if (expiredTerminalList.size > 1) {
            tvAlertContent.text = buildMultipleTip(expiredTerminalList)
        }
        okBtn.setOnClickListener {
            dismiss()
        }
        cancelBtn.setOnClickListener {
            val intent = Intent(context, SaasOrderRecordActivity::class.java)
            context.startActivity(intent)
            dismiss()
        }

    }
}
