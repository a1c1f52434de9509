/*
 * A bound-goods list row; every field is nullable, so name, status, times, errors, sku or barcodes
 * may each be absent.
 */
package com.calvirio.boundtick.bean

import java.io.Serializable

data class BindGoodsForList(
        val itemName: String?,
        val status: String?,
        val completeTime: String?,
        val priceChangeTime: String?,
        val bindTime: String?,
        val errorInfos: List<ErrorInfo>?,
        val sku: String?,
        val ean: List<String>?
) : Serializable
