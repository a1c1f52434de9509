package com.calvirio.boundtick.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A single-line text view that scrolls text too long to fit. It reports itself focused, so the
 * marquee runs without the view taking focus.
 */
class MarqueeTextView : AppCompatTextView {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun isFocused(): Boolean {
        return true
    }
}
