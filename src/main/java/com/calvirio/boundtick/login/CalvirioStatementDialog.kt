/*
 * Shows a modal agreement dialog whose binding is inflated lazily and set as the content view in
 * onCreate. setupViews then fills in the title, installs the styled agreement text and wires the
 * two buttons. The OK button runs agreeClickCallback before dismissing, while Cancel only
 * dismisses. Tapping the linked part of the text runs statementClickCallback, which does nothing
 * by default.
 */
package com.calvirio.boundtick.login

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.calvirio.boundtick.R
import com.calvirio.boundtick.databinding.DialogStetementBinding

open class CalvirioStatementDialog(
    context: Activity,
    private val statementClickCallback: () -> Unit = {},
    private val agreeClickCallback: () -> Unit,
) : Dialog(context, R.style.CalviRioDialog) {
    private val binding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_stetement, null, false
        ) as DialogStetementBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupViews()
    }

    // Joins the two strings and styles two adjacent ranges. The first string's range, 0 to
    // clickText.length, gets a plain dark color. The second string's range, clickText.length to
    // the total length, becomes the clickable link. For example, with 4- and 10-character strings,
    // the color covers 0 to 4 and the link covers 4 to 14.
    private fun buildProtocolText(): CharSequence {
        val clickText = context.getString(R.string.protocol_specification)
        val protocolText = context.getString(R.string.protocol_content)
        val totalText = clickText + protocolText
        val spannableString = SpannableString(totalText)
        val clickStart = 0
        val clickEnd = clickText.length
        spannableString.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.text_333)), clickStart, clickEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    statementClickCallback.invoke()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // super runs first, so the blue color and the removed underline override its
                    // default link styling.
                    ds.color = context.resources.getColor(R.color.main_blue)
                    ds.isUnderlineText = false
                }
            },
            clickStart + clickText.length,
            totalText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    private fun setupViews() {
        binding.tvAlertName.text = context.getString(R.string.service_agreement_and_privacy)
        // LinkMovementMethod is what lets the ClickableSpan receive taps, and the transparent
        // highlight hides the pressed-link background.
        binding.tvAlertContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAlertContent.highlightColor = Color.TRANSPARENT
        binding.tvAlertContent.text = buildProtocolText()
        binding.btnCancel.setOnClickListener(::dismissOnClick)
        binding.btnOk.setOnClickListener(::agreeAndDismiss)
    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }

    private fun agreeAndDismiss(v: View) {
        agreeClickCallback.invoke()
        dismiss()
    }
}
