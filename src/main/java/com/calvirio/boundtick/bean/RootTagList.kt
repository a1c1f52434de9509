/*
 * Holds root tags in insertion order; the same tag can be added more than once.
 */
package com.calvirio.boundtick.bean

class RootTagList {

    private val rootTags = mutableListOf<Tag>()

    // 添加根标签
    fun addRootTag(tag: Tag) {
        rootTags.add(tag)
    }

    // 获取所有根标签
    fun getAllRootTags(): List<Tag> {
        // Returns a copy, so callers cannot change the internal list through it.
        return rootTags.toList()
    }

    // 移除根标签
    fun removeRootTag(tag: Tag) {
        rootTags.remove(tag)
    }
}
