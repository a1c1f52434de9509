/*
 * Places text labels as TextView children that flow left to right and wrap onto new rows.
 * addLabels adds one TextView per non-empty string, using the configured background and text
 * colour. onMeasure sums child widths plus margins to count rows, sets the view's size and stores
 * the width in maxWidth. onLayout then walks the children in order and starts a new row when a
 * child would pass that width. linNum is the shared row counter: onMeasure and removeAllView set
 * it to 1 and onLayout increments it on each wrap, so each layout pass relies on a measure pass
 * running first.
 */
package com.calvirio.boundtick.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calvirio.boundtick.R

@SuppressLint("CustomViewStyleable")
class FlowLayout(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    private var leftRightPadding = 0
    var mTopAndBottomPadding = 0
    private var rowHeight = 0
    private var maxWidth = 0

    /**
     * This gap comes before every child in a row, the first included, so the first child starts at
     * horizontalMargin.
     */
    private var horizontalMargin = DensityUtils.getDp(24).toInt()
    private var verticalSpacing = DensityUtils.getDp(4).toInt()
    private var labels = ArrayList<String>()
    var linNum = 1
    var bgcolor = 0
    var textColor = 0

 
     /**
      * Empty text is ignored. With isAdd false only the stored labels list is reset; the new
      * TextView is still appended after any existing children.
      */
     fun addLabels(textContent: String, isAdd: Boolean = true) {
        if (TextUtils.isEmpty(textContent)) return
        if (isAdd) {
            labels.add(textContent)
        } else {
            labels.clear()
            labels.add(textContent)
        }
        addTextView(textContent)
    }

    init {
        // Colours come from the FlowLayoutStyle attributes, with the transparent and text_585
        // colour resources as defaults.
        val t = context.obtainStyledAttributes(attrs, R.styleable.FlowLayoutStyle)
        this.bgcolor = t.getColor(1, context.resources.getColor(R.color.transparent))
        this.textColor = t.getColor(6, context.resources.getColor(R.color.text_585))
        t.recycle()
    }

    private fun addTextView(s: String) {
        val background = GradientDrawable()
        background.setColor(bgcolor)
        val textView = TextView(context)
        textView.text = s
        textView.background = background
        textView.setTextColor(this.textColor)
        textView.gravity = Gravity.CENTER
        // Padding is read when each view is created, so mTopAndBottomPadding must be set before
        // labels are added to affect them.
        textView.setPadding(leftRightPadding, this.mTopAndBottomPadding, leftRightPadding, this.mTopAndBottomPadding)
        addView(textView)
    }

    /**
     * 添加多个标签
     */
    fun addLabels(labels: ArrayList<String>, isAdd: Boolean = true) {
        if (labels.size == 0) {
            return
        }
        if (isAdd) {
            this.labels.addAll(labels)
        } else {
            // The caller's list is stored by reference, so later changes the caller makes to it
            // appear in labels.
            this.labels = labels
        }
        labels.forEach {
            if (!TextUtils.isEmpty(it)) {
                addTextView(it)
            }
        }
    }


    /**
     * MarginLayoutParams lets XML children declare margins, but onLayout never reads them.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = 0
        var right = 0
        val childCount = childCount
        for (it in 0 until childCount) {
            val viewChild: View = getChildAt(it)
            rowHeight = viewChild.measuredHeight + verticalSpacing
            // Example with maxWidth 300, horizontalMargin 24 and children 100 wide: the first
            // child spans 24 to 124 and the second spans 148 to 248. For the third, 248 + 100 =
            // 348 exceeds 300, so it wraps to a new row starting at 24.
            if (right + viewChild.measuredWidth > maxWidth) {
                linNum++

                left = 0 + horizontalMargin
                right = left + viewChild.measuredWidth
                // Since rowHeight is the child height h plus spacing s, (n−1)(h+s)+s equals
                // (n−1)h+n·s, the top used for a same-row child below.
                val top = (linNum - 1) * rowHeight +  verticalSpacing
                val bottom = top + viewChild.measuredHeight
                viewChild.layout(left, top, right, bottom)
            } else {
                left = horizontalMargin + right
                right = left + viewChild.measuredWidth
                val top = (linNum - 1) * viewChild.measuredHeight + linNum *  verticalSpacing
                val bottom = top + viewChild.measuredHeight
                viewChild.layout(left, top, right, bottom)
            }


        }

    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        var rowWidth = 0
        var maxWidth = 0
        // The starting height is one row, taken from the first child's height, or verticalSpacing
        // when there are no children.
        var maxHeight = if (getChildAt(0) != null) getChildAt(0).getMeasuredHeight() else verticalSpacing
        val childCount = childCount
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            rowHeight = childView.measuredHeight + verticalSpacing
            rowWidth += childView.measuredWidth + horizontalMargin
            // A row wraps once its running width passes widthSize minus one margin. The new row
            // starts with this child's width and adds one rowHeight to the total height.
            if (rowWidth > widthSize - horizontalMargin) {
                rowWidth = childView.measuredWidth + horizontalMargin
                maxHeight += rowHeight
            }
            maxWidth = Math.max(maxWidth, rowWidth)
        }
        maxHeight = Math.max(maxHeight, rowHeight)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val realWidth = maxWidth + horizontalMargin
        // The final size adds one trailing margin on the right and one spacing below the last row.
        val realHeight = maxHeight +  verticalSpacing
        // Resetting here lets the onLayout that follows count rows from 1.
        linNum = 1
        setMeasuredDimension(realWidth, realHeight)
        // The measured width becomes the wrap limit that onLayout uses.
        this.maxWidth = realWidth
    }

    /**
     * Resets the row counter as well as removing every child, so the next layout starts on row 1.
     */
    fun removeAllView() {
        linNum = 1
        removeAllViews()
    }


}
