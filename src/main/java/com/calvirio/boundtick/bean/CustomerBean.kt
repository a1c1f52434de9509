/*
 * Holds a customer name and a channel that defaults to 2, with an optional store code.
 */
package com.calvirio.boundtick.bean

import java.io.Serializable

data class CustomerBean(val customer: String,
                        var channel: Int = 2) : Serializable {
    /**
     * Declared outside the constructor, so the data class's equals, hashCode, toString and copy
     * ignore it.
     */
    var storeCode: String? = null
}
