/*
 * An Android screen that collects a Wi‑Fi name and password plus an SSL or TCP choice, then passes
 * them to ConnectWifiActivity. On start it asks for location permission and, if granted, fills the
 * name from the current connection. Past entries are kept in shared preferences as a JSON list
 * under "connected_wifi_list". That list is read to fill the bottom selection sheet and to restore
 * a password after returning from system Wi‑Fi settings. On confirm, the entry is written back to
 * the list, most recent first. The SSL/TCP choice has no field of its own: it lives in the tabs'
 * text colors, which onConfirmClick reads back.
 */
package com.calvirio.boundtick.focusmanager.ui

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calvirio.boundtick.R
import com.calvirio.boundtick.bean.WifiInfo
import com.calvirio.boundtick.common.CommonActivity
import com.calvirio.boundtick.databinding.ActivityInputWifiBinding
import com.calvirio.boundtick.databinding.WifiSelectBinding
import com.calvirio.boundtick.focusmanager.ui.main.ConnectedWifiAdapter
import com.calvirio.boundtick.focusmanager.util.WifiUtils
import com.calvirio.boundtick.util.CommonUtils
import com.calvirio.boundtick.util.ToastUtils
import com.calvirio.boundtick.view.dateSelect.BottomDialog
import com.calvirio.common.utils.SpUtils
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import me.jessyan.autosize.utils.ScreenUtils

class InputWifiActivity : CommonActivity() {

    /**
     * Starts false to match the PasswordTransformationMethod set in setupListeners; only
     * onPasswordVisibilityToggle flips it.
     */
    private var isPasswordVisible = false
    private lateinit var mBinding: ActivityInputWifiBinding
    /**
     * Holds the latest sheet built by showWifiSelectDialog so the close button and the permission
     * result can dismiss it; it stays null until the sheet is first opened, and the ?. calls then
     * do nothing.
     */
    private var bottomDialog: BottomDialog? = null

    /**
     * Registered in a property initializer, so registration happens while the activity is
     * constructed, before it starts, as the Activity Result API requires.
     */
    private val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        onLocationPermissionResult(isGranted)
    }

    /**
     * On grant the sheet is closed and system Wi‑Fi settings open with request code 0x3E8, which
     * equals the 1000 matched in onActivityResult; on refusal a dialog offers the app details page
     * instead.
     */
    private fun onLocationPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            bottomDialog?.dismiss()
            startActivityForResult(Intent(Settings.ACTION_WIFI_SETTINGS), 0x3E8)
        } else {
            showLocationPermissionDialog()
        }
    }

    /**
     * Any result for 1000 refreshes the fields whatever the resultCode, since the user may have
     * changed networks while in settings.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000) {
            fillPasswordForConnectedWifi()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before any other mBinding access below.
        mBinding = DataBindingUtil.setContentView<ActivityInputWifiBinding>(this, R.layout.activity_input_wifi)
        val constraintLayout = mBinding.image.layoutParams as ConstraintLayout.LayoutParams
        // Two thirds of the screen width, e.g. 1080 px gives 1080 / 3 × 2 = 720.
        constraintLayout.width = (CommonUtils.getScreenWidth(this) * 1.0 / 3.0 * 2.0).toInt()
        val store = SpUtils.getString(this, "store_name", "")
        // The store name comes from preferences with an empty default and is inserted into the tip
        // format string.
        mBinding.configWifiTips.text = getString(R.string.config_wifi_tips, store)
        mBinding.layoutTitle.tvTitle.text = getString(R.string.lcd_distribution_network)
        mBinding.layoutTitle.ivTitleBack.setOnClickListener { onBackClick(it) }

        // The SSID is prefilled only when the location group is granted; on denial the field stays
        // empty for manual entry.
        AndPermission.with(this)
            .runtime()
            .permission(*Permission.Group.LOCATION)
            .onGranted { fillCurrentWifiName(it) }
            .onDenied { onPermissionDenied(it) }
            .start()

        // SSL starts selected. These colors must match onSslTabClick exactly, because
        // onConfirmClick decides the protocol by comparing the SSL tab's text color with
        // main_blue.
        mBinding.ssl.setTextColor(ContextCompat.getColor(this, R.color.main_blue))
        mBinding.ssl.background = ContextCompat.getDrawable(this, R.drawable.rb_bg_check)
        mBinding.tcp.setTextColor(ContextCompat.getColor(this, R.color.text_585))
        mBinding.tcp.background = ContextCompat.getDrawable(this, R.drawable.rb_bg_uncheck_2)
        setupListeners()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun fillCurrentWifiName(permissions: List<String>) {
        mBinding.ssidInput.setText(WifiUtils.getConnectWifiName(this))
    }

    /**
     * The password is cleared first so no stale value stays if the current network is not saved.
     * If several entries share the SSID, the last match in the list wins.
     */
    private fun fillPasswordForConnectedWifi() {
        val wifiList = loadConnectedWifiList()
        mBinding.etWifiPsw.setText("")
        for (wifiInfo in wifiList) {
            if (wifiInfo.ssid == WifiUtils.getConnectWifiName(this)) {
                mBinding.etWifiPsw.setText(wifiInfo.password)
            }
        }
        mBinding.ssidInput.setText(WifiUtils.getConnectWifiName(this))
    }

    private fun onPermissionDenied(data: List<String>) {
    }

    /**
     * A new sheet and binding are built on every call, replacing the previous bottomDialog
     * reference.
     */
    private fun showWifiSelectDialog() {
        val dialogView = DataBindingUtil.inflate<WifiSelectBinding>(
            LayoutInflater.from(this),
            R.layout.wifi_select, null, false
        )
        bottomDialog = BottomDialog(this, dialogView.root)
        val height = ScreenUtils.getScreenSize(this)[1] * 4 / 5
        bottomDialog?.setHeight(height)
        dialogView.ivClose.setOnClickListener { onWifiDialogCancelClick(it) }
        dialogView.tvSystemSetWifi.setOnClickListener { requestLocationPermission(it) }
        val wifiList = loadConnectedWifiList()
        // Short lists get a smaller sheet
        var multiplier = if (wifiList.size > 10) 1.0 else 0.6
        if (multiplier == 0.6) {
            bottomDialog?.setHeight(ScreenUtils.getScreenSize(this)[1] * 3 / 5)
        } else {
            bottomDialog?.setHeight((ScreenUtils.getScreenSize(this)[1] * 4 / 5 * multiplier).toInt())
        }
        if (wifiList.size > 0) {
            dialogView.rvWifi.visibility = View.VISIBLE
            dialogView.emptyContainer.visibility = View.GONE
            dialogView.rvWifi.layoutManager = LinearLayoutManager(this)
            // Flags entries whose SSID equals the typed one. The flags are set only on this
            // freshly loaded copy and are never written back to preferences.
            for (wifiInfo in wifiList) {
                if (wifiInfo.ssid == mBinding.ssidInput.text.toString()) {
                    wifiInfo.isSelected = true
                }
            }
            // Picking an entry closes the sheet, fills both fields and puts the caret after the
            // password.
            dialogView.rvWifi.adapter = ConnectedWifiAdapter(this, wifiList) { wifiInfo ->
                    bottomDialog?.dismiss()
                    mBinding.ssidInput.setText(wifiInfo.ssid)
                    mBinding.etWifiPsw.setText(wifiInfo.password)
                    mBinding.etWifiPsw.setSelection(mBinding.etWifiPsw.text.length)
            }
        } else {
            // An empty or missing saved list shows the empty placeholder instead of the list.
            dialogView.rvWifi.visibility = View.GONE
            dialogView.emptyContainer.visibility = View.VISIBLE
        }

        bottomDialog?.show()
    }

    private fun onWifiDialogCancelClick(view: View) {
        bottomDialog?.dismiss()
    }

    private fun requestLocationPermission(view: View) {
        permissionLauncher.launch(android.Manifest.permission.ACCESS_FINE_LOCATION)
    }

    private fun showLocationPermissionDialog() {
        // Shown after location is refused: "to open" leads to the app details settings, and cancel
        // only closes the dialog.
        val dialog: AlertDialog = AlertDialog.Builder(this)
            .setMessage(R.string.will_get_your_location_to_get_wifi_name)
            .setPositiveButton(getString(R.string.to_open)) { dialog: DialogInterface, which: Int ->
                openAppSettingsOnPositive(dialog, which)
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog: DialogInterface, which: Int ->
                onPermissionDialogCancel(dialog, which)
            }
            .create()
        dialog.show()
    }

    private fun openAppSettingsOnPositive(dialog: DialogInterface, which: Int) {
        openAppDetailsSettings()
        dialog.dismiss()
    }

    private fun onPermissionDialogCancel(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun openAppDetailsSettings() {
        try {
            // Targets this app's own details page through a "package:" URI; if no activity handles
            // it, the exception is only printed.
            val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
            val uri = Uri.fromParts("package", this.packageName, null as String?)
            intent.data = uri
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns a new empty list when the key is absent or empty, otherwise the Gson-parsed list;
     * callers mutate the returned list freely.
     */
    private fun loadConnectedWifiList(): ArrayList<WifiInfo> {
        val wifiListJson = SpUtils.getString(applicationContext, "connected_wifi_list", "")
        return if (wifiListJson.length > 0) {
            Gson().fromJson(wifiListJson, object : TypeToken<ArrayList<WifiInfo>>() {}.type)
        } else ArrayList()
    }

    private fun setupListeners() {
        mBinding.next.setOnClickListener { onConfirmClick(it) }
        mBinding.selectWifi.setOnClickListener { onSelectWifiClick(it) }
        mBinding.etWifiPsw.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
            }

            // The clear icon shows only when the password has non-whitespace text, so "   " keeps
            // it hidden even though the field is not empty.
            override fun afterTextChanged(editable: Editable?) {
                mBinding.ivPasswordClear.visibility = if (editable == null || editable.toString()
                        .trim().isEmpty()) View.GONE else View.VISIBLE
            }
        })
        mBinding.ivPasswordClear.setOnClickListener { onPasswordClearClick(it) }
        mBinding.etWifiPsw.transformationMethod = PasswordTransformationMethod.getInstance()
        mBinding.switchPswType.setOnClickListener { onPasswordVisibilityToggle(it) }
        mBinding.ssl.setOnClickListener { onSslTabClick(it) }
        mBinding.tcp.setOnClickListener { onTcpTabClick(it) }
    }

    private fun onSslTabClick(view: View) {
        mBinding.ssl.setTextColor(ContextCompat.getColor(this, R.color.main_blue))
        mBinding.ssl.background = ContextCompat.getDrawable(this, R.drawable.rb_bg_check)
        mBinding.tcp.setTextColor(ContextCompat.getColor(this, R.color.text_585))
        mBinding.tcp.background = ContextCompat.getDrawable(this, R.drawable.rb_bg_uncheck_2)
    }

    private fun onTcpTabClick(view: View) {
        mBinding.tcp.setTextColor(ContextCompat.getColor(this, R.color.main_blue))
        mBinding.tcp.background = ContextCompat.getDrawable(this, R.drawable.rb_bg_check)
        mBinding.ssl.setTextColor(ContextCompat.getColor(this, R.color.text_585))
        mBinding.ssl.background = ContextCompat.getDrawable(this, R.drawable.rb_bg_uncheck_2)
    }

    /**
     * Checks run in order and stop at the first failure: empty SSID, empty password, then length
     * below 8 (e.g. "abc1234" has 7 characters and is rejected).
     */
    private fun onConfirmClick(view: View) {
        if (mBinding.ssidInput.text.toString().isEmpty()) {
            ToastUtils.showToast(getString(R.string.input_wifi_name))
            return
        }
        if (mBinding.etWifiPsw.text.toString().isEmpty()) {
            ToastUtils.showToast(getString(R.string.input_wifi_password))
            return
        }
        if (mBinding.etWifiPsw.text.toString().length < 8) {
            ToastUtils.showToast(getString(R.string.the_minimum_password_length_is_8))
            return
        }
        // The selected protocol tab is the one drawn in the highlight color
        val isSSLSelected = mBinding.ssl.currentTextColor == ContextCompat.getColor(this, R.color.main_blue)
        // The config for the chosen protocol must have a non-empty MQTT url; otherwise a
        // protocol-specific toast shows and nothing is saved or launched.
        val config = CommonUtils.getConfig(isSSLSelected)
        if (isSSLSelected) {
            if (config.mqtt.url == null || config.mqtt.url.isEmpty()) {
                ToastUtils.showToast(getString(R.string.ssl_is_not_null))
                return
            }
        } else {
            if (config.mqtt.url == null || config.mqtt.url.isEmpty()) {
                ToastUtils.showToast(getString(R.string.tcp_is_not_null))
                return
            }
        }
        val wifiInfo = WifiInfo(mBinding.ssidInput.text.toString(), mBinding.etWifiPsw.text.toString())
        val wifiList = loadConnectedWifiList()
        // Most recently used first, at most 10 entries kept
        if (wifiList.contains(wifiInfo)) {
            wifiList.remove(wifiInfo)
            wifiList.add(0, wifiInfo)
        } else {
            wifiList.add(0, wifiInfo)
        }
        // A stored list holds at most 10, so adding one gives at most 11; dropping the last
        // (oldest) entry restores 10.
        if (wifiList.size > 10) {
            wifiList.removeAt(wifiList.size - 1)
        }
        SpUtils.putString(this, "connected_wifi_list", Gson().toJson(wifiList))
        // The SSL flag is recomputed from the tab color, so it always equals isSSLSelected above.
        val intent = Intent(this, ConnectWifiActivity::class.java)
        intent.putExtra("wifi_ssid", wifiInfo.ssid)
        intent.putExtra("wifi_password", wifiInfo.password)
        intent.putExtra("is_select_ssl", mBinding.ssl.currentTextColor == ContextCompat.getColor(this, R.color.main_blue))
        startActivity(intent)
    }

    private fun onSelectWifiClick(view: View) {
        showWifiSelectDialog()
    }

    private fun onPasswordClearClick(view: View) {
        mBinding.etWifiPsw.setText("")
        mBinding.etWifiPsw.requestFocus()
    }

    /**
     * Alternates between masked and plain text and swaps the eye icon; focus and caret are then
     * put at the end of the password.
     */
    private fun onPasswordVisibilityToggle(view: View) {
        if (isPasswordVisible) {
            mBinding.etWifiPsw.transformationMethod = PasswordTransformationMethod.getInstance()
            mBinding.switchPswType.setImageResource(R.mipmap.ic_eyes_close)
            isPasswordVisible = false
        } else {
            mBinding.etWifiPsw.transformationMethod = HideReturnsTransformationMethod.getInstance()
            mBinding.switchPswType.setImageResource(R.mipmap.ic_eyes_open)
            isPasswordVisible = true
        }
        mBinding.etWifiPsw.requestFocus()
        mBinding.etWifiPsw.setSelection(mBinding.etWifiPsw.text.length)
    }
}
