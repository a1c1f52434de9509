/*
 * Serializable snapshot of four non-null integer device figures, one of them an offline
 * percentage.
 */
package com.calvirio.boundtick.focusmart_new.bean

data class DeviceCount(
    val offlinePercent: Int,
    val count: Int,
    val onlineCount: Int,
    val physicalDeviceCount: Int
): java.io.Serializable
