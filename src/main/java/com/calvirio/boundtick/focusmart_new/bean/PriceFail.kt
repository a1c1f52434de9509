package com.calvirio.boundtick.focusmart_new.bean

import java.io.Serializable

/**
 * goods and its entries are non-null; goodsDetal and its values may be null.
 */
data class PriceFail (
    val failType:Int,
    val deviceid:String,
    val goods:ArrayList<Goods>,
    val goodsDetal: HashMap<String,ArrayList<ChangeAttribute>?>?,
    val proposal:String?
): Serializable
