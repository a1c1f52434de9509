/*
 * Holds a shorter scheduler summary than SchedulerInfo, with every field nullable and times kept
 * as strings.
 */
package com.calvirio.boundtick.bean

import java.io.Serializable

/**
 * Serializing works only if the preview list and monitor objects set here are Serializable too.
 */
data class SchedulerPageVO(
        val id: String?,
        val name: String?,
        val schedulerPreview: List<ThumbnailVO>?,
        val startTime: String?,
        val endTime: String?,
        val resolution: String?,
        val monitor: Monitor?,
        val status: String?,
        val gmtModified: String?,
        val gmtCreate: String?,
        val priority: String?
) : Serializable
