package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.video.VideoEvent
import com.quavitro.conversation.sdk.utility.EventBus
import kotlinx.coroutines.flow.filterIsInstance

internal class CallEndedListener(private val controller: ConversationControllerImpl) {

    /**
     * Suspends while collecting; only VideoEvent.CallEnded passes, and each event gets a fresh
     * CallEndedAction inside QuaviTroSDK.ioSdkScope.
     */
    suspend operator fun invoke() {
        EventBus.sharedEvents
            .filterIsInstance<VideoEvent.CallEnded>()
            .collect { videoEvent ->
                QuaviTroSDK.ioSdkScope {
                    CallEndedAction(controller, videoEvent)()
                }
            }
    }
}
