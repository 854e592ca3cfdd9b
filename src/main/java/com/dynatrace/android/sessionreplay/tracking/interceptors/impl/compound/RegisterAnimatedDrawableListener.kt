package com.dynatrace.android.sessionreplay.tracking.interceptors.impl.compound

import android.graphics.drawable.Animatable2
import android.graphics.drawable.Drawable

/**
 * Adapts Animatable2 end callbacks to AnimationEnd. It fires on the first end of the drawable it is
 * registered on and then unregisters itself from that drawable.
 */
internal class RegisterAnimatedDrawableListener(
    private val endListener: AnimationEnd,
) : Animatable2.AnimationCallback() {
    override fun onAnimationEnd(drawable: Drawable) {
        super.onAnimationEnd(drawable)
        (drawable as? Animatable2)?.unregisterAnimationCallback(this)
        endListener.onEnd()
    }
}
