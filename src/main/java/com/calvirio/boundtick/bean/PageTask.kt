/*
 * Serializable page task whose play-area position and size are nullable strings, plus an optional
 * Content list.
 */
package com.calvirio.boundtick.bean

import java.io.Serializable

data class PageTask(
    val pageId: String?,
    val pageType: String?,
    val playAreaStartX: String?,
    val playAreaStartY: String?,
    val playAreaWidth: String?,
    val playAreaHeight: String?,
    val eslContentList: List<Content>?,
    val hover: String?
) : Serializable
