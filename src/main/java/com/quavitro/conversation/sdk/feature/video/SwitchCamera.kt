package com.quavitro.conversation.sdk.feature.video

import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject

import kotlinx.coroutines.CoroutineScope

/**
 * Camera toggle — switches between front and rear cameras on the active [VideoController].
 *
 * The local preview is mirrored only when switching away from the back camera,
 * i.e. onto the front camera.
 *
 * @param loggerScope [CoroutineScope] used only for the [logForObject] diagnostic.
 */
internal fun VideoController.switchCamera(loggerScope: CoroutineScope) {
    loggerScope.logForObject(
        Logger.Level.VERBOSE, message = "switchCamera")

    // Read the source before switching; after the switch it would report the new camera. With no
    // capturer this is false.
    val wasBackCamera = cameraCapturer?.source ==
        CameraCapturerCompat.Source.BACK_CAMERA

    cameraCapturer?.switchCamera()
    // Mirror is true only when the previous camera was the back one, so the new preview is
    // front-facing.
    localView?.mirror = wasBackCamera
}
