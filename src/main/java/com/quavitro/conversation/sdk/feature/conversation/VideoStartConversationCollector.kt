/*
 * Turns each incoming event into a ConversationStartHandler bound to the controller and the event,
 * and hands that handler to QuaviTroSDK.ioSdkScope.
 */
package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.video.VideoEvent

import kotlinx.coroutines.flow.FlowCollector

internal class VideoStartConversationCollector(
    private val controller: ConversationControllerImpl,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast relies on StartConversationFilter running upstream; any other value would throw
        // ClassCastException here.
        QuaviTroSDK.ioSdkScope(
            ConversationStartHandler(
                controller = controller,
                event = value as VideoEvent.StartConversation,
            ),
        )
    }
}
