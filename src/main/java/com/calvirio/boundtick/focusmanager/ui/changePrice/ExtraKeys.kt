/*
 * Declares one package-level string constant, usable as a key across this package.
 */
package com.calvirio.boundtick.focusmanager.ui.changePrice

const val SOURCE: String = "source"
