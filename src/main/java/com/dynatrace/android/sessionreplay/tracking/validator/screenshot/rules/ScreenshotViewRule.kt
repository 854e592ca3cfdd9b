/*
 * Decides whether a single view may be captured. The view must be visible, not fully transparent,
 * at least partly inside the root view's bounds, keep some non-empty region from the occlusion
 * handler, and not be masked. Every condition is evaluated and logged on each call, so every
 * failing reason appears in the log. Subclasses reuse isViewRecordable to check other views.
 */
package com.dynatrace.android.sessionreplay.tracking.validator.screenshot.rules

import android.view.View
import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.tracking.helpers.OcclusionHandler
import com.dynatrace.android.sessionreplay.tracking.validator.Validation
import com.dynatrace.android.sessionreplay.tracking.validator.masking.MaskingValidator

internal open class ScreenshotViewRule(
    private val maskingValidator: MaskingValidator,
    private val occlusionHandler: OcclusionHandler
) : Validation<View> {

    fun isViewRecordable(view: View): Boolean {
        val isVisible = (view.visibility == View.VISIBLE).also { visible ->
            if (visible.not()) {
                DTLogger.logTrack("Record validation: invisible for $view")
            }
        }

        // hidden view
        val isTransparent = (view.alpha <= 0f).also { transparent ->
            if (transparent) {
                DTLogger.logTrack("Record validation: transparent for $view")
            }
        }

        val isOnScreen = view.run {
            val rootView: View = getRootView()
            val position =
                intArrayOf(0, 0).apply {
                    getLocationOnScreen(this)
                }
            // Screen coordinates are compared with the root view's size. With a root 1080 wide, x
            // = 1100 fails the first test. At x = -200 with width 150, the right edge is at -50,
            // so the third test fails.
            position[0] < rootView.width && position[1] < rootView.height && position[0] + getWidth() > 0 && position[1] + getHeight() > 0
        }.also { onScreen ->
            if (onScreen.not()) {
                DTLogger.logTrack("Record validation: out of screen for $view")
            }
        }

        // Rectangles with zero or negative width or height are dropped. The view counts as
        // occluded when none remain, which includes an empty list.
        val isOccluded = occlusionHandler.computeOcclusion(view).rectangles.filter { rect ->
            (rect.left >= rect.right || rect.top >= rect.bottom).not()
        }.isEmpty().also { occluded ->
            if (occluded) {
                DTLogger.logTrack("Record validation: occlusion for $view")
            }
        }

        val shouldRecord: Boolean = isVisible && isTransparent.not() && isOnScreen && isOccluded.not()

        // Masking is evaluated on every call, so a masked view is excluded from capture even when
        // it is fully visible.
        val isMasked = maskingValidator.validate(view)

        return shouldRecord && isMasked.not()
    }

    override fun validate(subject: View): Boolean {
        return isViewRecordable(subject)
    }
}
