/*
 * Serializable pairing of an optional name and hover with one optional Content.
 */
package com.calvirio.boundtick.bean

import java.io.Serializable

data class SchedulerContent(
    val name: String?,
    val hover: String?,
    val content: Content?
) : Serializable
