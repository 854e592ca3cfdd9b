/*
 * Restarts the given animator set, after a 400 ms start delay, each time the animation this
 * listener watches ends.
 */
package com.quavitro.conversation.ui.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet

class DotsAnimatorEndListener(private val animatorSet: AnimatorSet) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        animatorSet.startDelay = 400
        animatorSet.start()
    }
}
