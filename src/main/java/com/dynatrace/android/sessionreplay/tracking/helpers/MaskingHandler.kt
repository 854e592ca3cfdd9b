/*
 * Walks a view tree to collect the rectangles to black out in a screenshot. A view that
 * maskingValidator accepts adds its rectangles clipped by OcclusionHandler, and its children
 * aren't visited. A rejected ViewGroup is searched child by child, and a rejected plain view adds
 * nothing.
 */
package com.dynatrace.android.sessionreplay.tracking.helpers

import android.view.View
import android.view.ViewGroup
import com.dynatrace.android.sessionreplay.tracking.model.ViewFrame
import com.dynatrace.android.sessionreplay.tracking.validator.masking.MaskingValidator

class MaskingHandler(
    private val maskingValidator: MaskingValidator,
    private val occlusionHandler: OcclusionHandler
) {
    fun collectMaskingFrames(view: View): ArrayList<ViewFrame> {
        val frames = mutableListOf<ViewFrame>()
        if (maskingValidator.validate(view)) {
            // A matching view that isn't VISIBLE adds nothing, and its subtree is skipped as well.
            if (view.visibility != View.VISIBLE) {
                return ArrayList(frames)
            }
            val occlusion = occlusionHandler.computeOcclusion(view)
            frames.addAll(occlusion.toViewFrames())
        } else if (view is ViewGroup) {
            for (index in 0 until view.childCount) {
                frames.addAll(collectMaskingFrames(view.getChildAt(index)))
            }
        }
        return ArrayList(frames)
    }
}
