package com.calvirio.boundtick.focusmart_new.bean

import java.io.Serializable

/**
 * goods is non-null but may hold null entries; goodsDetal, its values and elements may be null.
 */
data class PriceFail (
    val FailType:Int,
    val deviceid:String,
    val goods:ArrayList<Goods?>,
    val goodsDetal: HashMap<String,ArrayList<ChangeAttribute?>?>?,
    val proposal:String?
): Serializable
