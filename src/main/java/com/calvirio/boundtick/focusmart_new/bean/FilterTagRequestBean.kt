package com.calvirio.boundtick.focusmart_new.bean

/**
 * A page of material tags: the groups when [pid] is "0", otherwise the items of the group with
 * that id.
 */
class FilterTagRequestBean {
    var currentPage: String? = null
    var pageSize: String? = null
    var pid: String? = null
}
