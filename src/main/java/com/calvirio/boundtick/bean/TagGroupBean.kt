/*
 * Named, selectable group of TagItemBean entries; every field can be reassigned.
 */
package com.calvirio.boundtick.bean

import java.io.Serializable

data class TagGroupBean(
    var name:String,
    var isSelected: Boolean,
    var listTagItem:ArrayList<TagItemBean>
): Serializable
