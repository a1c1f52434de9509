package com.calvirio.boundtick.prismart.bean

import java.io.Serializable

/**
 * 分辨率的选择类
 */
data class CheckResolution(
    var isCheck: Boolean,
    val resolution: String,
) : Serializable
