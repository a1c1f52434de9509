/*
 * A Glide transformation that redraws an image with only its top corners rounded by a fixed
 * radius. transform paints the source through a clamped shader onto a bitmap of the source's own
 * size, so outWidth and outHeight do not affect the result. The cache key, equals and hashCode all
 * depend on the class name and radius alone. This lets Glide reuse cached results for any instance
 * with the same radius, whatever context it holds.
 */
package com.calvirio.boundtick.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

//android glide 设置图片圆角
class RoundedCornerTransformation(val context: Context, val radius: Float) : BitmapTransformation() {

    override fun transform(
        pool: BitmapPool,
        source: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // The canvas is reused from Glide's pool when possible, with a freshly created bitmap as
        // the fallback.
        var bitmap: Bitmap? = pool.get(source.width, source.height, Bitmap.Config.ARGB_8888)
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        }
        val shader: BitmapShader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val canvas = Canvas(bitmap!!)
        val paint = Paint()
        paint.shader = shader
        paint.isAntiAlias = true
        // The full rounded rectangle is drawn first. The plain rectangle from y = radius downward
        // then squares off the two bottom corners.
        canvas.drawRoundRect(RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()), radius, radius, paint)
        //让上半部分圆角，下半部分都是直角
        canvas.drawRect(RectF(0f,radius,source.width.toFloat(),source.height.toFloat()), paint)
        return bitmap

    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // With radius 8f, the digested text is the class name followed by "8.0".
        messageDigest.update((javaClass.name + radius).toByteArray(Charsets.UTF_8))
    }

    /**
     * Two instances with equal radius count as equal even if their contexts differ.
     */
    override fun equals(other: Any?): Boolean {
        return other is RoundedCornerTransformation && other.radius == radius
    }

    override fun hashCode(): Int {
        return javaClass.name.hashCode() * 31 + radius.hashCode()
    }
}
