/*
 * Holds one editable schedule record as an immutable, serializable value, bundling its text fields
 * with nested thumbnails, stores, labels, timing and content lists.
 */
package com.calvirio.boundtick.bean

import java.io.Serializable

/**
 * Numeric-looking fields such as pageCount, width and startX are Strings, so callers must parse
 * them; Java serialization also fails unless every nested element type is Serializable.
 */
data class EditSchedulerInfo(
    val id: String,
    val name: String,
    val creator: String,
    val playArea: String,
    val reviser: String,
    val ideaName: String,
    val ideaId: String,
    val pageCount: String,
    val totalDuration: String,
    val resolution: String,
    val status: String,
    val thumbnail: List<ThumbnailVO>,
    val type: String,
    val materialId: String,
    val preview: String,
    val startX: String,
    val startY: String,
    val level: String,
    val width: String,
    val height: String,
    val gmtModified: String,
    val startTime: String,
    val endTime: String,
    val gmtCreate: String,
    val distributeType: String,
    val stores: List<StoreVO>,
    val labels: List<LabelBean>,
    val schedulerTime: SchedulerTime,
    val coverFlag: String,
    val schedulerContentList: List<SchedulerContent>
) : Serializable
