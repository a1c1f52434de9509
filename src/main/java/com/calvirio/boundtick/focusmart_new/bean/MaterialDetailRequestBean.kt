package com.calvirio.boundtick.focusmart_new.bean

/**
 * 素材详情参数: the id of one material.
 */
class MaterialDetailRequestBean : java.io.Serializable {
    var id: String = ""
}
