/*
 * Shows the details of one focus system passed in through the launching Intent, splits them across
 * tabbed fragments, and lets the user push a Wi-Fi client config to that device after a
 * confirmation dialog. onCreate reads the FocusSystem extra, builds both the pager and the tab
 * labels from one shared tabs array, and registers a listener with the FocusController singleton;
 * onDestroy removes that listener. Confirming the dialog starts a background thread that sends the
 * config to the device's IP and then uploads a record. A later list-change callback that carries a
 * matching ack shows a success toast.
 */
package com.calvirio.boundtick.focusmanager.ui

import android.os.Bundle
import android.text.Html
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.calvirio.boundtick.R
import com.calvirio.boundtick.common.CommonActivity
import com.calvirio.boundtick.databinding.ActivityLuminaDetailBinding
import com.calvirio.boundtick.focusmanager.control.FocusController
import com.calvirio.boundtick.focusmanager.control.Lumina
import com.calvirio.boundtick.focusmanager.control.LuminaManager
import com.calvirio.boundtick.focusmanager.model.ClientConfig
import com.calvirio.boundtick.focusmanager.model.FocusSystem
import com.calvirio.boundtick.focusmanager.ui.fragment.ConfigDetailFragment
import com.calvirio.boundtick.util.CommonUtils
import com.calvirio.common.utils.CalviRioAlertDialog

class LuminaDetailActivity : CommonActivity() {

    private lateinit var binding: ActivityLuminaDetailBinding
    private lateinit var tabs: Array<String>
    private var changeListener: FocusController.LuminaListChangeListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lumina_detail)
        binding.layoutTitle.tvTitle.text = getString(R.string.detail)
        binding.layoutTitle.ivTitleBack.setOnClickListener { finish() }

        // The non-null cast throws if the extra is missing or is not a FocusSystem, so the caller
        // must always supply it under this key.
        val focusSystem: FocusSystem = intent.getSerializableExtra("focusSystemValue") as FocusSystem

        binding.deviceId.text = focusSystem.device.id
        // A green dot marks an online device and a red dot any other state, drawn at the start of
        // the id text.
        if (focusSystem.isOnline) {
            binding.deviceId.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.green_dot_shape, 0, 0, 0)
        } else {
            binding.deviceId.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.red_dot_shape, 0, 0, 0)
        }
        tabs = arrayOf(getString(R.string.tab_summary), getString(R.string.tab_config), getString(R.string.tab_network), getString(R.string.tab_runtime), getString(R.string.tab_feedback))

        // With a limit equal to the tab count (five here), every page stays created while the user
        // swipes between tabs.
        binding.fragmentPager.offscreenPageLimit = tabs.size
        binding.fragmentPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return tabs.size
            }

            override fun createFragment(position: Int): Fragment {
                // Every page receives the same FocusSystem; only the tab title passed alongside it
                // differs from page to page.
                return ConfigDetailFragment.newInstance(tabs[position], focusSystem)
            }
        }
        // Labels are read from the same array as the pages, so a title and its fragment always
        // share an index.
        TabLayoutMediator(binding.tabLayout, binding.fragmentPager, true, true) { tab, position -> tab.text = tabs[position] }.attach()

        binding.send.setOnClickListener { showConfirmDialog(focusSystem) }
        // The listener keeps a reference to this activity and is unregistered in onDestroy, so the
        // controller stops calling it once the activity is gone.
        changeListener = LuminaChangeListener(focusSystem, this)
        FocusController.getInstance().registerLuminaListChangeListener(changeListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        FocusController.getInstance().unRegisterLuminaListChangeListener(changeListener)
    }

    /**
     * The SSID and password extras are null when absent; whatever they hold overwrites the wifi
     * section of the config returned by CommonUtils.getConfig.
     */
    private fun pushConfig(system: FocusSystem) {
        val ssid = intent.getStringExtra("wifi_ssid")
        val pass = intent.getStringExtra("wifi_password")
        val isSelectSsl = intent.getBooleanExtra("is_select_ssl", false)
        val config: ClientConfig = CommonUtils.getConfig(isSelectSsl)
        config.wifi.apply {
            this.ssid = ssid
            psk = pass
        }
        // Both network calls run off the main thread, and the record is uploaded only after
        // sendConfigTo has returned.
        Thread {
            FocusController.getInstance().sendConfigTo(system.ip, config)
            FocusController.getInstance().upLoadRecord(arrayListOf(system), config)
        }.start()
    }

    private fun showConfirmDialog(system: FocusSystem) {
        // The confirm string is formatted with the argument 1 and then parsed as HTML.
        val confirmMessage = Html.fromHtml(getString(R.string.dialog_confirm_message, 1))
        CalviRioAlertDialog(this).apply {
            setAlertName(getString(R.string.alert))
            setAlertContent(confirmMessage)
            setOkButtonContent(getString(R.string.ok))
            setCheckOkButton(true)
            setCancelButtonContent(getString(R.string.cancel))
            setOnOkClickListener {
                dismiss()
                pushConfig(system)
            }
            setOnCancelListener { dismiss() }
            show()
        }
    }

    /**
     * Being a nested rather than inner class, it gets the activity explicitly through its
     * constructor.
     */
    class LuminaChangeListener(private val system: FocusSystem, private val activity: LuminaDetailActivity) : FocusController.LuminaListChangeListener {

        // Shows a success toast once this device reports an ack with status 0 and type 4
        override fun listChangeListener(list: MutableList<Lumina>?) {
            // The callback ignores the list it is given and returns early when the manager has no
            // entry for this device's id.
            val lumina = LuminaManager.getInstance().get(system.device.id) ?: return
            val ack = lumina.ack
            if (ack != null && ack.status == 0 && lumina.ack?.type == 4) {
                // The callback may arrive off the main thread, so the toast is posted through
                // runOnUiThread.
                activity.runOnUiThread { Toast.makeText(activity, R.string.hint_success, Toast.LENGTH_SHORT).show() }
            }
        }
    }

}
