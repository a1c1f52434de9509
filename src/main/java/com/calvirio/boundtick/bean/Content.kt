/*
 * Describes one media material with its size, position, files and checksums, and orders materials
 * by level.
 */
package com.calvirio.boundtick.bean

import java.io.Serializable

data class Content(
        val materialId: Long?,
        val name: String?,
        val type: Int?,
        val preview: String?,
        val duration: Long?,
        val level: Int?,
        val width: Int?,
        val height: Int?,
        val url: String?,
        val length: Long?,
        val md5: String?,
        val url2: String?,
        val length2: Long?,
        val md52: String?,
        val startX: String?,
        val startY: String?,
        val eslImage: String?
) : Serializable, Comparable<Content> {
    /**
     * Returns 0 when either level is null, so such items tie with every other item; e.g. levels 2
     * and 5 give a negative result.
     */
    override fun compareTo(other: Content): Int {
        return if (this.level != null && other.level != null)
            this.level.compareTo(other.level)
        else 0
    }
}
