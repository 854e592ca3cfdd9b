/*
 * Presents the untyped shared event flow as a flow of VisitorConnected events; collecting it
 * subscribes to the shared flow with a VisitorConnectedFilter around the given collector.
 */
package com.quavitro.conversation.sdk.feature.video

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

internal class VisitorConnectedFlow(private val sharedFlow: SharedFlow<Any>) :
    Flow<VideoEvent.VisitorConnected> {

    override suspend fun collect(collector: FlowCollector<VideoEvent.VisitorConnected>) {
        sharedFlow.collect(VisitorConnectedFilter(collector))
    }
}
