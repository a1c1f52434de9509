package com.calvirio.boundtick.focusmart_new.bean

/**
 * 请求营销详情参数
 */
data class MarketingDetailBean(
    val id: String
):java.io.Serializable
