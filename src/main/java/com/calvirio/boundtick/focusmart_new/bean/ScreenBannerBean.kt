/*
 * Serializable, mutable banner entry carrying resolution, media links and sort order.
 */
package com.calvirio.boundtick.focusmart_new.bean

import java.io.Serializable

/**
 * 屏幕Banner
 */
data class ScreenBannerBean(
    var resolution:String,
    var videoUrl:String,//视频连接
    var imageUrl:String, //图片连接
    var sort:Int)
    : Serializable{

    /**
     * Empties both media links; resolution and sort stay unchanged.
     */
    fun clear(){
        videoUrl=""
        imageUrl=""
    }
}
