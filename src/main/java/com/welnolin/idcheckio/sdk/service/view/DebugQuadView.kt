package com.welnolin.idcheckio.sdk.service.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import com.welnolin.idcheckio.sdk.bean.Quad
import com.welnolin.idcheckio.sdk.utils.TimerTs

/**
 * Debug overlay that paints the four quad corners (and optionally the connecting lines) on top of
 * the captured frame. [drawLine] toggles between corner dots and a full polygon outline; the view
 * also draws the elapsed time when [videoStartTs] is positive.
 */
internal class DebugQuadView(mContext: Context, var quad: Quad) :
    View(mContext) {
    /** Identifier drawn next to the quad's top-left corner when lines are drawn. */
    var id: String? = null

    /**
     * When false, only the four corner dots are drawn.
     */
    var drawLine: Boolean = false
    val paint: Paint = Paint().apply {
        color = Color.RED
        style = Paint.Style.FILL
        isAntiAlias = true
        // drawPoint sizes each dot from strokeWidth, so corners are 10 px dots.
        strokeWidth = 10f
    }

    companion object {
        private const val TAG = "DebugQuadView"
        /**
         * This lives in the companion, so it is shared by every instance: setting it enables the
         * timer label in all of them, and 0 or below hides it.
         */
        var videoStartTs: Long = 0
    }

    /** Draws the four corner points, the connecting lines, and the optional elapsed-time label. */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // A null canvas draws nothing.
        canvas?.run {
            drawPoint(quad.leftTop.x.toFloat(), quad.leftTop.y.toFloat(), paint)
            drawPoint(quad.leftBottom.x.toFloat(), quad.leftBottom.y.toFloat(), paint)
            drawPoint(quad.rightTop.x.toFloat(), quad.rightTop.y.toFloat(), paint)
            drawPoint(quad.rightBottom.x.toFloat(), quad.rightBottom.y.toFloat(), paint)
            // The four edges are top, left, right and bottom, which close the outline.
            if (drawLine) {
                drawLine(
                    quad.rightTop.x.toFloat(),
                    quad.rightTop.y.toFloat(),
                    quad.leftTop.x.toFloat(),
                    quad.leftTop.y.toFloat(),
                    paint
                )
                drawLine(
                    quad.leftTop.x.toFloat(),
                    quad.leftTop.y.toFloat(),
                    quad.leftBottom.x.toFloat(),
                    quad.leftBottom.y.toFloat(),
                    paint
                )
                drawLine(
                    quad.rightBottom.x.toFloat(),
                    quad.rightBottom.y.toFloat(),
                    quad.rightTop.x.toFloat(),
                    quad.rightTop.y.toFloat(),
                    paint
                )
                drawLine(
                    quad.leftBottom.x.toFloat(),
                    quad.leftBottom.y.toFloat(),
                    quad.rightBottom.x.toFloat(),
                    quad.rightBottom.y.toFloat(),
                    paint
                )
                id?.let {
                    // textSize is changed on the shared paint and stays at 30 until the timer
                    // label sets 180.
                    paint.textSize = 30f
                    drawText(
                        it,
                        quad.leftTop.x.toFloat() + 40,
                        quad.leftTop.y.toFloat() + 40,
                        paint
                    )
                }
            }
            if (videoStartTs > 0) {
                paint.textSize = 180f
                // The label shows the raw difference TimerTs.time - videoStartTs, placed 100 px
                // from the left and 50 px above the bottom edge.
                drawText("${TimerTs.time - videoStartTs}", 100f, height.toFloat() - 50, paint)
            }
        }
    }
}
