/*
 * One page of goods images from a paged query, with total count and page numbers.
 */
package com.calvirio.boundtick.focusmart.goodsDetail

import java.io.Serializable

data class GoodsImgResultBean(val count: Int, val currentPage: Int,
                              val list: List<GoodsImgBean>, val pageCount: Int, val pageSize: Int) : Serializable
