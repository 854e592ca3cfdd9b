/*
 * Withdraws the local camera track from the room, releases it and leaves localVideoTrack null.
 */
package com.quavitro.conversation.sdk.feature.video

import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject

internal fun VideoController.removeLocalVideoTrack() {
    QuaviTroSDK.uiSdkScope {
        logForObject(Logger.Level.VERBOSE, "removeLocalVideoTrack")
        // 1. Unpublish the local track from the room
        localVideoTrack?.let {
            // Skipped when there is no room or local participant, but the release below still
            // runs.
            room?.localParticipant?.unpublishTrack(it)
        }

        // 2. Releasing of local tracks
        localVideoTrack?.release()
        localVideoTrack = null
    }
}
