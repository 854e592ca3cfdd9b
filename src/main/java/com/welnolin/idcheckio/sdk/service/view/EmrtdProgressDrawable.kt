package com.welnolin.idcheckio.sdk.service.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import kotlin.math.roundToInt

/**
 * [Drawable] rendering a progress as a row of points. The first [progress] points are
 * tinted with [selectedColor] and the remaining ones with [unselectedColor].
 */
internal class EmrtdProgressDrawable(
    val context: Context,
    private val maxProgress: Int,
    private val selectedColor: Int,
    private val unselectedColor: Int
) : Drawable() {

    private var progress = 0

    private val density: Float

    private var paint: Paint

    private val height: Int
    private val width: Int

    companion object {
        private const val radiusPoint = 10
        private const val margin = 10
    }

    init {
        density = context.resources.displayMetrics.density
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.FILL
        // With density 2 and maxProgress 5, height is 2*10*2 = 40 and width is 10*2*5*2 + 10*4*2 =
        // 280. A single point has no margin.
        height = (2 * radiusPoint * density).roundToInt()
        width =
            (radiusPoint * 2 * maxProgress * density + margin * (maxProgress - 1) * density).roundToInt()
    }

    /** Paints each point with the selected or unselected color based on the current progress. */
    override fun draw(canvas: Canvas) {
        val radius = radiusPoint.toFloat()
        val pixelRadius = context.resources.displayMetrics.density * radius
        // Left edge of the current point
        var x = 0.0f
        for (i in 0 until maxProgress) {
            if (i != 0) {
                // A margin goes before every point except the first, which gives maxProgress - 1
                // gaps, matching the width computed in init.
                x += margin * density
            }
            // With progress 3, points 0..2 are selected. Values at or above maxProgress select
            // every point; 0 or below selects none.
            paint.color = if (progress > i) selectedColor else unselectedColor
            canvas.drawCircle(x + pixelRadius, pixelRadius, pixelRadius, paint)
            x += 2 * pixelRadius
        }
    }

    /**
     * Alpha and color filters are ignored; the colors are fixed at construction.
     */
    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun getIntrinsicWidth(): Int {
        return width
    }

    override fun getIntrinsicHeight(): Int {
        return height
    }

    /** Updates the number of selected points and redraws. */
    fun setProgress(progress: Int): Boolean {
        this.progress = progress
        invalidateSelf()
        // Always returns true after scheduling a redraw.
        return true
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
