/*
 * Holds schedule settings as strings plus a mutable list of TimePair values.
 */
package com.calvirio.boundtick.bean

import java.io.Serializable

data class SchedulerTime(
    val execType: String,
    val execWeek: String,
    val startDay: String,
    val endDay: String,
    val timePairList: MutableList<TimePair>
): Serializable
