package com.calvirio.boundtick.focusmart_new.bean

import java.io.Serializable

/**
 * 推送消息回调
 */
data class PushMessageCallBack(
    val customerCode: String,
    val storeCode: String,
    val sendTag: String,
    val pushCode:String,
    val pushType:Int=0
) : Serializable
