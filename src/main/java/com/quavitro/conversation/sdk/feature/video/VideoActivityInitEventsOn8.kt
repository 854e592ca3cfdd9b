package com.quavitro.conversation.sdk.feature.video

import com.quavitro.conversation.sdk.utility.EventBus

// Reacts to VideoEvent.SubscribeVideoTrack events from the event bus
class VideoActivityInitEventsOn8(private val activity: VideoActivity) {
  /**
   * Never returns normally: collecting the shared bus suspends until the calling coroutine is
   * cancelled.
   */
  suspend operator fun invoke() {
    VideoActivityInitEventsOn8Flow(EventBus.sharedEvents).collect(
      VideoActivityInitEventsOn8Collector(activity)
    )
  }
}
