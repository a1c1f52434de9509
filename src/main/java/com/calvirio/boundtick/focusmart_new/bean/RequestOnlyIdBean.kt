package com.calvirio.boundtick.focusmart_new.bean

/**
 * A request that carries only an id (a template's, for its detail).
 */
class RequestOnlyIdBean : java.io.Serializable {
    var id: String? = null
}
