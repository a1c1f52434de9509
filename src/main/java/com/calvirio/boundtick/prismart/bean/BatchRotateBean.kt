package com.calvirio.boundtick.prismart.bean

import java.io.Serializable

/**
 * 批量旋转的数据类
 * @param storeCode 商店注册 id
 * @param deviceIdList 设备 Id 列表
 * @param resolutionList	分辨率
 * @param rotateType	旋转角度
 */
data class BatchRotateBean(
    val storeCode: String,
    val deviceIdList: List<String>?,
    val resolutionList: List<String>?,
    val rotateType: Int,
) : Serializable
