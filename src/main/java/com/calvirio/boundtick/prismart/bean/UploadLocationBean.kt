/*
 * Store code plus string-keyed map; Java serialization fails if any map value isn't Serializable.
 */
package com.calvirio.boundtick.prismart.bean

import java.io.Serializable

data class UploadLocationBean(
    val storeCode: String,
    val data: Map<String,Any>
) : Serializable
