/*
 * Pairs a screen capturer with the replay capture settings and names the states a capture can
 * report: in progress, screenshot taken, view graph capturing, or failed with a reason and the
 * screen id.
 */
package com.solraren.android.sdk

import com.solraren.android.common.features.logging.Logger

/**
 * Takes snapshots of the current screen and publishes each step of a capture to its observers.
 */
internal class ScreenshotProcessor(
    val screenCapture: ScreenCapturer,
    val replayCaptureSettings: ObservableValue<Any>,
) {
    val logger = Logger("ScreenshotProcessor")

    sealed class CaptureState {
        object InProgress : CaptureState()

        object ScreenshotTaken : CaptureState()

        object ViewGraphCapturing : CaptureState()

        // Only Failed carries data; the other states and reasons are singletons.
        class Failed(val failureReason: FailureReason, val screenId: String) : CaptureState()

        sealed class FailureReason {
            object NoScreenView : FailureReason()

            object HardwareBitmap : FailureReason()

            object CaptureError : FailureReason()

            object ScreenshotError : FailureReason()
        }
    }
}
