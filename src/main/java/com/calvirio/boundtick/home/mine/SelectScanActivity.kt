/*
 * Settings screen with one switch choosing Huawei scanning, stored under "turn_on_huawei_scan".
 * onCreate inflates the layout and looks up the views, bindData sets the title and the switch from
 * the preference (false when unset), and setListeners saves each toggle and closes on the back
 * arrow. The listener is attached after the switch is set, so loading the stored value does not
 * write it back.
 */
package com.calvirio.boundtick.home.mine

import android.os.Bundle
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import com.calvirio.boundtick.R
import com.calvirio.boundtick.common.CommonActivity
import com.calvirio.common.utils.SpUtils

/**
 * 选择扫描类型：标准、华为
 */
class SelectScanActivity : CommonActivity() {
    var mTvTitle: TextView? = null
    var mIvTitleBack: ImageView? = null
    var mSwHintHuaWeiScan: Switch? = null


    private fun bindData() {
        if (mTvTitle != null) {
            mTvTitle!!.setText(R.string.switch_scan)
        }
        var isHuaweiScan = SpUtils.getBoolean(this, "turn_on_huawei_scan", false);
        if (mSwHintHuaWeiScan != null) {
            mSwHintHuaWeiScan!!.isChecked = isHuaweiScan
        }


    }

    private fun setListeners() {
        if (mSwHintHuaWeiScan != null) {
            // Writes on every toggle, and the screen has no save button.
            mSwHintHuaWeiScan!!.setOnCheckedChangeListener { buttonView, isChecked ->
                SpUtils.putBoolean(this, "turn_on_huawei_scan", isChecked)
            }
        }

        if (mIvTitleBack != null) {
            mIvTitleBack!!.setOnClickListener { finish() }
        }
    }

    private fun findViews() {
        mTvTitle = findViewById(R.id.tv_title)
        mIvTitleBack = findViewById(R.id.iv_title_back)
        mSwHintHuaWeiScan = findViewById(R.id.sw_hint_hua_wei_scan)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_scan)

        findViews()
        bindData()
        setListeners()
    }
}
