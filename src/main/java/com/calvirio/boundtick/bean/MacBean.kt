package com.calvirio.boundtick.bean

/**
 * An access point, by its MAC address.
 */
data class MacBean(val mac: String)
