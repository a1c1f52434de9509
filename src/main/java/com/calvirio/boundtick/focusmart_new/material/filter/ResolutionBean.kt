package com.calvirio.boundtick.focusmart_new.material.filter

/**
 * One resolution of the filter, width x by height y in pixels (0 x 0 stands for "all"), and
 * whether it is the checked one.
 */
class ResolutionBean : java.io.Serializable {
    var x: Int = 0
    var y: Int = 0
    var isCheck: Boolean = false
}
