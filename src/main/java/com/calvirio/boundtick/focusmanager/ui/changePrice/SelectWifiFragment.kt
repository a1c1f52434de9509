/*
 * Wifi-check step of the offline price change flow. Each onResume rebuilds a two-colour status
 * line from WifiUtils2 and rewires the buttons. Next moves to template selection only when wifi is
 * enabled. Otherwise an alert offers the system wifi settings or leaves the activity. Several
 * buttons open the same system wifi settings screen.
 */
package com.calvirio.boundtick.focusmanager.ui.changePrice

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.calvirio.boundtick.R
import com.calvirio.boundtick.databinding.FragmentSelectWifiBinding
import com.calvirio.boundtick.util.WifiUtils2
import com.calvirio.common.utils.CalviRioAlertDialog

class SelectWifiFragment : Fragment() {

    private lateinit var binding: FragmentSelectWifiBinding

    companion object {
        @JvmStatic
        fun newInstance(): SelectWifiFragment {
            return SelectWifiFragment()
        }
    }


    /**
     * wifi状态
     */
    private fun buildWifiStatusText(): CharSequence {
        // Builds the fixed label coloured text_646, then two spaces and a state. The state is red
        // "not connected" when wifi is off, red "check settings" when wifi is on but the name is
        // empty, and the blue network name otherwise.
        val str = getString(R.string.current_connect_wifi)
        val span: ForegroundColorSpan
        val nameStr: String
        if (!WifiUtils2.isWifiEnabled(requireContext())) {
            span = ForegroundColorSpan(resources.getColor(R.color.colorRed))
            nameStr = "  " + getString(R.string.not_connected_wifi)
        } else {
            if ((WifiUtils2.getWifiName(activity) == "")) {
                span = ForegroundColorSpan(resources.getColor(R.color.colorRed))
                nameStr = "  " + getString(R.string.please_go_to_the_settings_page_to_check)
            } else {
                span = ForegroundColorSpan(resources.getColor(R.color.main_blue))
                nameStr = "  " + WifiUtils2.getWifiName(activity)
            }
        }
        // If the label has length L, the spans cover [0, L) and [L, end). The two leading spaces
        // of nameStr therefore take the state colour.
        val wifiStr = str + nameStr
        val builder = SpannableString(wifiStr)
        builder.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.text_646)),
            0,
            str.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            span, str.length, wifiStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return builder
    }

    /**
     * 显示wifi状态
     */
    private fun getWifiDisplayText(): CharSequence {
        // Returns the same state as plain text without colour. As a side effect, it shows the
        // alert when wifi is off.
        return if (!WifiUtils2.isWifiEnabled(requireActivity())) {
            showWifiAlert()
            getString(R.string.not_connected_wifi)
        } else {
            if ((WifiUtils2.getWifiName(activity) == "")) {
                getString(R.string.please_go_to_the_settings_page_to_check)
            } else {
                WifiUtils2.getWifiName(activity)
            }
        }
    }

    /**
     * 设置
     *
     * @param view
     */
    private fun onWifiSettingsClicked(view: View) {
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
        startActivity(intent)
    }

    /**
     * 返回
     *
     * @param view
     */
    private fun onBackClicked(view: View) {
        if (activity is OfflineChangePriceActivity) {
            (activity as OfflineChangePriceActivity).previous()
        }
    }

    /**
     * 下一步
     *
     * @param view
     */
    private fun onNextClicked(view: View) {
        // Checks only that wifi is enabled, not that a network name is known. A device that is
        // enabled but has no name still proceeds.
        if (!WifiUtils2.isWifiEnabled(requireActivity())) {
            showWifiAlert()
        } else {
            if (activity is OfflineChangePriceActivity) {
                (activity as OfflineChangePriceActivity).toSelectTemplate()
            }
        }
    }


    /**
     * 去设置wifi
     *
     * @param view
     */
    private fun onSettingsButtonClicked(view: View) {
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
        startActivity(intent)
    }

    /**
     * 显示dialog
     *
     */
    private fun showWifiAlert() {
        // OK dismisses the dialog and opens wifi settings. Cancel dismisses it and finishes the
        // host activity, which leaves the whole flow.
        val dialog = CalviRioAlertDialog(requireActivity())
        dialog.setAlertName(getString(R.string.alert))
        dialog.setAlertContent(getString(R.string.please_connect_wifi))
        dialog.setOkButtonContent(getString(R.string.to_setting_wifi))
        dialog.setCheckOkButton(true)
        dialog.setCancelButtonContent(getString(R.string.exit))
        dialog.setOnOkClickListener { onAlertSettingsClicked(dialog) }
        dialog.setCancelOnclickListener { onAlertExitClicked(dialog) }
        dialog.show()
    }

    /**
     *  弹窗 设置
     *
     * @param view
     */
    private fun onAlertSettingsClicked(view: CalviRioAlertDialog) {
        view.dismiss()
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
        startActivity(intent)
    }

    /**
     *  弹窗 退出
     *
     * @param view
     */
    private fun onAlertExitClicked(view: CalviRioAlertDialog) {
        view.dismiss()
        // activity is null once the fragment is detached, and the safe call then skips finish.
        activity?.finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching; the fragment framework adds the returned root to the
        // container.
        binding = FragmentSelectWifiBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    /**
     * Runs in onResume rather than onViewCreated, so the status text is rebuilt when the user
     * returns from the system wifi settings.
     */
    override fun onResume() {
        super.onResume()
        binding.tvSetting.setOnClickListener { onWifiSettingsClicked(it) }

        binding.tvPre.setOnClickListener { onBackClicked(it) }

        binding.tvSelectTemplate.setOnClickListener { onNextClicked(it) }

        binding.tvWifiStatus.text = buildWifiStatusText()

        binding.tvToSettingWifi.setOnClickListener { onSettingsButtonClicked(it) }
    }
}
