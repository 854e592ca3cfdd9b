/*
 * Listens on the shared event bus and, on EnableRemoteCamera events, brings back the remote video
 * while ignoring any other event.
 */
package com.quavitro.conversation.sdk.feature.video

import com.quavitro.conversation.sdk.utility.EventBus

internal class EnableRemoteCameraCollector(private val activity: VideoActivity) {

    suspend operator fun invoke() {
        EventBus.sharedEvents.collect { event ->
            when (event) {
                is VideoEvent.EnableRemoteCamera -> {
                    // Shows the video view and hides the disabled placeholder together, so one
                    // replaces the other.
                    activity.showRemoteVideoView(true)
                    activity.showRemoteVideoDisabledLayout(false)
                }
                else -> Unit
            }
        }
    }
}
