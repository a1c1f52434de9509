/*
 * Serializable heartbeat record whose status, type, last time and proposal fields may each be
 * null.
 */
package com.calvirio.boundtick.focusmart_new.bean

data class IntegrationHeartbeat(val interfaceStatus: Int?, val interfaceType: Int?, val lastTime: String?, val proposal: String?): java.io.Serializable
