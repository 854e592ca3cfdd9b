/*
 * Creates an enabled local microphone track from the controller's context and stores it on the
 * controller. LoadVideoAction then passes it to the room's connect options.
 */
package com.quavitro.conversation.sdk.feature.video

import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject
import com.twilio.video.LocalAudioTrack
import kotlinx.coroutines.CoroutineScope

internal class CreateLocalAudioTrackAction(
    private val controller: VideoController
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        scope.logForObject(Logger.Level.VERBOSE, "createLocalAudioTrack", null)

        controller.localAudioTrack = LocalAudioTrack.create(controller.context, true)
    }

}
