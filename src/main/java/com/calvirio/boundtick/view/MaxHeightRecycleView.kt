/*
 * Caps the list's height: onMeasure drops the parent's height spec and measures with an AT_MOST
 * limit of DensityUtils.getDp(400), so the list may be shorter but never taller.
 */
package com.calvirio.boundtick.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * 控制最大高度的RecycleView
 */
class MaxHeightRecycleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)  : RecyclerView(context,attrs)  {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(DensityUtils.getDp(400).toInt(), MeasureSpec.AT_MOST))
    }
}
