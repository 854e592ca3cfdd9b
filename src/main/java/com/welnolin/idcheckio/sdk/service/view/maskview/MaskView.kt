/*
 * Draws a full-view tinted mask with a quad outlined on top, and can let the user drag the quad's
 * corners by touch. Two copies of the quad are kept: quad in source coordinates and scaledQuad in
 * view pixels, linked by viewScale, and drawing, hit-testing and animation all read scaledQuad.
 * The QuadDisplay passed in builds the quad's path and can adjust the stroke paint before each
 * draw. updateMask animates the eight corner coordinates toward a target, and in manualCropping
 * mode touch events move one corner at a time while sending message-timer actions to the optional
 * view model.
 */
package com.welnolin.idcheckio.sdk.service.view.maskview

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.annotation.ColorInt

import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.bean.Quad
import com.welnolin.idcheckio.sdk.service.view.maskview.quad.QuadDisplay
import com.welnolin.idcheckio.sdk.service.view.mvi.SdkAction
import com.welnolin.idcheckio.sdk.service.view.mvi.SdkViewModel
import com.welnolin.idcheckio.sdk.utils.ResourcesUtilsKt

/***
 * View masking everything outside of its quad
 * It Contains the required methods and properties to manage its quad in a fluent way
 */
class MaskView(context: Context, quad: Quad, @ColorInt borderColor: Int,
               @param:ColorInt private var backgroundMaskColor: Int, var quadDisplay: QuadDisplay,
               var useDashEffect: Boolean = false, var viewModel: SdkViewModel? = null) : View(context) {

    companion object {
        /**
         * Handle radius in raw pixels, not scaled by screen density.
         */
        private const val CIRCLE_RADIUS = 20

        /**
         * Each animateXxx helper writes one animated coordinate straight into the matching
         * scaledQuad point.
         */
        private fun animateLeftBottomX(maskView: MaskView, animator: ValueAnimator) {
            val x = animator.animatedValue as Int
            maskView.scaledQuad.leftBottom.x = x
        }

        private fun animateRightTopY(maskView: MaskView, animator: ValueAnimator) {
            val y = animator.animatedValue as Int
            maskView.scaledQuad.rightTop.y = y
        }

        private fun animateLeftTopX(maskView: MaskView, animator: ValueAnimator) {
            val x = animator.animatedValue as Int
            maskView.scaledQuad.leftTop.x = x
        }

        private fun animateRightBottomY(maskView: MaskView, animator: ValueAnimator) {
            val y = animator.animatedValue as Int
            maskView.scaledQuad.rightBottom.y = y
        }

        private fun animateRightTopX(maskView: MaskView, animator: ValueAnimator) {
            val x = animator.animatedValue as Int
            maskView.scaledQuad.rightTop.x = x
        }

        private fun animateRightBottomX(maskView: MaskView, animator: ValueAnimator) {
            val x = animator.animatedValue as Int
            maskView.scaledQuad.rightBottom.x = x
        }

        private fun animateLeftTopY(maskView: MaskView, animator: ValueAnimator) {
            val y = animator.animatedValue as Int
            maskView.scaledQuad.leftTop.y = y
        }

        /**
         * This is the only update listener that resets the paints and paths and calls invalidate,
         * so redraws during updateMask come from the left-bottom Y animator. A fresh stroke paint
         * also drops any dash effect left by an earlier draw, because onDraw only sets pathEffect
         * and never clears it.
         */
        private fun animateLeftBottomY(maskView: MaskView, animator: ValueAnimator) {
            val y = animator.animatedValue as Int
            maskView.backgroundQuadPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            maskView.backgroundQuadPath = Path()
            maskView.quadStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
            maskView.quadPath = Path()
            maskView.scaledQuad.leftBottom.y = y
            maskView.invalidate()
        }
    }

    /**
     * Quad in source coordinates; scaledQuad equals this multiplied by viewScale.
     */
    var quad = quad

    @ColorInt
    private var lineColor: Int = borderColor

    val strokeWidth: Float = context.resources.getDimension(R.dimen.idcheckio_mask_border)
    /**
     * Corner being dragged, chosen on ACTION_DOWN; null when the touch missed every handle or no
     * gesture is in progress.
     */
    private var selected: QuadEnum? = null
    /**
     * 30 px dashes separated by 20 px gaps.
     */
    private val dashEffect = DashPathEffect(floatArrayOf(30f, 20f), 0f)
    private var scaledQuad: Quad = Quad(quad.leftTop, quad.leftBottom, quad.rightTop, quad.rightBottom)
    private var backgroundQuadPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var quadStrokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var backgroundQuadPath = Path()
    private var quadPath = Path()
    private var maskAnimator: AnimatorSet? = null
    /**
     * Setting this rebuilds every scaledQuad corner from quad, truncating toward zero. With a
     * value of 2, a leftTop of (100,50) becomes (200,100).
     */
    var viewScale: Float = 1f
        set(value) {
            scaledQuad.run {
                leftTop = Point((quad.leftTop.x * value).toInt(), (quad.leftTop.y * value).toInt())
                leftBottom = Point((quad.leftBottom.x * value).toInt(), (quad.leftBottom.y * value).toInt())
                rightTop = Point((quad.rightTop.x * value).toInt(), (quad.rightTop.y * value).toInt())
                rightBottom = Point((quad.rightBottom.x * value).toInt(), (quad.rightBottom.y * value).toInt())
            }
            field = value
            invalidate()
        }
    var manualCropping: Boolean = false

    @ColorInt
    var primaryColor: Int

    /**
     * primaryColor has no initializer, so it must be assigned here. setWillNotDraw(false) makes
     * sure onDraw runs.
     */
    init {
        this.primaryColor = ResourcesUtilsKt.getCompatColor(context, R.color.idcheckio_sdk_primary_color)
        setWillNotDraw(false)
        initializeQuadDisplay()
    }

    enum class QuadEnum {
        LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM
    }

    /**
     * Lets the current QuadDisplay bind to this view; runs at construction and again whenever the
     * display is swapped.
     */
    private fun initializeQuadDisplay() {
        quadDisplay.initialize(this)
    }

    /**
     * Reverses the viewScale mapping. Both directions truncate, so values can drift: at scale 0.3,
     * x=7 scales to 2, which maps back to 6.
     */
    fun getRescaledQuad(): Quad {
        return Quad(
                Point((scaledQuad.leftTop.x / viewScale).toInt(), (scaledQuad.leftTop.y / viewScale).toInt()),
                Point((scaledQuad.leftBottom.x / viewScale).toInt(), (scaledQuad.leftBottom.y / viewScale).toInt()),
                Point((scaledQuad.rightTop.x / viewScale).toInt(), (scaledQuad.rightTop.y / viewScale).toInt()),
                Point((scaledQuad.rightBottom.x / viewScale).toInt(), (scaledQuad.rightBottom.y / viewScale).toInt()))
    }

    /**
     * Paints are reconfigured on every draw, so replacing them between frames (as the animation
     * and drag code do) is harmless.
     */
    override fun onDraw(canvas: Canvas) {
        /* Draw rectangle background */
        backgroundQuadPaint.run {
            color = backgroundMaskColor
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.FILL
            strokeJoin = Paint.Join.ROUND
        }

        // Starts from a rectangle covering the whole view; quadDisplay then adds the quad's shape
        // to this same path before it is filled.
        backgroundQuadPath.run {
            reset()
            moveTo(0.0f, 0.0f)
            lineTo(0.0f, height.toFloat())
            lineTo(width.toFloat(), height.toFloat())
            lineTo(width.toFloat(), 0.0f)
            lineTo(0.0f, 0.0f)
        }

        quadDisplay.getPathToDraw(backgroundQuadPath, scaledQuad, true)

        /* Draw stroke quad */
        quadStrokePaint.run {
            strokeWidth = this@MaskView.strokeWidth
            color = lineColor
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            if (useDashEffect) pathEffect = dashEffect
        }

        quadPath.reset()
        // Runs after the stroke setup above, so any change the display makes to the paint
        // overrides these settings.
        quadDisplay.modifyQuadPaint(quadStrokePaint)
        quadDisplay.getPathToDraw(quadPath, scaledQuad)

        // Order matters: mask first, then the outline, then the handles on top.
        canvas.drawPath(backgroundQuadPath, backgroundQuadPaint)
        canvas.drawPath(quadPath, quadStrokePaint)

        if (manualCropping) {
            circlePaint.run {
                strokeWidth = this@MaskView.strokeWidth
                style = Paint.Style.FILL
                color = primaryColor
            }


            canvas.drawCircle(scaledQuad.leftTop.x.toFloat(), scaledQuad.leftTop.y.toFloat(), CIRCLE_RADIUS.toFloat(), circlePaint)
            canvas.drawCircle(scaledQuad.leftBottom.x.toFloat(), scaledQuad.leftBottom.y.toFloat(), CIRCLE_RADIUS.toFloat(), circlePaint)
            canvas.drawCircle(scaledQuad.rightTop.x.toFloat(), scaledQuad.rightTop.y.toFloat(), CIRCLE_RADIUS.toFloat(), circlePaint)
            canvas.drawCircle(scaledQuad.rightBottom.x.toFloat(), scaledQuad.rightBottom.y.toFloat(), CIRCLE_RADIUS.toFloat(), circlePaint)

            circlePaint.run {
                style = Paint.Style.STROKE
                color = Color.WHITE
            }

            // The white ring is stroked with strokeWidth just outside the filled dot. For example,
            // a strokeWidth of 4 gives a ring radius of 25 around the 20 px dot.
            canvas.drawCircle(scaledQuad.leftTop.x.toFloat(), scaledQuad.leftTop.y.toFloat(), CIRCLE_RADIUS + strokeWidth * 1.25f, circlePaint)
            canvas.drawCircle(scaledQuad.leftBottom.x.toFloat(), scaledQuad.leftBottom.y.toFloat(), CIRCLE_RADIUS + strokeWidth * 1.25f, circlePaint)
            canvas.drawCircle(scaledQuad.rightTop.x.toFloat(), scaledQuad.rightTop.y.toFloat(), CIRCLE_RADIUS + strokeWidth * 1.25f, circlePaint)
            canvas.drawCircle(scaledQuad.rightBottom.x.toFloat(), scaledQuad.rightBottom.y.toFloat(), CIRCLE_RADIUS + strokeWidth * 1.25f, circlePaint)

        }
    }

    /**
     * Returning false outside manual cropping lets the touch pass to other views. Returning true,
     * including on ACTION_DOWN, is what keeps the later MOVE and UP events coming to this view.
     * Only pointer 0 is read.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!manualCropping) return false

        // A hit box extends 50 px on each side of a corner, with strict bounds. For a corner at
        // (200,300), a touch at (240,260) hits it and a touch at (250,300) misses.
        val offset = 50
        val x = Math.round(event.getX(0))
        val y = Math.round(event.getY(0))
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Corners are tested in a fixed order, so when hit boxes overlap, leftTop wins,
                // then leftBottom, rightTop and rightBottom.
                if (scaledQuad.leftTop.x - offset < x && x < scaledQuad.leftTop.x + offset && scaledQuad.leftTop.y - offset < y && y < scaledQuad.leftTop.y + offset) {
                    selected = QuadEnum.LEFT_TOP
                } else if (scaledQuad.leftBottom.x - offset < x && x < scaledQuad.leftBottom.x + offset && scaledQuad.leftBottom.y - offset < y && y < scaledQuad.leftBottom.y + offset) {
                    selected = QuadEnum.LEFT_BOTTOM
                } else if (scaledQuad.rightTop.x - offset < x && x < scaledQuad.rightTop.x + offset && scaledQuad.rightTop.y - offset < y && y < scaledQuad.rightTop.y + offset) {
                    selected = QuadEnum.RIGHT_TOP
                } else if (scaledQuad.rightBottom.x - offset < x && x < scaledQuad.rightBottom.x + offset && scaledQuad.rightBottom.y - offset < y && y < scaledQuad.rightBottom.y + offset) {
                    selected = QuadEnum.RIGHT_BOTTOM
                } else {
                    selected = null
                }
                // Sent on every press, even one that hits no corner.
                viewModel?.dispatch(SdkAction.HideMessageViewAndCancelTimer)
            }
            MotionEvent.ACTION_MOVE -> {
                if (selected != null) {
                    // Builds a new Quad that reuses the untouched corner points and gives the
                    // dragged corner a new point at the finger position. The point is not clamped
                    // to the view bounds.
                    val newQuad = Quad()
                    newQuad.leftBottom = scaledQuad.leftBottom
                    newQuad.leftTop = scaledQuad.leftTop
                    newQuad.rightTop = scaledQuad.rightTop
                    newQuad.rightBottom = scaledQuad.rightBottom
                    when (selected!!) {
                        QuadEnum.LEFT_TOP -> newQuad.leftTop = Point(x, y)
                        QuadEnum.LEFT_BOTTOM -> newQuad.leftBottom = Point(x, y)
                        QuadEnum.RIGHT_BOTTOM -> newQuad.rightBottom = Point(x, y)
                        QuadEnum.RIGHT_TOP -> newQuad.rightTop = Point(x, y)
                    }
                    backgroundQuadPath = Path()
                    quadPath = Path()
                    scaledQuad = newQuad
                    // Keeps quad in step with the drag, so a later viewScale change rebuilds the
                    // corners from the dragged shape.
                    quad = getRescaledQuad()
                    invalidate()
                }

            }
            // Ends the drag and restarts the message timer. Any other action matches no branch but
            // is still consumed.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                selected = null
                viewModel?.dispatch(SdkAction.StartMessageViewTimer)
            }
        }

        return true
    }

    /**
     * mask is in view pixels, because its values are animated straight into scaledQuad. A null
     * color argument keeps the current color.
     */
    fun updateMask(mask: Quad, @ColorInt maskColor: Int? = null, @ColorInt backgroundColor: Int? = null) {
        maskColor?.let { lineColor = maskColor }
        backgroundColor?.let { backgroundMaskColor = backgroundColor }
        // Stops any running transition so two animator sets never write the same coordinates. The
        // new animation starts from wherever the corners are now, even mid-animation.
        maskAnimator?.cancel()
        val animLeftTopX = ValueAnimator.ofInt(scaledQuad.leftTop.x, mask.leftTop.x)
        animLeftTopX.addUpdateListener { animateLeftTopX(this, it) }

        val animLeftTopY = ValueAnimator.ofInt(scaledQuad.leftTop.y, mask.leftTop.y)
        animLeftTopY.addUpdateListener { animateLeftTopY(this, it) }

        val animRightTopX = ValueAnimator.ofInt(scaledQuad.rightTop.x, mask.rightTop.x)
        animRightTopX.addUpdateListener { animateRightTopX(this, it) }

        val animRightTopY = ValueAnimator.ofInt(scaledQuad.rightTop.y, mask.rightTop.y)
        animRightTopY.addUpdateListener { animateRightTopY(this, it) }

        val animRightBottomX = ValueAnimator.ofInt(scaledQuad.rightBottom.x, mask.rightBottom.x)
        animRightBottomX.addUpdateListener { animateRightBottomX(this, it) }

        val animRightBottomY = ValueAnimator.ofInt(scaledQuad.rightBottom.y, mask.rightBottom.y)
        animRightBottomY.addUpdateListener { animateRightBottomY(this, it) }

        val animLeftBottomX = ValueAnimator.ofInt(scaledQuad.leftBottom.x, mask.leftBottom.x)
        animLeftBottomX.addUpdateListener { animateLeftBottomX(this, it) }

        val animLeftBottomY = ValueAnimator.ofInt(scaledQuad.leftBottom.y, mask.leftBottom.y)
        animLeftBottomY.addUpdateListener { animateLeftBottomY(this, it) }

        // All eight animators share one 200 ms linear timeline, so the corners move together and
        // arrive at the same time.
        val animatorSet = AnimatorSet()
        maskAnimator = animatorSet
        animatorSet.run {
            playTogether(animLeftTopX,
                    animLeftTopY,
                    animLeftBottomX,
                    animLeftBottomY,
                    animRightBottomX,
                    animRightBottomY,
                    animRightTopX,
                    animRightTopY)
            interpolator = LinearInterpolator()
            duration = 200
            start()
        }
    }

    /**
     * Re-runs initialization for the new display and redraws with it.
     */
    fun updateQuadToDisplay(quadDisplayToUse: QuadDisplay) {
        quadDisplay = quadDisplayToUse
        initializeQuadDisplay()
        invalidate()
    }
}
