/*
 * Searches for Lumina devices through the FocusController singleton, lists them, and on
 * confirmation broadcasts a WiFi configuration to them. onStart starts the search and registers a
 * listener. The listener copies each reported device list into a LuminaList and posts it to a
 * main-looper handler, which replaces the contents of systems, refreshes the adapter and updates
 * the send label. onStop stops searching and broadcasting and unregisters that same listener. The
 * WiFi credentials and SSL flag come from the launching intent; onCreate turns them into config,
 * which the send dialog later broadcasts and uploads with the device list.
 */
package com.calvirio.boundtick.focusmanager.ui

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvirio.boundtick.R
import com.calvirio.boundtick.common.CommonActivity
import com.calvirio.boundtick.databinding.ActivitySearchLuminaBinding
import com.calvirio.boundtick.focusmanager.control.FocusController
import com.calvirio.boundtick.focusmanager.control.Lumina
import com.calvirio.boundtick.focusmanager.control.LuminaList
import com.calvirio.boundtick.focusmanager.model.ClientConfig
import com.calvirio.boundtick.focusmanager.model.FocusSystem
import com.calvirio.boundtick.focusmanager.ui.MessageCodes.MESSAGE_ID
import com.calvirio.boundtick.util.CommonUtils
import com.calvirio.boundtick.util.ToastUtils
import com.calvirio.boundtick.view.DensityUtils
import com.calvirio.common.utils.CalviRioAlertDialog

class SearchLuminaActivity : CommonActivity() {

    lateinit var mBinding: ActivitySearchLuminaBinding
    /**
     * This is the list given to DeviceAdapter. It is changed in place, and each change is followed
     * by notifyDataSetChanged.
     */
    private val systems = ArrayList<FocusSystem>()
    /**
     * Kept in a field so that onStop unregisters the same instance that onStart registered.
     */
    private var listener: FocusController.LuminaListChangeListener? = null
    /**
     * Set in onCreate, before any click can open the send dialog that reads it.
     */
    private lateinit var config: ClientConfig

    /**
     * Runs handleMessage on the main thread, whatever thread the listener posts from, so views and
     * the adapter are only touched there.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                MESSAGE_ID -> {
                    // The cast relies on every MESSAGE_ID message carrying a LuminaList, which is
                    // what onStart's listener sends.
                    val wrapLumina = msg.obj as LuminaList
                    hideProgress()
                    // Each callback's list replaces the previous one rather than adding to it.
                    systems.clear()

                    wrapLumina.list.forEach { lumina ->
                        systems.add(lumina.system)
                    }

                    adapter.notifyDataSetChanged()
                    // For example, three systems give send_number filled with "3". An empty list
                    // restores the plain send label.
                    if (systems.size > 0) {
                        mBinding.tvSend.text = getString(R.string.send_number, systems.size.toString())
                    } else {
                        mBinding.tvSend.text = getString(R.string.send)
                    }
                }
            }
        }
    }

    /**
     * The adapter is created lazily on first use, which happens in onCreate. A tapped item opens
     * LuminaDetailActivity with that system and the same WiFi extras, read again from this
     * activity's intent.
     */
    private val adapter by lazy { DeviceAdapter(this, systems) { system ->
        val ssid = intent.getStringExtra(IntentExtraKeys.WIFI_SSID)
        val pwd = intent.getStringExtra(IntentExtraKeys.WIFI_PASSWORD)
        val isSelectSsl = intent.getBooleanExtra(IntentExtraKeys.IS_SELECT_SSL, false)

        val detailIntent = Intent(this, LuminaDetailActivity::class.java)
        detailIntent.putExtra(FocusSystemKeys.focusSystemValue, system)
        detailIntent.putExtra(IntentExtraKeys.WIFI_SSID, ssid)
        detailIntent.putExtra(IntentExtraKeys.WIFI_PASSWORD, pwd)
        detailIntent.putExtra(IntentExtraKeys.IS_SELECT_SSL, isSelectSsl)
        startActivity(detailIntent)
    } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_search_lumina)
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_search_lumina)
        mBinding.layoutTitle.tvTitle.text = getString(R.string.lcd_distribution_network)
        mBinding.layoutTitle.ivTitleBack.setOnClickListener {
            finish()
        }

        // Initialises the controller before onStart calls startFind and before any other
        // controller call.
        FocusController.getInstance().init(this)

        val isSelectSsl = intent.getBooleanExtra(IntentExtraKeys.IS_SELECT_SSL, false)
        // The SSL flag defaults to false when the extra is absent. The SSID and password are then
        // copied into the WiFi part of the resulting config.
        config = CommonUtils.getConfig(isSelectSsl)
        val ssid = intent.getStringExtra(IntentExtraKeys.WIFI_SSID)
        val pwd = intent.getStringExtra(IntentExtraKeys.WIFI_PASSWORD)
        config.getWIFI().setSSID(ssid)
        config.getWIFI().setPSK(pwd)

        mBinding.rvDeviceList.layoutManager = LinearLayoutManager(this)
        mBinding.rvDeviceList.adapter = adapter
        mBinding.rvDeviceList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Adds a 1dp gap above every row except the first.
                if (parent.getChildLayoutPosition(view) != 0) {
                    outRect.top = DensityUtils.getDp(1).toInt()
                }
            }
        })

        mBinding.tvSend.text = getString(R.string.send)
        mBinding.tvSend.setOnClickListener {
            // With no devices, pressing send only shows a toast.
            if (systems.size == 0) {
                ToastUtils.showToast(getString(R.string.no_search_device))
            } else {
                showSendConfirmDialog()
            }
        }

        mBinding.clReload.setOnClickListener {
            showProgress(
                getString(R.string.searching_lumina_devices),
                true,
                isCancel = true,
                getString(R.string.toast_searching)
            )
            // A reload clears the controller's devices, stops broadcast and search, empties the
            // local list and resets the label, and only then starts a new search.
            FocusController.getInstance().clearDevice()
            FocusController.getInstance().stopBroadcastConfig()
            FocusController.getInstance().stop()
            systems.clear()
            adapter.notifyDataSetChanged()
            mBinding.tvSend.text = getString(R.string.send)
            FocusController.getInstance().startFind()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending device-list messages so none are handled after destruction.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onStart() {
        super.onStart()
        // The search restarts every time the screen becomes visible. The progress view is shown
        // only while no devices are known yet.
        FocusController.getInstance().startFind()
        if (systems.size == 0) {
            showProgress(
                getString(R.string.searching_lumina_devices),
                true,
                isCancel = true,
                getString(R.string.toast_searching)
            )
        } else {
            hideProgress()
        }

        listener = FocusController.LuminaListChangeListener { luminas ->
            val wrapLumina = LuminaList()
            // The message carries its own copy of the reported devices rather than the collection
            // passed to the listener.
            val list = ArrayList<Lumina>()
            list.addAll(luminas)
            wrapLumina.list = list

            val msg = handler.obtainMessage(MESSAGE_ID, wrapLumina)
            handler.sendMessage(msg)
        }
        FocusController.getInstance().registerLuminaListChangeListener(listener)
    }

    override fun onStop() {
        super.onStop()
        // Stops broadcast and search and unregisters while hidden, pairing with onStart.
        FocusController.getInstance().stopBroadcastConfig()
        FocusController.getInstance().stop()
        FocusController.getInstance().unRegisterLuminaListChangeListener(listener)
        hideProgress()
    }

    private fun showSendConfirmDialog() {
        val dialog = CalviRioAlertDialog(this)
        dialog.setAlertName(getString(R.string.alert))
        dialog.setAlertContent(getString(R.string.about_to_be_sent_to_devices, systems.size.toString()))
        dialog.setOkButtonContent(getString(R.string.ok))
        dialog.setCheckOkButton(true)
        dialog.setCancelButtonContent(getString(R.string.cancel))
        dialog.setOnOkClickListener {
            dialog.dismiss()

            // Broadcasts the config built in onCreate, then uploads a record of the systems
            // currently listed.
            FocusController.getInstance().startBroadcastConfig(config)
            FocusController.getInstance().upLoadRecord(systems, config)
        }

        dialog.setOnCancelListener {
            dialog.dismiss()
        }

        dialog.show()
    }
}
