package com.calvirio.boundtick.common

import android.app.Dialog
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.calvirio.boundtick.util.LocaleUtils
import com.calvirio.boundtick.util.ToastUtils
import com.calvirio.boundtick.view.LoadingDialog

/**
 * Base of the screens without a presenter: each sets its own content. It offers the loading dialog
 * (mDialog once shown) and a message.
 */
open class CommonActivity : AppCompatActivity() {
    lateinit var mDialog: Dialog

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleUtils.setLanguage(newBase))
    }

    fun showProgress() {
        showProgress("", false, false, "")
    }

    /**
     * The loading dialog with msg (shown when showMessage is set); a cancelable one shows cancelMsg,
     * when there is one, as it is cancelled.
     */
    fun showProgress(msg: String, showMessage: Boolean, isCancel: Boolean, cancelMsg: String) {
        hideProgress()
        val dialog = LoadingDialog.Builder(this).setMessage(msg).setShowMessage(showMessage)
            .setCancelable(isCancel).create()
        if (cancelMsg.isNotEmpty()) {
            dialog.setOnCancelListener { showMessage(this, cancelMsg) }
        }
        mDialog = dialog
        dialog.showDialog()
    }

    fun hideProgress() {
        if (this::mDialog.isInitialized) {
            (mDialog as LoadingDialog).hideDialog()
        }
    }

    fun showMessage(context: Context, msg: String) {
        ToastUtils.showToast(msg)
    }

    override fun onDestroy() {
        hideProgress()
        super.onDestroy()
    }
}
