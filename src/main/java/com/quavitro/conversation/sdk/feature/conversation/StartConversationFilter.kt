/*
 * Sits between a source flow and its real collector, letting through only one event type.
 */
package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.feature.video.VideoEvent

import kotlinx.coroutines.flow.FlowCollector

// Forwards only VideoEvent.StartConversation events downstream.
internal class StartConversationFilter(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Nulls and values of any other type fail this check and are dropped silently.
        if (value is VideoEvent.StartConversation) {
            downstream.emit(value)
        }
    }
}
