/*
 * Draws a rounded rectangle outline that grows clockwise around the quad as progress rises.
 * setPercentToDisplay raises a target, and a Runnable posted on the view steps the shown percent
 * toward it by 4 points every 20 ms, or rechecks every 400 ms once caught up. Each step
 * invalidates the view, and getPathToDraw cuts that fraction of the outline. Nothing is scheduled
 * before initialize, and the loop ends at 100 percent or once the view has been collected.
 */
package com.welnolin.idcheckio.sdk.service.view.maskview.quad

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.view.View
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.bean.Quad
import java.lang.ref.WeakReference
import kotlin.math.min

internal class ProgressQuadDisplay(context: Context) : QuadDisplay {

    override val useCompleteLines: Boolean = false
    override val quadDisplayType: QuadDisplayType = QuadDisplayType.PROGRESS_QUAD
    private val roundedCornerRadius = context.resources.getDimension(R.dimen.idcheckio_cubic_corner_width)
    private val percentSpeed = 4f
    private val refreshDelayMs = 20L
    private val slowRefreshDelayMs = 400L

    private val fullPath = Path()
    /**
     * Weak, so pending callbacks do not hold the view.
     */
    private lateinit var viewRef: WeakReference<View>
    private var initialized = false
    /**
     * Never cleared, so later target changes rely on the loop that is already running.
     */
    private var programStarted = false
    private var percent = 0f
    private var targetPercent = 0f

    // Advances the displayed percentage towards the target, redraws and schedules the next step
    private val manageRefresh = object : Runnable {
        override fun run() {
            if (percent >= 100f) return
            var slowTimer = true
            if (percent < targetPercent) {
                // Example: percent 96 with target 100 becomes 100, and the next run stops; with
                // target 98 it becomes 98.
                percent = min(percent + percentSpeed, targetPercent)
                percent = min(percent, 100f)
                slowTimer = false
            }
            viewRef.get()?.let {
                it.invalidate()
                programIncreaseProcessIfNeededAndRefresh(slowTimer)
            }
        }
    }

    private fun programIncreaseProcessIfNeededAndRefresh(slowTimer: Boolean) {
        if (!initialized) {
            return
        }
        viewRef.get()?.let {
            programStarted = true
            it.postDelayed(manageRefresh, if (slowTimer) slowRefreshDelayMs else refreshDelayMs)
        }
    }

    override fun getPathToDraw(path: Path, quad: Quad, forceUseCompleteLines: Boolean?) {
        val leftTop = quad.leftTop
        val rightBottom = quad.rightBottom
        fullPath.reset()
        fullPath.fillType = Path.FillType.EVEN_ODD
        fullPath.addRoundRect(leftTop.x.toFloat(), leftTop.y.toFloat(), rightBottom.x.toFloat(), rightBottom.y.toFloat(), roundedCornerRadius, roundedCornerRadius, Path.Direction.CW)
        fullPath.close()
        val pathMeasure = PathMeasure()
        pathMeasure.setPath(fullPath, false)
        // Example: at 25 percent the segment covers the first quarter of the outline's length.
        pathMeasure.getSegment(0f, pathMeasure.length * percent / 100, path, true)
    }

    override fun initialize(view: View) {
        viewRef = WeakReference(view)
        percent = 0f
        initialized = true
        programIncreaseProcessIfNeededAndRefresh(true)
    }

    override fun modifyQuadPaint(paint: Paint) {
        paint.color = Color.WHITE
    }

    fun setPercentToDisplay(newPercent: Float) {
        // Lower or equal values are ignored, so the outline never shrinks.
        if (newPercent <= percent) return
        targetPercent = newPercent
        if (!programStarted) programIncreaseProcessIfNeededAndRefresh(false)
    }
}
