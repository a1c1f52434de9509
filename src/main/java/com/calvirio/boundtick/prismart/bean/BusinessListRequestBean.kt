/*
 * Serializable paged list request: store code required; device, barcode and statuses optional.
 */
package com.calvirio.boundtick.prismart.bean

import java.io.Serializable

data class BusinessListRequestBean(
    val currentPage: Int,
    val pageSize: Int,
    val storeCode: String,
    val deviceId: String?,
    val barcode: String?,
    val statusList: List<String>?,
) : Serializable
