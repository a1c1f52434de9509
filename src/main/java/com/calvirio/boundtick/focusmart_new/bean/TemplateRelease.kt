package com.calvirio.boundtick.focusmart_new.bean

/**
 * 模板发布参数: a system template released to the listed stores.
 */
class TemplateRelease : java.io.Serializable {
    var id: Long = 0
    var name: String? = null
    var resolution: String? = null
    var scope: Int = 0
    var type: Int = 0
    var storeCodes: List<String> = arrayListOf()
    var thumbnail: String? = null
}
