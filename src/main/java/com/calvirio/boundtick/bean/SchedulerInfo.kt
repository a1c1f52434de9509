/*
 * Holds one scheduler record as an immutable data class in which every field is nullable and
 * counts, durations, times and flags are kept as strings, so callers must handle null and parse
 * values themselves.
 */
package com.calvirio.boundtick.bean

import com.calvirio.boundtick.focusmart_new.bean.PlayArea
import java.io.Serializable

/**
 * Java serialization walks every non-null field, so the nested objects and list instances set
 * here, including whatever labels holds, must be Serializable at runtime or writing throws
 * NotSerializableException.
 */
data class SchedulerInfo(
        val id: String?,
        val name: String?,
        val creator: String?,
        val reviser: String?,
        val ideaName: String?,
        val ideaId: String?,
        val pageCount: String?,
        val totalDuration: String?,
        val resolution: String?,
        val status: String?,
        val gmtModified: String?,
        val startTime: String?,
        val endTime: String?,
        val gmtCreate: String?,
        val distributeType: String?,
        val stores: List<StoreVO>?,
        val storeCodes: List<String>?,
        val labels: List<Any?>?,
        val schedulerTime: SchedulerTime?,
        val playArea: PlayArea?,
        val coverFlag: String?,
        val priority: String?,
        val schedulerContentList: List<SchedulerContent>?,
        val ideaPreview: List<IdeaPreview>?,
        val goods: List<GoodsBean>?
) : Serializable
