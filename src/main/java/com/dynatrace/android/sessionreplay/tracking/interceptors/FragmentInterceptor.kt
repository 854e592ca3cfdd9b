/*
 * Declares hooks for fragment tracking. One prepares a fragment's view, and two build an Animation
 * or an Animator for a transition from a resource id and a Context.
 */
package com.dynatrace.android.sessionreplay.tracking.interceptors

import android.animation.Animator
import android.content.Context
import android.view.View
import android.view.animation.Animation

interface FragmentInterceptor<T : View> {
    fun prepareView(
        viewGroup: View,
        fragment: Any,
    )

    /**
     * May return null when no animation is built for the given fragment and resource.
     */
    fun createAnimation(
        fragment: Any,
        enter: Boolean,
        nextAnim: Int,
        animationResourceProvider: Context,
    ): Animation?

    fun createAnimator(
        fragment: Any,
        enter: Boolean,
        nextAnim: Int,
        animationResourceProvider: Context,
    ): Animator?
}
