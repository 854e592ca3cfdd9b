/*
 * Forwards only VideoEvent.AgentDisconnected values to the wrapped collector; every other value
 * emitted into it is ignored without error.
 */
package com.quavitro.conversation.sdk.feature.video

import kotlinx.coroutines.flow.FlowCollector

internal class AgentDisconnectedFilter(private val collector: FlowCollector<VideoEvent.AgentDisconnected>) :
    FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        if (value is VideoEvent.AgentDisconnected) {
            collector.emit(value)
        }
    }
}
