/*
 * Listens on the shared event bus and shows the remote-mic icon whenever a DisableRemoteMic event
 * arrives, ignoring every other event.
 */
package com.quavitro.conversation.sdk.feature.video

import com.quavitro.conversation.sdk.utility.EventBus

internal class DisableRemoteMicCollector(private val activity: VideoActivity) {

    suspend operator fun invoke() {
        EventBus.sharedEvents.collect { event ->
            when (event) {
                is VideoEvent.DisableRemoteMic ->
                    activity.showRemoteMicIcon(true)
                else -> Unit
            }
        }
    }
}
