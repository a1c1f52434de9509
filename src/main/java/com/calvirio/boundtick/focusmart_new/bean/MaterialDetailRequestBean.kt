package com.calvirio.boundtick.focusmart_new.bean

/**
 * Asks for the details of the material with this [id].
 */
class MaterialDetailRequestBean {
    var id: String? = null
}
