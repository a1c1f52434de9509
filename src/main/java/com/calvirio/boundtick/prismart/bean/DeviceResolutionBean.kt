/*
 * Serializable holder that wraps a single mutable ArrayList of strings.
 */
package com.calvirio.boundtick.prismart.bean

import java.io.Serializable

data class DeviceResolutionBean(
    val list: ArrayList<String>,
) : Serializable
