/*
 * Declares two distinct integer message codes, 100 and 101, for use in this package.
 */
package com.calvirio.boundtick.focusmanager.ui.changePrice

const val DISCOVER_LUMINA_WHAT: Int = 100
const val DISCOVER_TIME_OUT_WHAT: Int = 101
