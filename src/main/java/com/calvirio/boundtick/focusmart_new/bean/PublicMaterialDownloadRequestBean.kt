package com.calvirio.boundtick.focusmart_new.bean

/**
 * Asks to copy the public materials with these [ids] into the user's own library.
 */
class PublicMaterialDownloadRequestBean {
    var ids: List<String>? = null
}
