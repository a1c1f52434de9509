/*
 * onMeasure and onLayout walk the visible children with the same wrapping rule, so the rows
 * measured are the rows laid out. onMeasure records the widest row and the total height; onLayout
 * places each child at those positions inside the padding. A child wider than the whole width
 * still gets a row of its own rather than being shrunk.
 */
package com.calvirio.boundtick.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

/**
 * Lays its children out left to right, 8dp apart, and starts a new row when the next child does not
 * fit in the width.
 */
class WordWrapView(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {
    /**
     * Used both between children in a row and between rows.
     */
    private val spacing = DensityUtils.getDp(8).toInt()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var rowHeight = 0
        var usedWidth = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            // The x > 0 test keeps a row from ever being empty: the first child of a row stays on
            // it even when it is too wide.
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0
                y += rowHeight + spacing
                rowHeight = 0
            }
            // Width counts the child's right edge without trailing spacing, e.g. children 100 and
            // 120 wide give 100 + 8 + 120 = 228 (with 8dp as 8px).
            usedWidth = maxOf(usedWidth, x + child.measuredWidth)
            x += child.measuredWidth + spacing
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        // Height is y, which already holds the earlier rows and the spacing between them, plus the
        // last row's height.
        setMeasuredDimension(
            resolveSize(usedWidth + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(y + rowHeight + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Wraps against the width actually given, which matches onMeasure when the parent kept the
        // measured width.
        val maxWidth = r - l - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0
                y += rowHeight + spacing
                rowHeight = 0
            }
            val left = paddingLeft + x
            val top = paddingTop + y
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            x += child.measuredWidth + spacing
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
    }
}
