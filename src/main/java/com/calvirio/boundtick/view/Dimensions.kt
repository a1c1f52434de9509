package com.calvirio.boundtick.view

/**
 * This many density-independent pixels in pixels, on the display metrics of the system.
 */
val Int.dp: Float
    get() = DensityUtils.getDp(this)
