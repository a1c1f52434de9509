/*
 * Generic response wrapper that counts a reply as successful only when resultCode equals 1001.
 */
package com.calvirio.boundtick.common

import java.io.Serializable

data class HttpResult<T>(
    val sid: String?,
    val message: String?,
    val result: String?,
    val resultCode: Int,
    val data: T
) : Serializable {

    fun resultOk() = resultCode == 1001

}
