/*
 * Shows an available app update and drives its download and install through a bound
 * DownloadService. The dialog binds to the service while it is being set up, and the connection
 * callback registers a listener. That listener sends each progress value either to the failure
 * handler or to the progress handler, and those handlers reshape the same buttons. The Upgrade
 * button therefore changes role from download, to retry after a failure, to install once progress
 * reaches 100. When upgradeType equals forceUpgradeType, the Ignore button stays hidden, so the
 * user cannot skip the update. Stopping the dialog unbinds the service and cancels the request.
 */
package com.calvirio.boundtick.view.dialog

import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvirio.boundtick.R
import com.calvirio.boundtick.bean.AppVersionBean
import com.calvirio.boundtick.common.MyApplication
import com.calvirio.boundtick.focusmanager.service.DownloadService
import com.calvirio.common.log.Logger
import com.calvirio.common.utils.SpUtils
import com.umeng.analytics.MobclickAgent
import com.warkiz.widget.IndicatorSeekBar
import java.io.File

class CalviRioUpgradeDialog(context: Context, private val appVersionBean: AppVersionBean) :
    Dialog(context, R.style.CalviRioUpgradeDialog) {

    /**
     * Stays null until onServiceConnected runs, so every use has to tolerate an unbound service.
     */
    private var downloadService: DownloadService? = null
    /**
     * Compared as a string against appVersionBean.upgradeType; only an exact match counts as a
     * forced upgrade.
     */
    private val forceUpgradeType = "1"

    private lateinit var tvVersionName: TextView
    private lateinit var tvUpgradeContent: TextView
    private lateinit var tvUpgrade: TextView
    private lateinit var tvIgnore: TextView
    private lateinit var downloadSeekBarContainer: ConstraintLayout
    private lateinit var startDotView: View
    private lateinit var indicatorSeekbar: IndicatorSeekBar

    /**
     * Registers the progress listener as soon as the service binds. Each callback builds a fresh
     * eventParams map, so analytics values never carry over between callbacks. The failure codes
     * -2, -3 and -4 each pick their own message; any other value counts as progress.
     */
    private var serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            downloadService = (service as DownloadService.LocalBinder).service
            downloadService?.let {
                it.setListener { progress, file ->
                    val eventParams = hashMapOf<String, Any>()
                    // negative progress values report download errors
                    when (progress) {
                        -2 -> showDownloadFailure(
                            R.string.toast_download_fail_check_phone_network,
                            eventParams
                        )
                        -4 -> showDownloadFailure(
                            R.string.download_md5_error,
                            eventParams
                        )
                        -3 -> showDownloadFailure(
                            R.string.download_fail_retry,
                            eventParams
                        )
                        else -> updateDownloadProgress(progress, context, eventParams, file)
                    }
                }
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.upgrade_dialog_layout)
        findViews()
        bindVersionInfo()
        setupActions()
    }

    /**
     * Consumes every key press without calling super. Dialog's default Back handling therefore
     * never starts, and keys cannot close the dialog.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return true
    }

    private fun findViews() {
        tvVersionName = findViewById(R.id.tv_version_name)
        tvUpgradeContent = findViewById(R.id.tv_upgrade_content)
        tvUpgrade = findViewById(R.id.tv_upgrade)
        tvIgnore = findViewById(R.id.tv_ignore)
        downloadSeekBarContainer = findViewById(R.id.downloadSeekBar)
        startDotView = findViewById(R.id.startDotView)
        indicatorSeekbar = findViewById(R.id.indicator_seekbar)
    }

    /**
     * For a forced upgrade, only the Upgrade button stays visible. Otherwise the Ignore button
     * also gets its label.
     */
    private fun bindVersionInfo() {
        tvVersionName.text = context.getString(R.string.found_new_version_name, appVersionBean.name)
        tvUpgradeContent.text = appVersionBean.description
        if (appVersionBean.upgradeType == forceUpgradeType) {
            tvUpgrade.text = context.getString(R.string.upgrade_immediately)
            tvIgnore.visibility = View.GONE
        } else {
            tvUpgrade.text = context.getString(R.string.upgrade_immediately)
            tvIgnore.text = context.getString(R.string.ignore_this_version)
        }
    }

    /**
     * The click handler is attached before the bind request, but the service connects
     * asynchronously. Until it does, onUpgradeClick does nothing.
     */
    private fun setupActions() {
        bindUpgradeClick()
        val intent = Intent(context, DownloadService::class.java)
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        tvIgnore.setOnClickListener(View.OnClickListener { onIgnoreClick(it) })
    }

    private fun bindUpgradeClick() {
        tvUpgrade.setOnClickListener(View.OnClickListener { onUpgradeClick(it) })
    }

    /**
     * Returns silently if the service has not connected yet. Once the download starts, both
     * buttons are hidden and the progress bar is shown with a gray start dot.
     */
    private fun onUpgradeClick(view: View) {
        val service = downloadService ?: return
        service.startDownLoad(
            appVersionBean.url,
            appVersionBean.fileName,
            appVersionBean.fileMd5
        )
        tvUpgrade.visibility = View.GONE
        tvIgnore.visibility = View.GONE
        downloadSeekBarContainer.visibility = View.VISIBLE
        startDotView.setBackgroundResource(R.drawable.gray_color_dot_shape)
    }

    /**
     * Persists the skipped version under the "ignore_app_version" key through SpUtils before
     * closing.
     */
    private fun onIgnoreClick(view: View) {
        SpUtils.putString(
            MyApplication.getAppContext(),
            "ignore_app_version",
            appVersionBean.version
        )
        dismiss()
    }

    /**
     * Logs an install event, then hands the downloaded file to the service. Nothing happens if the
     * service is unbound.
     */
    private fun onInstallClick(file: File?, view: View) {
        MobclickAgent.onEvent(MyApplication.getContext(), "app_apk_install")
        downloadService?.installApk(file)
    }

    /**
     * Any progress of 1 or more turns the start dot to the main color. At exactly 100, the bar is
     * replaced by an Install button, Ignore comes back only for non-forced upgrades, and a success
     * result is logged. For example, progress 40 just moves the bar and shows the downloading
     * text.
     */
    private fun updateDownloadProgress(progress: Int, context: Context, eventParams: HashMap<String, Any>, file: File?) {
        if (progress >= 1) {
            startDotView.setBackgroundResource(R.drawable.main_color_dot_shape)
        }
        indicatorSeekbar.setProgress(progress)
        tvUpgradeContent.text = context.getText(R.string.downloading)
        if (progress == 100) {
            tvUpgradeContent.text = context.getString(R.string.download_apk_success)
            downloadSeekBarContainer.visibility = View.GONE
            tvUpgrade.visibility = View.VISIBLE
            tvUpgrade.text = context.getString(R.string.install)
            tvUpgrade.setTextColor(context.resources.getColor(R.color.cardview_light_background))
            tvUpgrade.setBackgroundResource(R.drawable.dialog_tip_solid_button)
            if (appVersionBean.upgradeType != forceUpgradeType) {
                tvIgnore.visibility = View.VISIBLE
            }
            eventParams["result"] = "下载成功"
            MobclickAgent.onEventObject(MyApplication.getContext(), "apk_download", eventParams)
            // Replaces the download click handler, so tapping Upgrade now installs the file
            // captured from this callback.
            tvUpgrade.setOnClickListener { v -> onInstallClick(file, v) }
        }
    }

    /**
     * Unbinding and cancelling are wrapped together because unbindService throws if the connection
     * is not registered. If that happens, cancelRequest is skipped and only the message is logged.
     */
    override fun onStop() {
        super.onStop()
        try {
            context.unbindService(serviceConnection)
            downloadService?.cancelRequest()
        } catch (e: Exception) {
            Logger.e(TAG, e.message)
        }
    }

    /**
     * Logs a failed result and turns Upgrade into a gray Retry button. A forced upgrade still
     * hides Ignore, while a normal upgrade shows it again.
     */
    private fun showDownloadFailure(@StringRes failureMessageRes: Int, eventParams: HashMap<String, Any>) {
        eventParams["result"] = "下载失败"
        MobclickAgent.onEventObject(MyApplication.getContext(), "apk_download", eventParams)
        if (appVersionBean.upgradeType == forceUpgradeType) {
            tvUpgrade.text = context.getString(R.string.retry)
            tvUpgrade.setTextColor(context.resources.getColor(R.color.group_detail_del))
            tvUpgrade.visibility = View.VISIBLE
            tvUpgrade.setBackgroundResource(R.drawable.dialog_tip_solid_button_gray)
        } else {
            tvIgnore.text = context.getString(R.string.ignore_this_version)
            tvIgnore.visibility = View.VISIBLE
            tvUpgrade.text = context.getString(R.string.retry)
            tvUpgrade.setTextColor(context.resources.getColor(R.color.group_detail_del))
            tvUpgrade.visibility = View.VISIBLE
            tvUpgrade.setBackgroundResource(R.drawable.dialog_tip_solid_button_gray)
        }
        tvUpgradeContent.text = context.getString(failureMessageRes)
        downloadSeekBarContainer.visibility = View.GONE
        // Restores the download handler, so Retry starts a fresh download instead of running any
        // earlier install handler.
        bindUpgradeClick()
    }

    companion object {
        private const val TAG = "CalviRioUpgradeDialog"
    }

}
