/*
 * Callback that ignores its list; default onResultData for getDeviceCodeBySku.
 */
package com.calvirio.boundtick.prismart.bind

internal object NoopListCallback : (List<String>) -> Unit {
    override fun invoke(value: List<String>) = Unit
}
