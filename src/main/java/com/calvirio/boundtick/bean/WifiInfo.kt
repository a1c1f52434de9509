package com.calvirio.boundtick.bean

/**
 * A Wi-Fi network the user has entered, remembered with its password.
 */
data class WifiInfo(val ssid: String, val password: String) {
    var isSelected: Boolean = false
}
