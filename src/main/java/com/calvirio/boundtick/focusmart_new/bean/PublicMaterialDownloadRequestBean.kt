package com.calvirio.boundtick.focusmart_new.bean

/**
 * 公共素材下载参数: the ids of the public materials to copy into the store's library.
 */
class PublicMaterialDownloadRequestBean : java.io.Serializable {
    var ids: List<String> = arrayListOf()
}
