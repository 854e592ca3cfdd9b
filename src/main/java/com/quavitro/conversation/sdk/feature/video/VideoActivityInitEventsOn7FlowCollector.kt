/*
 * Filters bus events by type before handing them to a downstream collector.
 */
package com.quavitro.conversation.sdk.feature.video

import kotlinx.coroutines.flow.FlowCollector

// Forwards only VideoEvent.AgentDisconnected events
class VideoActivityInitEventsOn7FlowCollector(private val downstream: FlowCollector<Any>) :
  FlowCollector<Any> {
  override suspend fun emit(value: Any) {
    // Other types are dropped silently, so the downstream cast cannot fail.
    if (value is VideoEvent.AgentDisconnected) downstream.emit(value)
  }
}
