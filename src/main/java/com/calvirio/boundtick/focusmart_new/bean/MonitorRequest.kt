/*
 * Holds customer code, store code and language, all non-null strings, as one serializable value.
 */
package com.calvirio.boundtick.focusmart_new.bean

import java.io.Serializable

data class MonitorRequest(
        val customerCode:String,
        val storeCode:String,
        val language:String
): Serializable
