/*
 * Switches the controller's microphone on once for each event it receives.
 */
package com.quavitro.conversation.sdk.feature.video

import kotlinx.coroutines.flow.FlowCollector

internal class MicEnableHandler(private val controller: VideoController) :
    FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // The cast throws ClassCastException for any other value, so this handler relies on the
        // upstream filter.
        value as VideoEvent.EnableMic
        controller.enableMic(enable = true)
    }
}
