/*
 * Holds a terminal's organisation, id, name, expiry, remaining days and subscription time, with a
 * mutable Records list.
 */
package com.calvirio.boundtick.bean

import java.io.Serializable

data class TerminalInfo(
    val org:String,//所属机构
    val terminal:String,//终端id
    val terminalName:String,//终端名称
    val expiredTime:Long,//到期时间
    val remainingDays:Long,//剩余天数
    val subscribeTime:Long,//订阅时间
    val records: MutableList<Records>
): Serializable
