/*
 * Caps the ScrollView's height the same way: the parent's height spec is replaced by an AT_MOST
 * limit of DensityUtils.getDp(200).
 */
package com.calvirio.boundtick.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * 控制最大高度的ScrollView
 */
class MaxHeightScrollView  @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ScrollView(context,attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(DensityUtils.getDp(200).toInt(), MeasureSpec.AT_MOST))
    }
}
