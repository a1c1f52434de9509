/*
 * Serializable pair of store code and device id, compared by both fields.
 */
package com.calvirio.boundtick.prismart.bean

import java.io.Serializable

data class RequestBean(val storeCode: String, val deviceId: String) : Serializable
