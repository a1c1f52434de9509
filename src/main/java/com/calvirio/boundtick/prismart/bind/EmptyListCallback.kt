/*
 * Callback that ignores its nullable list; default onResultData for getDeviceCodes.
 */
package com.calvirio.boundtick.prismart.bind

internal object EmptyListCallback : (List<String>?) -> Unit {
    override fun invoke(value: List<String>?) = Unit
}
