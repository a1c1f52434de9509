/*
 * A serializable thumbnail record whose natural ordering sorts by its level string.
 */
package com.calvirio.boundtick.bean

import java.io.Serializable

data class ThumbnailVO (
        val type:String?,
        val materialId:String?,
        val preview:String?,
        val startX:String?,
        val startY:String?,
        val level:String?,
        val width:String?,
        val height:String?
): Serializable, Comparable<ThumbnailVO>{
        override fun compareTo(other: ThumbnailVO): Int {
                // Levels compare as text, so "10" sorts before "9", and a null level on either
                // side makes the pair compare equal.
                return if (level != null && other.level != null) {
                        level.compareTo(other.level)
                } else {
                        0
                }
        }
}
