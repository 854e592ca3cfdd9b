/*
 * Feeds EventBus.sharedEvents through VisitorConnectedFlow into VisitorConnectedAction; run keeps
 * suspending until cancelled, as SharedFlow collection never completes.
 */
package com.quavitro.conversation.sdk.feature.video

import com.quavitro.conversation.sdk.utility.EventBus

internal class VisitorConnectedHandler(private val activity: VideoActivity) {

    suspend fun run() {
        VisitorConnectedFlow(EventBus.sharedEvents)
            .collect(VisitorConnectedAction(activity))
    }
}
