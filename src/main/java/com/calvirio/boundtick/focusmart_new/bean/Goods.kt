/*
 * Serializable goods record with a name, a SKU and a mutable list of EAN strings.
 */
package com.calvirio.boundtick.focusmart_new.bean

data class Goods(
    val ean: ArrayList<String>,
    val name: String,
    val sku: String
): java.io.Serializable
