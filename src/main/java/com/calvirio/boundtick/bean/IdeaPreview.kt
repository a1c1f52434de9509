/*
 * Serializable layer descriptor that keeps its position, size and level as strings and implements
 * Comparable so a list sorts by level.
 */
package com.calvirio.boundtick.bean

import java.io.Serializable

/**
 * startX/Y:左上角x，y坐标
 */
data class IdeaPreview (
    val type: String,
    val materialId: String?,
    val preview: String,
    /** 左上角坐标值 */
    val startX: String,
    val startY: String,

    /** 层级级别 */
    val level: String,
    /** 宽高 */
    val width: String,
    val height: String
):Serializable,Comparable<IdeaPreview>{

    /** 按 level 数值升序比较，level 相同时返回 0 */
    override fun compareTo(other: IdeaPreview): Int {
        // Each call parses the level strings, so a non-numeric level throws NumberFormatException;
        // level "2" against "10" gives -1, where a plain string compare would put "10" first.
        return if(Integer.parseInt(level)< Integer.parseInt(other.level)){
            -1
        }else if(Integer.parseInt(level) == Integer.parseInt(other.level)){
            0
        }else{
            1
        }
    }
}
