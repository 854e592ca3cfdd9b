/*
 * Marks the visitor camera as initialized in the activity's video state when a visitor-connected
 * event arrives; no layouts are changed here.
 */
package com.quavitro.conversation.sdk.feature.video

import kotlinx.coroutines.flow.FlowCollector

internal class VisitorConnectedAction(private val activity: VideoActivity) :
    FlowCollector<VideoEvent.VisitorConnected> {

    override suspend fun emit(value: VideoEvent.VisitorConnected) {
        activity.updateVideoState(visitorCameraInitialized = true)
    }
}
