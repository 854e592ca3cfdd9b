/*
 * Turns the shared bus into a Flow that subscribes when collected and forwards only
 * UnsubscribeVideoTrack events until cancelled.
 */
package com.quavitro.conversation.sdk.feature.video

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

class VideoActivityInitEventsOn9Flow(private val base: SharedFlow<Any>) : Flow<Any> {
  override suspend fun collect(collector: FlowCollector<Any>) {
    base.collect(VideoActivityInitEventsOn9FlowCollector(collector))
  }
}
