/*
 * Reports a scroll on a view to the tracking observer. The report carries the view's metadata, a
 * fresh screenshot, the masking validator's result and the new scroll offsets.
 */
package com.dynatrace.android.sessionreplay.tracking.trackers

import com.dynatrace.android.sessionreplay.tracking.extensions.toViewMetadata
import com.dynatrace.android.sessionreplay.tracking.helpers.ScreenshotHandler
import com.dynatrace.android.sessionreplay.tracking.model.ScrollMetadata
import com.dynatrace.android.sessionreplay.tracking.model.UIView
import com.dynatrace.android.sessionreplay.tracking.observer.TrackingObserver
import com.dynatrace.android.sessionreplay.tracking.validator.masking.MaskingValidator
import java.util.Date

class ScrollTracker(
    private val observer: TrackingObserver?,
    private val screenshotHandler: ScreenshotHandler,
    private val maskingValidator: MaskingValidator
) {

    fun trackScroll(view: UIView, scrollX: Int, scrollY: Int) {
        // Returning early with no observer avoids building metadata and taking a screenshot that
        // nobody would receive.
        if (observer == null) return
        // Nothing is reported when the UIView no longer holds a view.
        view.view?.let { uiView ->
            val viewMetadata = uiView.toViewMetadata()
            val screenshotBitmap = screenshotHandler.takeScreenshot(view)
            observer.onScroll(
                Date(),
                viewMetadata,
                maskingValidator.validate(uiView),
                ScrollMetadata(scrollX, scrollY),
                screenshotBitmap
            )
        }
    }

}
