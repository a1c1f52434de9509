/*
 * Holds one marketing update as a serializable value; every field except priority is nullable, so
 * callers must supply at least priority.
 */
package com.calvirio.boundtick.focusmart_new.bean

import com.calvirio.boundtick.bean.SchedulerContent
import java.io.Serializable

/**
 * Java serialization of an instance succeeds only if the nested schedulerTime and
 * schedulerContentList values are serializable too.
 */
data class MarketingUpdateRequestBean(
    val coverFlag: String?,
    val id: String?,
    val status: Int?,
    val distributeType: String?,
    val ideaId: String?,
    val ideaName: String?,
    val labels: List<String>?,
    val name: String?,
    val playAreaId: Long?,
    val resolution: String?,
    val storeCodes: List<String>?,
    val schedulerTime: SchedulerTime?,
    val priority: String,
    val schedulerContentList: List<SchedulerContent>?
) :Serializable
