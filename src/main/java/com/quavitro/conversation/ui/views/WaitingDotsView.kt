/*
 * Animates three dots in an inflated layout as a repeating waiting indicator. startDotsAnimation
 * builds one bounce animator per dot, staggered by start delay, plays them together in a set, and
 * restarts the set from its end callback while the running flag stays true. stopAnimations clears
 * that flag and cancels the set and each dot animator, so a later start builds fresh animators.
 */
package com.quavitro.conversation.ui.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.quavitro.conversation.sdk.databinding.QuavitroConvuiWaitingDotsViewBinding

internal class WaitingDotsView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Inflated with this view as parent and attached at once, so the three dot views exist before
     * any animation starts.
     */
    val binding = QuavitroConvuiWaitingDotsViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Blocks a second start and keeps the restart loop going; only startDotsAnimation sets it to
     * true.
     */
    private var running = false

    private var dot1Animator: ObjectAnimator? = null
    private var dot2Animator: ObjectAnimator? = null
    private var dot3Animator: ObjectAnimator? = null
    private var dotsAnimator: AnimatorSet? = null

    companion object {
        /**
         * One bounce moves the dot up by 15 pixels over 200 ms, then the single reverse repeat
         * brings it back down in another 200 ms, so a dot moves for 400 ms after its delay.
         */
        private fun createBounceAnimator(view: ImageView, offset: Int): ObjectAnimator {
            val translationY = View.TRANSLATION_Y
            return ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat(translationY, 0f),
                PropertyValuesHolder.ofFloat(translationY, 0f, -15f)
            ).also {
                it.duration = 200
                    it.repeatCount = 1
                    it.repeatMode = ObjectAnimator.REVERSE
                    it.startDelay = offset.toLong()

            }
        }
    }


    /**
     * The three dots bounce in turn, 100 ms apart, and the round starts again until
     * [stopAnimations]. A running animation is left as it is.
     */
    fun startDotsAnimation() {
        if (running) return
        running = true
        dot1Animator = createBounceAnimator(binding.quavitroConvuiWaitingDot1, 0)
        dot2Animator = createBounceAnimator(binding.quavitroConvuiWaitingDot2, 100)
        // With its 200 ms delay the third dot lands at 600 ms, which is when the set ends and the
        // next round starts.
        dot3Animator = createBounceAnimator(binding.quavitroConvuiWaitingDot3, 200)
        dotsAnimator = AnimatorSet().apply {
            playTogether(dot1Animator, dot2Animator, dot3Animator)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (running) animation.start()
                }
            })
            start()
        }
    }

    /**
     * Every animator is cancelled and its listeners dropped. running becomes false first, so the
     * end callback that cancel fires does not start the round again.
     */
    fun stopAnimations() {
        running = false
        dotsAnimator?.run {
            cancel()
            removeAllListeners()
        }
        dot1Animator?.run {
            cancel()
            removeAllListeners()
        }
        dot2Animator?.run {
            cancel()
            removeAllListeners()
        }
        dot3Animator?.run {
            cancel()
            removeAllListeners()
        }
    }
}
