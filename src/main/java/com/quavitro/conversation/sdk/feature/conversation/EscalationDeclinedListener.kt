/*
 * Listens on the shared event bus for escalation-declined video events only, and for each one
 * starts a new EscalationDeclinedAction inside QuaviTroSDK.ioSdkScope.
 */
package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.video.VideoEvent
import com.quavitro.conversation.sdk.utility.EventBus
import kotlinx.coroutines.flow.filterIsInstance

internal class EscalationDeclinedListener(private val controller: ConversationControllerImpl) {

    /**
     * Keeps collecting and does not return while the flow stays active.
     */
    suspend operator fun invoke() {
        EventBus.sharedEvents
            .filterIsInstance<VideoEvent.EscalationDeclined>()
            .collect { videoEvent ->
                QuaviTroSDK.ioSdkScope {
                    EscalationDeclinedAction(controller, videoEvent)()
                }
            }
    }
}
