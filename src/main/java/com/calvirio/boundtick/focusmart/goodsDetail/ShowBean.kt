/*
 * Wraps the list of table field configurations returned for display.
 */
package com.calvirio.boundtick.focusmart.goodsDetail

import java.io.Serializable

data class ShowBean(val tableFieldConfigList: List<TableFieldConfig>) : Serializable
