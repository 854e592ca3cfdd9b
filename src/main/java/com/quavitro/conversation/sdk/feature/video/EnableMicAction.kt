/*
 * Turns the local audio track on or off according to the given flag, and does nothing when no
 * local track exists.
 */
package com.quavitro.conversation.sdk.feature.video

import kotlinx.coroutines.CoroutineScope

internal class EnableMicAction(
    private val controller: VideoController,
    private val enabled: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        controller.localAudioTrack?.enable(enabled)
    }

}
