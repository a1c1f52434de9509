/*
 * Event carrying a single boolean result for a cancel action.
 */
package com.calvirio.boundtick.focusmart_new.marketing

import java.io.Serializable

class CancelEvent(val result: Boolean) : Serializable
