/*
 * Loops an animated vector drawable on an ImageView by starting the animation again each time it
 * reports that it has ended.
 */
package com.welnolin.idcheckio.sdk.service.view

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

internal class DotAnimationEndCallback(private val view: ImageView, private val animation: AnimatedVectorDrawableCompat) : Animatable2Compat.AnimationCallback() {

    override fun onAnimationEnd(drawable: Drawable?) {
        // Posting defers the restart to the view's message queue, so it runs after this end
        // callback returns.
        view.post(animation::start)
    }
}
