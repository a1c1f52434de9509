/*
 * Serializable record of three non-null Long time values and an optional remark.
 */
package com.calvirio.boundtick.bean

import java.io.Serializable

data class Records(
    val subscribeTime: Long,
    val expireTime: Long,
    val subscribeDuration: Long,
    val remark: String?
):Serializable
