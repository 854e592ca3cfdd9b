/*
 * Applies an agent disconnect to VideoActivity in a fixed order that ends with finish().
 */
package com.quavitro.conversation.sdk.feature.video

import kotlinx.coroutines.flow.FlowCollector

class VideoActivityInitEventsOn7Collector(private val itPrivateThis: VideoActivity) :
  FlowCollector<Any> {
  override suspend fun emit(it: Any) {
    // This cast throws for any other event type, so it relies on the upstream filter.
    it as VideoEvent.AgentDisconnected
    itPrivateThis.updateVideoState(updateMicrophone = true)

    itPrivateThis.showParticipantDisconnectedLayout(true)
    itPrivateThis.showRemoteMicIcon(false)
    itPrivateThis.finish()
  }
}
