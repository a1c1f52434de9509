/*
 * Builds and shows a two-button confirmation dialog. Builder collects the title, message, button
 * labels and optional click callbacks, then show() passes them to the constructor and displays the
 * result. The constructor inflates the layout, fills in the texts and wires each button to a
 * handler that first closes the dialog and then runs its callback, if one was given.
 */
package com.calvirio.boundtick.common

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.calvirio.boundtick.R

/**
 *确认弹窗。
 */
class ConfirmDialog(
    mContext: Context,
    titleTxt: String,
    msgTxt: String,
    leftTxt: String,
    rightTxt: String,
    private val leftClickAction: (() -> Unit)?,
    private val rightClickAction: (() -> Unit)?
) :
    Dialog(mContext, R.style.myDialog) {

    init {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_binding_items, null, false)
        val title = dialogView.findViewById<TextView>(R.id.tv_dialog_title)
        val msg = dialogView.findViewById<TextView>(R.id.tv_binging_content)
        val leftButton = dialogView.findViewById<Button>(R.id.bt_cancel)
        val rightButton = dialogView.findViewById<Button>(R.id.bt_submit)
        title.text = titleTxt
        msg.text = msgTxt
        leftButton.text = leftTxt
        rightButton.text = rightTxt
        setContentView(dialogView)
        leftButton.setOnClickListener {
            this.onCancelClick(it)
        }
        rightButton.setOnClickListener {
            this.onSubmitClick(it)
        }
    }

    /**
     * The dialog is dismissed before the callback runs, so anything the callback opens appears
     * after this dialog has closed; a null callback only closes the dialog.
     */
    private fun onCancelClick(view: View) {
        this.dismissIfShowing()
        leftClickAction?.invoke()
    }

    private fun onSubmitClick(view: View) {
        this.dismissIfShowing()
        rightClickAction?.invoke()
    }

    /**
     * Calls dismiss only while the dialog is showing; the caller's callback runs either way.
     */
    private fun dismissIfShowing() {
        if (this.isShowing) {
            this.dismiss()
        }
    }

    class Builder(mContext: Context) {

        private var context: Context = mContext
        /**
         * Defaults are read from string resources when the Builder is created, so with no setters
         * the dialog shows the prompt title, an empty message and the cancel and ok labels.
         */
        private var title: String = context.getString(R.string.dialog_prompt)
        private var message: String = ""
        private var leftText: String = context.getString(R.string.cancel)
        private var rightText: String = context.getString(R.string.ok)
        private var leftClickAction: (() -> Unit)? = null
        private var rightClickAction: (() -> Unit)? = null

        fun titleTxt(titleTxt: String): Builder {
            this.title = titleTxt
            return this
        }

        fun msgTxt(msgTxt: String): Builder {
            this.message = msgTxt
            return this
        }

        fun leftTxt(leftTxt: String): Builder {
            this.leftText = leftTxt
            return this
        }

        fun leftClick(leftClick: () -> Unit): Builder {
            this.leftClickAction = leftClick
            return this
        }


        fun rightTxt(rightTxt: String): Builder {
            this.rightText = rightTxt
            return this
        }

        fun rightClick(rightClick: () -> Unit): Builder {
            this.rightClickAction = rightClick
            return this
        }

        /**
         * Each call builds a new dialog from the current values, so calling show twice shows two
         * dialogs.
         */
        fun show() {
            ConfirmDialog(context, title, message, leftText, rightText, leftClickAction, rightClickAction).show()
        }

    }

}
