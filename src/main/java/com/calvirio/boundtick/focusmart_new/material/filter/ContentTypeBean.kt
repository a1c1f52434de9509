package com.calvirio.boundtick.focusmart_new.material.filter

/**
 * One content type of the filter (image, video, GIF): its shown name, its code (ContentType's
 * CONTENT_TYPE_*) and whether it is the checked one.
 */
class ContentTypeBean(val name: String, val id: String, var isCheck: Boolean = false) : java.io.Serializable
