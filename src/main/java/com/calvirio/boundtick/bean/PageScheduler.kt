/*
 * Serializable holder pairing an optional PageTask list with a non-null playHover string.
 */
package com.calvirio.boundtick.bean

import java.io.Serializable

data class PageScheduler(
    val defaultPage: Boolean?,
    val taskSchedulerId: String?,
    val pageTaskList: List<PageTask>?,
    val playHover : String
) : Serializable
