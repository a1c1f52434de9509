/*
 * Holds one goods entry for a binding: its sku, barcode list, a create flag, an optional name and
 * optional extra string parameters, all serializable.
 */
package com.calvirio.boundtick.bean

import java.io.Serializable
import java.util.HashMap

data class BindGoodsBean(

        /**
         * 互联屏商品名称
         */
        val name: String?,

        /**
         * sku号
         */
        val sku: String,

        /**
         * 条形码
         */
        val eanList: List<String>,

        /**
         * 是否需要创建该商品
         */
        val isCreate: Boolean,

        /**
         * 附加参数
         */
        val extra: HashMap<String, String>?

) : Serializable
