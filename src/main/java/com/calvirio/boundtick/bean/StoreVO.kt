/*
 * Pairs a store code with its name as an immutable, serializable value.
 */
package com.calvirio.boundtick.bean

import java.io.Serializable

data class StoreVO(
    val storeCode: String,
    val storeName: String
): Serializable
