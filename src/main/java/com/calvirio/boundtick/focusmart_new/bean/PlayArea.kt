/*
 * Describes a play area by name, resolution, preview and id, all non-null strings, in one
 * serializable value.
 */
package com.calvirio.boundtick.focusmart_new.bean

import java.io.Serializable

data class PlayArea(
    val name: String,
    val resolution: String,
    val preview: String,
    val id : String
):Serializable
