/*
 * Serializable data holder pairing a goodsName and sku with a list of ean codes.
 */
package com.calvirio.boundtick.bean

import java.io.Serializable

data class GoodsBean(
    val goodsName: String,
    val sku: String,
    val ean: List<String>
):Serializable
