/*
 * Serializable error record; type, level, code and message may be null.
 */
package com.calvirio.boundtick.bean

import java.io.Serializable

data class ErrorInfo(
    val type: String?,
    val level: String?,
    val code: String?,
    val msg: String?
) : Serializable
