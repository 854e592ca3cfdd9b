/*
 * Detaches a remote video track from the remote view so it no longer renders there.
 */
package com.quavitro.conversation.sdk.feature.video

import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject
import com.twilio.video.VideoTrack

internal fun VideoController.removeParticipantVideo(videoTrack: VideoTrack) {
    QuaviTroSDK.uiSdkScope {
        logForObject(Logger.Level.VERBOSE, "removeParticipantVideo")
        // Does nothing when no remote view is set.
        remoteView?.let { videoTrack.removeSink(it) }
    }
}
