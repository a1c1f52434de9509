package com.calvirio.boundtick.focusmart_new.material.filter

/**
 * One resolution of the material filter, [x] by [y] pixels; 0 by 0 stands for any resolution.
 */
class ResolutionBean {
    var x: Int = 0
    var y: Int = 0
    var isCheck: Boolean = false
}
