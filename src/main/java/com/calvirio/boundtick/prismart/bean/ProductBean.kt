/*
 * Serializable product record whose name, SKU and unit may each be null.
 */
package com.calvirio.boundtick.prismart.bean

import java.io.Serializable

data class ProductBean(
    val itemName: String?,
    val sku: String?,
    val unit: String?,
) : Serializable
