/*
 * Shows a single-button notice dialog on the same layout as the confirmation dialog, with the
 * submit button hidden. Builder exposes mutable properties with resource defaults and left-aligned
 * message text, and show() creates the dialog from their current values. Tapping close dismisses
 * the dialog and then runs the optional callback.
 */
package com.calvirio.boundtick.common

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.calvirio.boundtick.R

/**
 *提示弹窗。
 */
class TipDialog(
    mContext: Context,
    titleTxt: String,
    msgTxt: String,
    closeTxt: String,
    private val closeClick: (() -> Unit)?,
    gravity: Int
) :
    Dialog(mContext, R.style.myDialog) {

    init {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_binding_items, null, false)
        val title = dialogView.findViewById<TextView>(R.id.tv_dialog_title)
        val msg = dialogView.findViewById<TextView>(R.id.tv_binging_content)
        val closeButton = dialogView.findViewById<Button>(R.id.bt_cancel)
        val rightButton = dialogView.findViewById<Button>(R.id.bt_submit)
        // The gravity value is applied only to the message text, not to the title.
        msg.gravity = gravity
        // GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
        rightButton.visibility = View.GONE
        title.text = titleTxt
        msg.text = msgTxt
        closeButton.text = closeTxt
        setContentView(dialogView)
        closeButton.setOnClickListener {
            this.onCloseClick(it)
        }
    }

    private fun onCloseClick(view: View) {
        this.dismissIfShowing()
        closeClick?.invoke()
    }

    private fun dismissIfShowing() {
        if (this.isShowing) {
            this.dismiss()
        }
    }

    class Builder(mContext: Context) {

        private val context: Context = mContext
        var titleTxt: String = context.getString(R.string.dialog_prompt)
        var msgTxt: String = ""
        var closeTxt: String = context.getString(R.string.text_close)
        var closeClick: (() -> Unit)? = null
        /**
         * Left by default; setting another Gravity constant, such as CENTER, realigns the message
         * text.
         */
        var gravity: Int = Gravity.LEFT


        fun show() {
            TipDialog(context, titleTxt, msgTxt, closeTxt, closeClick, gravity).show()
        }

    }

}
