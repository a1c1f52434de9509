/*
 * Serializable holder of two nullable strings, normalCount and abnormaCount.
 */
package com.calvirio.boundtick.bean

import java.io.Serializable

data class Monitor(
    val normalCount: String?,
    val abnormaCount: String?
): Serializable
