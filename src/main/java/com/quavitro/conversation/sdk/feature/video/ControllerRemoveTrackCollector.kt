package com.quavitro.conversation.sdk.feature.video

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [VideoEvent.RemoveLocalTrack] events and asks the [VideoController]
 * to remove its local video track.
 */
internal class ControllerRemoveTrackCollector(
    private val controller: VideoController
) : FlowCollector<VideoEvent.RemoveLocalTrack> {

    /**
     * The event carries no data, so each emission triggers one removal request.
     */
    override suspend fun emit(value: VideoEvent.RemoveLocalTrack) {
        controller.removeLocalVideoTrack()
    }
}
