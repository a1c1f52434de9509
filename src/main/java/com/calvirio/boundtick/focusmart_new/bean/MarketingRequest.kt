/*
 * Serializable request that carries a device id, a store code and a status, all as non-null
 * strings.
 */
package com.calvirio.boundtick.focusmart_new.bean

data class MarketingRequest(
    val deviceId: String,
    val storeCode: String,
    val status : String
):java.io.Serializable
