/*
 * Callback that ignores both strings; default onError for queryGoodsBySku.
 */
package com.calvirio.boundtick.prismart.bind

internal object NoopPairCallback : (String, String) -> Unit {
    override fun invoke(first: String, second: String) = Unit
}
