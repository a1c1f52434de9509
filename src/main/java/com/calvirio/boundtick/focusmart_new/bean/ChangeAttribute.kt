/*
 * Serializable record that pairs a required attribute name with three string values, each of which
 * may be null.
 */
package com.calvirio.boundtick.focusmart_new.bean

data class ChangeAttribute(
        val aValue : String?,
        val attributeName: String ,
        val bValue: String?,
       val addValue: String?
): java.io.Serializable
