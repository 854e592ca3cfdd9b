/*
 * Feeds StartConversation events from the shared event bus to a collector bound to the controller;
 * run() suspends until cancelled, as SharedFlow collection never completes.
 */
package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.utility.EventBus

internal class StartConversationEvents(
    private val controller: ConversationControllerImpl,
) {
    suspend fun run() {
        StartConversationFlow(EventBus.sharedEvents)
            .collect(VideoStartConversationCollector(controller))
    }
}
