/*
 * Request for a page of images; by default it sends an empty name, no category, status 1 and type
 * "1".
 */
package com.calvirio.boundtick.focusmart.goodsDetail

import java.io.Serializable

data class RequestImageListBean(val pageSize: Int, val currentPage: Int,
                                val name: String = "",
                                val categoryId: String? = null,
                                val status: Int = 1,
                                val typeList: List<String> = arrayListOf("1")) : Serializable
