package com.quavitro.conversation.sdk.feature.video

import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters [VideoEvent.RemoveLocalTrack] from the shared event stream,
 * forwarding only those events to the [downstream] collector.
 */
internal class RemoveTrackFilter(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Every other event, and null, is dropped without being forwarded.
        if (value is VideoEvent.RemoveLocalTrack) {
            downstream.emit(value)
        }
    }
}
