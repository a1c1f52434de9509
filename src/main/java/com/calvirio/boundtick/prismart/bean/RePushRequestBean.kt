/*
 * Serializable value holding required store and device id lists plus two lists that may be null.
 */
package com.calvirio.boundtick.prismart.bean

import java.io.Serializable

data class RePushRequestBean(
    val storeCodes: List<String>,//门店编码列表
    val deviceIds: List<String>, //设备id列表
    val deviceModels: List<String>?, //设备型号列表
    val status: List<String>? //硬件状态
) : Serializable
