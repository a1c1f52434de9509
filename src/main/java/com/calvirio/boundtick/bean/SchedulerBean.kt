/*
 * Serializable paging result whose counts are strings and whose SchedulerPageVO list may be null.
 */
package com.calvirio.boundtick.bean

import java.io.Serializable

data class SchedulerBean(
    val count: String,
    val pageCount: String,
    val pageSize: String,
    val currentPage: String,
    val list: List<SchedulerPageVO>?
) : Serializable
