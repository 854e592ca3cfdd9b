package com.solraren.android.sdk

import android.view.View
import android.view.ViewGroup

/**
 * Captures a screen for the processor: its screenshot through an image renderer, handed to a result
 * callback.
 */
internal interface ScreenCapturer {
    fun capture(decorView: View, screenName: String, screenId: String, processor: ScreenshotProcessor)

    interface ResultCallback {
        fun onError(errorMessage: String)

        fun onResult(imageRenderer: ImageRenderer)
    }

    interface ImageRenderer {
        fun getScreenshot(rootView: ViewGroup): String

        fun isMasked(): Boolean
    }
}
