/*
 * A single serializable pair of string key and value.
 */
package com.calvirio.boundtick.focusmart.goodsDetail

import java.io.Serializable

data class ShowListBean(val key: String, val value: String) : Serializable
