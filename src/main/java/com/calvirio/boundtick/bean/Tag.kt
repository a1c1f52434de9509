/*
 * Tag tree node; children defaults to a fresh empty list but accepts null.
 */
package com.calvirio.boundtick.bean

import java.io.Serializable

data class Tag(
    val name:String,
    val children: MutableList<Tag>?=ArrayList(),
    var isSelected: Boolean=false
): Serializable
