package com.calvirio.boundtick.focusmanager.ui

/**
 * Constants for Intent extras used for passing data between activities
 */
object IntentExtraKeys {
    // WiFi related
    const val WIFI_SSID = "wifi_ssid"
    /**
     * Forwarded unchanged from this screen to LuminaDetailActivity with the SSID.
     */
    const val WIFI_PASSWORD = "wifi_password"
    
    // Other configuration
    const val IS_SELECT_SSL = "is_select_ssl"
}
