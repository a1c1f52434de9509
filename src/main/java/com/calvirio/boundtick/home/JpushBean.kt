/*
 * Serializable data holder for push codes, language and the allstarAuth value.
 */
package com.calvirio.boundtick.home

import java.io.Serializable

data class JpushBean(
    val customerCode: String,
    val storeCode: String,
    val pushCode: String,
    val wxCode: String,
    val pushType: Int = 0,
    val language: String,
    val allstarAuth: Int
) : Serializable {
    /**
     * For callers without a wxCode: fills wxCode with an empty string and pushType with 0.
     */
    constructor(customerCode: String, storeCode: String,pushCode: String,language: String,allstarAuth: Int) : this(customerCode, storeCode,pushCode, "",0,language,allstarAuth)
}
