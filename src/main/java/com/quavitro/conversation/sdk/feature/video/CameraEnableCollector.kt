/*
 * Collects the shared event bus until cancelled, switching this controller's camera on for each
 * EnableCamera event.
 */
package com.quavitro.conversation.sdk.feature.video

import com.quavitro.conversation.sdk.utility.EventBus

internal suspend fun VideoController.collectCameraEnable(): Unit =
    CameraEnableFlow(sharedFlow = EventBus.sharedEvents)
        .collect(CameraEnableHandler(controller = this))
