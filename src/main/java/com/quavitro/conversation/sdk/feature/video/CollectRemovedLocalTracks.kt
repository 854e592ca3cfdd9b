package com.quavitro.conversation.sdk.feature.video

import com.quavitro.conversation.sdk.utility.EventBus

/**
 * Subscribes to [EventBus.sharedEvents], filters [VideoEvent.RemoveLocalTrack]
 * events, and removes the local video track of the controller.
 */
internal suspend fun VideoController.collectRemovedLocalTracks() {
    // Never returns normally, because the shared flow never completes; cancel the coroutine to
    // stop listening.
    RemoveTrackFlow(EventBus.sharedEvents).collect(
        ControllerRemoveTrackCollector(this))
}
