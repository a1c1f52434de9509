/*
 * Selectable tag value; the value may be null and both fields are reassignable.
 */
package com.calvirio.boundtick.bean

import java.io.Serializable

data class TagItemBean(
    var value:String?,
    var isSelected: Boolean
): Serializable
