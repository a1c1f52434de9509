/*
 * Serializable data holder for one store item record; unlike GoodsBean it keeps a single ean
 * string, and createDate and updateDate are Long values.
 */
package com.calvirio.boundtick.bean

import java.io.Serializable

data class GoodsInfoBean(
    val storeCode: String,
    val sku: String,
    val itemName: String,
    val ean: String,
    val price1: Double,
    val promoFlag: Int,
    val updateCount: Int,
    val status: Int,
    val refreshStatus: Int,
    val createDate: Long,
    val updateDate: Long,
    val customerStoreCode: String,
    val id: String
): Serializable
