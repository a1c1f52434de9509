/*
 * Describes one table field: name, display label, length, order number and two flags.
 */
package com.calvirio.boundtick.focusmart.goodsDetail

import java.io.Serializable

data class TableFieldConfig(val detailFlag: Int, val displayName: String,
val fieldLength: String, val fieldName: String, val orderNo: Int, val titleFlag: Int) : Serializable
