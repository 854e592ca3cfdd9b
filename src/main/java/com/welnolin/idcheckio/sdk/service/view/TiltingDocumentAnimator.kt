package com.welnolin.idcheckio.sdk.service.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.res.Resources
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import java.util.WeakHashMap

class TiltingDocumentAnimator {

    enum class AnimationType {
        AXIS_Y, AXIS_X
    }

    data class AnimationData(
        val animationType: AnimationType,
        val rotationAnimator: ObjectAnimator,
        val fadingOut: Boolean
    )

    private val cycleDurationMs = 2000L // Duration of one sweep between start and end degrees
    private val startDegrees = -45f // Start degrees of the rotation
    private val endDegrees = 45f // End degrees of the rotation
    private val targetAlpha = 0.7f
    private val fadesDurationMs = 500L // As long as animation goes to/from invisible to target alpha
    private val distance = 4000f // The distance between the camera and the view plan

    // Weak-keyed, so that we don't leak any view instance (+it's also non-thread safe)
    private val viewToAnimationType = WeakHashMap<View, AnimationData>()

    /**
     * True when the view has no entry or is tilting on the other axis. A finished fade-out or
     * stopAnimationNow removes the entry, so the same axis can start again.
     */
    fun canStartAnimation(view: View, animationType: AnimationType): Boolean {
        return viewToAnimationType[view]?.animationType != animationType
    }

    fun startAnimation(resources: Resources, view: View, animationType: AnimationType) {
        if (!canStartAnimation(view, animationType))
            return

        // Start fade in animation
        ObjectAnimator.ofFloat(view, "alpha", 0f, targetAlpha).apply {
            duration = fadesDurationMs
            start()
        }

        // The Camera projects the 3D objects onto a 2D surface, like camera would.
        val scale = resources.displayMetrics.density
        // cameraDistance is in pixels, so the distance is scaled by density: at density 3 it
        // becomes 12000. Otherwise the 3D depth would look different on each screen.
        view.cameraDistance = distance * scale // Take care of display scale

        // Now do the rotation
        val rotationAnimator =
            ObjectAnimator.ofFloat(
                view,
                when (animationType) {
                    AnimationType.AXIS_Y -> "rotationY"
                    AnimationType.AXIS_X -> "rotationX"
                },
                startDegrees, endDegrees
            ).apply {
                duration = cycleDurationMs
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.REVERSE
                interpolator = AccelerateDecelerateInterpolator()
                start()
                // Skip the first third of the cycle
                currentPlayTime = cycleDurationMs / 3
            }

        // Kept so that fade-out and stop can cancel this rotation. Replaces any earlier entry and
        // resets fadingOut.
        viewToAnimationType[view]?.rotationAnimator?.cancel()
        viewToAnimationType[view] = AnimationData(animationType, rotationAnimator, false)
    }

    fun startFadeOutAndEndRotation(view: View) {
        val animationData = viewToAnimationType[view] ?: return
        if (animationData.fadingOut) // Don't overwrite listener if already fading out
            return
        // Marked before the fade starts, so a second call returns early. The entry itself stays in
        // the map until the fade ends.
        viewToAnimationType[view] = animationData.copy(fadingOut = true)

        // Fade out
        ObjectAnimator.ofFloat(view, "alpha", targetAlpha, 0f).apply {
            duration = fadesDurationMs
            start()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // The rotation is cancelled only when the fade-out ends, so the view never
                    // tilts while visible.
                    animationData.rotationAnimator.cancel()
                    if (viewToAnimationType[view]?.rotationAnimator === animationData.rotationAnimator)
                        viewToAnimationType.remove(view)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
        }
    }

    fun stopAnimationNow(view: View) {
        // Removing the entry lets a later start on the same axis go ahead. Alpha is left as it is.
        viewToAnimationType[view]?.let {
            viewToAnimationType.remove(view)
            it.rotationAnimator.cancel() // Now
        }
    }
}
