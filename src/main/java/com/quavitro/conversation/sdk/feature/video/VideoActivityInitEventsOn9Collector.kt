/*
 * Hides the remote video view each time an UnsubscribeVideoTrack event reaches this collector.
 */
package com.quavitro.conversation.sdk.feature.video

import kotlinx.coroutines.flow.FlowCollector

class VideoActivityInitEventsOn9Collector(private val itPrivateThis: VideoActivity) :
  FlowCollector<Any> {
  override suspend fun emit(it: Any) {
    it as VideoEvent.UnsubscribeVideoTrack
    itPrivateThis.showRemoteVideoView(false)
  }
}
