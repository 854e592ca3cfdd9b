/*
 * Attaches a remote participant's video track to the controller's remote view without mirroring
 * and records it as the controller's remote track. With no remote view, nothing happens and the
 * track is not recorded.
 */
package com.quavitro.conversation.sdk.feature.video

import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject
import com.twilio.video.VideoTrack
import kotlinx.coroutines.CoroutineScope

internal class AddRemoteParticipantVideoAction(
    private val controller: VideoController,
    private val remoteTrack: VideoTrack?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        scope.logForObject(Logger.Level.VERBOSE, "addRemoteParticipantVideo", null)

        controller.remoteView?.let { remoteView ->
            remoteView.mirror = false

            // LoadVideoAction later reads this stored track to re-attach it to a newly bound
            // remote view.
            controller.remoteVideoTrack = remoteTrack

            remoteTrack?.addSink(remoteView)
        }
    }

}
