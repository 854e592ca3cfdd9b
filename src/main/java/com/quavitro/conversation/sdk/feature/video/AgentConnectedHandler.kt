/*
 * Wires EventBus.sharedEvents through AgentConnectedFlow into AgentConnectedAction; run suspends
 * until its coroutine is cancelled, since collecting a SharedFlow never completes normally.
 */
package com.quavitro.conversation.sdk.feature.video

import com.quavitro.conversation.sdk.utility.EventBus

internal class AgentConnectedHandler(private val activity: VideoActivity) {

    suspend fun run() {
        AgentConnectedFlow(EventBus.sharedEvents)
            .collect(AgentConnectedAction(activity))
    }
}
