/*
 * Returns a Class rather than an instance, and re-reads the stored flag on every call.
 */
package com.calvirio.boundtick.common

import android.app.Activity
import android.os.Build
import com.calvirio.common.utils.SpUtils
import com.calvirio.hwscan.HwScanActivity

/**
 * 扫描 Activity 提供工具类
 * 根据系统版本与设置返回对应的扫描 Activity
 */
object ScanActivityProvider {
    /**
     * 获取扫描 Activity
     * 系统版本不低于 Lollipop 且开启了华为扫描设置时，返回华为扫描页面；否则返回原有扫描页面
     */
    fun getScanActivity(): Class<out Activity> {
        // This checks only the API level (21 or higher) and a stored flag that defaults to false.
        // With no setting, ScanActivity is returned.
        val isHuaweiDevice = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                SpUtils.getBoolean(MyApplication.getContext(), "turn_on_huawei_scan", false)
        
        return if (isHuaweiDevice) {
            HwScanActivity::class.java
        } else {
            ScanActivity::class.java
        }
    }
}
