/*
 * Serializable request with a type, a store code, a device list, and brightness and volume that
 * may be null.
 */
package com.calvirio.boundtick.prismart.bean

import java.io.Serializable

data class DeviceOptRequestBean(
    val type: Int,
    val storeCode: String,
    val deviceList: MutableList<String>,
    val brightness: String?,
    val volume: String?
) : Serializable
