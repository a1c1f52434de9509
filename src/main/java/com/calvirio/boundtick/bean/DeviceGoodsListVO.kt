/*
 * Describes one device: its size, optional play area, status, and nullable lists of content, bound
 * goods and page schedules.
 */
package com.calvirio.boundtick.bean

import java.io.Serializable

/**
 * Java serialization of this class also requires Content, BindGoodsForList and PageScheduler in
 * any non-null list to be serializable.
 */
data class DeviceGoodsListVO(
    val deviceId: String,
    val width: String,
    val height: String,
    val playAreaStartX: String?,
    val playAreaStartY: String?,
    val playAreaWidth: String?,
    val playAreaHeight: String?,
    val eslContentList: MutableList<Content>?,
    val bindGoodsList: MutableList<BindGoodsForList>?,
    val onlineStatus: String?,
    val lastHeartbeatTime: String?,
    val pageSchedulerList: MutableList<PageScheduler>?,
    val playMode: String?,
    val playHover: String?
) : Serializable
