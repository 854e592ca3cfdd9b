/*
 * Connects EventBus.sharedEvents to DisableRemoteCameraAction; run only returns by cancellation,
 * since SharedFlow collection does not end on its own.
 */
package com.quavitro.conversation.sdk.feature.video

import com.quavitro.conversation.sdk.utility.EventBus

internal class DisableRemoteCameraHandler(private val activity: VideoActivity) {

    suspend fun run() {
        DisableRemoteCameraFlow(EventBus.sharedEvents)
            .collect(DisableRemoteCameraAction(activity))
    }
}
