/*
 * Turns a vector drawable XML resource into a Drawable whose paths stay editable objects. create
 * reads the XML once, taking the size and viewport from the root element and one VFullPath from
 * each path element. It gives null when the resource cannot be opened as XML or when its root is
 * not vector. draw rebuilds the viewport-to-bounds matrix on every call and reuses one Paint and
 * one scratch Path for all paths, so a colour changed on a VFullPath shows on the next draw. Paths
 * are drawn in document order, so later ones paint on top.
 */
package com.welnolin.idcheckio.sdk.utils.svg

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.graphics.PathParser
import org.xmlpull.v1.XmlPullParser

/**
 * A vector drawable whose named paths stay reachable, so their colours can be changed after
 * inflation. Reads the width, height and viewport of the vector and, for each path, its name,
 * pathData, fillColor, strokeColor and strokeWidth.
 */
class VectorDrawableCompat private constructor(
    private val width: Int,
    private val height: Int,
    private val viewportWidth: Float,
    private val viewportHeight: Float,
    val paths: List<VFullPath>
) : Drawable() {

    /**
     * The path is kept in viewport units. A colour of 0, which is also what an absent attribute
     * gives, turns that part of the path off in draw.
     */
    class VFullPath(val name: String?, val path: Path, var fillColor: Int, var strokeColor: Int, val strokeWidth: Float)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val matrix = Matrix()
    /**
     * Reused by draw for every path: each transform overwrites it, so no Path is allocated per
     * path or per frame.
     */
    private val scaled = Path()

    override fun draw(canvas: Canvas) {
        /**
         * Maps viewport units to pixels of the bounds: a viewport 24 wide and bounds 96 wide give
         * a factor of 4, so the point 12,6 lands at 48,24 before the offset.
         */
        matrix.setScale(bounds.width() / viewportWidth, bounds.height() / viewportHeight)
        /**
         * Applied after the scale, so the offset by the bounds origin is in pixels and is not
         * scaled.
         */
        matrix.postTranslate(bounds.left.toFloat(), bounds.top.toFloat())
        paths.forEach { p ->
            p.path.transform(matrix, scaled)
            if (p.fillColor != 0) {
                paint.style = Paint.Style.FILL
                paint.color = p.fillColor
                canvas.drawPath(scaled, paint)
            }
            // A stroke is drawn only when both a colour and a positive width are set.
            if (p.strokeColor != 0 && p.strokeWidth > 0) {
                paint.style = Paint.Style.STROKE
                // The stroke width follows the horizontal factor only: a width of 2 with bounds 96
                // wide and a viewport of 24 gives 8 px.
                paint.strokeWidth = p.strokeWidth * bounds.width() / viewportWidth
                paint.color = p.strokeColor
                canvas.drawPath(scaled, paint)
            }
        }
    }

    override fun getIntrinsicWidth() = width

    override fun getIntrinsicHeight() = height

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    companion object {
        private const val ANDROID_NS = "http://schemas.android.com/apk/res/android"

        /**
         * Null when the resource is not a vector (a bitmap or another drawable type).
         */
        fun create(context: Context, @DrawableRes resId: Int): VectorDrawableCompat? {
            val res = context.resources
            val parser = try {
                res.getXml(resId)
            } catch (e: Exception) {
                return null
            }
            val density = res.displayMetrics.density
            var width = 0
            var height = 0
            // A default of 1 keeps draw from dividing by zero when the viewport attribute is
            // absent.
            var viewportWidth = 1f
            var viewportHeight = 1f
            val paths = ArrayList<VFullPath>()
            // use closes the parser on every exit, including the early return of null.
            parser.use {
                while (it.next() != XmlPullParser.END_DOCUMENT) {
                    if (it.eventType != XmlPullParser.START_TAG) continue
                    // Depth 1 is the root element; any other root, such as a selector or a shape,
                    // means the resource is not a vector.
                    if (it.depth == 1 && it.name != "vector") return null
                    // Only vector and path are read. Group and clip-path tags add nothing, so
                    // paths under a group are kept without the group's attributes.
                    when (it.name) {
                        "vector" -> {
                            // Converts dp to px and truncates: 24dp at density 2.75 gives 66.
                            width = (dimension(it.getAttributeValue(ANDROID_NS, "width")) * density).toInt()
                            height = (dimension(it.getAttributeValue(ANDROID_NS, "height")) * density).toInt()
                            viewportWidth = it.getAttributeValue(ANDROID_NS, "viewportWidth")?.toFloat() ?: 1f
                            viewportHeight = it.getAttributeValue(ANDROID_NS, "viewportHeight")?.toFloat() ?: 1f
                        }
                        "path" -> paths.add(
                            VFullPath(
                                it.getAttributeValue(ANDROID_NS, "name"),
                                PathParser.createPathFromPathData(it.getAttributeValue(ANDROID_NS, "pathData") ?: ""),
                                color(context, it.getAttributeValue(ANDROID_NS, "fillColor")),
                                color(context, it.getAttributeValue(ANDROID_NS, "strokeColor")),
                                it.getAttributeValue(ANDROID_NS, "strokeWidth")?.toFloat() ?: 0f
                            )
                        )
                    }
                }
            }
            return VectorDrawableCompat(width, height, viewportWidth, viewportHeight, paths)
        }

        /**
         * Strips a trailing lowercase unit, so "24dp" gives 24 and null gives 0; any other suffix
         * makes toFloat throw.
         */
        private fun dimension(value: String?) = value?.replace(Regex("[a-z]+$"), "")?.toFloat() ?: 0f

        /**
         * A value starting with @ is read as a decimal resource id and resolved with getColor.
         * Other strings go to Color.parseColor, which throws on anything it cannot parse.
         */
        private fun color(context: Context, value: String?): Int = when {
            value == null -> 0
            value.startsWith("@") -> context.getColor(value.substring(1).toInt())
            else -> android.graphics.Color.parseColor(value)
        }
    }
}
