/*
 * Settings screen that toggles log collection and clears saved log files. onCreate inflates the
 * layout, then findViews looks up the widgets, bindData sets the title and the switch from the
 * "turn_on_log_collection" preference, and setListeners wires the switch, back arrow and clear
 * row. The order matters: bindData and setListeners skip any view still null, and the switch is
 * set before its listener exists, so loading the stored value does not write it back. Each switch
 * change is saved at once, and the clear row opens a confirmation dialog that deletes the files in
 * the log directory.
 */
package com.calvirio.boundtick.home.mine

import android.content.DialogInterface
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.calvirio.boundtick.R
import com.calvirio.boundtick.common.CommonActivity
import com.calvirio.boundtick.util.ToastUtils
import com.calvirio.common.utils.FileUtils
import com.calvirio.common.utils.SpUtils

class CollectLogActivity : CommonActivity() {

    /**
     * Button colours are applied only after show(), because the dialog's buttons are not available
     * from getButton until the dialog has been shown.
     */
    private fun showDeleteDialog() {
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setMessage(getString(R.string.you_sure_you_want_to_delete_it))
        alertDialog.setPositiveButton(
            getString(R.string.delete),
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    val fileLogPath = FileUtils.getLogPath();
                    // Each entry returned for the log directory is deleted by its absolute path,
                    // and the success toast is shown once the loop ends.
                    var fileArray = fileLogPath.listFiles();
                    var loop = 0;
                    while (loop < fileArray.size) {
                        FileUtils.deleteFile(fileArray[loop].absolutePath);
                        loop++;
                    }
                    ToastUtils.showToast(getString(R.string.clear_success));
                }
            })
        alertDialog.setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
            dialog.dismiss();
        }

        val alertDialog2 = alertDialog.create();
        alertDialog2.show();
        alertDialog2.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(resources.getColor(R.color.colorPrimary))
        alertDialog2.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(resources.getColor(R.color.gray_9c));
    }

    var mTvTitle: TextView? = null
    var mIvTitleBack: ImageView? = null
    var mSwHintLog: Switch? = null
    var mTextView: TextView? = null
    var mLayoutClearLog: LinearLayout? = null

    private fun bindData() {
        if (mTvTitle != null) {
            mTvTitle!!.setText(R.string.collect_logs)
        }
        // Defaults to false when the preference has never been saved, so the switch starts off.
        var isCollect = SpUtils.getBoolean(this, "turn_on_log_collection", false);
        if (mSwHintLog != null) {
            mSwHintLog!!.isChecked = isCollect
        }

        if (mTextView != null) {
            mTextView!!.text = getString(R.string.clear_log)
        }
    }

    private fun setListeners() {
        if (mSwHintLog != null) {
            // Saves each toggle immediately under the same key bindData reads, so no separate save
            // step exists.
            mSwHintLog!!.setOnCheckedChangeListener { buttonView, isChecked ->
                SpUtils.putBoolean(this, "turn_on_log_collection", isChecked)
            }
        }

        if (mIvTitleBack != null) {
            mIvTitleBack!!.setOnClickListener { finish() }
        }

        if (mLayoutClearLog != null) {
            mLayoutClearLog!!.setOnClickListener {
                showDeleteDialog()
            }
        }
    }

    private fun findViews() {
        mTvTitle = findViewById(R.id.tv_title)
        mIvTitleBack = findViewById(R.id.iv_title_back)
        mSwHintLog = findViewById(R.id.sw_hint_log)
        mTextView = findViewById(R.id.tv_menu)
        mLayoutClearLog = findViewById(R.id.layout_clear_log)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collect_log)

        findViews()
        bindData()
        setListeners()
    }
}
