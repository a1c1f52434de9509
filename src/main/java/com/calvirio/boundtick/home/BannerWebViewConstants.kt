/*
 * Holds one shared constant, the tag string for the banner web view.
 */
package com.calvirio.boundtick.home

object BannerWebViewConstants {
    const val TAG = "BannerWebViewActivity"
}
