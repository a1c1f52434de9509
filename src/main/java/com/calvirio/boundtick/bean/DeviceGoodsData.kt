/*
 * Carries one page of device records, with paging counts held as strings and a list that may be
 * null.
 */
package com.calvirio.boundtick.bean

import java.io.Serializable

data class DeviceGoodsData(
    val count: String,
    val pageCount: String,
    val pageSize: String,
    val currentPage: String,
    val list: MutableList<DeviceGoodsListVO>?
) : Serializable
