/*
 * A Glide bitmap transformation that redraws a bitmap with all four corners rounded by one fixed
 * pixel radius. transform paints the source through a shader into a pooled bitmap of the same
 * size. updateDiskCacheKey, equals and hashCode depend only on the radius, so Glide treats two
 * instances with the same radius as the same transformation when caching.
 */
package com.quavitro.conversation.ui.utils

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.util.Util
import java.nio.ByteBuffer
import java.security.MessageDigest

internal class RoundedTransformation(private val radius: Int) : BitmapTransformation() {

    companion object {
        private val classNameBytes = RoundedTransformation::class.java.name.toByteArray(Key.CHARSET)
    }

    /**
     * The key mixes in the class name and the radius, so a result cached for a different radius is
     * not matched.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(classNameBytes)
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array())
        messageDigest.update(ByteBuffer.allocate(4).putInt(0).array())
        messageDigest.update(ByteBuffer.allocate(4).putInt(0).array())
    }

    override fun transform(
        pool: BitmapPool,
        source: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // The clamped shader maps source pixels one-to-one onto the canvas, so the rounded
        // rectangle shows the image itself rather than a flat colour.
        val paint = Paint().apply {
            isAntiAlias = true
            shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }

        // The output keeps the source's size, and ARGB_8888 keeps an alpha channel for the cut-off
        // corners.
        val output = pool.get(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val rect = RectF(0f, 0f, source.width.toFloat(), source.height.toFloat())
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)

        return output
    }

    /**
     * Equality rests on radius alone, matching the cache key and hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return other is RoundedTransformation && other.radius == radius
    }

    override fun hashCode(): Int {
        var result = Util.hashCode(0, Util.hashCode(0, 17))
        result = Util.hashCode(radius, result)
        return Util.hashCode(-81568391, result)
    }
}
