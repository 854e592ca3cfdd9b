/*
 * Turns the shared untyped event flow into a flow of DisableRemoteCamera events by collecting the
 * source through a DisableRemoteCameraFilter wrapped around the caller's collector.
 */
package com.quavitro.conversation.sdk.feature.video

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

internal class DisableRemoteCameraFlow(private val sharedFlow: SharedFlow<Any>) :
    Flow<VideoEvent.DisableRemoteCamera> {

    override suspend fun collect(collector: FlowCollector<VideoEvent.DisableRemoteCamera>) {
        sharedFlow.collect(DisableRemoteCameraFilter(collector))
    }
}
