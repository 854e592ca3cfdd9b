/*
 * Drives a floating overlay window sideways: each animation frame sets the window's x and
 * reapplies its layout through the owner's window manager.
 */
package com.solraren.android.sdk

import android.animation.ValueAnimator
import android.view.View
import android.view.WindowManager

internal class FabPositionAnimator(
    private val fabParams: WindowManager.LayoutParams,
    private val fabOwner: OverlayLayoutManager,
    private val fabLayout: View
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Float values or this cast throws, and toInt truncates toward
        // zero.
        fabParams.x = (animation.animatedValue as Float).toInt()
        fabOwner.windowManager.updateViewLayout(fabLayout, fabParams)
    }
}
