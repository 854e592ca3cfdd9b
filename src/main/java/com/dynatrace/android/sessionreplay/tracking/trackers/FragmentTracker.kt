/*
 * Holds a screenshot handler and masking validator for fragment tracking. The given tracking
 * observer is exposed only through its narrower ScreenObserver interface.
 */
package com.dynatrace.android.sessionreplay.tracking.trackers

import com.dynatrace.android.sessionreplay.tracking.helpers.ScreenshotHandler
import com.dynatrace.android.sessionreplay.tracking.observer.ScreenObserver
import com.dynatrace.android.sessionreplay.tracking.observer.TrackingObserver
import com.dynatrace.android.sessionreplay.tracking.validator.masking.MaskingValidator

class FragmentTracker(
    observer: TrackingObserver?,
    val screenshotHandler: ScreenshotHandler,
    val maskingValidator: MaskingValidator
) {

    /**
     * The constructor's TrackingObserver, seen only as a ScreenObserver; it may be null.
     */
    val observer: ScreenObserver? = observer

}
