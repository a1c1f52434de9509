/*
 * Draws two tabs, each half the view's width, with the label centred in each. The selected tab is
 * a full-height white shape with rounded top corners, and the other is a gradient-filled shape
 * that starts tabOffset lower. onSizeChanged builds the four outline paths from the current size.
 * onDraw picks two of them by isLeftSelected and sets the tab heights that the text methods read.
 * A touch in the unselected half flips the selection and reports isLeftSelected to callBack. If
 * changeTab turns either tab off, only the left full-height shape is drawn, with no labels, and
 * touches do nothing.
 */
package com.calvirio.boundtick.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.os.Build
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.calvirio.boundtick.R

/**
 * 左右标签切换 布局控件
 */
class ScreenTabLayout (context: Context, attributeSet: AttributeSet?) : View(context,attributeSet) {
    /**
     * Set in onDraw just before the labels are drawn: the selected tab gets the full height and
     * the other tabOffset less.
     */
    private var leftTabHeight = 0F
    private var rightTabHeight = 0F
    var callBack : ((Boolean) -> Unit)? = null

    private val tabOffset = DensityUtils.getDp(10)
    private val cornerRadius = DensityUtils.getDp(14)
    private val textSpacing = DensityUtils.getDp(0)
    private val textMargin = DensityUtils.getDp(0).toInt()
    private val textSize = DensityUtils.getDp(16)
    private val leftText = context.resources.getString(R.string.screen_10)
    private val rightText = context.resources.getString(R.string.screen_7)

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeWidth = DensityUtils.getDp(1)
    }

    /**
     * The fill for the lowered tab shades from R.color.color_eef at the top edge to white at
     * DensityUtils.getDp(60); CLAMP keeps plain white below that point.
     */
    private val fadeGradient = LinearGradient(
        0f, 0f, 0f,  //the y0 and y1 are the coordinates at which to change the colour
        DensityUtils.getDp(60), this.getResources().getColor(R.color.color_eef), Color.WHITE, Shader.TileMode.CLAMP
    )

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeWidth = DensityUtils.getDp(1)
        shader = fadeGradient
    }

    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#585B60")
        strokeWidth = DensityUtils.getDp(1)
        textSize = this@ScreenTabLayout.textSize
    }

    /**
     * Measured once at construction with textPaint.
     */
    private var leftTextWidth = textPaint.measureText(leftText)
    private var rightTextWidth = textPaint.measureText(rightText)
    private var leftTabPath = Path()
    private var leftHighlightPath = Path()
    private var rightTabPath = Path()
    private var rightHighlightPath = Path()
    private var hasLeft = true
    private var hasRight = true
    private var isLeftSelected = true

    /**
     * Centres the label in the left half around x = width/4. With textMargin and textSpacing both
     * 0, the start is width/4 − textWidth/2, so width 400 and text width 60 give 70. The baseline
     * centres a textSize-high box in the tab's band: height 100, tab height 90 and size 16 give 10
     * + 37 + 16 = 63.
     */
    private fun drawLeftText(canvas: Canvas) {
        val measuredWidth = width / 2f / 2

        val left = measuredWidth - (leftTextWidth + textMargin + textSpacing) / 2 + textMargin + textSpacing
        val baseLine = height - leftTabHeight + (leftTabHeight - textSize) / 2 + textSize
        canvas.drawText(leftText, left, baseLine, textPaint)
    }

    /**
     * Centres the label in the right half with the same baseline rule: width 400 and text width 60
     * give 200 + (200 − 60)/2 = 270.
     */
    private fun drawRightText(canvas: Canvas) {
        val measuredWidth = width / 2

        val right = measuredWidth + (width / 2f - (rightTextWidth + textMargin + textSpacing)) / 2 + textMargin + textSpacing
        val baseLine = height - rightTabHeight + (rightTabHeight - textSize) / 2 + textSize
        canvas.drawText(rightText, right, baseLine, textPaint)
    }

    /**
     * Flips the selection, schedules a redraw, then reports the new value, where true means the
     * left tab.
     */
    private fun toggleSelection() {
        isLeftSelected = !isLeftSelected
        invalidate()
        callBack?.let { it(isLeftSelected) }
    }


    /**
     * Drawing and touch handling only check whether both flags are true; the current selection is
     * kept as it is.
     */
    fun changeTab(hasLeft: Boolean, hasRight: Boolean) {
        this.hasLeft = hasLeft
        this.hasRight = hasRight
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (hasLeft && hasRight) {
            // The selected side is drawn as its full-height path with strokePaint, and the other
            // side as its lowered path with the gradient. The heights set here have to come before
            // the text calls below.
            if (isLeftSelected) {
                leftTabHeight = height.toFloat()
                rightTabHeight = leftTabHeight - tabOffset
                strokePaint.setARGB(0xff, 0xff, 0xff, 0xff)
                canvas.drawPath(leftTabPath, strokePaint)
                strokePaint.setARGB(0x7A, 0xff, 0xff, 0xff)
                canvas.drawPath(rightHighlightPath, fillPaint)
            } else {
                rightTabHeight = height.toFloat()
                leftTabHeight = rightTabHeight - tabOffset
                strokePaint.setARGB(0x7A, 0xff, 0xff, 0xff)
                canvas.drawPath(leftHighlightPath, fillPaint)
                strokePaint.setARGB(0xff, 0xff, 0xff, 0xff)
                canvas.drawPath(rightTabPath, strokePaint)
            }

            drawLeftText(canvas)
            drawRightText(canvas)
        } else {
            leftTabHeight = height.toFloat()
            rightTabHeight = leftTabHeight - tabOffset
            strokePaint.setARGB(0xff, 0xff, 0xff, 0xff)
            canvas.drawPath(leftTabPath, strokePaint)
        }
    }

    /**
     * Every path depends on width and height, so all four are rebuilt on each size change.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        leftTabPath = Path().apply {
            moveTo(0f, this@ScreenTabLayout.getHeight().toFloat())
            lineTo(0f, cornerRadius)
            // The four-float arcTo overload only exists from API 21, so older devices get square
            // corners drawn with plain lines.
            if (Build.VERSION.SDK_INT >= 21) {
                arcTo(0f, 0f, cornerRadius, cornerRadius, 180f, 270f, false)
            } else {
                lineTo(0f, 0f)
            }
            lineTo(cornerRadius / 2, 0f)
            lineTo(this@ScreenTabLayout.getWidth() / 2 - cornerRadius/2, 0f)
            if (Build.VERSION.SDK_INT >= 21) {
                arcTo(this@ScreenTabLayout.getWidth() / 2 - cornerRadius, 0f, this@ScreenTabLayout.getWidth() / 2f, cornerRadius,
                    180f, 270f, false)
            } else {
                lineTo(this@ScreenTabLayout.getWidth() / 2f, 0f)
            }
            lineTo(this@ScreenTabLayout.getWidth() / 2f, cornerRadius / 2)
            lineTo(this@ScreenTabLayout.getWidth() / 2f, this@ScreenTabLayout.getHeight().toFloat())
            lineTo(0f, this@ScreenTabLayout.getHeight().toFloat())
            close()
        }

        // This lowered left shape is used while the right tab is selected. It starts tabOffset
        // below the top and rounds only its outer corner, meeting the right tab squarely at the
        // middle.
        leftHighlightPath = Path().apply {
            moveTo(0f, this@ScreenTabLayout.getHeight().toFloat())
            lineTo(0f, cornerRadius + tabOffset)
            if (Build.VERSION.SDK_INT >= 21) {
                arcTo(0f, tabOffset, cornerRadius, tabOffset + cornerRadius, 180f, 270f, false)
            } else {
                lineTo(0f, tabOffset)
            }
            lineTo(cornerRadius / 2f, tabOffset)
            lineTo(this@ScreenTabLayout.getWidth() / 2f, tabOffset)
            lineTo(this@ScreenTabLayout.getWidth() / 2f, this@ScreenTabLayout.getHeight().toFloat())
            lineTo(0f, this@ScreenTabLayout.getHeight().toFloat())
            close()
        }

        // This lowered right shape is used while the left tab is selected, starting tabOffset down
        // with only its outer top corner rounded.
        rightHighlightPath = Path().apply {
            moveTo(this@ScreenTabLayout.getWidth() / 2f, tabOffset)
            lineTo(this@ScreenTabLayout.getWidth() - cornerRadius / 2f, tabOffset)
            if (Build.VERSION.SDK_INT >= 21) {
                arcTo(this@ScreenTabLayout.getWidth() - cornerRadius, tabOffset, this@ScreenTabLayout.getWidth().toFloat(),
                    tabOffset + cornerRadius, 180f, 270f, false)
            } else {
                lineTo(this@ScreenTabLayout.getWidth().toFloat(), tabOffset)
            }
            lineTo(this@ScreenTabLayout.getWidth().toFloat(), tabOffset + cornerRadius / 2f)
            lineTo(this@ScreenTabLayout.getWidth().toFloat(), this@ScreenTabLayout.getHeight().toFloat())
            lineTo(this@ScreenTabLayout.getWidth() / 2f, this@ScreenTabLayout.getHeight().toFloat())
            lineTo(this@ScreenTabLayout.getWidth() / 2f, tabOffset)
            close()
        }

        // A full-height right shape with both top corners rounded, mirroring leftTabPath across
        // the middle.
        rightTabPath = Path().apply {
            moveTo(this@ScreenTabLayout.getWidth() / 2f, this@ScreenTabLayout.getHeight().toFloat())
            lineTo(this@ScreenTabLayout.getWidth() / 2f, cornerRadius)
            if (Build.VERSION.SDK_INT >= 21) {
                arcTo(this@ScreenTabLayout.getWidth() / 2f, 0f, this@ScreenTabLayout.getWidth() / 2f + cornerRadius, cornerRadius, 180f,
                    270f, false)
            } else {
                lineTo(this@ScreenTabLayout.getWidth() / 2f, 0f)
            }
            lineTo(this@ScreenTabLayout.getWidth() / 2 + cornerRadius / 2f, 0f)
            lineTo(this@ScreenTabLayout.getWidth() - cornerRadius / 2f, 0f)
            if (Build.VERSION.SDK_INT >= 21) {
                arcTo(this@ScreenTabLayout.getWidth() - cornerRadius, 0f, this@ScreenTabLayout.getWidth().toFloat(), cornerRadius, 180f, 270f, false)
            } else {
                lineTo(this@ScreenTabLayout.getWidth().toFloat(), 0f)
            }
            lineTo(this@ScreenTabLayout.getWidth().toFloat(), cornerRadius / 2f)
            lineTo(this@ScreenTabLayout.getWidth().toFloat(), this@ScreenTabLayout.getHeight().toFloat())
            lineTo(this@ScreenTabLayout.getWidth() / 2f, this@ScreenTabLayout.getHeight().toFloat())
            close()
        }
    }

    /**
     * Consumes every touch event and acts on each one, not only on taps. Once the selection
     * matches the touched half, further events there in the same gesture change nothing. With only
     * one tab, touches are swallowed with no effect.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        var x: Float
        if (hasLeft && hasRight) {
            x = event.x
            // The middle belongs to the right half: with width 400, x = 200 selects the right tab.
            if (this.width / 2f <= x) {
                if (!isLeftSelected) {
                } else {
                    toggleSelection()
                }
            } else {
                if (!isLeftSelected) {
                    toggleSelection()
                } else {
                }
            }
        }
        return true
    }

    /**
     * Forces the left tab and always fires callBack, even when the left tab was already selected.
     */
    fun showLeft() {
        isLeftSelected = true
        invalidate()
        callBack?.let { it(isLeftSelected) }
    }
}
