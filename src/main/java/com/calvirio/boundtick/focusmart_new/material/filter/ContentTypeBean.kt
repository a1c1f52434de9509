package com.calvirio.boundtick.focusmart_new.material.filter

/**
 * One content type of the material filter: its label, the format id sent to the server, and
 * whether it is checked.
 */
class ContentTypeBean(val name: String, val id: String, var isCheck: Boolean = false)
