/*
 * Listens on the shared event bus for video Load events and passes each event's remote view, local
 * view and settings to load.
 */
package com.quavitro.conversation.sdk.feature.video

import com.quavitro.conversation.sdk.utility.EventBus
import kotlinx.coroutines.flow.filterIsInstance

internal suspend fun VideoController.loadEventsCollector() {
    // Suspends until the flow ends or the coroutine is cancelled.
    EventBus.sharedEvents
        .filterIsInstance<VideoEvent.Load>()
        .collect { event ->
            load(
                remoteVideoTextureView = event.remoteVideo,
                localVideoTextureView = event.localVideo,
                videoSettings = event.videoSettings
            )
        }
}
