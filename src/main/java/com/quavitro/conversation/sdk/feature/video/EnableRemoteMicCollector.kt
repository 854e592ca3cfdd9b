/*
 * Listens on the shared event bus and hides the remote-mic icon on EnableRemoteMic events, undoing
 * what the disable collector shows.
 */
package com.quavitro.conversation.sdk.feature.video

import com.quavitro.conversation.sdk.utility.EventBus

internal class EnableRemoteMicCollector(private val activity: VideoActivity) {

    suspend operator fun invoke() {
        EventBus.sharedEvents.collect { event ->
            when (event) {
                is VideoEvent.EnableRemoteMic ->
                    activity.showRemoteMicIcon(false)
                else -> Unit
            }
        }
    }
}
