/*
 * Filters bus events by type for the Flow that wraps this collector.
 */
package com.quavitro.conversation.sdk.feature.video

import kotlinx.coroutines.flow.FlowCollector

// Forwards only VideoEvent.SubscribeVideoTrack events
class VideoActivityInitEventsOn8FlowCollector(private val downstream: FlowCollector<Any>) :
  FlowCollector<Any> {
  override suspend fun emit(value: Any) {
    // Anything else is dropped without emitting, so the downstream cast cannot fail.
    if (value is VideoEvent.SubscribeVideoTrack) downstream.emit(value)
  }
}
