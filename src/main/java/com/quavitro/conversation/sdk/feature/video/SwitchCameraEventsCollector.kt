/*
 * Listens on the event bus for SwitchCamera events and calls switchCamera with the bus's scope for
 * each one.
 */
package com.quavitro.conversation.sdk.feature.video

import com.quavitro.conversation.sdk.utility.EventBus
import kotlinx.coroutines.flow.filterIsInstance

internal suspend fun VideoController.switchCameraEventsCollector() {
    EventBus.sharedEvents
        .filterIsInstance<VideoEvent.SwitchCamera>()
        .collect {
            switchCamera(EventBus.scope)
        }
}
