package com.quavitro.conversation.sdk.feature.video

import com.quavitro.conversation.sdk.utility.EventBus

/**
 * Routes SDK shared events to [ControllerStateCollector].
 */
internal suspend fun VideoController.collectControllerState() {
    // Suspends until the calling coroutine is cancelled, because collecting a shared flow never
    // completes normally.
    EventBus.sharedEvents.collect(
        ControllerStateCollector(this))
}
