/*
 * Handles a remote participant leaving after a two-second pause by clearing the stored
 * participant, detaching its video from the remote view, then announcing the agent disconnection
 * on the event bus and to tracking.
 */
package com.quavitro.conversation.sdk.feature.video

import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject
import com.quavitro.conversation.sdk.feature.tracking.TrackedEvent
import com.quavitro.conversation.sdk.feature.tracking.track
import com.quavitro.conversation.sdk.utility.send
import com.twilio.video.RemoteParticipant
import com.twilio.video.RemoteVideoTrackPublication
import kotlinx.coroutines.delay

/**
 * If the calling coroutine is cancelled during the delay, none of the cleanup below runs.
 */
internal suspend fun VideoController.participantDisconnectedDelay(participant: RemoteParticipant) {
    // Wait before handling the disconnection of the participant.
    delay(2000L)
    QuaviTroSDK.uiSdkScope {
        // Deleting the attachments of the participant who has left.
        remoteParticipant = null
        this@participantDisconnectedDelay.logForObject(Logger.Level.VERBOSE, "removeRemoteParticipant")

        // Only the first video publication is checked; it is skipped when not subscribed or when
        // its track is null.
        participant.remoteVideoTracks.firstOrNull()
            ?.takeIf(RemoteVideoTrackPublication::isTrackSubscribed)?.let {
                it.remoteVideoTrack?.let { videoTrack ->
                    removeParticipantVideo(videoTrack)
                }

            }

        // Track & Send the agent disconnection
        this@participantDisconnectedDelay.send(VideoEvent.AgentDisconnected())
        track(TrackedEvent.Chatbox.Video.AgentDisconnected)
    }
}
