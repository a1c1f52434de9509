package com.calvirio.boundtick.focusmart_new.bean

/**
 * 查询标签分组参数: one page of tag groups (pid "0") or of the tags under the group whose id is pid.
 */
class FilterTagRequestBean : java.io.Serializable {
    var currentPage: String = ""
    var pageSize: String = ""
    var pid: String? = null
}
