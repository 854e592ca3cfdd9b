package com.quavitro.conversation.sdk.feature.video

import com.quavitro.conversation.sdk.utility.EventBus

// Reacts to VideoEvent.AgentDisconnected events from the event bus
class VideoActivityInitEventsOn7(private val activity: VideoActivity) {
  /**
   * Never returns normally: collecting the shared bus suspends until the calling coroutine is
   * cancelled.
   */
  suspend operator fun invoke() {
    VideoActivityInitEventsOn7Flow(EventBus.sharedEvents).collect(
      VideoActivityInitEventsOn7Collector(activity)
    )
  }
}
