/*
 * A serializable pair of start and end times, both kept as strings.
 */
package com.calvirio.boundtick.bean

import java.io.Serializable

data class TimePair(val startTime: String, val endTime:String) :Serializable
