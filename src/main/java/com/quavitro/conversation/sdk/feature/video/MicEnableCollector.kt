/*
 * Collects the shared event bus until cancelled, switching this controller's microphone on for
 * each EnableMic event.
 */
package com.quavitro.conversation.sdk.feature.video

import com.quavitro.conversation.sdk.utility.EventBus

internal suspend fun VideoController.collectMicEnable(): Unit =
    MicEnableFlow(sharedFlow = EventBus.sharedEvents)
        .collect(MicEnableHandler(controller = this))
