/*
 * Declares one package-level string constant, usable as a key across this package.
 */
package com.calvirio.boundtick.focusmanager.ui.changePrice

const val BITMAP_PATH: String = "bitmap_path"
