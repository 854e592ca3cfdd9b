/*
 * When the animator ends, this listener removes itself and passes the fragment to the callback if
 * it still exists; cancel, start and repeat do nothing.
 */
package com.dynatrace.android.sessionreplay.tracking.interceptors.impl.fragments

import android.animation.Animator
import java.lang.ref.WeakReference

@Suppress("Unused")
internal class OnFragmentAnimatorEndListener(
    private val callback: (fragment: Any) -> Unit,
    fragment: Any
) : Animator.AnimatorListener {

    /**
     * Weak, so the listener never keeps the fragment alive.
     */
    private val fragmentRef = WeakReference(fragment)

    override fun onAnimationEnd(animation: Animator) {
        animation.removeListener(this)
        fragmentRef.get()?.let(callback)
    }

    override fun onAnimationRepeat(animation: Animator) = Unit
    override fun onAnimationStart(animation: Animator) = Unit
    /**
     * A cancelled animator still reports onAnimationEnd, so tracking happens there.
     */
    override fun onAnimationCancel(animation: Animator) = Unit
}
