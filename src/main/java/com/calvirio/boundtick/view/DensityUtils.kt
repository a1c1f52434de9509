package com.calvirio.boundtick.view

import android.content.res.Resources
import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

/**
 * Conversions between dp and px on the display metrics of the system, and a larger touch area for
 * small views.
 */
object DensityUtils {

    /**
     * The size of [dp] density-independent pixels in pixels.
     */
    fun getDp(dp: Int): Float {
        return dp * Resources.getSystem().displayMetrics.density
    }

    /**
     * The size of [px] pixels in density-independent pixels.
     */
    fun getPx(px: Int): Float {
        return px / Resources.getSystem().displayMetrics.density
    }

    /**
     * Grows the touch area of [view] by [dp] on every side, through a TouchDelegate on its parent.
     * The parent keeps one delegate, so only the last view passed for a parent gets the larger area.
     */
    fun expandTouchArea(view: View, dp: Int) {
        val parent = view.parent as? View ?: return
        parent.post {
            val bounds = Rect()
            view.getHitRect(bounds)
            val extra = getDp(dp).toInt()
            bounds.inset(-extra, -extra)
            parent.touchDelegate = TouchDelegate(bounds, view)
        }
    }
}
