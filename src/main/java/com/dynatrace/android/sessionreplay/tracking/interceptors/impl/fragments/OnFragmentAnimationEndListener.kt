/*
 * Runs the callback with the fragment once its view animation ends; start and repeat events do
 * nothing.
 */
package com.dynatrace.android.sessionreplay.tracking.interceptors.impl.fragments

import android.view.animation.Animation
import java.lang.ref.WeakReference

@Suppress("Unused")
internal class OnFragmentAnimationEndListener(
    private val callback: (fragment: Any) -> Unit,
    fragment: Any
) : Animation.AnimationListener {

    /**
     * Held weakly, so if the fragment has been collected by the end, the callback is skipped.
     */
    private val fragmentRef = WeakReference(fragment)

    override fun onAnimationEnd(animation: Animation?) {
        // Detached first so the same animation can't report this fragment again.
        animation?.setAnimationListener(null)
        fragmentRef.get()?.let(callback)
    }

    override fun onAnimationRepeat(animation: Animation?) = Unit
    override fun onAnimationStart(animation: Animation?) = Unit
}
