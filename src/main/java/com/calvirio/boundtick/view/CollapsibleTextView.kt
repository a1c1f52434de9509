package com.calvirio.boundtick.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view for a description.
 */
class CollapsibleTextView : AppCompatTextView {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Shows [desc], stored as [type].
     */
    fun setDesc(desc: CharSequence?, type: BufferType) {
        setText(desc, type)
    }
}
