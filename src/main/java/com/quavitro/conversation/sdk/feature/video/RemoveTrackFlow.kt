/*
 * Narrows the SDK's shared event stream to removal requests: collecting wraps the caller's
 * collector in a RemoveTrackFilter, which passes on only VideoEvent.RemoveLocalTrack values.
 */
package com.quavitro.conversation.sdk.feature.video

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

/**
 * [Flow] over SDK shared events that emits only [VideoEvent.RemoveLocalTrack].
 */
internal class RemoveTrackFlow(
    private val sharedFlow: SharedFlow<Any?>
) : Flow<VideoEvent.RemoveLocalTrack> {

    /**
     * The filter forwards only RemoveLocalTrack values, so the downstream collector never receives
     * another type.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<VideoEvent.RemoveLocalTrack>) {
        sharedFlow.collect(RemoveTrackFilter(
            downstream = collector as FlowCollector<Any?>))
    }
}
