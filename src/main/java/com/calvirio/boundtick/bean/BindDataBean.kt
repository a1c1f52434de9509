package com.calvirio.boundtick.bean

import java.io.Serializable

/**
 * Serializable so the whole binding can be passed at once; goodsList holds one entry per goods
 * slot, with a blank sku for an empty slot.
 */
data class BindDataBean(

        /**
         * 电子价签或互联屏ID
         */
        val eslId: String,

        /**
         * 是否全屏绑定互联屏
         */
        val isFullScreen: Boolean,

        /**
         * 绑定商品信息
         */
        val goodsList: List<BindGoodsBean>

) : Serializable
