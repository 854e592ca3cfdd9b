/*
 * Keeps an optional tracking observer, a screenshot handler and a masking validator together as
 * public properties for compound-button tracking.
 */
package com.dynatrace.android.sessionreplay.tracking.trackers

import com.dynatrace.android.sessionreplay.tracking.helpers.ScreenshotHandler
import com.dynatrace.android.sessionreplay.tracking.observer.TrackingObserver
import com.dynatrace.android.sessionreplay.tracking.validator.masking.MaskingValidator

class CompoundButtonTracker(
    val observer: TrackingObserver?,
    val screenshotHandler: ScreenshotHandler,
    val maskingValidator: MaskingValidator
) {
}
