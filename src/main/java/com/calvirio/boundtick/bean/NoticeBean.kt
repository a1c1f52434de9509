package com.calvirio.boundtick.bean

import java.io.Serializable

/**
 * 通知信息
 *
 * @property id Long
 * @property name String?
 * @property fileName String?
 * @property url String
 * @property content String?
 * @property scope Int?
 * @property state Int?
 * @property contentType Int?
 * @property enablePopup Boolean?
 */
data class NoticeBean(
    val id: Long,
    val name: String?,
    val fileName: String?,
    val url: String,
    val content: String?,
    val scope:Int?,
    val state: Int?,
    val contentType: Int?,
    val enablePopup: Boolean?
) : Serializable{
    /**
     * Equality uses only id and url; every other field is ignored.
     */
    override fun equals(other: Any?): Boolean {
        return if(other is NoticeBean){
            (this.id == other.id && this.url == other.url)
        }
        else{
            false
        }
    }

    override fun hashCode(): Int {
        // Hashes only id and url, matching equals; each half truncates, e.g. hashes 7 and 9 give
        // 3+4.
        return this.id.hashCode()/2+this.url.hashCode()/2
    }
}
