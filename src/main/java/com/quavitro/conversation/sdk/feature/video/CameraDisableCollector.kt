/*
 * Collects the shared event bus until cancelled, switching this controller's camera off on each
 * DisableCamera event.
 */
package com.quavitro.conversation.sdk.feature.video

import com.quavitro.conversation.sdk.utility.EventBus

internal suspend fun VideoController.collectCameraDisable(): Unit =
    CameraDisableFlow(sharedFlow = EventBus.sharedEvents)
        .collect(CameraDisableHandler(controller = this))
