/*
 * Holds the message code that SearchLuminaActivity's handler matches on msg.what.
 */
package com.calvirio.boundtick.focusmanager.ui

object MessageCodes {
    const val MESSAGE_ID = 1
}
