/*
 * Turns the local video track on or off according to the given flag, and does nothing when no
 * local track exists.
 */
package com.quavitro.conversation.sdk.feature.video

import kotlinx.coroutines.CoroutineScope

internal class EnableCameraAction(
    private val controller: VideoController,
    private val enabled: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        controller.localVideoTrack?.enable(enabled)
    }

}
