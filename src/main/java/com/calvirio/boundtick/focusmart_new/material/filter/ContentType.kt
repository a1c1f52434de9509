/*
 * Maps a content-type code to the list of ContentTypeBean options a filter shows, with each label
 * read from string resources through the passed Context.
 */
package com.calvirio.boundtick.focusmart_new.material.filter

import android.content.Context
import com.calvirio.boundtick.R

class ContentType {
    companion object {
        const val CONTENT_TYPE_IMG = "1"
        const val CONTENT_TYPE_VIDEO = "2"
        const val CONTENT_TYPE_GIF = "3"
        const val CONTENT_TYPE_ALL = "4"

        /**
         * A single-type code yields one entry built with true as its third argument.
         * CONTENT_TYPE_ALL yields an image entry and a video entry without that argument. Any
         * other code returns an empty list.
         */
        fun getContentTypeList(context: Context, type: String): ArrayList<ContentTypeBean> {
            val items = ArrayList<ContentTypeBean>()
            when (type) {
                CONTENT_TYPE_IMG -> {
                    items.add(ContentTypeBean(context.getString(R.string.text_img), CONTENT_TYPE_IMG, true))
                }
                CONTENT_TYPE_VIDEO -> {
                    items.add(ContentTypeBean(context.getString(R.string.text_video), CONTENT_TYPE_VIDEO, true))
                }
                CONTENT_TYPE_GIF -> {
                    items.add(ContentTypeBean(context.getString(R.string.text_gif), CONTENT_TYPE_GIF, true))
                }
                CONTENT_TYPE_ALL -> {
                    items.add(ContentTypeBean(context.getString(R.string.text_img), CONTENT_TYPE_IMG))
                    items.add(ContentTypeBean(context.getString(R.string.text_video), CONTENT_TYPE_VIDEO))
                }
            }
            return items
        }
    }
}
