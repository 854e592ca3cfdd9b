package com.quavitro.conversation.sdk.feature.video

import android.content.Context
import tvi.webrtc.VideoCapturer

/**
 * The camera that feeds the visitor's video track: the front camera first, [switchCamera] turns
 * to the other one.
 */
internal class CameraCapturerCompat(context: Context) : VideoCapturer {
    enum class Source { FRONT_CAMERA, BACK_CAMERA }

    var source: Source = Source.FRONT_CAMERA
        private set

    /** The capturer that feeds the track; this device stand-in has no older camera API to fall back on. */
    val primaryCapturer: VideoCapturer? get() = this
    val fallbackCapturer: VideoCapturer? get() = null

    fun switchCamera() {
        source = if (source == Source.FRONT_CAMERA) Source.BACK_CAMERA else Source.FRONT_CAMERA
    }
}
