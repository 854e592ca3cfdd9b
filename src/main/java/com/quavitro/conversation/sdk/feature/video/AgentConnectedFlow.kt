/*
 * Exposes the agent-connected events of an untyped shared flow as a typed flow; each collect call
 * subscribes to the shared flow through an AgentConnectedFilter.
 */
package com.quavitro.conversation.sdk.feature.video

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

internal class AgentConnectedFlow(private val sharedFlow: SharedFlow<Any>) :
    Flow<VideoEvent.AgentConnected> {

    override suspend fun collect(collector: FlowCollector<VideoEvent.AgentConnected>) {
        sharedFlow.collect(AgentConnectedFilter(collector))
    }
}
