/*
 * Serializable request value pairing a device id with a store code.
 */
package com.calvirio.boundtick.prismart.bean

import java.io.Serializable

data class DeviceDetailRequestBean(
    val id: String,
    val storeCode: String
): Serializable
