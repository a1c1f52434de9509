/*
 * Slides the layout in from beyond its left or top edge, and back out, with one of two 1000 ms
 * translation animators. onSizeChanged gives them their start offsets, and setShow picks one by
 * popDirection and plays it forward or reversed.
 */
package com.calvirio.boundtick.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * 带平移动画的弹出布局
 */
class PopUpLayout(context: Context, attributeSet: AttributeSet?) : LinearLayout(context,attributeSet) {
    //加载完成后获取控件的高度
     var layoutWidth:Float = 0F
     var layoutHeight:Float = 0F
     var popDirection:Int = 1 //弹出方向

      /**
       * Both animators are built while layoutWidth and layoutHeight are still 0, so they run from
       * 0 to 0 until onSizeChanged sets real offsets.
       */
      private val horizontalAnimator = ObjectAnimator.ofFloat(this,"translationX", -layoutWidth, 0F).setDuration(1000)
      private val verticalAnimator = ObjectAnimator.ofFloat(this,"translationY", -layoutHeight,0F).setDuration(1000)

     override fun onSizeChanged(w: Int,h: Int,oldw: Int,oldh: Int) {
         super.onSizeChanged(w, h, oldw, oldh)
         layoutWidth = w.toFloat()
         // The vertical offset is the fixed DensityUtils.getDp(150), not the measured height h.
         layoutHeight = DensityUtils.getDp(150)
         horizontalAnimator.setFloatValues(-layoutWidth, 0F)
         verticalAnimator.setFloatValues(-layoutHeight, 0F)
    }

    fun setShow (visibility: Int):Unit {
        // popDirection 0 slides horizontally; any other value, including the default 1, slides
        // vertically.
        val animator = if(popDirection == 0) horizontalAnimator else verticalAnimator
        if(visibility == VISIBLE) {
            setVisibility(visibility)
            animator.start()
        } else {
            // Plays the slide back to the negative offset; visibility itself is not changed on
            // this branch.
            animator.reverse()
        }
    }
}
