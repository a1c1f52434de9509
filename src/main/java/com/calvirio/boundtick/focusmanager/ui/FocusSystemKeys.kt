package com.calvirio.boundtick.focusmanager.ui

/**
 * Constants for Intent keys related to Focus System functionality
 */
object FocusSystemKeys {
    // Key for passing FocusSystem object via intent
    const val focusSystemValue = "focusSystemValue"
}
