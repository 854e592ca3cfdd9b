/*
 * Each collect call subscribes to the shared source afresh, routing values through
 * StartConversationFilter so the given collector sees only StartConversation events.
 */
package com.quavitro.conversation.sdk.feature.conversation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

internal class StartConversationFlow(
    private val source: SharedFlow<Any>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(StartConversationFilter(collector))
    }
}
