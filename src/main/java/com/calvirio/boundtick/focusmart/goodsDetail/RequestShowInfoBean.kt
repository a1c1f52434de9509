/*
 * Request that asks for display information by a single table code.
 */
package com.calvirio.boundtick.focusmart.goodsDetail

import java.io.Serializable

data class RequestShowInfoBean(val tableCode: String) : Serializable
