/*
 * Shows one step of network setup with a title and a back button. Next opens SearchLuminaActivity
 * and passes on the wifi_ssid, wifi_password and is_select_ssl extras that started this activity.
 */
package com.calvirio.boundtick.focusmanager.ui

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.calvirio.boundtick.R
import com.calvirio.boundtick.common.CommonActivity
import com.calvirio.boundtick.databinding.ActivityConnectWifiBinding

class ConnectWifiActivity : CommonActivity() {
    lateinit var mBinding: ActivityConnectWifiBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_connect_wifi)

        mBinding.layoutTitle.tvTitle.text = getString(R.string.lcd_distribution_network)
        mBinding.layoutTitle.ivTitleBack.setOnClickListener { closeActivity(this) }

        mBinding.tvNext.setOnClickListener {
            openSearchActivity(this)
        }
    }



    /**
     * A missing string extra is passed on as null, and is_select_ssl defaults to false. This
     * activity is not finished, so back returns here.
     */
    private fun openSearchActivity(activity: ConnectWifiActivity) {
        val intent= Intent(activity,SearchLuminaActivity::class.java)
        intent.putExtra("wifi_ssid" ,activity.intent.getStringExtra("wifi_ssid"))
        intent.putExtra("wifi_password" ,activity.intent.getStringExtra("wifi_password"))
        intent.putExtra("is_select_ssl" ,activity.intent.getBooleanExtra("is_select_ssl",false))
        activity.startActivity(intent)
    }

    private fun closeActivity(mActivity: ConnectWifiActivity) {
        mActivity.finish()
    }


}
