/*
 * Holds an observer holder, screenshot handler and masking validator as public properties, and
 * declares no behavior of its own.
 */
package com.dynatrace.android.sessionreplay.tracking.trackers

import com.dynatrace.android.sessionreplay.tracking.helpers.ScreenshotHandler
import com.dynatrace.android.sessionreplay.tracking.observer.ObserverHolder
import com.dynatrace.android.sessionreplay.tracking.validator.masking.MaskingValidator

class WebviewTracker(
    val observerHolder: ObserverHolder,
    val screenshotHandler: ScreenshotHandler,
    val maskingValidator: MaskingValidator,
)
