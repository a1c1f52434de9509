package com.calvirio.boundtick.focusmart_new.bean

/**
 * 模版绑定参数: the template (as listed in TemplateBean) for one device of a store. Only
 * storeCode and deviceId are set when the device's template is cleared.
 */
class TemplateBindRequestBean : java.io.Serializable {
    var storeCode: String? = null
    var deviceId: String? = null
    var id: String? = null
    var name: String? = null
    var resolution: String? = null
    var thumbnail: String? = null
    var scope: Int? = null
    var type: String? = null
    var bindVersion: String? = null
    var unBindVersion: String? = null
    var urlList: List<String>? = null
}
