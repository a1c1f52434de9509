/*
 * Marker event carrying no data, signalling a return to the marketing list.
 */
package com.calvirio.boundtick.focusmart_new.marketing

import java.io.Serializable

class BackMarketingListEvent : Serializable
