/*
 * Reports a table reload as a view change: it reads the current observer from the holder, converts
 * the view to metadata, takes a screenshot and asks the masking validator whether the view is
 * masked, then passes all of these together with the current time to the observer.
 */
package com.dynatrace.android.sessionreplay.tracking.trackers

import com.dynatrace.android.sessionreplay.tracking.extensions.toViewMetadata
import com.dynatrace.android.sessionreplay.tracking.helpers.ScreenshotHandler
import com.dynatrace.android.sessionreplay.tracking.model.UIView
import com.dynatrace.android.sessionreplay.tracking.observer.ObserverHolder
import com.dynatrace.android.sessionreplay.tracking.validator.masking.MaskingValidator
import java.util.Date

class TableReloadTracker(
    private val observerHolder: ObserverHolder,
    private val screenshotHandler: ScreenshotHandler,
    private val maskingValidator: MaskingValidator
) {
    fun trackTableReload(uiView: UIView) {
        // Nothing is reported if no observer is registered or the wrapped view is null. The
        // observer is read from the holder on each call, so a later change of observer is picked
        // up.
        val observer = observerHolder.observer ?: return
        val view = uiView.view ?: return
        val viewMetaData = view.toViewMetadata()
        val currentScreenshot = screenshotHandler.takeScreenshot(uiView)

        observer.onViewChange(
            date = Date(),
            view = viewMetaData,
            isMasked = maskingValidator.validate(view),
            screenshot = currentScreenshot
        )
    }
}
