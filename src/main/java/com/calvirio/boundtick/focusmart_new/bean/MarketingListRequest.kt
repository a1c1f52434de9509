package com.calvirio.boundtick.focusmart_new.bean

/**
 * 查询营销列表参数
 */
data class MarketingListRequest(
    val currentPage : String,
    val pageSize:String,
    val creatorType: String,
    val status :String
):java.io.Serializable
