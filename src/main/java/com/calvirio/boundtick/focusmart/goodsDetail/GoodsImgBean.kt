/*
 * Holds one goods media record: source and formatted file paths with their MD5 values and sizes,
 * resolutions, category, merchant, uploader, audit and handling status, and creation and
 * modification times. As a Serializable data class, it gets value equality, copy and component
 * functions, and can be written with Java object serialization.
 */
package com.calvirio.boundtick.focusmart.goodsDetail

import java.io.Serializable

/**
 * Fields typed Any are non-null, so Kotlin callers must pass a value for each. Serialization
 * succeeds only when every runtime value held in them is itself serializable.
 */
data class GoodsImgBean(
    val attributeType: Int,
    val auditDescription: Any,
    val categoryId: String,
    val categoryName: String,
    val delFlag: Int,
    val fileName: Any,
    val formatDuration: Any,
    val formatFlag: String,
    val formatPath: Any,
    val formatPath2: Any,
    val formatPath2Md5: Any,
    val formatPath2Size: Any,
    val formatPathMd5: Any,
    val formatPathSize: Any,
    val formatPreviewPath: Any,
    val formatPreviewPathMd5: Any,
    val formatPreviewPathSize: Any,
    val formatType: Any,
    val formatXResolution: Any,
    val formatYResolution: Any,
    val fullpathFlag: Any,
    val gmtCreate: Long,
    val gmtModified: Long,
    val goodsAttributeList: Any,
    val handleCode: Any,
    val handleMsg: Any,
    val handleStatus: String,
    val id: String,
    val identify: Any,
    val joinCategoryName: String,
    val merchantId: String,
    val name: String,
    val refSId: String,
    val remarks: Any,
    val source: String,
    val sourceDuration: Any,
    val sourcePath: String,
    val sourcePathMd5: String,
    val sourcePathSize: Int,
    val sourcePreviewPath: String,
    val sourcePreviewPathMd5: String,
    val sourcePreviewPathSize: Int,
    val sourceType: String,
    val sourceXResolution: String,
    val sourceYResolution: String,
    val status: String,
    val uploadUserCode: String,
    val uploadUserName: String
) : Serializable
