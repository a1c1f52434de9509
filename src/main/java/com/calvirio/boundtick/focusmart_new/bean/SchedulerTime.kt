/*
 * Serializable holder pairing an execution type with a list of time pairs.
 */
package com.calvirio.boundtick.focusmart_new.bean

import com.calvirio.boundtick.bean.TimePair
import java.io.Serializable

data class SchedulerTime(
    val execType:String,
    val timePairList:List<TimePair>)
       :Serializable{

}
