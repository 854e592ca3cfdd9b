/*
 * Creates an enabled local video track from the controller's camera capturer and stores it on the
 * controller. With no capturer, localVideoTrack is left unchanged.
 */
package com.quavitro.conversation.sdk.feature.video

import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject
import com.twilio.video.LocalVideoTrack
import kotlinx.coroutines.CoroutineScope

internal class CreateLocalVideoTrackAction(
    private val controller: VideoController
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        scope.logForObject(Logger.Level.VERBOSE, "createLocalVideoTrack", null)

        controller.cameraCapturer?.let { cameraCapturer ->
            val videoCapturer = cameraCapturer.primaryCapturer ?: cameraCapturer.fallbackCapturer!!

            controller.localVideoTrack = LocalVideoTrack.create(controller.context, true, videoCapturer)
        }
    }

}
